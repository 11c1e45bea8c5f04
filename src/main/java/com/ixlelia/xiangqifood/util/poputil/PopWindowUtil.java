/*
 * Static helpers that build and show full-screen popup windows for sharing, picking a payment
 * method and choosing a photo, plus a method that dismisses them. Each show method inflates its
 * layout into the shared static view, attaches click listeners, then creates a new PopupWindow and
 * anchors it to the activity's decor view. Because popupWindow and view are single static fields,
 * each show call replaces the previous ones, and closePop only dismisses the most recently created
 * popup. The static initializer reads BaseApplication.metrics, so that field must already be
 * filled when this class is first used.
 */
package com.ixlelia.xiangqifood.util.poputil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.application.BaseApplication;
import com.ixlelia.xiangqifood.entity.ShareData;
import com.ixlelia.xiangqifood.ui.BaseActivity;
import com.ixlelia.xiangqifood.util.datautil.SDUtil;
import com.ixlelia.xiangqifood.util.screenutil.DisplayUtil;
import com.ixlelia.xiangqifood.util.screenutil.ScreenAdapterUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;

public class PopWindowUtil {

    /**
     * Only one popup reference is kept; if a second popup is shown while the first is open, the
     * first one can no longer be dismissed through closePop.
     */
    private static PopupWindow popupWindow;
    private static int height;
    private static int width;
    //边距
    private static final int MARGIN = 30;
    //最大倍数
    private static final int MAXMULTIPLE = 10;
    //高度所占比例
    private static final int MULTIPLE = 5;

    //图库路径
    public static String PHOTOSAVAPATH = SDUtil
            .DCIMPath;
    /**
     * The request codes below are passed to startActivityForResult by showPhotoPop, so the calling
     * activity's onActivityResult must check the same values (PHOTOHRAPH for the camera, PHOTOZOOM
     * for the gallery).
     */
    public static final String IMAGE_UNSPECIFIED = "image/*";
    //照相
    public static final int PHOTOHRAPH = 1;
    //===================标准Request Code===================
    public static final int NONE = 0;
    //======裁剪=======
    //裁剪
    public static final int PHOTOZOOM = 2;
    //结果
    public static final int PHOTORESOULT = 3;
    private static String profession;
    /**
     * Content view of the latest popup, overwritten by every show method; showPop uses whatever
     * was inflated last.
     */
    private static View view;
    static {
        // Integer division happens before the multiplication, so this is half the screen height
        // rounded down to a tenth: 1925 px gives 1925/10=192, then 192*5=960. Width is the screen
        // width minus 60dp, which DisplayUtil.dp2px converts to pixels.
        height= BaseApplication.metrics.heightPixels/MAXMULTIPLE*MULTIPLE;
        width=BaseApplication.metrics.widthPixels-DisplayUtil.dp2px(MARGIN*2);
    }

    public static void showPop() {
        // Only builds the window (full width, content height, focusable) around the last inflated
        // view; it is never shown here.
        popupWindow=new PopupWindow(view,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,true);
    }


