/*
 * Food list tab: a paged RecyclerView list with pull-to-refresh and load-more. The page field is
 * the shared state: the refresh listener sets it to 1, the load listener increments it, and each
 * then calls getTasty, which requests that page. TastyResponseHandler replaces the adapter on page
 * 1 and appends on later pages, and on failure it takes back a load-more increment. The listener
 * classes reach the private fields through the static accessors.
 */
package com.ixlelia.xiangqifood.ui.fragment;

import a.does.not.Exists0;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.adapter.TastyAdapter;
import com.ixlelia.xiangqifood.ui.BaseFragment;
import com.ixlelia.xiangqifood.ui.myview.TitleBar;
import com.ixlelia.xiangqifood.ui.myview.swiperefresh.SwipeRefreshLayout;
import com.ixlelia.xiangqifood.util.netutil.HttpNetRequestUtis;

public class TastyFragment extends BaseFragment {
    // hands the native methods of this class to fixHelper; the SDK check never passes
    static{fixHelper.fixfunc(new int[]{1993, 1994, 1995, 1996});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    private RecyclerView recyclerView;
    private TitleBar titleBar;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Null until the first successful reply; the response handler creates it and appends later
     * pages to it.
     */
    private TastyAdapter tastyAdapter;
    /**
     * Java initializes this to 0; onCreateView starts it at 1.
     */
    private int page;

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * One shared instance, created by whichever of getInstance or newInstance runs first;
     * newInstance attaches arguments only when it creates it.
     */
    private static TastyFragment tastyFragment;

    private String mParam1;
    private String mParam2;

    public static synchronized TastyFragment getInstance() {
        if (tastyFragment == null)
        {
            tastyFragment = new TastyFragment();
        }
        return tastyFragment;
    }

    public static TastyFragment newInstance(String param1, String param2) {
        if (tastyFragment == null)
        {
            tastyFragment = new TastyFragment();
            Bundle args = new Bundle();
            args.putString(ARG_PARAM1, param1);
            args.putString(ARG_PARAM2, param2);
            tastyFragment.setArguments(args);
        }
        return tastyFragment;
    }

    public TastyFragment() {
        // Required empty public constructor
    }

    // Accessors used by the helper listener classes
    static int getPage(TastyFragment fragment) {
        return fragment.page;
    }

    static int setPage(TastyFragment fragment, int value) {
        fragment.page = value;
        return value;
    }

    /**
     * Post-increment, so the return value is the page before the change (2 when page goes from 2
     * to 3); callers ignore it.
     */
    static int incrementPage(TastyFragment fragment) {
        return fragment.page++;
    }

    /**
     * Also returns the old value; it is used to undo a failed load-more.
     */
    static int decrementPage(TastyFragment fragment) {
        return fragment.page--;
    }

    /**
     * Bridge that lets the listener classes run the private request.
     */
    static void getTasty(TastyFragment fragment) {
        fragment.getTasty();
    }

    static SwipeRefreshLayout getSwipeRefreshLayout(TastyFragment fragment) {
        return fragment.swipeRefreshLayout;
    }

    static TastyAdapter getTastyAdapter(TastyFragment fragment) {
        return fragment.tastyAdapter;
    }

    static TastyAdapter setTastyAdapter(TastyFragment fragment, TastyAdapter value) {
        fragment.tastyAdapter = value;
        return value;
    }

    static RecyclerView getRecyclerView(TastyFragment fragment) {
        return fragment.recyclerView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_favorite_or_foot, container, false);
        titleBar = (TitleBar) v.findViewById(R.id.tb_tasty);
        titleBar.setRightButtonVisable(View.INVISIBLE);
        titleBar.setLeftButtonVisable(View.INVISIBLE);
        titleBar.setTitle("美食");
        recyclerView = (RecyclerView) v.findViewById(R.id.rv_tasty);
        swipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.srl_tasty);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));
        swipeRefreshLayout.setColorSchemeResources(R.color.red, R.color.colorAccent, R.color.black);
        // Refresh and load-more both come from the app's own SwipeRefreshLayout, which also
        // provides setOnLoadListener and setLoading.
        swipeRefreshLayout.setOnRefreshListener(new TastyRefreshListener(this));
        swipeRefreshLayout.setOnLoadListener(new TastyLoadListener(this));
        // Set before the request so every new view starts at the first page, which makes the reply
        // replace any old adapter.
        page = 1;
        getTasty();
        return v;
    }

    private void getTasty() {
        // The handler reads page when the reply arrives, not when the request is sent, to decide
        // between replacing and appending.
        HttpNetRequestUtis.tastyLists(page, new TastyResponseHandler(this));
    }

}
