package com.ixlelia.xiangqifood.ui.activity;

import a.does.not.Exists0;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.adapter.SerachAdapter;
import com.ixlelia.xiangqifood.ui.BaseActivity;
import com.ixlelia.xiangqifood.ui.myview.swiperefresh.SwipeRefreshLayout;

public class SerachActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView recyclerView;
    private EditText search_values;
    private ImageView clear;
    private SwipeRefreshLayout swipeRefreshLayout;
    private TextView cancel;
    private SerachAdapter goodsAdapter;
    /**
     * page is the paging position for search results. access$102 sets it, access$108
     * post-increments it and access$110 post-decrements it.
     */
    private int page;

    // binds the native method bodies of this class
    static {
        fixHelper.fixfunc(new int[]{3136, 3137, 3138, 3139});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    // Accessors used by the SerachActivity$N helper classes
    static void access$000(SerachActivity activity) {
        activity.getSerach();
    }

    static int access$100(SerachActivity activity) {
        return activity.page;
    }

    static int access$102(SerachActivity activity, int value) {
        activity.page = value;
        return value;
    }

    /**
     * Returns the old value, as page++ does. For example, page 2 returns 2 and leaves 3.
     */
    static int access$108(SerachActivity activity) {
        return activity.page++;
    }

    /**
     * Returns the old value, as page-- does. For example, page 3 returns 3 and leaves 2.
     */
    static int access$110(SerachActivity activity) {
        return activity.page--;
    }

    static SwipeRefreshLayout access$200(SerachActivity activity) {
        return activity.swipeRefreshLayout;
    }

    static SerachAdapter access$300(SerachActivity activity) {
        return activity.goodsAdapter;
    }

    static SerachAdapter access$302(SerachActivity activity, SerachAdapter value) {
        activity.goodsAdapter = value;
        return value;
    }

    static RecyclerView access$400(SerachActivity activity) {
        return activity.recyclerView;
    }

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    @Override
    public native void onClick(View view);

    //获取搜索
    private native void getSerach();
}