    //分享
    public static void showSharePop(Context mContext,Activity mActivity,ShareData share_data) {
        // One image built from the launcher icon is shared by all three share buttons as the
        // attached media.
        UMImage image = new UMImage(mActivity, R.mipmap.ic_launcher);
        //view加载项
        view= LayoutInflater.from(mContext).inflate(R.layout.
                popwindow_share,null);
        //微信分享
        TextView wx_share=(TextView)view.findViewById(R.id.wx_share);
        //手机分享
        TextView phone_share=(TextView)view.findViewById(R.id.phone_share);
        //qq分享
        TextView qq_share=(TextView)view.findViewById(R.id.qq_share);
        TextView cancle=(TextView)view.findViewById(R.id.cancel);
        // WeChat share sends title, text, target URL and image separately; only a successful
        // result closes the popup, while an error or a cancel shows a toast and leaves it open.
        wx_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //分享到微信好友
                new ShareAction(mActivity).setPlatform(SHARE_MEDIA.WEIXIN)
                        .withTitle(share_data.getTitle())
                        .withText(share_data.getContent())
                        .withTargetUrl(share_data.getUrl())
                        .withMedia(image).
                        setCallback(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {
                                // The success message also goes through showErrorToast, so it uses
                                // that method's bottom position and long duration.
                                ToastUtil.showErrorToast(mActivity, "分享成功");
                                closePop();
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                ToastUtil.showErrorToast(mActivity, "分享失败" + throwable.getMessage());
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {
                                ToastUtil.showErrorToast(mActivity, "分享取消");
                            }
                        }).share();
            }
        });
        phone_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //分享到短信
                new ShareAction(mActivity).setPlatform(SHARE_MEDIA.SMS)
                        .withText(share_data.getTitle() + share_data.getContent() + share_data.getUrl())
                        .withMedia(image)
                        .share();
            }
        });
        qq_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //分享到QQ好友页面
                new ShareAction(mActivity).setPlatform(SHARE_MEDIA.QQ)
                        .withTitle(share_data.getTitle())
                        .withText(share_data.getContent())
                        .withTargetUrl(share_data.getUrl())
                        .withMedia(image).
                        setCallback(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {
                                ToastUtil.showErrorToast(mActivity, "分享成功");
                                closePop();
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                ToastUtil.showErrorToast(mActivity, "分享失败" + throwable.getMessage());
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {
                                ToastUtil.showErrorToast(mActivity, "分享取消");
                            }
                        }).share();
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePop();
            }
        });
        // The root view fills the whole window, so a tap that lands on none of the child buttons
        // reaches this listener and closes the popup.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePop();
            }
        });
        // MATCH_PARENT in both directions lets the transparent root cover the screen; the
        // ColorDrawable(0) background keeps it see-through and lets outside touches be handled.
        popupWindow=new PopupWindow(view,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // mContext must be a BaseActivity or this cast throws ClassCastException; mActivity is
        // only used for the share actions.
        popupWindow.showAtLocation(((BaseActivity)mContext).getWindow().getDecorView(),
        Gravity.BOTTOM,0,0);
    }

    //支付弹出框
    private static int pay_type=0;
    /**
     * pay_type is static and shared with showPayTypePop: 1 after the WeChat button, 2 after
     * Alipay, 0 after cancel or a tap on the background. The chosen label is also written into the
     * given TextView.
     */
    public static int showPayPop(Context mContext, TextView payed) {
        view=LayoutInflater.from(mContext).inflate(R.layout.popwindow_pay,null);
        TextView wx_pay=(TextView)view.findViewById(R.id.wx_pay);
        TextView zfb_pay=(TextView)view.findViewById(R.id.zfb_pay);
        TextView cancle=(TextView)view.findViewById(R.id.cancel);
        wx_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //微信支付
                payed.setText("微信支付");
                closePop();
                pay_type=1;
            }
        });
        zfb_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //支付宝支付
                payed.setText("支付宝支付");
                closePop();
                pay_type=2;
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay_type=0;
                closePop();
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay_type=0;
                closePop();
            }
        });
        popupWindow=new PopupWindow(view,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(((BaseActivity)mContext).getWindow().getDecorView(),
                Gravity.BOTTOM,0,0);
        // This runs right after the popup is shown, before any button in it can be clicked, so the
        // returned value is the one left by an earlier popup (0 the first time); the click updates
        // the field later.
        return pay_type;
    }
    //支付弹出框
    public static int showPayTypePop(Context mContext, TextView payed) {
        // Same behaviour as showPayPop, using the same layout, listeners and shared pay_type
        // field.
        view=LayoutInflater.from(mContext).inflate(R.layout.popwindow_pay,null);
        TextView wx_pay=(TextView)view.findViewById(R.id.wx_pay);
        TextView zfb_pay=(TextView)view.findViewById(R.id.zfb_pay);
        TextView cancle=(TextView)view.findViewById(R.id.cancel);
        wx_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //微信支付
                payed.setText("微信支付");
                closePop();
                pay_type=1;
            }
        });
        zfb_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //支付宝支付
                payed.setText("支付宝支付");
                closePop();
                pay_type=2;
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay_type=0;
                closePop();
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay_type=0;
                closePop();
            }
        });
        popupWindow=new PopupWindow(view,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(((BaseActivity)mContext).getWindow().getDecorView(),
                Gravity.BOTTOM,0,0);
        return pay_type;
    }


    //选择照片弹出框
    public static void showPhotoPop(Context mContext) {
        view= LayoutInflater.from(mContext).inflate(R.layout.popwindow_photo,null);
        LinearLayout linearLayout=(LinearLayout)view.findViewById(R.id.size);
        RelativeLayout relativeLayout=(RelativeLayout)view.findViewById(R.id.root);
        TextView shoot_tv=(TextView)view.findViewById(R.id.shoot);
        TextView choice_tv=(TextView)view.findViewById(R.id.choice);
        choice_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 调用相册
                Intent innerIntent = new Intent(Intent.ACTION_GET_CONTENT);
                // Asks for any image type. createChooser with a null title lets the user pick
                // which app handles the request, and the result comes back with PHOTOZOOM.
                innerIntent.setType(IMAGE_UNSPECIFIED);
                Intent wrapperIntent = Intent.createChooser(innerIntent, null);
                ((Activity) mContext).startActivityForResult(wrapperIntent, PHOTOZOOM);
            }
        });
        shoot_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //照相
                Intent intent = new Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera app is told to write the full-size photo to the gallery path, so the
                // result intent for PHOTOHRAPH does not need to carry the image.
                Uri photoUri = Uri.fromFile(new File(PHOTOSAVAPATH));
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                ((Activity) mContext).startActivityForResult(intent, PHOTOHRAPH);
            }
        });
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               closePop();
            }
        });
        // The inner panel is sized to 80% of the screen width and a quarter of its height: on a
        // 1080x1920 screen that is 864 by 480 px.
        ScreenAdapterUtil.setViewHightWidth(linearLayout,(int)(BaseApplication.widthPixels*0.8),BaseApplication.heightPixels/4);
        popupWindow=new PopupWindow(view,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        // Outside touches are not handled by the window; closing depends on the root layout's
        // click listener. Picking the camera or gallery does not close the popup.
        popupWindow.setOutsideTouchable(false);
        popupWindow.showAtLocation(((Activity)mContext).getWindow().getDecorView(),
                Gravity.CENTER,0,0);
    }

    //关闭Pop
    public static void closePop() {
        // The null check covers calls made before any popup exists, and isShowing avoids
        // dismissing a window that is already closed.
        if (popupWindow!=null&&popupWindow.isShowing()){
            popupWindow.dismiss();
        }
    }
}
