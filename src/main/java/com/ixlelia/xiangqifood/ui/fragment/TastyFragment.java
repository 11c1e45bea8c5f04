package com.ixlelia.xiangqifood.ui.fragment;

import a.does.not.Exists0;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.adapter.TastyAdapter;
import com.ixlelia.xiangqifood.ui.BaseFragment;
import com.ixlelia.xiangqifood.ui.myview.TitleBar;
import com.ixlelia.xiangqifood.ui.myview.swiperefresh.SwipeRefreshLayout;

/**
 * Uses the app's own swiperefresh.SwipeRefreshLayout, which also offers an OnLoadListener. Its
 * listeners are therefore not interchangeable with MineFragment's support-library ones.
 */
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
    private TastyAdapter tastyAdapter;
    /**
     * Java initializes this to 0.
     */
    private int page;

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private static TastyFragment tastyFragment;

    private String mParam1;
    private String mParam2;

    /**
     * Synchronized, while newInstance is not, and both write tastyFragment.
     */
    public static synchronized TastyFragment getInstance() {
        if (tastyFragment == null)
        {
            tastyFragment = new TastyFragment();
        }
        return tastyFragment;
    }

    /**
     * Arguments are set only on the call that creates the shared instance. Later calls, and any
     * call after getInstance, ignore param1 and param2.
     */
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

    @Override
    public native void onCreate(Bundle savedInstanceState);

    @Override
    public native View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState);

    private native void getTasty();

}
