/*
 * Declares an empty public class with no fields or methods.
 */
package com.ixlelia.xiangqifood.util.shareutil;

public class ShareUtil {

}
