/*
 * Shows a web page in a WebView inside a pull-to-refresh layout, with a title bar and a share
 * button. onCreate takes the URL, title and type from the extras according to the WEB extra, which
 * names the sending fragment, and WebViewSet then loads the URL. WebViewPageClient turns the
 * refresh spinner on at page start and off at finish, WebViewRefreshListener reloads on pull, and
 * the back key walks the page history before leaving. The share button opens a share board for
 * four platforms with the page title, a fixed text and an image from CityUtil.SHAREURL, and
 * results are reported through ShareListener.
 */
package com.ixlelia.xiangqifood.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.entity.EnterInfoData;
import com.ixlelia.xiangqifood.entity.TastyData;
import com.ixlelia.xiangqifood.ui.BaseActivity;
import com.ixlelia.xiangqifood.ui.fragment.DeliciousFragment;
import com.ixlelia.xiangqifood.ui.fragment.EnterInfoFragment;
import com.ixlelia.xiangqifood.ui.fragment.EnterpriseInfoFragment;
import com.ixlelia.xiangqifood.ui.myview.SwipeRefreshWebLayout;
import com.ixlelia.xiangqifood.util.datautil.CityUtil;
import com.ixlelia.xiangqifood.util.datautil.Tools;
import com.ixlelia.xiangqifood.util.datautil.ValuesUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class WebViewActivity extends BaseActivity {
    public static final String TITLE_NAME= "TITLE_NAME";
    public static final String WEBURL="WEBURL";
    private SwipeRefreshWebLayout swipeRefreshLayout;
    private WebView webview;
    private ImageView back;
    private ImageView share;
    private String url;
    private TextView title_name;
    /**
     * The page title from the extras, also used as the share title.
     */
    String title_name_values;
    private UMShareListener umShareListener;
    private UMImage Umimage;
    private int type;
    private EnterInfoData.EnterpriseInformationBean enterpriseInformationBean;
    private TastyData.DeliciousBean deliciousBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        Intent intent = getIntent();
        // Callers must pass extras, because bundle is used at once without a null check.
        Bundle bundle =getIntent().getExtras();
        url = bundle.getString(WEBURL);// RegisterActivity、OptionActivity 只传 "type" 和 "WEBURL", 不传 "WEB"
        // String.valueOf turns a missing WEB extra into the text null, so the switch never gets a
        // null String, which would throw. With no matching TAG, url stays the WEBURL value.
        switch(String.valueOf(intent.getStringExtra("WEB"))){
            // From DeliciousFragment the URL and title come as plain strings and TYPE comes as a
            // number in text; Integer.valueOf throws if TYPE is missing or not numeric.
            case DeliciousFragment.TAG:
                url=  bundle.getString("INFOURL");
                title_name_values=bundle.getString("TITLE_NAME_VALUES");
                type=Integer.valueOf(bundle.getString("TYPE"));
                break;
            // The other two senders pass a Serializable bean under INFOURL, and the title, link
            // and type are read from it. The EnterpriseInfoFragment case reads a
            // TastyData.DeliciousBean, and the EnterInfoFragment case reads an
            // EnterInfoData.EnterpriseInformationBean.
            case EnterpriseInfoFragment.TAG:
                deliciousBean = (TastyData.DeliciousBean) bundle.getSerializable("INFOURL");
                title_name_values=deliciousBean.getName();
                url=deliciousBean.getLinkurl();
                type=deliciousBean.getType();
                break;
            case EnterInfoFragment.TAG:
                enterpriseInformationBean = (EnterInfoData.EnterpriseInformationBean) bundle.getSerializable("INFOURL");
                title_name_values=enterpriseInformationBean.getName();
                url=enterpriseInformationBean.getLinkurl();
                type=enterpriseInformationBean.getType();
                break;
        }
        //创建分享的页面
        Umimage =new UMImage(this, CityUtil.SHAREURL);
        umShareListener = new ShareListener(this);
        share  = (ImageView) findViewById(R.id.share);
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new WebViewClickListener1(this));
        share.setOnClickListener(new WebViewClickListener2(this));
        title_name = (TextView) findViewById(R.id.title_name);
        title_name.setOnClickListener(new WebViewClickListener3(this));
        // The title is set only when non-empty; otherwise the layout's text stays.
        if(title_name_values!=null&&!title_name_values.isEmpty()){
            title_name.setText(title_name_values);
        }
        swipeRefreshLayout = (SwipeRefreshWebLayout) findViewById(R.id.swipe_refresh_widget);
        swipeRefreshLayout.setOnRefreshListener(new WebViewRefreshListener(this));
        swipeRefreshLayout.setProgressBackgroundColor(R.color.white);
		// WebViewSet has to run last because it calls setViewGroup on swipeRefreshLayout, which is
		// found just above.
		WebViewSet();
    }

    /**
     * 设置WebView
     */
    private void WebViewSet(){
        webview = (WebView) findViewById(R.id.content);
        // The page client is set before loadUrl so that the very first load already drives the
        // spinner.
        webview.setWebViewClient(new WebViewPageClient(this));
        swipeRefreshLayout.setViewGroup(webview);
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);//支持JavaScript
        settings.setBuiltInZoomControls(true);//能够放大和缩小
        // A missing or empty URL leaves the WebView blank.
        if(url!=null&&!url.isEmpty()){
            webview.loadUrl(url);//加载URL
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
    }




    // 设置返回键可以退回至前一页
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the WebView has history, back goes to the previous page. Only without history does
        // the key fall through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) {
            webview.goBack(); // goBack()表示返回webView的前一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Without a connection it only shows the NOT_NET toast. Otherwise it opens a share board
     * listing four platforms. When the user taps one, the board callback builds a second
     * ShareAction for that platform with the same title, text and image, and calls share(); the
     * outcome is reported to the activity's ShareListener.
     */
    static class WebViewClickListener2 implements View.OnClickListener {
        WebViewActivity webViewActivity;

        WebViewClickListener2(WebViewActivity webViewActivity) {this.webViewActivity = webViewActivity;}

        @Override
        public void onClick(View view) {
            if (!Tools.isConnnected(webViewActivity)) {
                Tools.showToast(webViewActivity, ValuesUtil.NOT_NET, ValuesUtil.TOAST_LENGTH_SHORT);
            } else {
                new ShareAction(webViewActivity).setDisplayList(
                        SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QZONE,
                        SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withTitle(webViewActivity.title_name_values)
                        .withText("详情内容")
                        .withMedia(webViewActivity.Umimage)
                        .setListenerList(webViewActivity.umShareListener)
                        .setShareboardclickCallback(new ShareBoardlistener() {
                            @Override
                            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                new ShareAction(webViewActivity)
                                        .withTitle(webViewActivity.title_name_values)
                                        .withText("详情内容")
                                        .withMedia(webViewActivity.Umimage)
                                        .setPlatform(share_media)
                                        .setCallback(webViewActivity.umShareListener)
                                        .share();
                            }
                        })
                        .open();
            }
        }
    }


    /**
     * Pull-to-refresh reloads the page and keeps the spinner on; WebViewPageClient turns it off in
     * onPageFinished.
     */
    static class WebViewRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        WebViewActivity webViewActivity;

        WebViewRefreshListener(WebViewActivity webViewActivity) {this.webViewActivity = webViewActivity;}

        @Override
        public void onRefresh() {
            webViewActivity.webview.reload();
            webViewActivity.swipeRefreshLayout.setRefreshing(true);

        }
    }


    /**
     * Keeps the spinner in step with loading: on in onPageStarted and off in onPageFinished. It
     * also turns the spinner off when a form resubmission prompt arrives, before the default
     * handling.
     */
    static class WebViewPageClient extends WebViewClient {

        WebViewActivity webViewActivity;

        WebViewPageClient(WebViewActivity webViewActivity) {this.webViewActivity = webViewActivity;}

        @Override
        public void onFormResubmission(WebView view, Message dontResend, Message resend) {
            webViewActivity.swipeRefreshLayout.setRefreshing(false);
            super.onFormResubmission(view, dontResend, resend);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            webViewActivity.swipeRefreshLayout.setRefreshing(true);//设置在清单界面的刷新
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            webViewActivity.swipeRefreshLayout.setRefreshing(false);
            super.onPageFinished(view, url);

        }
    }

}
