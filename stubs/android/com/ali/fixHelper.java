// Stand-in for the packer's runtime helper. The packed classes call fixfunc from their static
// blocks to bind native bodies held in a library that is not here; their bodies are Java now,
// so this does nothing.
package com.ali;

public class fixHelper {
    public static void fixfunc(int[] ids) {
    }
}
