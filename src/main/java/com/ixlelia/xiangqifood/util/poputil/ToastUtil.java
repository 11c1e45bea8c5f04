/*
 * Shows toasts in several styles: plain text near the bottom, a numeric code, a centred text
 * variant, and a custom error layout. Each call builds a new Toast and stores it in the shared
 * static toast field before showing it.
 */
package com.ixlelia.xiangqifood.util.poputil;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.util.screenutil.DisplayUtil;

public class ToastUtil {
    private static Toast toast;
    //错误提示
    public static void showErrorToast(Context context, String errorMsg) {
        toast= Toast.makeText(context,errorMsg,Toast.LENGTH_LONG);
        // The toast is lifted 50dp above the bottom edge, with the dp value converted to pixels by
        // DisplayUtil.dp.
        toast.setGravity(Gravity.BOTTOM,0, DisplayUtil.dp(50));
        toast.show();
    }
    //错误提示：根据错误代码
    public static void showErrorToast(Context context, int errorMsg) {
        // The numeric code is shown as its decimal text, for example 404 becomes "404", and is
        // displayed for the short duration.
        toast= Toast.makeText(context,String.valueOf(errorMsg),Toast.LENGTH_SHORT);
        LinearLayout linearLayout=(LinearLayout)toast.getView();
        // Text toasts of Android 11+ (targetSdk 30+) have no view: then only the text is shown.
        if (linearLayout != null) {
        ImageView imageView=new ImageView(context);
        // The inserted ImageView has no drawable, so it sits empty before the text at index 0.
        linearLayout.addView(imageView,0);
        }
        toast.show();
    }

    //提示:根据操作提示
    public static void showInfoToast(Context context, String errorMsg) {
        toast= Toast.makeText(context,errorMsg,Toast.LENGTH_LONG);
        // Unlike the string version of showErrorToast, this one sits on the bottom edge with no
        // offset.
        toast.setGravity(Gravity.BOTTOM,0, 0);
        LinearLayout linearLayout=(LinearLayout)toast.getView();
        // Centres the image and text inside the default toast layout (a text toast of targetSdk 30+ has none).
        if (linearLayout != null) {
        linearLayout.setGravity(Gravity.CENTER);
        ImageView imageView=new ImageView(context);
        linearLayout.addView(imageView,0);
        }
        toast.show();
    }
    private static LayoutInflater layoutInflater;
    public static void showErrorToast2(Context context, String errorMsg) {
           // Inflates the custom toast_error layout, puts the message in its toast_text view and
           // centres the toast on screen for the long duration.
           layoutInflater = (LayoutInflater)context.getSystemService(Context.
                    LAYOUT_INFLATER_SERVICE);

            toast = new Toast(context);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER,0,0);
            View view = layoutInflater.inflate(R.layout.toast_error, null);
            ((TextView) view.findViewById(R.id.toast_text)).setText(errorMsg);
            toast.setView(view);
        toast.show();
    }
}
