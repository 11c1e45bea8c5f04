/*
 * Opens the logistics screen for a sent order and for an unsent one, then checks the header and
 * the trace rows. For order 1004 the three traces are listed newest first, so the latest delivery
 * step is row 0 and the earliest time is row 2. For 1003 the placeholder texts and the no_wuliu
 * view appear instead.
 */
package com.ixlelia.xiangqifood.order;

import android.view.View;

import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.ui.activity.LogisticsActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;

public class LogisticsTest extends OrderTestCase {

    @Test
    public void tracesShowNewestFirstAndAnUnsentOrderHasNone() {
        LogisticsActivity activity = start(LogisticsActivity.class, null, "1004");
        // The number field stays empty until the reply is shown, so it serves as the signal that
        // loading is done.
        waitFor(() -> !text(activity, R.id.num).isEmpty());
        assertEquals("SF1012345678901", text(activity, R.id.num));
        assertEquals("顺丰速运", text(activity, R.id.from));
        List<View> traces = rows(activity);
        assertEquals(3, traces.size());
        assertEquals("【长沙岳麓区】派件员正在派件", text(traces.get(0), R.id.logistics));
        assertEquals("2017-06-02 18:10:00", text(traces.get(2), R.id.time));
        assertEquals(View.GONE, activity.findViewById(R.id.no_wuliu).getVisibility());

        LogisticsActivity none = start(LogisticsActivity.class, null, "1003");
        // An order without a tracking number ends with no_wuliu shown, which is the only signal
        // waited for here.
        waitFor(() -> none.findViewById(R.id.no_wuliu).getVisibility() == View.VISIBLE);
        assertEquals("暂无物流单号", text(none, R.id.num));
        assertEquals("暂无物流公司", text(none, R.id.from));
    }
}
