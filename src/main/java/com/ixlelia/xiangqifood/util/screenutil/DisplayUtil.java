/*
 * Converts dp to px using the screen density that BaseApplication stores.
 */
package com.ixlelia.xiangqifood.util.screenutil;

import com.ixlelia.xiangqifood.application.BaseApplication;

/**
 * 尺寸换算
 */
public class DisplayUtil {
    /**
     * dp转px
     */
    public static int dp(int dp) {
        return dp2px(dp);
    }

    /**
     * dp转px
     */
    public static int dp2px(int dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5
        // + 0.5 = 5.
        return (int) (dp * BaseApplication.metrics.density + 0.5f);
    }
}
