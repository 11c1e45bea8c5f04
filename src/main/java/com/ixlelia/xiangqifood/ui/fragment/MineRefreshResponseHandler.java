/*
 * Reply handler for the profile swipe refresh: it stops the spinner and then shows the stats
 * through MineListResponseHandler.
 */
package com.ixlelia.xiangqifood.ui.fragment;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.util.netutil.BaseResponseNoAlertDialogHandler;

import cz.msebera.android.httpclient.Header;

class MineRefreshResponseHandler implements BaseResponseNoAlertDialogHandler.ResponseHandler
{static{fixHelper.fixfunc(new int[]{9141, 9142});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
}
    MineFragment fragment;
    MineRefreshResponseHandler(MineFragment fragment)
    {
        this.fragment = fragment;
    }
    @Override
    public void doSomeThing(int statusCode, Header[] headers, byte[] responseBody) {
        // The spinner is stopped first, so it stops even if parsing or display in the delegated
        // handler throws.
        MineFragment.getSwipeRefreshLayout(fragment).setRefreshing(false);
        new MineListResponseHandler(fragment).doSomeThing(statusCode, headers, responseBody);
    }
}
