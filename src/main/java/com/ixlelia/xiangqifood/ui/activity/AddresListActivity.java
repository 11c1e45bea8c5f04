/*
 * Shows the logged-in account's addresses, fetched from getAddressList.do on create, on
 * pull-to-refresh and whenever a Refresh event arrives on the event bus. Each fetch builds a new
 * adapter and stores the row count in size. When the screen is opened with type 1, tapping a row
 * posts that address bean on the event bus and closes the screen. Leaving through the back button
 * or the back key first posts an empty address bean if the last fetch found no addresses, which
 * subscribers receive in place of a chosen address.
 */
package com.ixlelia.xiangqifood.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.adapter.AddresAdapter;
import com.ixlelia.xiangqifood.entity.AddresListData;
import com.ixlelia.xiangqifood.entity.Refresh;
import com.ixlelia.xiangqifood.entity.UserData;
import com.ixlelia.xiangqifood.ui.BaseActivity;
import com.ixlelia.xiangqifood.util.activityutil.ActivityJump;
import com.ixlelia.xiangqifood.util.netutil.AsyncHttpClientUtil;
import com.ixlelia.xiangqifood.util.netutil.BaseResponseNoAlertDialogHandler;
import com.ixlelia.xiangqifood.util.netutil.RawParams;

import cz.msebera.android.httpclient.Header;

import org.greenrobot.eventbus.Subscribe;

//地址管理界面
public class AddresListActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView recyclerView;
    private LinearLayout add;

    private SwipeRefreshLayout swipeRefreshLayout;//下拉刷新
    private AddresAdapter addresAdapter;
    private int type;
    private TextView title_name, save;
    private ImageView back;
    private int size;//地址数量

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering before the first fetch means a Refresh posted while this screen is alive
        // triggers a refetch.
        eventBus.register(this);
        setContentView(R.layout.activity_addres_list);
        // getExtras() returns null when the intent carries no extras, so callers must always pass
        // a bundle. The default 0 covers only a bundle that lacks the "type" key.
        type = getIntent().getExtras().getInt("type", 0);//为1时点击条目返回所选地址
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        back = (ImageView) findViewById(R.id.back);
        save = (TextView) findViewById(R.id.save);
        title_name = (TextView) findViewById(R.id.title_name);
        // INVISIBLE hides the save button but keeps its space in the title bar layout.
        save.setVisibility(View.INVISIBLE);
        title_name.setText("地址管理");
        add = (LinearLayout) findViewById(R.id.add);
        add.setOnClickListener(this);
        back.setOnClickListener(this);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefreshlayout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getAddList();//获取地址列表
            }
        });
        getAddList();//获取地址列表


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add:
                Bundle bundle = new Bundle();
                // Type 0 opens the editor for a new address. This list is refetched only by a
                // Refresh event or a pull-to-refresh, not on return.
                bundle.putInt("type", 0);
                ActivityJump.BundleJump(context, AddresActivity.class, bundle);
                break;
            case R.id.back:
                // size is also 0 before the first fetch has answered, so an early back tap posts
                // the empty bean too.
                if (size == 0) {
                    eventBus.post(new AddresListData.AddressListBean());
                }
                this.finish();
                break;
        }
    }

    /**
     * With no thread mode given, EventBus delivers on the posting thread, whatever the method is
     * named.
     */
    @Subscribe
    public void onEventMainThread(Refresh refresh) {
        getAddList();//获取地址列表
    }

    //获取地址列表
    private void getAddList() {
        // rawParams is an inherited field that is replaced on every request.
        rawParams = new RawParams();
        rawParams.put("accountId", UserData.getInstance().getId());
        AsyncHttpClientUtil.post(context, "getAddressList.do", rawParams.done(), new BaseResponseNoAlertDialogHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                super.onSuccess(statusCode, headers, responseBody);
                // The spinner is stopped on both the success and failure paths, so a
                // pull-to-refresh never keeps spinning after a reply.
                swipeRefreshLayout.setRefreshing(false);
                AddresListData addresListData = JSON.parseObject(responseBody, AddresListData.class);//获取地址列表类
                // A null list and an empty list both give size 0. A reply with 3 addresses gives
                // size 3.
                if(addresListData.getAddressList()!=null&&addresListData.getAddressList().size()>0){
                    size = addresListData.getAddressList().size();
                }else {
                    size = 0;
                }
                // A new adapter is built on every fetch and receives the list as parsed, which may
                // be null.
                addresAdapter = new AddresAdapter(context, addresListData.getAddressList());
                recyclerView.setAdapter(addresAdapter);
                addresAdapter.setOnItemClickListener(new AddresAdapter.OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View view, Object data) {
                        // Only type 1 reacts to taps. With type 0 a row tap does nothing here.
                        switch (type) {
                            case 1:
                                eventBus.post((AddresListData.AddressListBean) data);
                                finish();
                                break;
                        }
                    }
                });
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                super.onFailure(statusCode, headers, responseBody, error);
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }
    @Override
    public boolean onKeyDown( int keyCode,  KeyEvent event) {
        // Checking a repeat count of 0 makes a held back key act only once.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0){
            if (size == 0) {
                eventBus.post(new AddresListData.AddressListBean());
            }
            // If a fragment transaction was popped, the activity stays open. Otherwise it finishes
            // with the back animation. The empty bean has already been posted in both cases.
            if(fragmentManager.popBackStackImmediate()){
                // true:Fragment能处理
                return false;
            }else{
                // false:Fragment不能处理
                finish();
                // The custom exit animation is applied only on this key path. The back button in
                // onClick finishes without it.
                this.overridePendingTransition(R.anim.activity_back_in,R.anim.activity_back_out);
            }
        }

        return false;
    }
}
