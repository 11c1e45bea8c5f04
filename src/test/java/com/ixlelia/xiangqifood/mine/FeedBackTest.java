/*
 * Checks the feedback screen. Submitting empty text only shows a toast and writes no row.
 * Submitting text stores a row with the logged-in user's account_id and the content, then finishes
 * the screen with a thank-you toast.
 */
package com.ixlelia.xiangqifood.mine;

import android.app.Activity;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.ixlelia.xiangqifood.AppTestCase;
import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.ui.activity.FeedBackActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** Job 23: feedback is refused when empty and stored with the user's id. */
public class FeedBackTest extends AppTestCase {

    @Test
    public void feedbackIsStored() {
        logInSeededUser();
        Activity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        activity.findViewById(R.id.submit).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // The pause gives a stray request time to reach the store, so the zero-rows check would
        // catch one.
        settle(300);
        assertEquals(0, server.store().rows("feedbacks").size());

        ((EditText) activity.findViewById(R.id.feedback)).setText("腊肉再咸一点");
        activity.findViewById(R.id.submit).performClick();
        waitFor(activity::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        JSONObject feedback = server.store().rows("feedbacks").get(0);
        assertEquals("1", feedback.getString("account_id"));
        assertEquals("腊肉再咸一点", feedback.getString("content"));
    }
}
