/*
 * Class with only a public no-argument constructor and no fields or methods.
 */
package com.ixlelia.xiangqifood.util.poputil;

public class NotificationUtil {

    public NotificationUtil() {
    }

}
