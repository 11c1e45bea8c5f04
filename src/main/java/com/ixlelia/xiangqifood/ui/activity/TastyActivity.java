/*
 * Shows a paged list in a RecyclerView. onCreate wires the views and requests the first page, and
 * each request goes through HttpNetRequestUtis.tastyLists with a TastyListResponseHandler bound to
 * this activity. The refresh and load listeners are separate classes that reach the private page
 * counter, adapter and views through the static bridge methods. The load listener increments page
 * before calling getTasty, so the counter already names the wanted page when a request starts.
 */
package com.ixlelia.xiangqifood.ui.activity;

import a.does.not.Exists0;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.adapter.TastyAdapter;
import com.ixlelia.xiangqifood.ui.BaseActivity;
import com.ixlelia.xiangqifood.ui.myview.swiperefresh.SwipeRefreshLayout;
import com.ixlelia.xiangqifood.util.netutil.HttpNetRequestUtis;

public class TastyActivity extends BaseActivity{

    private ImageView back;
    private TextView title_name;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;

    private TastyAdapter tastyAdapter;

    /**
     * 1-based page number, read at call time by getTasty, so it must be changed before a request
     * is made.
     */
    private int page = 1;

    // Binds the native method bodies of this class
    static {
        fixHelper.fixfunc(new int[]{5539, 5540, 5541});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    static int getPage(TastyActivity owner) {
        return owner.page;
    }

    static int setPage(TastyActivity owner, int value) {
        owner.page = value;
        return value;
    }

    /**
     * Post-increment returns the old value; for example, page 3 returns 3 and leaves 4.
     * decrementPage works the same way downwards.
     */
    static int incrementPage(TastyActivity owner) {
        return owner.page++;
    }

    static int decrementPage(TastyActivity owner) {
        return owner.page--;
    }

    static void getTasty(TastyActivity owner) {
        owner.getTasty();
    }

    static SwipeRefreshLayout getSwipeRefreshLayout(TastyActivity owner) {
        return owner.swipeRefreshLayout;
    }

    static TastyAdapter getTastyAdapter(TastyActivity owner) {
        return owner.tastyAdapter;
    }

    /**
     * Returns the stored adapter so a caller can assign and use it in one expression.
     */
    static TastyAdapter setTastyAdapter(TastyActivity owner, TastyAdapter value) {
        owner.tastyAdapter = value;
        return value;
    }

    static RecyclerView getRecyclerView(TastyActivity owner) {
        return owner.recyclerView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tasty);
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new TastyBackClickListener(this));
        title_name = (TextView) findViewById(R.id.title_name);
        title_name.setText("美食");
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefreshlayout);
        swipeRefreshLayout.setOnRefreshListener(new TastyListRefreshListener(this));
        swipeRefreshLayout.setOnLoadListener(new TastyListLoadListener(this));
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        getTasty();
    }

    /**
     * Each call sends a new request for whatever page holds now; nothing here stops overlapping
     * requests.
     */
    private void getTasty() {
        HttpNetRequestUtis.tastyLists(page, new TastyListResponseHandler(this));
    }

}
