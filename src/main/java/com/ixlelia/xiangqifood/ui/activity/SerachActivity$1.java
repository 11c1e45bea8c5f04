package com.ixlelia.xiangqifood.ui.activity;

import a.does.not.Exists0;

import android.os.Build;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ali.fixHelper;

/**
 * Keyboard action listener. The boolean it returns tells TextView whether the action was consumed.
 */
class SerachActivity$1 implements TextView.OnEditorActionListener {
    SerachActivity this$0;

    // binds the native method bodies of this class
    static {
        fixHelper.fixfunc(new int[]{6626, 6627});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    SerachActivity$1(SerachActivity activity) {
        this$0 = activity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            SerachActivity.access$102(this$0, 1);
            SerachActivity.access$000(this$0);
            return true;
        }
        return false;
    }
}
