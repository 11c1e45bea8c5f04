/*
 * Starts a new search when the keyboard's search action fires: page is reset to 1 before
 * SerachActivity.getSerach, so results begin at the first page, and returning true consumes the
 * action; any other action returns false and keeps default handling.
 */
package com.ixlelia.xiangqifood.ui.activity;

import a.does.not.Exists0;

import android.os.Build;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ali.fixHelper;

class SerachEditorActionListener implements TextView.OnEditorActionListener {
    SerachActivity activity;

    // binds the native method bodies of this class
    static {
        fixHelper.fixfunc(new int[]{6626, 6627});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    SerachEditorActionListener(SerachActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            SerachActivity.setPage(activity, 1);
            SerachActivity.getSerach(activity);
            return true;
        }
        return false;
    }
}
