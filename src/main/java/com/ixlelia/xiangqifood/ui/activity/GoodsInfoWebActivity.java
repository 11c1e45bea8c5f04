/*
 * Shows one product's detail page in a WebView, for the goods id passed in the intent extras under
 * GOODSID. onCreate posts getGoods.do, and its response fills goodsInfoData, sets the title, loads
 * the detail URL, keeps that URL in GoodsURL for pull-to-refresh, and only then wires up the share
 * button. A badge on the cart button shows a cart count. Add-to-cart and buy-now both branch on
 * whether UserData holds a non-empty id: signed-in users go through addCart.do, while guests use
 * locally stored cart rows and are sent to LoginActivity when buying. Page callbacks stop the
 * refresh spinner, and the back key walks WebView history before leaving.
 */
package com.ixlelia.xiangqifood.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.application.BaseApplication;
import com.ixlelia.xiangqifood.entity.CartData;
import com.ixlelia.xiangqifood.entity.GoodsInfoData;
import com.ixlelia.xiangqifood.entity.ReturnBean;
import com.ixlelia.xiangqifood.entity.UserData;
import com.ixlelia.xiangqifood.ui.BaseActivity;
import com.ixlelia.xiangqifood.ui.myview.SwipeRefreshWebLayout;
import com.ixlelia.xiangqifood.util.activityutil.ActivityJump;
import com.ixlelia.xiangqifood.util.netutil.AsyncHttpClientUtil;
import com.ixlelia.xiangqifood.util.netutil.BaseResponseNoAlertDialogHandler;
import com.ixlelia.xiangqifood.util.netutil.RawParams;
import com.ixlelia.xiangqifood.util.poputil.ToastUtil;
import com.ixlelia.xiangqifood.util.testutil.MLogUtil;
import com.readystatesoftware.viewbadger.BadgeView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.Log;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class GoodsInfoWebActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key for the goods id; callers put the id under it, and onCreate reads it once.
     */
    public static final String GOODSID="goodsId";
    private WebView webview;
    /**
     * Goods id from the intent, sent as "id" to getGoods.do and as "goodsId" to addCart.do, and
     * used as the GOODSID key for guest cart rows.
     */
    private String getGoodsid;
    private TextView car,add_car,now_buy;
    /**
     * Stays null until the getGoods.do response arrives; the buy-now path passes a null "goods"
     * parcelable in that case.
     */
    private GoodsInfoData goodsInfoData;
    private ImageView share;
    private TextView title_name;
    private BadgeView badge;
    private ImageView back;
    /**
     * Scratch list for the guest buy-now path, cleared before each use so it always carries
     * exactly one item.
     */
    private List<CartData.CartListBean> cartListBeen;
    private SwipeRefreshWebLayout swipeRefreshLayout ;
    /**
     * Null until the goods response sets it, so a pull-to-refresh before then has no page URL to
     * reload.
     */
    private String GoodsURL;
    private UMImage Umimage;
    /**
     * 分享成功、取消、失败的回调监听
     */
    private com.umeng.socialize.UMShareListener umShareListener=new com.umeng.socialize.UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat","platform"+platform);
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(context, platform + " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
            }

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(context, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(context, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_info_web);
        getGoodsid=getIntent().getExtras().getString(GOODSID);
        share=(ImageView) findViewById(R.id.share);
        back=(ImageView) findViewById(R.id.back);
        webview=(WebView)findViewById(R.id.webView);
        car=(TextView)findViewById(R.id.car);
        swipeRefreshLayout =(SwipeRefreshWebLayout)findViewById(R.id.swiperefreshlayout);
        add_car=(TextView)findViewById(R.id.add_car);
        now_buy=(TextView)findViewById(R.id.now_buy);
        title_name=(TextView)findViewById(R.id.title_name);
        add_car.setOnClickListener(this);
        now_buy.setOnClickListener(this);
        car.setOnClickListener(this);
        // WebView settings and the client are applied before the request, so they are already in
        // place when the response calls loadUrl.
        WebViewSet();
        rawParams = new RawParams();
        rawParams.put("id", getGoodsid);
        // Everything that needs goods data happens in this callback; until it runs, the share
        // button has no click listener and tapping it does nothing.
        AsyncHttpClientUtil.post(context, "getGoods.do", rawParams.done(), new BaseResponseNoAlertDialogHandler.ResponseHandler(){
            @Override
            public void doSomeThing(int statusCode, Header[] headers, byte[] responseBody) {
                goodsInfoData = JSON.parseObject(responseBody,GoodsInfoData.class);
                GoodsURL=goodsInfoData.getGoods().getGoods_info_url();
                title_name.setText(goodsInfoData.getGoods().getGoods_name());
                webview.loadUrl(goodsInfoData.getGoods().getGoods_info_url());
                // The share image is built once from the goods image URL and reused by every later
                // share.
                Umimage = new UMImage(GoodsInfoWebActivity.this,goodsInfoData.getGoods().getImgurl());
                share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //弹出分享界面
                        new ShareAction(GoodsInfoWebActivity.this).withText(goodsInfoData.getGoods().getDescription()).
                                withTitle(goodsInfoData.getGoods().getGoods_name())
                                .withMedia(Umimage)
                                .withTargetUrl(goodsInfoData.getGoods().getGoods_info_url())
                                .setDisplayList(SHARE_MEDIA.EMAIL,SHARE_MEDIA.QQ,SHARE_MEDIA.WEIXIN,SHARE_MEDIA.SMS)
                                .setCallback(umShareListener).open();
                    }
                });


            }

        });


        badge =new BadgeView(context,car);
        badge.setBadgePosition(2);
        badge.setTextSize(6);
        cartListBeen=new ArrayList<>();

        // Refresh reloads the stored detail URL. The spinner is turned off again by onPageFinished
        // or onFormResubmission in the WebViewClient.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                webview.loadUrl(GoodsURL);
            }
        });
        // The application-wide cartCount; a guest's badge is then the local cart's row count.
        badge.setText(""+ BaseApplication.cartCount);
        badge.show();
        //获取购物车的数据，查看是否有商品
        if (UserData.getInstance().getId() == null || UserData.getInstance().getId().equals("")){
            findGoodsNum();
        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    /**
     * Configures the WebView. Both the wide-viewport and overview-mode options must be on for
     * pages to scale to the screen width. Setting a WebViewClient keeps link navigation inside
     * this WebView instead of handing it to another app.
     */
    private void WebViewSet(){

        WebSettings webSettings = webview.getSettings();
        webSettings.setUseWideViewPort(true);
        //设置加载进来的页面自适应手机屏幕
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setJavaScriptEnabled(true);
        //设置webviw 页面适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //支持内容重新布局
        webSettings.supportMultipleWindows();
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);  //关闭webview中缓存
        webSettings.setAllowFileAccess(true);  //设置可以访问文件
        webSettings.setNeedInitialFocus(true); //当webview调用requestFocus时为webview设置节点
        webSettings.setBuiltInZoomControls(true); //设置支持缩放
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);   //支持通过JS打开新窗口
        webSettings.setLoadWithOverviewMode(true);   //设置宽与高适应屏幕
        webSettings.setLoadsImagesAutomatically(true);  //支持自动加载图片
        WebViewClient webViewClient = new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every page load, both the first load and pull-to-refresh reloads, so
                // the spinner never stays on once a page is shown.
                swipeRefreshLayout.setRefreshing(false);
            }
            @Override
            public void onFormResubmission(WebView view, Message dontResend, Message resend) {
                super.onFormResubmission(view, dontResend, resend);
                // The default handler declines to resend the form, so no load follows; the spinner
                // is cleared here as well.
                swipeRefreshLayout.setRefreshing(false);

            }
        };
        webview.setWebViewClient(webViewClient);


    }



    /**
     * Back first steps through the WebView's page history. Only when there is no earlier page does
     * the key fall through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onClick(View v) {
        // Routes clicks from the three bottom buttons by view id.
        switch (v.getId()){
            case R.id.car:
                Bundle bundle1=new Bundle();
                // Opens the cart with an empty bundle, so no goods or type extras are passed.
                ActivityJump.BundleJump(context,CarActivity.class,bundle1);
                break;
            case R.id.add_car:
                addCat(v);
                break;
            case R.id.now_buy:
                // A signed-in buy-now first adds one unit to the server cart, then opens
                // CarActivity with this goods item and type 0; the guest branch instead sends type
                // 1 to LoginActivity.
                if (UserData.getInstance().getId() != null && !UserData.getInstance().getId().equals("")) {
                    rawParams = new RawParams();
                    rawParams.put("accountId", UserData.getInstance().getId());
                    rawParams.put("goodsId", getGoodsid);
                    rawParams.put("count", "1");
                    AsyncHttpClientUtil.post(context, "addCart.do", rawParams.done(), v, new BaseResponseNoAlertDialogHandler.ResponseHandler() {
                        @Override
                        public void doSomeThing(int statusCode, Header[] headers, byte[] responseBody) {
                            ReturnBean returnBean = JSON.parseObject(responseBody, ReturnBean.class);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("goods", goodsInfoData == null ? null : goodsInfoData.getGoods());
                            bundle.putInt("type", 0);
                            ActivityJump.BundleJump(context, CarActivity.class, bundle);
                        }
                    });
                }else{
                    // Guest buy-now sends only the goods id, without a count, through login.
                    CartData.CartListBean cartListBean=new CartData.CartListBean();
                    cartListBean.setGoods_id(getGoodsid);
                    cartListBeen.clear();
                    cartListBeen.add(cartListBean);
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    // The cast holds because the field was created as an ArrayList in onCreate.
                    bundle.putParcelableArrayList("goods", (ArrayList<? extends Parcelable>) cartListBeen);
                    ActivityJump.BundleJump(context,LoginActivity.class,bundle);
                }
                break;
        }
    }

    /**
     * Badge number is the count of local cart rows, not the sum of their counts. For example, two
     * rows with counts 3 and 1 show "2".
     */
    private void findGoodsNum(){
        List<CartData.CartListBean>cartListBeanList= CartData.CartListBean.listAll(CartData.CartListBean.class);
        if (cartListBeanList.size()<=0) {
            badge.hide();
        } else {
            badge.setText("" + cartListBeanList.size());
            badge.show();
        }
    }



    /**
     * Adds one unit of this goods item to the cart. Signed-in users post addCart.do; the
     * response's goodscount becomes both BaseApplication.cartCount and the badge text, and its
     * errMsg is shown as a toast. Integer.valueOf throws if goodscount is missing or not numeric.
     */
    private void addCat(View v){
        MLogUtil.dLogPrint("用戶數據",UserData.getInstance().getId());
        if (UserData.getInstance().getId() != null && !UserData.getInstance().getId().equals("")) {
            rawParams = new RawParams();
            rawParams.put("accountId", UserData.getInstance().getId());
            rawParams.put("goodsId", getGoodsid);
            rawParams.put("count", "1");
            AsyncHttpClientUtil.post(context, "addCart.do", rawParams.done(), v, new BaseResponseNoAlertDialogHandler.ResponseHandler() {
                @Override
                public void doSomeThing(int statusCode, Header[] headers, byte[] responseBody) {
                    com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(new String(responseBody));
                    BaseApplication.cartCount=Integer.valueOf(jsonObject.getString("goodscount"));
                    badge.setText(jsonObject.getString("goodscount"));
                    badge.show();
                    ToastUtil.showErrorToast(context, jsonObject.getString("errMsg"));
                }

            });
        }else{
            //使用数据库保存数据
            List<CartData.CartListBean>cartListBeanList= CartData.CartListBean.find(CartData.CartListBean.class,"GOODSID = ?",getGoodsid);
            // No row yet for this goods id, so a new one is saved with count "1" and an empty
            // account id. Otherwise the first matching row's count is raised by one.
            if (cartListBeanList.size()==0){
                CartData.CartListBean cartListBean=new CartData.CartListBean();
                cartListBean.setAccount_id("");
                cartListBean.setGoods_id(getGoodsid);
                cartListBean.setCount("1");
                cartListBean.save();
            }else{
                // The count is stored as a string, so it is parsed, incremented and turned back
                // into a string: "2" becomes "3".
                cartListBeanList.get(0).setCount(""+(Integer.valueOf(cartListBeanList.get(0).getCount())+1));
                cartListBeanList.get(0).save();
            }
            ToastUtil.showErrorToast(context, "添加成功");
            // The badge counts rows, so adding the same product again leaves the badge number
            // unchanged.
            findGoodsNum();
        }
    }


    /**
     * Asks the server for the signed-in account's cart count and stores it in
     * BaseApplication.cartCount only; the badge is not updated here.
     */
    private void getCartCount(){
        rawParams=new RawParams();
        rawParams.put("accountId",UserData.getInstance().getId());
        AsyncHttpClientUtil.post(context,"getCartCount.do",rawParams.done(),new BaseResponseNoAlertDialogHandler.ResponseHandler(){
            @Override
            public void doSomeThing(int statusCode, Header[] headers, byte[] responseBody) {
                BaseApplication.cartCount= JSON.parseObject(new String(responseBody)).getInteger("goodscount");
            }
        });
    }
}
