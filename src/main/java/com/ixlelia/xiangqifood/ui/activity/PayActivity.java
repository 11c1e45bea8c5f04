/*
 * Lets the user pay an existing order with Alipay or WeChat Pay. onCreate reads the order id,
 * amount and order type from the launching intent, shows the amount and sends every click to
 * onClick, where the two rows and two radio buttons set pay_type and the pay button starts the
 * chosen flow. Each flow posts the order id to the server, then passes the returned order info or
 * prepay id to AliPayUtil or WXPayUtil. The static Payfinished receives the Alipay result, asks
 * the server to confirm a success, and on confirmation posts a Refresh event and closes the
 * activity, as the back button does without a payment.
 */
package com.ixlelia.xiangqifood.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.application.BaseApplication;
import com.ixlelia.xiangqifood.entity.Refresh;
import com.ixlelia.xiangqifood.ui.BaseActivity;
import com.ixlelia.xiangqifood.util.netutil.AsyncHttpClientUtil;
import com.ixlelia.xiangqifood.util.netutil.BaseResponseNoAlertDialogHandler;
import com.ixlelia.xiangqifood.util.netutil.RawParams;
import com.ixlelia.xiangqifood.util.payutil.AliPayUtil;
import com.ixlelia.xiangqifood.util.payutil.PayResult;
import com.ixlelia.xiangqifood.util.payutil.WXPayUtil;
import com.ixlelia.xiangqifood.util.poputil.AlertDialogUtil;
import com.ixlelia.xiangqifood.util.poputil.ToastUtil;

import cz.msebera.android.httpclient.Header;

import java.util.Map;

