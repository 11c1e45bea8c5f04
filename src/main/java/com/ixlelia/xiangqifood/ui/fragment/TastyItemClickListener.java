package com.ixlelia.xiangqifood.ui.fragment;

import a.does.not.Exists0;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.adapter.TastyAdapter;

/**
 * Holds the response handler, not the fragment, so it reaches TastyFragment only through
 * handler.fragment. The clicked item arrives as a plain Object.
 */
class TastyItemClickListener implements TastyAdapter.OnRecyclerViewItemClickListener
{static{fixHelper.fixfunc(new int[]{5277, 5278});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
}

        TastyResponseHandler handler;

        TastyItemClickListener(TastyResponseHandler handler) {
            this.handler = handler;
        }

        @Override
        public native void onItemClick(View view, Object data);
}
