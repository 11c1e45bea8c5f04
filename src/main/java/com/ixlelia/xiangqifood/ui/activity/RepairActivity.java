/*
 * Lists the goods of one order so the user can pick the item a repair request is for. onCreate
 * reads orderId from the launching intent, then getCommentGoods posts it to getOrderGoods.do,
 * parses the reply into CommentData with fastjson and attaches a RepairAdapter over its goods
 * list. Tapping an item opens RepairPostActivity with the same orderId and the tapped goods.
 */
package com.ixlelia.xiangqifood.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.adapter.RepairAdapter;
import com.ixlelia.xiangqifood.entity.CommentData;
import com.ixlelia.xiangqifood.ui.BaseActivity;
import com.ixlelia.xiangqifood.util.activityutil.ActivityJump;
import com.ixlelia.xiangqifood.util.netutil.AsyncHttpClientUtil;
import com.ixlelia.xiangqifood.util.netutil.BaseResponseNoAlertDialogHandler;
import com.ixlelia.xiangqifood.util.netutil.RawParams;

import cz.msebera.android.httpclient.Header;

/**
 * 申请维修
 */
public class RepairActivity extends BaseActivity implements View.OnClickListener {
    private CommentData commentData;
    private String orderId;
    private RepairAdapter repairAdapter;
    private RecyclerView recyclerView;
    private ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair);
        // getExtras() must be non-null, so this screen needs to be started with a Bundle holding
        // orderId.
        orderId = getIntent().getExtras().getString("orderId");
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);
        getCommentGoods();
    }

    private void getCommentGoods() {
        rawParams = new RawParams();
        rawParams.put("orderId", orderId);
        AsyncHttpClientUtil.post(context, "getOrderGoods.do", rawParams.done(), new BaseResponseNoAlertDialogHandler.ResponseHandler() {
            @Override
            public void doSomeThing(int i, Header[] headers, byte[] bytes) {
                // The adapter and its click listener are created only after the reply arrives;
                // until then the list has no adapter and shows nothing.
                commentData = JSON.parseObject(bytes, CommentData.class);
                repairAdapter = new RepairAdapter(commentData.getGoods_list());
                repairAdapter.setOnItemClickListener(new RepairAdapter.OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View view, Object data, int position) {
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", orderId);
                        // The click data is cast to GoodsListBean, so the adapter must hand back
                        // items of that type; the bean travels in the Bundle as a Parcelable.
                        bundle.putParcelable("goods", (CommentData.GoodsListBean) data);
                        ActivityJump.BundleJump(context, RepairPostActivity.class, bundle);
                    }
                });
                recyclerView.setAdapter(repairAdapter);
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Only the back button is handled; other ids fall through and do nothing.
        switch (v.getId()) {
            case R.id.back:
                finish();
        }
    }
}
