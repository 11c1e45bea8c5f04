/*
 * Shows a long Snackbar message, or one with an action button that stays on screen until it is
 * dismissed or the action is tapped.
 */
package com.ixlelia.xiangqifood.util.poputil;

import android.support.design.widget.Snackbar;
import android.view.View;

public class SnackbarUtil {

    private static Snackbar snackbar;

    /**
     * 显示提示
     */
    public static void showSnackbar(View con, String content) {
        Snackbar.make(con, content,
                Snackbar.LENGTH_LONG).show();
    }

    /**
     * 显示带按钮的提示
     */
    public static void showSnackbarOfAction(View con, String content, String btnContent, View.OnClickListener action) {
        // LENGTH_INDEFINITE keeps the bar visible, so the action listener is the caller's way to
        // respond.
        Snackbar.make(con, content,
                Snackbar.LENGTH_INDEFINITE).setAction(btnContent,action).show();
    }
}
