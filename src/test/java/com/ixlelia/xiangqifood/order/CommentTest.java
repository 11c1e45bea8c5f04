/*
 * Drives the comment screen for seeded orders and checks what reaches the server store. A helper
 * opens the screen and waits until its goods rows appear. The tests then set text, rating buttons
 * and the anonymous checkbox, submit, and read the stored comments back under the store's lock.
 * The second test covers a screen that got no reply, an unpaid order the server rejects, and a
 * plain submit whose defaults are stored.
 */
package com.ixlelia.xiangqifood.order;

import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.ui.activity.CommentActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CommentTest extends OrderTestCase {

    /**
     * Waiting for rows means the goods list has come back from the server, so the clicks that
     * follow land on real rows.
     */
    private static CommentActivity comment(String orderId) {
        CommentActivity activity = start(CommentActivity.class, null, orderId);
        waitFor(() -> !rows(activity).isEmpty());
        return activity;
    }

    /**
     * Copies the rows while holding the store's monitor, so the assertions iterate a list the
     * server cannot change underneath them.
     */
    private List<JSONObject> comments() {
        synchronized (server.store()) {
            return new ArrayList<>(server.store().rows("comments"));
        }
    }

    @Test
    public void aCommentIsStoredWithItsRatingsAndTheAnonymousFlag() {
        CommentActivity activity = comment("1005");
        List<View> rows = rows(activity);
        // Order 1005 has three goods, and each row carries its own text and rating.
        assertEquals(3, rows.size());
        ((EditText) rows.get(0).findViewById(R.id.comment)).setText("很香");
        // Row 0 gets no rating click and is stored as rated 1, so "mid" gives 2 and "bad" gives 3
        // below.
        rows.get(1).findViewById(R.id.mid).performClick();
        rows.get(2).findViewById(R.id.bad).performClick();
        activity.findViewById(R.id.checkbox).performClick();
        activity.findViewById(R.id.submit).performClick();
        waitFor(activity::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // A successful comment moves the order to state 7, the state shown under 评价完成 in the order
        // lists.
        assertEquals("7", state("1005"));
        List<JSONObject> comments = comments();
        assertEquals(3, comments.size());
        assertEquals("501", comments.get(0).getString("goods_id"));
        assertEquals("很香", comments.get(0).getString("content"));
        assertEquals("1", comments.get(0).getString("rated"));
        assertEquals("2", comments.get(1).getString("rated"));
        assertEquals("3", comments.get(2).getString("rated"));
        assertEquals("1", comments.get(0).getString("anonymity"));
    }

    @Test
    public void anUnpaidOrderIsRefusedAndTheCheckboxStartsNamed() {
        // the goods never arrived (no reply): submit has nothing to send
        serverDown();
        CommentActivity noGoods = start(CommentActivity.class, null, "1005");
        waitFor(() -> NO_REPLY.equals(ShadowToast.getTextOfLatestToast()));
        // Bringing the server back does not refill this screen, so the click below still leaves it
        // open.
        serverUp();
        noGoods.findViewById(R.id.submit).performClick();
        assertFalse(noGoods.isFinishing());

        // Order 1001 is unpaid: its rows load, but the server refuses the submit and no comment is
        // stored.
        CommentActivity unpaid = comment("1001");
        unpaid.findViewById(R.id.submit).performClick();
        waitFor(() -> "该订单不能评价".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(unpaid.isFinishing());
        assertTrue(comments().isEmpty());

        CommentActivity done = comment("1008");
        done.findViewById(R.id.submit).performClick();
        waitFor(done::isFinishing);
        // Nothing was touched on this screen, so the defaults are stored: named (anonymity 0) and
        // rated 1.
        assertEquals("0", comments().get(0).getString("anonymity"));
        assertEquals("1", comments().get(0).getString("rated"));
    }
}