public class PayActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set in onCreate, so it refers to the most recently created instance; onDestroy clears it.
     */
    private static PayActivity payActivity;

    private TextView sum;
    private TextView pay;
    private RadioButton zfb;
    private RadioButton wx;
    private LinearLayout zfb_root;
    private LinearLayout wxpay_root;
    private ImageView back;
    private String orderId;
    private String money;
    /**
     * Order type from the intent, handed unchanged to AliPayUtil.pay; the WeChat flow does not use
     * it.
     */
    private int order_type;
    /**
     * 0 selects Alipay and 1 WeChat Pay; it starts at 0 to match the Alipay button that onCreate
     * marks selected.
     */
    private int pay_type = 0;


    public static PayActivity getPayActivity() {
        return payActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        payActivity = this;
        // getExtras() must be non-null, so the activity has to be started with extras; a missing
        // int extra reads as 0 and missing string extras as null.
        order_type = getIntent().getExtras().getInt("order_type");
        orderId = getIntent().getExtras().getString("orderId");
        money = getIntent().getExtras().getString("money");
        back = (ImageView) findViewById(R.id.back);
        sum = (TextView) findViewById(R.id.sum);
        pay = (TextView) findViewById(R.id.pay);
        zfb = (RadioButton) findViewById(R.id.zfb);
        wx = (RadioButton) findViewById(R.id.wx);
        zfb_root = (LinearLayout) findViewById(R.id.zfb_root);
        wxpay_root = (LinearLayout) findViewById(R.id.wxpay_root);

        // The choice is shown through the selected state, and each choice branch in onClick sets
        // one button selected and clears the other.
        zfb.setSelected(true);
        sum.setText(money);

        pay.setOnClickListener(this);
        zfb.setOnClickListener(this);
        wx.setOnClickListener(this);
        back.setOnClickListener(this);
        zfb_root.setOnClickListener(this);
        wxpay_root.setOnClickListener(this);

    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            // Tapping the whole Alipay row has the same effect as tapping its radio button below,
            // and likewise for the WeChat row.
            case R.id.zfb_root:
                if (!zfb.isSelected()) {
                    zfb.setSelected(true);
                }
                wx.setSelected(false);
                pay_type = 0;
                break;
            case R.id.zfb:
                if (!v.isSelected()) {
                    v.setSelected(true);
                }
                wx.setSelected(false);
                pay_type = 0;
                break;

            case R.id.wxpay_root:
                if (!wx.isSelected()) {
                    wx.setSelected(true);
                }
                zfb.setSelected(false);
                pay_type = 1;
                break;
            case R.id.wx:
                if (!v.isSelected()) {
                    v.setSelected(true);
                }
                zfb.setSelected(false);
                pay_type = 1;
                break;


            case R.id.pay:
                switch (pay_type) {
                    case 0:
                        // Alipay: fetch the signed order info, then hand it to the Alipay SDK
                        AlertDialogUtil.showLodingDialog(context);
                        BaseApplication.orderId = orderId;
                        //生成参数对象
                        rawParams = new RawParams();
                        rawParams.put("orderId", orderId);
                        // The same checkAliPay.do endpoint is called here with only orderId to get
                        // the orderInfo string, and again in Payfinished with the payment result
                        // to confirm it; the loading dialog opened above is closed when AliPayUtil
                        // reports the payment finished.
                        AsyncHttpClientUtil.post(context, "checkAliPay.do", rawParams.done(), v, new BaseResponseNoAlertDialogHandler.ResponseHandler() {
                            @Override
                            public void doSomeThing(int statusCode, Header[] headers, byte[] responseBody) {
                                // The body is parsed as a JSON object; a missing orderInfo key
                                // yields null, which is passed on unchanged.
                                JSONObject jsonObject = JSON.parseObject(new String(responseBody));
                                String orderInfo = jsonObject.getString("orderInfo");
                                AliPayUtil.pay(PayActivity.this, orderInfo, orderId, order_type, new AliPayUtil.PayResultCallBack() {
                                    @Override
                                    public void onPayFinished(Map<String, String> map) {
                                        AlertDialogUtil.closeDialog();
                                    }
                                });
                            }
                        });
                        // These returns keep the pay case from falling through to R.id.back, which
                        // would post Refresh and finish the activity before the payment completes.
                        return;
                    case 1:
                        // WeChat Pay: fetch the prepay id, then start the WeChat payment
                        AlertDialogUtil.showLodingDialog(context);
                        BaseApplication.orderId = orderId;
                        //生成参数对象
                        rawParams = new RawParams();
                        rawParams.put("orderId", orderId);
                        AsyncHttpClientUtil.post(context, "payForOrder.do", rawParams.done(), v, new BaseResponseNoAlertDialogHandler.ResponseHandler() {
                            @Override
                            public void doSomeThing(int statusCode, Header[] headers, byte[] responseBody) {
                                JSONObject jsonObject = JSON.parseObject(new String(responseBody));
                                String Payid = jsonObject.getString("prepayId");
                                WXPayUtil.Pay(PayActivity.this, Payid);

                            }
                        });
                        return;
                    default:
                        return;
                }
            case R.id.back:
                // Leaving without paying still posts a Refresh event, the same event a confirmed
                // Alipay payment posts.
                eventBus.post(new Refresh());
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        payActivity = null;
    }

    /**
     * 支付宝支付结果（AliPayUtil 在主线程调用）。9000 为支付成功：把结果交给服务器核对（checkAliPay.do，
     * 带 orderId、resultStatus、result），核对通过后提示、通知刷新并关闭；其他状态提示未支付。
     */
    public static void Payfinished(PayResult payResult, final PayActivity payActivity, String orderId) {
        String resultStatus = payResult.getResultStatus();
        // TextUtils.equals accepts null, so a null status matches neither code and ends in the
        // failure toast.
        if (TextUtils.equals(resultStatus, "9000")) {
            RawParams rawParams = new RawParams();
            rawParams.put("orderId", orderId);
            rawParams.put("resultStatus", resultStatus);
            rawParams.put("result", payResult.getResult());
            // The activity is finished only inside the response handler, so it stays open until
            // the server answers the confirmation request; unlike the calls in onClick, this
            // overload passes no view.
            AsyncHttpClientUtil.post(payActivity, "checkAliPay.do", rawParams.done(), new BaseResponseNoAlertDialogHandler.ResponseHandler() {
                @Override
                public void doSomeThing(int statusCode, Header[] headers, byte[] responseBody) {
                    // payActivity here is the parameter, which hides the static field of the same
                    // name, so the instance passed in by the caller is the one notified and
                    // closed.
                    ToastUtil.showInfoToast(payActivity, "支付成功");
                    payActivity.eventBus.post(new Refresh());
                    payActivity.finish();
                }
            });
        } else if (TextUtils.equals(resultStatus, "6001")) {
            ToastUtil.showErrorToast(payActivity, "支付已取消");
        } else {
            ToastUtil.showErrorToast(payActivity, "支付失败");
        }
    }
}
