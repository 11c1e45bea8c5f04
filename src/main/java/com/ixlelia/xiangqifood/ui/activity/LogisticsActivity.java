/*
 * Shows the shipment tracking for one order. onCreate reads the "orderId" extra and binds the
 * views, then initOrderInfo posts that id to "getOrder.do". The response body is parsed twice:
 * once into OrderInfoData for the trace list and tracking number, and once as a plain JSON object
 * for "shipper_name". When the order has tracking data, a LogisticsAdapter fills the list;
 * otherwise placeholder texts are shown and the no_wuliu notice is made visible.
 */
package com.ixlelia.xiangqifood.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.adapter.LogisticsAdapter;
import com.ixlelia.xiangqifood.entity.OrderInfoData;
import com.ixlelia.xiangqifood.ui.BaseActivity;
import com.ixlelia.xiangqifood.ui.myview.decoration.DividerItemDecoration;
import com.ixlelia.xiangqifood.util.netutil.AsyncHttpClientUtil;
import com.ixlelia.xiangqifood.util.netutil.BaseResponseNoAlertDialogHandler;
import com.ixlelia.xiangqifood.util.netutil.RawParams;

import cz.msebera.android.httpclient.Header;

public class LogisticsActivity extends BaseActivity {
    private ImageView back;
    private TextView num, from, stuats, no_wuliu;
    private String orderId;
    private RecyclerView recyclerView;
    private OrderInfoData.OrderTracesBean orderTracesBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics);
        // The launching intent must carry a Bundle with an "orderId" string. This is the only
        // input sent to the server.
        orderId = getIntent().getExtras().getString("orderId");
        recyclerView = findViewById(R.id.recyclerView);
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL_LIST));
        no_wuliu = findViewById(R.id.no_wuliu);
        num = findViewById(R.id.num);
        from = findViewById(R.id.from);
        stuats = findViewById(R.id.stuats);
        // Called after every findViewById, so the fields the response handler writes to are
        // already bound.
        initOrderInfo();
    }

    private void initOrderInfo() {
        RawParams rawParams = new RawParams();
        rawParams.put("orderId", orderId);
        AsyncHttpClientUtil.post(context, "getOrder.do", rawParams.done(), new BaseResponseNoAlertDialogHandler.ResponseHandler() {
            @Override
            public void doSomeThing(int statusCode, Header[] headers, byte[] responseBody) {
                OrderInfoData orderInfoData = JSON.parseObject(responseBody, OrderInfoData.class);
                // shipper_name is read from the root of the raw JSON rather than from the typed
                // OrderInfoData.
                JSONObject jsonObject = JSON.parseObject(new String(responseBody));
                orderTracesBean = orderInfoData.getOrderTraces();
                // Tracking counts as present when orderTraces exists and either EBusinessID is
                // non-empty or the trace list has entries. For example, an empty EBusinessID with
                // 3 traces still takes this branch. Because of short-circuiting, the list size is
                // only checked when EBusinessID is "".
                if (orderInfoData.getOrderTraces() != null && (!orderInfoData.getOrderTraces().getEBusinessID().equals("") || orderInfoData.getOrderTraces().getTraces().size() != 0)) {
                    recyclerView.setAdapter(new LogisticsAdapter(orderTracesBean.getTraces()));
                    num.setText(orderTracesBean.getLogisticCode());
                    from.setText(jsonObject.getString("shipper_name"));
                } else {
                    // In this branch no adapter is set, so the list stays empty and the three
                    // placeholder texts take the place of the notice, number and carrier.
                    no_wuliu.setText("暂无物流信息");
                    num.setText("暂无物流单号");
                    from.setText("暂无物流公司");
                    no_wuliu.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
