package com.ixlelia.xiangqifood.ui.fragment;

import a.does.not.Exists0;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.ui.BaseFragment;
import com.ixlelia.xiangqifood.ui.myview.swiperefresh.SwipeRefreshLayout;

/**
 * Follows the same shared-instance pattern as TastyFragment: one static instance, with arguments
 * attached only on the call that creates it.
 */
public class VerifyFragment extends BaseFragment {
    // hands the native methods of this class to fixHelper; the SDK check never passes
    static{fixHelper.fixfunc(new int[]{8342, 8343, 8344, 8345, 8346, 8347, 8348});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    private static VerifyFragment verifyFragment;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private int page;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;

    public static synchronized VerifyFragment getInstance() {
        if (verifyFragment == null)
        {
            verifyFragment = new VerifyFragment();
        }
        return verifyFragment;
    }

    /**
     * Not synchronized, unlike getInstance. param1 and param2 are ignored once verifyFragment is
     * already set.
     */
    public static VerifyFragment newInstance(String param1, String param2) {
        if (verifyFragment == null)
        {
            verifyFragment = new VerifyFragment();
            Bundle args = new Bundle();
            args.putString(ARG_PARAM1, param1);
            args.putString(ARG_PARAM2, param2);
            verifyFragment.setArguments(args);
        }
        return verifyFragment;
    }

    public VerifyFragment() {
        // Required empty public constructor
    }

    @Override
    public native void onCreate(Bundle savedInstanceState);

    @Override
    public native View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * Private to VerifyFragment. It shares only its name with TastyFragment's getTasty.
     */
    private native void getTasty();

    @Override
    public native void onButtonPressed(Uri uri);

    @Override
    public native void onAttach(Context context);

    @Override
    public native void onDetach();

    /**
     * A different type from MineFragment's listener of the same shape. A host has to implement
     * each one separately.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
