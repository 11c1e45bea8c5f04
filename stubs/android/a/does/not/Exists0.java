// Stand-in for the packer's marker class, named only from never-taken branches of the packed
// classes' static blocks.
package a.does.not;

public class Exists0 {
}
