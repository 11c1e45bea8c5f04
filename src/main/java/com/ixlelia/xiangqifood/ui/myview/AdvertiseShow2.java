/*
 * Behaves exactly like AdvertiseShow3: it only forwards both constructors and adds nothing of its
 * own.
 */
package com.ixlelia.xiangqifood.ui.myview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 旧首页(MainFragment)的广告轮播, 与AdvertiseShow3相同: setImgs、startPlay、stopPlay.
 */
public class AdvertiseShow2 extends AdvertiseShow3 {

    public AdvertiseShow2(Context context) {
        super(context);
    }

    public AdvertiseShow2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
