/*
 * Pays for seeded unpaid order 1001 through the Alipay PayTask and WeChat routes, and checks the
 * order's stored state. State "2" (unpaid) stays while the payment answers cancelled, and it turns
 * "5" once the payment answers paid. PayTask.answerPaidForTest is static and shared by every test,
 * so the paid test sets it before pressing pay and the @After hook clears it.
 */
package com.ixlelia.xiangqifood.pay;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.sdk.app.PayTask;
import com.ixlelia.xiangqifood.AppTestCase;
import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.ui.activity.PayActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PayTest extends AppTestCase {

    @After
    public void unpaid() {
        // Clearing the static flag keeps a paid answer from leaking into later tests.
        PayTask.answerPaidForTest = false;
    }

    /** Pay for the seeded unpaid order 1001 (¥ 86.40) as the order list starts it. */
    private PayActivity payScreen() {
        logInSeededUser();
        Bundle bundle = new Bundle();
        // These extras mirror what the order list passes when it opens payment for an existing
        // order.
        bundle.putInt("order_type", 1);
        bundle.putString("money", "86.40");
        bundle.putString("orderId", "1001");
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, new Intent().putExtras(bundle)).setup().get();
        assertEquals("86.40", text(pay, R.id.sum));
        return pay;
    }

    /**
     * Reads order 1001 from the server's store, not from the screen.
     */
    private String state() {
        return server.store().find("orders", "id", "1001").getString("state");
    }

    @Test
    public void payingAnswersUnpaidAndTheOrderStaysUnpaid() {
        PayActivity pay = payScreen();
        pay.findViewById(R.id.pay).performClick();
        // With the flag false, PayTask answers status 6001, which the screen reports as cancelled.
        waitFor(() -> "支付已取消".equals(ShadowToast.getTextOfLatestToast()));
        // The loading dialog must be closed once the answer is in.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("2", state());

        // Selecting the WeChat row switches the route used by the next pay press.
        pay.findViewById(R.id.wxpay_root).performClick();
        pay.findViewById(R.id.pay).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> "微信支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(loading.isShowing());
        assertEquals("2", state());
        // An unfinished payment leaves the screen open for another try.
        assertFalse(pay.isFinishing());
    }

    @Test
    public void withTheBillingStandInSetToPaidTheOrderTurnsPaid() {
        PayTask.answerPaidForTest = true;
        PayActivity pay = payScreen();
        pay.findViewById(R.id.pay).performClick();
        // The state is waited for before the toast because the server must record the payment
        // first.
        waitFor(() -> "5".equals(state()));
        waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        // Success closes the pay screen.
        assertTrue(pay.isFinishing());

        // paid once: a second payment is refused
        pay.findViewById(R.id.pay).performClick();
        // The refusal arrives asynchronously, so it is waited for.
        waitFor(() -> "该订单不是待付款订单".equals(ShadowToast.getTextOfLatestToast()));
    }
}
