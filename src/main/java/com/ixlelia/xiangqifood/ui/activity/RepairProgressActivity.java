/*
 * Shows the after-sales progress of one order. onCreate reads orderId from the intent extras,
 * binds the goods and repair views, prepares the RecyclerView and at once posts the orderId.
 * RepairProgressResponseHandler receives the reply, and the static accessors, including
 * setProgressAdapter, give it the views and the adapter field. Back closes the screen.
 */
package com.ixlelia.xiangqifood.ui.activity;

import a.does.not.Exists0;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.adapter.RepairProgressAdapter;
import com.ixlelia.xiangqifood.ui.BaseActivity;
import com.ixlelia.xiangqifood.ui.myview.decoration.DividerItemDecoration;
import com.ixlelia.xiangqifood.util.netutil.AsyncHttpClientUtil;
import com.ixlelia.xiangqifood.util.netutil.RawParams;

/**
 * Holds views for the goods image, name, count, repair type and repair info, plus a RecyclerView
 * list, filled from the order's refund (getRefundProgress.do).
 */
public class RepairProgressActivity extends BaseActivity implements View.OnClickListener {
    private ImageView back, goods_img;
    private TextView goods_name, repair_type, goods_num, repair_info;
    private RecyclerView recyclerView;
    /**
     * Null until assigned through setProgressAdapter; nothing in this class creates it.
     */
    private RepairProgressAdapter progressAdapter;
    private String orderId;

    // binds the native method bodies of this class
    static {
        fixHelper.fixfunc(new int[]{2929, 2930, 2931, 2932});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    // Accessors used by the handler class of this screen
    static ImageView getGoods_img(RepairProgressActivity activity) {
        return activity.goods_img;
    }

    static TextView getGoods_name(RepairProgressActivity activity) {
        return activity.goods_name;
    }

    static TextView getGoods_num(RepairProgressActivity activity) {
        return activity.goods_num;
    }

    static TextView getRepair_info(RepairProgressActivity activity) {
        return activity.repair_info;
    }

    static TextView getRepair_type(RepairProgressActivity activity) {
        return activity.repair_type;
    }

    static RepairProgressAdapter getProgressAdapter(RepairProgressActivity activity) {
        return activity.progressAdapter;
    }

    /**
     * Assigns the field and returns the new value so a caller can assign and use it in one
     * expression.
     */
    static RepairProgressAdapter setProgressAdapter(RepairProgressActivity activity, RepairProgressAdapter value) {
        activity.progressAdapter = value;
        return value;
    }

    static RecyclerView getRecyclerView(RepairProgressActivity activity) {
        return activity.recyclerView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_progress);
        // Precondition: the starting intent carries orderId in its extras; getExtras() returns
        // null when the intent has none.
        orderId = getIntent().getExtras().getString("orderId");
        back = (ImageView) findViewById(R.id.back);
        goods_img = (ImageView) findViewById(R.id.goods_img);
        goods_name = (TextView) findViewById(R.id.goods_name);
        repair_type = (TextView) findViewById(R.id.repair_type);
        goods_num = (TextView) findViewById(R.id.goods_num);
        repair_info = (TextView) findViewById(R.id.repair_info);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // The layout manager and divider are set before the request goes out, so the list is ready
        // whenever an adapter is attached.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL_LIST));
        back.setOnClickListener(this);
        // The request is sent on every onCreate, so a recreated activity fetches the progress
        // again.
        getRepairProgress();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    //维修进度 (接口名代码中未给出, 按 addRefund.do / getRefundList.do 的写法取 getRefundProgress.do)
    private void getRepairProgress() {
        // rawParams is the BaseActivity field, replaced per request; only orderId is sent.
        rawParams = new RawParams();
        rawParams.put("orderId", orderId);
        AsyncHttpClientUtil.post(context, "getRefundProgress.do", rawParams.done(), new RepairProgressResponseHandler(this));
    }
}
