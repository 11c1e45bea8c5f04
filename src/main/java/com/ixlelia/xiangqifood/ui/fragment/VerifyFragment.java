/*
 * Paged list of applications fetched with HttpNetRequestUtis.applyLists, with pull-to-refresh and
 * load-more. It uses the same page scheme as TastyFragment: the refresh listener sets page to 1,
 * the load listener increments it, both call getTasty, and VerifyResponseHandler replaces or
 * appends and steps back a failed load-more. There is no adapter field; the handler finds the
 * adapter through the RecyclerView. When the host activity implements
 * OnFragmentInteractionListener, onButtonPressed passes URIs to it.
 */
package com.ixlelia.xiangqifood.ui.fragment;

import a.does.not.Exists0;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.ui.BaseFragment;
import com.ixlelia.xiangqifood.ui.myview.swiperefresh.SwipeRefreshLayout;
import com.ixlelia.xiangqifood.util.netutil.HttpNetRequestUtis;

public class VerifyFragment extends BaseFragment {
    // hands the native methods of this class to fixHelper; the SDK check never passes
    static{fixHelper.fixfunc(new int[]{8342, 8343, 8344, 8345, 8346, 8347, 8348});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    /**
     * One shared instance, created by whichever of getInstance or newInstance runs first.
     */
    private static VerifyFragment verifyFragment;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Current page; it is 0 until onCreateView sets it to 1, and the listeners change it through
     * the accessors.
     */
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
     * Arguments are attached only when this call creates the instance; otherwise param1 and param2
     * are ignored.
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

    // Accessors used by the helper listener classes
    static int getPage(VerifyFragment fragment) {
        return fragment.page;
    }

    static int setPage(VerifyFragment fragment, int value) {
        fragment.page = value;
        return value;
    }

    /**
     * Post-increment, so it returns the page before the change; callers ignore the value.
     */
    static int incrementPage(VerifyFragment fragment) {
        return fragment.page++;
    }

    /**
     * Also returns the old value; it is used to undo a failed load-more.
     */
    static int decrementPage(VerifyFragment fragment) {
        return fragment.page--;
    }

    /**
     * Bridge that lets the listener classes run the private list request.
     */
    static void getTasty(VerifyFragment fragment) {
        fragment.getTasty();
    }

    static SwipeRefreshLayout getSwipeRefreshLayout(VerifyFragment fragment) {
        return fragment.swipeRefreshLayout;
    }

    static RecyclerView getRecyclerView(VerifyFragment fragment) {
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_verify, container, false);
        recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);
        swipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.swiperefreshlayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipeRefreshLayout.setOnRefreshListener(new VerifyRefreshListener(this));
        swipeRefreshLayout.setOnLoadListener(new VerifyLoadListener(this));
        // Reset before the first request so each new view starts at page 1 and the reply installs
        // a fresh adapter.
        page = 1;
        getTasty();
        return v;
    }

    /**
     * Private to VerifyFragment. It shares only its name with TastyFragment's getTasty.
     * 审核的列表: 接口和数据代码中没有给出, 取商家入驻的申请列表(applyLists)
     */
    private void getTasty() {
        // VerifyResponseHandler reads page when the reply arrives to choose between a new adapter
        // and appending.
        HttpNetRequestUtis.applyLists(page, new VerifyResponseHandler(this));
    }

    @Override
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept only when the host implements the interface; onDetach clears it, so onButtonPressed
        // does nothing while detached.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
