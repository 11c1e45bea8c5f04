package com.ixlelia.xiangqifood.util.datautil;

/**
 * 常量值
 */
public class ValuesUtil {
    /**
     * 无网络提示
     */
    public static final String NOT_NET = "网络不可用，请检查网络连接";
    /**
     * 短时间提示(Tools.showToast 的 isLong)
     */
    public static final boolean TOAST_LENGTH_SHORT = false;
}
