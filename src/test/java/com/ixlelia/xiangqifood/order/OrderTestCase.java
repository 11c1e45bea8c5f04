package com.ixlelia.xiangqifood.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.ixlelia.xiangqifood.AppTestCase;
import com.ixlelia.xiangqifood.R;

import org.junit.Before;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** The order screens' tests: logged in as the seeded user, whose orders 1001..1009 are in every state. */
abstract class OrderTestCase extends AppTestCase {

    @Before
    public void logIn() {
        logInSeededUser();
    }

    /** Starts a screen with the extras its callers put: "type" (int) and/or "orderId". */
    static <T extends Activity> T start(Class<T> cls, Integer type, String orderId) {
        Bundle extras = new Bundle();
        if (type != null) {
            extras.putInt("type", type);
        }
        extras.putString("orderId", orderId);
        return Robolectric.buildActivity(cls, new Intent().putExtras(extras)).setup().get();
    }

    /** The rows a RecyclerView shows, laid out tall enough for all of them. */
    static List<View> rows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** The row of the order in the list. */
    static View row(Activity list, String orderId) {
        for (View row : rows(list)) {
            if (text(row, R.id.order_num).equals(orderId)) {
                return row;
            }
        }
        throw new AssertionError("no row " + orderId);
    }

    /** An order of the server's store, or null. */
    JSONObject order(String id) {
        synchronized (server.store()) {
            return server.store().find("orders", "id", id);
        }
    }

    String state(String id) {
        JSONObject order = order(id);
        return order == null ? null : order.getString("state");
    }
}
