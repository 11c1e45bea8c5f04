/*
 * Shows a paged list fetched through HttpNetRequestUtis.applyLists under a titled bar, inside the
 * app's own swipe-refresh layout, which supports pull-to-refresh and load-more. onCreateView
 * builds the views, attaches an empty adapter, sets page to 1 and issues the first request. The
 * refresh listener, the load listener and the response handler each hold the fragment. Through the
 * static accessors they change page, call getTasty again, and read or replace the adapter and
 * views, so page must be set before each request. A single instance is kept in a static field.
 */
package com.ixlelia.xiangqifood.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.adapter.EnterInfoAdapter;
import com.ixlelia.xiangqifood.ui.BaseFragment;
import com.ixlelia.xiangqifood.ui.myview.TitleBar;
import com.ixlelia.xiangqifood.ui.myview.swiperefresh.SwipeRefreshLayout;
import com.ixlelia.xiangqifood.util.netutil.HttpNetRequestUtis;

public class EnterInfoFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    // WebViewActivity 按 "WEB" extra 区分来源：企业资讯页面
    public static final String TAG = "EnterInfoFragment";

    /**
     * The single shared instance returned by both getInstance and newInstance.
     */
    private static EnterInfoFragment tastyFragment = null;

    private String mParam1;
    private String mParam2;
    private TitleBar titleBar;
    private EnterInfoAdapter tastyAdapter;
    private RecyclerView recyclerView;

    // Accessors used by the listener and handler classes of this screen
    static int getPage(EnterInfoFragment fragment) {
        return fragment.page;
    }

    static int setPage(EnterInfoFragment fragment, int value) {
        fragment.page = value;
        return value;
    }

    /**
     * Post-increment: with page at 1 it returns 1 and leaves page at 2.
     */
    static int incrementPage(EnterInfoFragment fragment) {
        return fragment.page++;
    }

    /**
     * Post-decrement: with page at 2 it returns 2 and leaves page at 1.
     */
    static int decrementPage(EnterInfoFragment fragment) {
        return fragment.page--;
    }

    static void getTasty(EnterInfoFragment fragment) {
        fragment.getTasty();
    }

    static SwipeRefreshLayout getSwipeRefreshLayout(EnterInfoFragment fragment) {
        return fragment.swipeRefreshLayout;
    }

    static EnterInfoAdapter getTastyAdapter(EnterInfoFragment fragment) {
        return fragment.tastyAdapter;
    }

    /**
     * Returns the value it stores, so a caller can assign the adapter and use it in one
     * expression.
     */
    static EnterInfoAdapter setTastyAdapter(EnterInfoFragment fragment, EnterInfoAdapter value) {
        fragment.tastyAdapter = value;
        return value;
    }

    static RecyclerView getRecyclerView(EnterInfoFragment fragment) {
        return fragment.recyclerView;
    }

    static Context getContext(EnterInfoFragment fragment) {
        return fragment.context;
    }

    /**
     * A first call here creates the instance with no arguments. Later calls, newInstance included,
     * return that same object.
     */
    public static synchronized EnterInfoFragment getInstance() {
        if (tastyFragment == null) {
            tastyFragment = new EnterInfoFragment();
        }
        return tastyFragment;
    }

    /**
     * Returns the shared instance, creating it with the given arguments on first use.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return The shared instance of this fragment.
     */
    public static EnterInfoFragment newInstance(String param1, String param2) {
        // Arguments are attached only when this call creates the instance. Otherwise param1 and
        // param2 are ignored.
        if (tastyFragment == null) {
            tastyFragment = new EnterInfoFragment();
            Bundle args = new Bundle();
            args.putString(ARG_PARAM1, param1);
            args.putString(ARG_PARAM2, param2);
            tastyFragment.setArguments(args);
        }
        return tastyFragment;
    }

    public EnterInfoFragment() {
        // Required empty public constructor
    }

    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The page number sent to applyLists; onCreateView starts it at 1.
     */
    private int page;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.layout_favorite_or_foot, container, false);

        titleBar = (TitleBar) v.findViewById(R.id.tb_tasty);
        // INVISIBLE keeps both title-bar buttons' space in the layout while hiding them.
        titleBar.setRightButtonVisable(View.INVISIBLE);
        titleBar.setLeftButtonVisable(View.INVISIBLE);
        titleBar.setTitle("商家入驻");
        recyclerView = (RecyclerView) v.findViewById(R.id.rv_tasty);
        swipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.srl_tasty);
        // A fresh empty adapter each time the view is built; the handler can later swap it through
        // setTastyAdapter.
        tastyAdapter = new EnterInfoAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(tastyAdapter);
        recyclerView.setHasFixedSize(true);


        // 设置主题颜色
        swipeRefreshLayout.setColorSchemeResources(R.color.red, R.color.colorAccent, R.color.black);
        swipeRefreshLayout.setOnRefreshListener(new EnterInfoRefreshListener(this));
        // setOnLoadListener belongs to the app's own SwipeRefreshLayout, not the support-library
        // class.
        swipeRefreshLayout.setOnLoadListener(new EnterInfoLoadListener(this));
        // Reset on every view creation, so a rebuilt view starts again from the first page with a
        // new empty adapter.
        page = 1;
        // The first request goes out right away, and EnterInfoResponseHandler receives its
        // response.
        getTasty();
        return v;
    }

    /**
     * Requests the current value of page.
     */
    private void getTasty() {
        // page is read at call time, so callers change it first: after a load-more sets page to 2,
        // this requests page 2.
        HttpNetRequestUtis.applyLists(page, new EnterInfoResponseHandler(this));
    }
}
