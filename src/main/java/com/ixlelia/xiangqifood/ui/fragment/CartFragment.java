/*
 * Shows the shopping cart as a swipe-menu list with pull-to-refresh and a clearing bar. initCart
 * runs on resume, whenever the fragment is shown again and on refresh. It rebuilds the list's
 * layout manager, menu creator and item click listener, then loads the cart. Guests send their
 * locally stored rows to reloadGoods.do, and logged-in users fetch theirs through getUserCarts.
 * The separate listener and response handler classes get the fragment and use the static
 * package-level accessors to read or replace its views and adapter.
 */
package com.ixlelia.xiangqifood.ui.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixlelia.xiangqifood.R;
import com.alibaba.fastjson.JSON;
import com.ixlelia.xiangqifood.adapter.thirdadapter.CartAdapter;
import com.ixlelia.xiangqifood.entity.CartData;
import com.ixlelia.xiangqifood.entity.UserData;
import com.ixlelia.xiangqifood.ui.BaseFragment;
import com.ixlelia.xiangqifood.ui.myview.ClearingBar;
import com.ixlelia.xiangqifood.util.netutil.AsyncHttpClientUtil;
import com.ixlelia.xiangqifood.util.netutil.HttpNetRequestUtis;
import com.ixlelia.xiangqifood.util.netutil.RawParams;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CartFragment extends BaseFragment {
    /**
     * Keys under which newInstance stores its two string arguments in the Bundle.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * The single shared instance returned by both getInstance and newInstance.
     */
    private static CartFragment cartFragment = null;
    /**
     * Set true once the view is created, false on detach and when newInstance creates the
     * instance.
     */
    private static boolean isActivity = false;

    // Accessors used by the listener and handler classes of this screen
    static void initCart(CartFragment fragment) {
        fragment.initCart();
    }

    static ClearingBar getClearingBar(CartFragment fragment) {
        return fragment.clearingBar;
    }

    static Context getContext(CartFragment fragment) {
        return fragment.context;
    }

    static CartAdapter getCartAdapter(CartFragment fragment) {
        return fragment.cartAdapter;
    }

    /**
     * Returns the value it stores, so a caller can assign the adapter and use it in one
     * expression.
     */
    static CartAdapter setCartAdapter(CartFragment fragment, CartAdapter value) {
        fragment.cartAdapter = value;
        return value;
    }

    static SwipeRefreshLayout getSwiperefreshlayout(CartFragment fragment) {
        return fragment.swiperefreshlayout;
    }

    static SwipeMenuRecyclerView getSwipeMenuRecyclerView(CartFragment fragment) {
        return fragment.swipeMenuRecyclerView;
    }

    /**
     * A first call here creates the instance with no arguments. Later calls, newInstance included,
     * return that same object and ignore their parameters.
     */
    public static synchronized CartFragment getInstance() {
        if (cartFragment == null) {
            cartFragment = new CartFragment();
        }
        return cartFragment;
    }

    private CartAdapter cartAdapter;

    /**
     * Returns the shared instance, creating it with the given arguments on first use.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return The shared instance of this fragment.
     */
    public static CartFragment newInstance(String param1, String param2) {
        // Arguments are attached only when this call creates the instance. If getInstance ran
        // first, param1 and param2 are dropped.
        if (cartFragment == null) {
            cartFragment = new CartFragment();
            Bundle args = new Bundle();
            args.putString(ARG_PARAM1, param1);
            args.putString(ARG_PARAM2, param2);
            cartFragment.setArguments(args);
            isActivity = false;
        }
        return cartFragment;
    }

    public CartFragment() {
        // Required empty public constructor
    }

    private ClearingBar clearingBar;
    private SwipeMenuRecyclerView swipeMenuRecyclerView;
    private SwipeRefreshLayout swiperefreshlayout;
    private OnFragmentInteractionListener mListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_cart, container, false);
        // These view fields stay null until this method runs, and initCart dereferences
        // swipeMenuRecyclerView.
        swipeMenuRecyclerView = (SwipeMenuRecyclerView) view.findViewById(R.id.rv_cart);
        swiperefreshlayout = (SwipeRefreshLayout) view.findViewById(R.id.sl_cart);
        // 设置主题颜色
        swiperefreshlayout.setColorSchemeResources(R.color.red, R.color.colorAccent, R.color.black);
        // On pull-down the listener reloads the cart and clears the clearing bar's selection.
        swiperefreshlayout.setOnRefreshListener(new CartRefreshListener(this));
        isActivity = true;
        clearingBar = (ClearingBar) view.findViewById(R.id.clearingbar_Cart);
        // fragment_cart 也是 CarActivity 的布局: 显示本页的一组, 隐藏 CarActivity 的一组
        swiperefreshlayout.setVisibility(View.VISIBLE);
        clearingBar.setVisibility(View.VISIBLE);
        view.findViewById(R.id.swiperefreshlayout).setVisibility(View.GONE);
        view.findViewById(R.id.clearingbar).setVisibility(View.GONE);
        // INVISIBLE, not GONE, so the back button still takes up its space in the layout.
        view.findViewById(R.id.back).setVisibility(View.INVISIBLE);
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads each time the fragment is shown after being hidden; hiding it loads nothing.
        if (!hidden)
            initCart();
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
        // If the host does not implement the interface, mListener stays null and onButtonPressed
        // does nothing.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Together with onHiddenChanged, the cart is reloaded whether the screen comes back by
        // resuming or by being unhidden.
        initCart();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Only the flag is cleared. The static instance survives, so the same fragment object is
        // reused on the next attach.
        isActivity = false;
    }

    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(Uri uri);
    }

    /**
     * Needs onCreateView to have run first, because swipeMenuRecyclerView is null until then. Each
     * call installs a new layout manager, menu creator and click listener. A guest's list is the
     * local cart (reloadGoods.do), a logged-in user's comes from getCart.do.
     */
    private void initCart() {
        // Filled only on the guest path. The same list object goes to the reload handler along
        // with the request.
        List goodsBeanList = new ArrayList();
        swipeMenuRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));
        swipeMenuRecyclerView.setHasFixedSize(true);
        swipeMenuRecyclerView.setSwipeMenuCreator(new CartSwipeMenuCreator(this));
        swipeMenuRecyclerView.setSwipeMenuItemClickListener(new CartSwipeMenuItemClickListener(this));
        // A null or empty user id counts as not logged in.
        if (UserData.getInstance().getId() == null || UserData.getInstance().getId().equals("")) {//如果未登录
            // Loads every locally stored cart row.
            goodsBeanList.addAll(CartData.CartListBean.listAll(CartData.CartListBean.class));
            RawParams rawParams = new RawParams();
            // The whole list is serialized with fastjson as the goods_ids value; an empty local
            // cart sends "[]".
            rawParams.put("goods_ids", JSON.toJSONString(goodsBeanList));
            // context is inherited from BaseFragment.
            AsyncHttpClientUtil.post(context, "reloadGoods.do", rawParams.done(), new CartReloadResponseHandler(this, goodsBeanList));
        } else
            HttpNetRequestUtis.getUserCarts(new CartUserResponseHandler(this));
    }



}
