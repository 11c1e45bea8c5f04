package com.ixlelia.xiangqifood.pay;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.ixlelia.xiangqifood.AppTestCase;
import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.ui.activity.PayActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PayTest extends AppTestCase {

    @After
    public void unpaid() {
        PayTask.answerPaidForTest = false;
    }

    /** Pay for the seeded unpaid order 1001 (¥ 86.40) as the order list starts it. */
    private PayActivity payScreen() {
        logInSeededUser();
        Bundle bundle = new Bundle();
        bundle.putInt("order_type", 1);
        bundle.putString("money", "86.40");
        bundle.putString("orderId", "1001");
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, new Intent().putExtras(bundle)).setup().get();
        assertEquals("86.40", CheckoutTest.text(pay, R.id.sum));
        return pay;
    }

    private String state() {
        return server.store().find("orders", "id", "1001").getString("state");
    }

    @Test
    public void payingAnswersUnpaidAndTheOrderStaysUnpaid() {
        PayActivity pay = payScreen();
        pay.findViewById(R.id.pay).performClick();
        waitFor(() -> "支付已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("2", state());

        pay.findViewById(R.id.wxpay_root).performClick();
        pay.findViewById(R.id.pay).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> "微信支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(loading.isShowing());
        assertEquals("2", state());
        assertFalse(pay.isFinishing());
    }

    @Test
    public void withTheBillingStandInSetToPaidTheOrderTurnsPaid() throws Exception {
        // a result that does not match the order (another sum) pays nothing
        String forged = "{\"alipay_trade_app_pay_response\":{\"out_trade_no\":\"1001\",\"total_amount\":\"0.01\"}}";
        String reply = post("checkAliPay.do", "orderId=1001&resultStatus=9000&result=" + URLEncoder.encode(forged, StandardCharsets.UTF_8));
        assertEquals("支付未完成", JSON.parseObject(reply).getString("errMsg"));
        assertEquals("2", state());

        PayTask.answerPaidForTest = true;
        PayActivity pay = payScreen();
        pay.findViewById(R.id.pay).performClick();
        waitFor(() -> "5".equals(state()));
        waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(pay.isFinishing());

        // paid once: a second payment is refused
        pay.findViewById(R.id.pay).performClick();
        waitFor(() -> "该订单不是待付款订单".equals(ShadowToast.getTextOfLatestToast()));
    }

    private String post(String name, String body) throws Exception {
        HttpURLConnection post = (HttpURLConnection) new URL(server.url() + "/xiangqi/xiangqifood/" + name).openConnection();
        post.setDoOutput(true);
        post.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        return new String(post.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
