/*
 * Collects a review for each goods item of one order. getOrderGoods.do returns the items, which
 * fill a CommentAdapter, and submit turns the adapter's texts and ratings into one map per item
 * and posts them to addGoodsContent.do, along with an anonymity flag the checkbox sets. When the
 * reply arrives the screen shows its message, posts Refresh and closes.
 */
package com.ixlelia.xiangqifood.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.adapter.CommentAdapter;
import com.ixlelia.xiangqifood.entity.CommentData;
import com.ixlelia.xiangqifood.entity.Refresh;
import com.ixlelia.xiangqifood.entity.ReturnBean;
import com.ixlelia.xiangqifood.entity.UserData;
import com.ixlelia.xiangqifood.ui.BaseActivity;
import com.ixlelia.xiangqifood.ui.myview.decoration.DividerItemDecoration;
import com.ixlelia.xiangqifood.util.netutil.AsyncHttpClientUtil;
import com.ixlelia.xiangqifood.util.netutil.BaseResponseNoAlertDialogHandler;
import com.ixlelia.xiangqifood.util.netutil.RawParams;
import com.ixlelia.xiangqifood.util.poputil.ToastUtil;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private String orderId;
    private CommentData commentData;
    private CommentAdapter commentAdapter = null;
    private ImageView back;
    private TextView submit;
    private CheckBox checkbox;
    /**
     * "1" (匿名) while the checkbox is selected; it starts unselected.
     */
    private String anonymity = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        orderId = getIntent().getExtras().getString("orderId");
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        back = (ImageView) findViewById(R.id.back);
        submit = (TextView) findViewById(R.id.submit);
        checkbox = (CheckBox) findViewById(R.id.checkbox);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL_LIST));
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });
        getCommentGoods();

        // Tracks anonymity through the view's selected flag, not its checked state; each click
        // flips that flag and sets anonymity to match.
        checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(checkbox.isSelected()){
                    checkbox.setSelected(false);
                    anonymity = "0";
                }else {
                    checkbox.setSelected(true);
                    anonymity = "1";
                }
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // putComment reads commentData and commentAdapter: without the getOrderGoods.do
                // reply (not yet there, or failed) there is nothing to send.
                if (commentAdapter != null) {
                    putComment();
                }
            }
        });

    }

    /**
     * 获取待评的商品
     */
    private void getCommentGoods() {
        rawParams = new RawParams();
        rawParams.put("orderId", orderId);
        AsyncHttpClientUtil.post(context, "getOrderGoods.do", rawParams.done(), new BaseResponseNoAlertDialogHandler.ResponseHandler() {
            @Override
            public void doSomeThing(int i, Header[] headers, byte[] bytes) {
                // The reply is parsed straight into CommentData, and the adapter is built from its
                // goods list, the same list putComment walks by index.
                commentData = JSON.parseObject(bytes, CommentData.class);
                commentAdapter = new CommentAdapter(commentData.getGoods_list());
                recyclerView.setAdapter(commentAdapter);
            }
        });
    }


    /**
     * 评论商品
     */
    private void putComment() {
        List<Map<String, String>> datas = new ArrayList<>();
        // Comment texts are read by position i, so getValueString() must hold one entry per goods
        // item in the same order; ratings are looked up by goods id instead.
        for (int i = 0; i < commentData.getGoods_list().size(); i++) {
            Map<String, String> map = new HashMap<>();
            map.put("goodsId", commentData.getGoods_list().get(i).getGoods_id());
            map.put("comment", commentAdapter.getValueString().get(i));
            // A missing or empty rating for a goods id falls back to "1"; otherwise its value is
            // sent as a string, giving an entry such as {"goodsId":…,"comment":…,"rated":"5"}.
            if (commentAdapter.getSelect().get(commentData.getGoods_list().get(i).getGoods_id()) != null &&
                    !commentAdapter.getSelect().get(commentData.getGoods_list().get(i).getGoods_id()).equals("")) {
                map.put("rated", String.valueOf(commentAdapter.getSelect().get(commentData.getGoods_list().get(i).getGoods_id())));
            } else {
                map.put("rated", "1");
            }
            datas.add(map);
        }
        rawParams = new RawParams();
        rawParams.put("orderId", orderId);
        rawParams.put("data", JSON.toJSONString(datas));
        rawParams.put("anonymity",anonymity);
        // accountId is added only when anonymity is "1"; with "0" the request carries just
        // orderId, data and anonymity.
        if(anonymity.equals("1")){
            rawParams.put("accountId", UserData.getInstance().getId());
        }
        AsyncHttpClientUtil.post(context, "addGoodsContent.do", rawParams.done(), new BaseResponseNoAlertDialogHandler.ResponseHandler() {
            @Override
            public void doSomeThing(int i, Header[] headers, byte[] bytes) {
                // The returned errMsg is shown whatever it says, then Refresh is posted and the
                // screen closes, so any reply that reaches this handler ends the screen.
                ReturnBean returnBean = JSON.parseObject(bytes, ReturnBean.class);
                ToastUtil.showErrorToast(context, returnBean.getErrMsg());
                eventBus.post(new Refresh());
                finish();
            }
        });
    }
}
