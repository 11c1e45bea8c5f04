/*
 * Shows the app's dialogs: a loading dialog kept in a static field so closeDialog can dismiss it
 * later, a yes/no confirmation, and an update prompt that can switch to a download progress view.
 * The confirmation and update dialogs use local Dialog variables and stay independent of the
 * loading dialog, while every show method overwrites the shared static view. Dialog sizes come
 * from screen metrics read once, when the class loads.
 */
package com.ixlelia.xiangqifood.util.poputil;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.application.BaseApplication;
import com.ixlelia.xiangqifood.util.netutil.AsyncHttpClientUtil;
import com.ixlelia.xiangqifood.util.screenutil.DisplayUtil;
import com.ixlelia.xiangqifood.util.testutil.MLogUtil;

public class AlertDialogUtil {
    private AlertDialogonClickListener alertDialogonClickListener;
    private static Dialog Dialog;
    private static View view;
    protected static long mDuration = 700;
    private static final int DURATION = 700;
    private static final int MULTIPLE = 5;
    private static final int MAXMULTIPLE = 10;
    private static final int MARGIN = 30;
    /**
     * Half the screen height: heightPixels / 10 * 5, e.g. 1920 / 10 * 5 = 960; the integer
     * division runs first, so 1925 also gives 960.
     */
    private static int height = BaseApplication.metrics.heightPixels / MAXMULTIPLE * MULTIPLE;
    /**
     * Leaves a 30 dp margin on each side: e.g. a 1080 px wide screen where dp2px(60) returns 180
     * gives 900.
     */
    private static int width = BaseApplication.metrics.widthPixels - DisplayUtil.dp2px(MARGIN * 2);

    public static void showLodingDialog(Context context) {
        // A null context shows nothing and leaves any earlier loading dialog stored.
        if (context != null) {
            view = View.inflate(context, R.layout.alertdialog_loading, null);
            Dialog = new Dialog(context, R.style.MyDialog);
            // Neither the back key nor an outside touch closes it, so closeDialog is the way out;
            // a second call replaces the stored reference, and closeDialog then reaches only the
            // newest dialog.
            Dialog.setCanceledOnTouchOutside(false);
            Dialog.setCancelable(false);
            Dialog.setContentView(view);
            Dialog.show();
        }
    }

    public void setOnClickListener(final AlertDialogonClickListener alertDialogonClickListener) {
        this.alertDialogonClickListener = alertDialogonClickListener;
    }

    public interface AlertDialogonClickListener {
        void onClick(View v);
    }

    public static void showClose(Context context, String infov, final AlertDialogonClickListener alertDialogonClickListener) {
        view = View.inflate(context, R.layout.alertdialog_yes_no, null);
        // 用自己的变量, 不覆盖加载框(closeDialog 关的 Dialog)
        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        TextView yes = (TextView) view.findViewById(R.id.yes);
        TextView no = (TextView) view.findViewById(R.id.no);
        TextView info = (TextView) view.findViewById(R.id.info);
        info.setText(infov);
        no.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A null listener is allowed; yes then only dismisses.
                if (alertDialogonClickListener != null) {
                    alertDialogonClickListener.onClick(v);
                }

                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setContentView(view);
        dialog.show();
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static void showUpdata(Context context, String infov, String Updatainfo, final String updataUrl, String isUpdata) {
        view = View.inflate(context, R.layout.alertdialog_updata, null);
        // 用自己的变量, 不覆盖加载框(closeDialog 关的 Dialog)
        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        TextView updata_info = (TextView) view.findViewById(R.id.updata_info);
        TextView baifen = (TextView) view.findViewById(R.id.baifen);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.yes_no_root);
        LinearLayout layout1 = (LinearLayout) view.findViewById(R.id.progress_root);
        TextView yes = (TextView) view.findViewById(R.id.yes);
        TextView no = (TextView) view.findViewById(R.id.no);
        TextView info = (TextView) view.findViewById(R.id.info);
        info.setText(infov);
        updata_info.setText(Updatainfo);
        // isUpdata must not be null; "1" hides the no button, leaving yes or the back key, which
        // still cancels because the dialog is cancelable.
        if (isUpdata.equals("1")) {
            no.setVisibility(View.GONE);
        } else {
            no.setVisibility(View.VISIBLE);
        }
        no.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The dialog stays open: the button row is swapped for the progress row, and the
                // text, bar and row are handed to download2.
                layout.setVisibility(View.GONE);
                layout1.setVisibility(View.VISIBLE);
                AsyncHttpClientUtil.download2(context, updataUrl, baifen, progressBar, layout);
            }
        });
        dialog.setCancelable(true);
        dialog.setContentView(view);
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    public static void showDeleteDialog(Context context, final View.OnClickListener listener) {

    }


    public static void closeDialogWithAnimation() {
        MLogUtil.dLogPrint("关闭alertdilog");
        if (Dialog != null && Dialog.isShowing()) {

        }
    }

    public static void closeDialog() {
        MLogUtil.dLogPrint("关闭alertdilog");
        // Only the loading dialog from showLodingDialog is reachable here; the isShowing check
        // makes repeated calls do nothing.
        if (Dialog != null && Dialog.isShowing()) {
            Dialog.dismiss();
        }
    }
}
