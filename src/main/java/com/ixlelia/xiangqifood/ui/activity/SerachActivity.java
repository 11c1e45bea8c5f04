/*
 * Runs a paged keyword search. The keyboard's search action resets page to 1 and calls getSerach,
 * and a pull-up load increments page first and calls it again. SerachResponseHandler receives each
 * reply and reaches the list, adapter and refresh layout through the static accessors. onCreate
 * sends no request.
 */
package com.ixlelia.xiangqifood.ui.activity;

import a.does.not.Exists0;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.adapter.SerachAdapter;
import com.ixlelia.xiangqifood.ui.BaseActivity;
import com.ixlelia.xiangqifood.ui.myview.swiperefresh.SwipeRefreshLayout;
import com.ixlelia.xiangqifood.util.netutil.AsyncHttpClientUtil;
import com.ixlelia.xiangqifood.util.netutil.RawParams;

public class SerachActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView recyclerView;
    private EditText search_values;
    private ImageView clear;
    private SwipeRefreshLayout swipeRefreshLayout;
    private TextView cancel;
    private SerachAdapter goodsAdapter;
    /**
     * page is the paging position for search results. setPage sets it, incrementPage
     * post-increments it and decrementPage post-decrements it.
     */
    private int page;

    // binds the native method bodies of this class
    static {
        fixHelper.fixfunc(new int[]{3136, 3137, 3138, 3139});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    // Accessors used by the listener and handler classes of this screen
    static void getSerach(SerachActivity activity) {
        // Lets the listener classes trigger the private getSerach.
        activity.getSerach();
    }

    static int getPage(SerachActivity activity) {
        return activity.page;
    }

    static int setPage(SerachActivity activity, int value) {
        activity.page = value;
        return value;
    }

    static int incrementPage(SerachActivity activity) {
        // Post-increment returns the old value: with page 1 it returns 1 and leaves page at 2.
        return activity.page++;
    }

    static int decrementPage(SerachActivity activity) {
        // Post-decrement returns the old value: with page 2 it returns 2 and leaves page at 1.
        return activity.page--;
    }

    static SwipeRefreshLayout getSwipeRefreshLayout(SerachActivity activity) {
        return activity.swipeRefreshLayout;
    }

    static SerachAdapter getGoodsAdapter(SerachActivity activity) {
        return activity.goodsAdapter;
    }

    /**
     * Assigns the field and returns the new value; the field stays null until this is called.
     */
    static SerachAdapter setGoodsAdapter(SerachActivity activity, SerachAdapter value) {
        activity.goodsAdapter = value;
        return value;
    }

    static RecyclerView getRecyclerView(SerachActivity activity) {
        return activity.recyclerView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_serach);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        search_values = (EditText) findViewById(R.id.search_values);
        clear = (ImageView) findViewById(R.id.clear);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefreshlayout);
        cancel = (TextView) findViewById(R.id.cancel);
        clear.setOnClickListener(this);
        cancel.setOnClickListener(this);
        search_values.setOnEditorActionListener(new SerachEditorActionListener(this));
        swipeRefreshLayout.setOnRefreshListener(new SerachRefreshListener(this));
        swipeRefreshLayout.setOnLoadListener(new SerachLoadListener(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.clear:
                // Clears only the text; page and the shown results stay as they are.
                search_values.setText("");
                break;
            case R.id.cancel:
                finish();
                break;
        }
    }

    //获取搜索 (接口名代码中未写明, 按本方法名取名, 服务端同名)
    private void getSerach() {
        rawParams = new RawParams();
        // The keyword is read at each call rather than saved at search time, so editing the field
        // after a search changes the keyword of later pages.
        rawParams.put("keyword", search_values.getText().toString());
        // page is sent as decimal text; before any search it still holds the int default 0.
        rawParams.put("page", page + "");
        AsyncHttpClientUtil.post(context, "getSerach.do", rawParams.done(), new SerachResponseHandler(this));
    }
}
