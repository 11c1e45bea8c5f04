/*
 * Shows a paged list of enterprise information for the current city and opens a tapped item in
 * WebViewActivity. The page field is shared by the refresh and load-more listeners and by
 * getTasty: pull-to-refresh sets it to 1, load-more increments it, and then each calls getTasty.
 * getTasty posts the city and page to "getEnterpriseInformation.do". On success it either rebuilds
 * the adapter or appends to it. On failure it moves page back by one, so the next load-more asks
 * for the same page again.
 */
package com.ixlelia.xiangqifood.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.adapter.EnterInfoAdapter;
import com.ixlelia.xiangqifood.application.BaseApplication;
import com.ixlelia.xiangqifood.entity.EnterInfoData;
import com.ixlelia.xiangqifood.ui.BaseActivity;
import com.ixlelia.xiangqifood.ui.fragment.EnterInfoFragment;
import com.ixlelia.xiangqifood.ui.myview.swiperefresh.SwipeRefreshLayout;
import com.ixlelia.xiangqifood.util.activityutil.ActivityJump;
import com.ixlelia.xiangqifood.util.netutil.AsyncHttpClientUtil;
import com.ixlelia.xiangqifood.util.netutil.BaseResponseNoAlertDialogHandler;
import com.ixlelia.xiangqifood.util.netutil.RawParams;

import cz.msebera.android.httpclient.Header;

public class EnterInfoActivity extends BaseActivity {

    private RecyclerView recyclerView;
    //刷新控件
    private SwipeRefreshLayout swipeRefreshLayout;
    //适配器
    private EnterInfoAdapter tastyAdapter;


    /**
     * 1-based page number; it is sent with every request and changed before the request is made,
     * not after the reply.
     */
    private int page = 1;
    private ImageView back;
    private TextView title_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_info);
        back =  (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EnterInfoActivity.this.finish();
            }
        });

        title_name = (TextView) findViewById(R.id.title_name);
        title_name.setText("企业资讯");

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefreshlayout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes the success handler build a new adapter, which
                // replaces the old list instead of appending to it.
                page = 1;
                getTasty();
            }
        });
        swipeRefreshLayout.setOnLoadListener(new SwipeRefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // Incremented before the request: page 2 becomes 3, and if that request fails
                // onFailure sets it back to 2.
                page++;
                getTasty();
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // First load, with page still at its initial value of 1.
        getTasty();

    }

    private void getTasty() {
        // A fresh RawParams is built on each call, so no city or page value carries over from an
        // earlier request.
        rawParams =new RawParams();
        rawParams.put("city", BaseApplication.cityId);
        // The page number is sent as a string, for example "3".
        rawParams.put("page", page+"");
        AsyncHttpClientUtil.post(context,
                "getEnterpriseInformation.do", rawParams.done(), new BaseResponseNoAlertDialogHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        super.onSuccess(statusCode, headers, responseBody);
                        // Both indicators are cleared, because the handler cannot tell whether a
                        // refresh or a load-more started this request.
                        swipeRefreshLayout.setRefreshing(false);
                        swipeRefreshLayout.setLoading(false);
                        // Parses the raw response bytes directly into EnterInfoData; the list is
                        // read from getEnterpriseInformation().
                        EnterInfoData tastyData = JSON.parseObject(responseBody,EnterInfoData.class);
                        // 第一页(或第一页没拿到时)新建列表, 之后的页加到列表末尾(不重设adapter, 列表不跳回顶部)
                        if (page == 1 || tastyAdapter == null) {
                            tastyAdapter = new EnterInfoAdapter(tastyData.getEnterpriseInformation());
                            recyclerView.setAdapter(tastyAdapter);
                        } else {
                            tastyAdapter.add(tastyData.getEnterpriseInformation());
                        }
                        // 添加监听事件
                        tastyAdapter.setOnItemClickListener(new EnterInfoAdapter.OnRecyclerViewItemClickListener() {
                            @Override
                            public void onItemClick(View view, Object data ) {
                                // The listener is set again after every response, so it is
                                // attached to the adapter that is current at that point. The cast
                                // expects the adapter to pass the clicked
                                // EnterpriseInformationBean as data, which goes under "INFOURL",
                                // with "WEB" set to EnterInfoFragment.TAG.
                                Bundle bundle = new Bundle();
                                bundle.putString("WEB", EnterInfoFragment.TAG);
                                bundle.putSerializable("INFOURL", (EnterInfoData.EnterpriseInformationBean) data);
                                ActivityJump.BundleJump(context,WebViewActivity.class,bundle);
                            }
                        });


                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        super.onFailure(statusCode, headers, responseBody, error);
                        swipeRefreshLayout.setRefreshing(false);
                        swipeRefreshLayout.setLoading(false);
                        // Only a failed load-more moves the page back, for example from 3 to 2; a
                        // failed refresh or initial load leaves page at 1.
                        if (page != 1) {
                            page--;
                        }
                    }
                });
    }
}
