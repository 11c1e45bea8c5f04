/*
 * Shows a two-pane goods screen, with a category list on the left and a two-column goods grid on
 * the right, inside a sliding pane whose drawer-arrow button toggles it. Creating the view resets
 * page to 1 and requests the category list. The goods list is requested by category name and page
 * through getGoodlist, with replies going to handler objects bound to this fragment. Those
 * handlers and the separate listener classes reach the fragment's private state through the
 * package-level static accessors. Load-more advances page, and pull-to-refresh resets it to 1,
 * before each request.
 */
package com.ixlelia.xiangqifood.ui.fragment;

import a.does.not.Exists0;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SlidingPaneLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.adapter.GoodsAdapter;
import com.ixlelia.xiangqifood.adapter.GoodsTypeAdapter;
import com.ixlelia.xiangqifood.entity.GoodsTypeData;
import com.ixlelia.xiangqifood.ui.BaseFragment;
import com.ixlelia.xiangqifood.ui.activity.CarActivity;
import com.ixlelia.xiangqifood.ui.activity.SerachActivity;
import com.ixlelia.xiangqifood.ui.activity.code.CodeActivity;
import com.ixlelia.xiangqifood.ui.divider.HorizontalDividerItemDecoration;
import com.ixlelia.xiangqifood.ui.divider.VerticalDividerItemDecoration;
import com.ixlelia.xiangqifood.ui.myview.DrawerArrowDrawable;
import com.ixlelia.xiangqifood.ui.myview.swiperefresh.SwipeRefreshLayout;
import com.ixlelia.xiangqifood.util.activityutil.ActivityJump;
import com.ixlelia.xiangqifood.util.netutil.AsyncHttpClientUtil;
import com.ixlelia.xiangqifood.util.netutil.RawParams;

public class GoodsFragment extends BaseFragment implements View.OnClickListener {
    private LinearLayout goods_root;
    private RecyclerView type_list;//左边点类别栏
    private RecyclerView recyclerView;//右边商家菜单
    private TextView titile_name;
    private SlidingPaneLayout slidingPaneLayout;
    private ImageView search, code, title_car;//搜索，扫码，购物车
    private ImageView open;
    private SwipeRefreshLayout swiperefreshlayout;
    /**
     * Shared by getInstance and newInstance, so whichever of them runs first decides whether the
     * instance carries arguments.
     */
    private static GoodsFragment goodsFragment;
    private DrawerArrowDrawable drawerArrowDrawable;
    /**
     * Written only through setOffset and setFlipped by code outside this class.
     */
    private float offset;
    private boolean flipped;
    private OnFragmentInteractionListener mListener;

    // Registers the hot-fixed native method bodies
    static {
        fixHelper.fixfunc(new int[]{2268, 2269, 2270, 2271, 2272, 2273, 2274, 2275, 2276});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    /**
     * Synchronized so that concurrent first calls get the same object. An instance made here has
     * no arguments, so onCreate leaves mParam1 and mParam2 null.
     */
    public static synchronized GoodsFragment getInstance() {
        if (goodsFragment == null) {
            goodsFragment = new GoodsFragment();
        }
        return goodsFragment;
    }


    // 供本页的监听和回复处理类访问私有成员
    static SlidingPaneLayout getSlidingPaneLayout(GoodsFragment fragment) {
        return fragment.slidingPaneLayout;
    }

    /**
     * Like the other setters below, it returns the value just assigned.
     */
    static float setOffset(GoodsFragment fragment, float value) {
        return fragment.offset = value;
    }

    static boolean setFlipped(GoodsFragment fragment, boolean value) {
        return fragment.flipped = value;
    }

    static DrawerArrowDrawable getDrawerArrowDrawable(GoodsFragment fragment) {
        return fragment.drawerArrowDrawable;
    }

    static int getPage(GoodsFragment fragment) {
        return fragment.page;
    }

    static int setPage(GoodsFragment fragment, int value) {
        return fragment.page = value;
    }

    /**
     * Post-increment returns the old value, e.g. page 3 returns 3 and leaves the field at 4.
     * GoodsLoadListener ignores the return value.
     */
    static int incrementPage(GoodsFragment fragment) {
        return fragment.page++;
    }

    /**
     * Also returns the value before the change, e.g. page 2 returns 2 and leaves 1.
     */
    static int decrementPage(GoodsFragment fragment) {
        return fragment.page--;
    }

    static String getType_name(GoodsFragment fragment) {
        return fragment.type_name;
    }

    static String setType_name(GoodsFragment fragment, String value) {
        return fragment.type_name = value;
    }

    static GoodsTypeData setGoodsTypeData(GoodsFragment fragment, GoodsTypeData value) {
        return fragment.goodsTypeData = value;
    }

    static GoodsTypeAdapter getGoodsTypeAdapter(GoodsFragment fragment) {
        return fragment.goodsTypeAdapter;
    }

    static GoodsTypeAdapter setGoodsTypeAdapter(GoodsFragment fragment, GoodsTypeAdapter value) {
        return fragment.goodsTypeAdapter = value;
    }

    static RecyclerView getType_list(GoodsFragment fragment) {
        return fragment.type_list;
    }

    static TextView getTitile_name(GoodsFragment fragment) {
        return fragment.titile_name;
    }

    static SwipeRefreshLayout getSwiperefreshlayout(GoodsFragment fragment) {
        return fragment.swiperefreshlayout;
    }

    static GoodsAdapter getGoodsAdapter(GoodsFragment fragment) {
        return fragment.goodsAdapter;
    }

    static GoodsAdapter setGoodsAdapter(GoodsFragment fragment, GoodsAdapter value) {
        return fragment.goodsAdapter = value;
    }

    static RecyclerView getRecyclerView(GoodsFragment fragment) {
        return fragment.recyclerView;
    }

    // 商品分类列表 (接口名代码中未写明, 按getHomeList.do的写法取名, 服务端同名)
    private void getGoodTypeList() {
        // No fields are put into the params. The reply goes to GoodsTypeResponseHandler, which is
        // bound to this fragment.
        AsyncHttpClientUtil.post(context, "getTypeList.do", new RawParams().done(), new GoodsTypeResponseHandler(this));
    }

    /**
     * 主要网络请求: 某分类(whtere为分类名)第page页的商品 (接口名代码中未写明, 按回复的getgoodsbytype取名, 服务端同名)
     */
    public void getGoodlist(String whtere) {
        // Uses the current page field, so callers must adjust page first: the load listener
        // increments it, and the refresh listener sets it to 1.
        RawParams rawParams = new RawParams();
        rawParams.put("type_name", whtere);
        // Sent as a string, e.g. page 2 becomes "2".
        rawParams.put("page", page + "");
        AsyncHttpClientUtil.post(context, "getGoodsByType.do", rawParams.done(), new GoodsResponseHandler(this));
    }

    private GoodsTypeData goodsTypeData;
    private GoodsTypeAdapter goodsTypeAdapter;
    private GoodsAdapter goodsAdapter;
    private String type_name;

    public GoodsFragment() {
    }

    /**
     * Returns the shared instance of this fragment, creating it
     * with the provided parameters if it does not exist yet.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return The shared instance of fragment GoodsFragment.
     */

    public static GoodsFragment newInstance(String param1, String param2) {
        // Arguments are attached only when this call creates the instance. If getInstance or an
        // earlier call already made it, param1 and param2 are ignored.
        if (goodsFragment == null) {
            goodsFragment = new GoodsFragment();
            Bundle args = new Bundle();
            args.putString(ARG_PARAM1, param1);
            args.putString(ARG_PARAM2, param2);
            goodsFragment.setArguments(args);
        }
        return goodsFragment;
    }

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * Defaults to 0 until onCreateView sets it to 1.
     */
    private int page;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the instance came from getInstance, which sets no arguments.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                    Bundle savedInstanceState) {
        // view and context are inherited fields that onCreateView fills and the request methods
        // use.
        view = inflater.inflate(R.layout.fragment_goods, container, false);
        goods_root = (LinearLayout) view.findViewById(R.id.goods_root);
        type_list = (RecyclerView) view.findViewById(R.id.type_list);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        titile_name = (TextView) view.findViewById(R.id.titile_name);
        slidingPaneLayout = (SlidingPaneLayout) view.findViewById(R.id.slidingPaneLayout);
        search = (ImageView) view.findViewById(R.id.search);
        code = (ImageView) view.findViewById(R.id.code);
        title_car = (ImageView) view.findViewById(R.id.title_car);
        open = (ImageView) view.findViewById(R.id.open);
        swiperefreshlayout = (SwipeRefreshLayout) view.findViewById(R.id.swiperefreshlayout);
        drawerArrowDrawable = new DrawerArrowDrawable(getResources());
        open.setImageDrawable(drawerArrowDrawable);
        // Each listener gets this fragment so it can use the static accessors rather than private
        // fields.
        open.setOnClickListener(new GoodsOpenClickListener(this));
        slidingPaneLayout.setPanelSlideListener(new GoodsPanelSlideListener(this));
        swiperefreshlayout.setColorSchemeResources(R.color.red, R.color.colorAccent, R.color.black);
        // Load-more requests the next page of the same category, while refresh (next line) returns
        // to page 1.
        swiperefreshlayout.setOnLoadListener(new GoodsLoadListener(this));
        swiperefreshlayout.setOnRefreshListener(new GoodsRefreshListener(this));
        search.setOnClickListener(this);
        code.setOnClickListener(this);
        title_car.setOnClickListener(this);
        type_list.setLayoutManager(new LinearLayoutManager(context));
        type_list.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context).color(Color.LTGRAY).size(1).build());
        // Two columns; the horizontal and vertical light-gray dividers of size 1 together draw the
        // grid lines between cells.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context).color(Color.LTGRAY).size(1).build());
        recyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(context).color(Color.LTGRAY).size(1).build());
        // Set before any goods request, because getGoodlist reads page. It runs every time the
        // view is recreated, so returning to this fragment restarts at page 1.
        page = 1;
        // Only the category list is requested here; getGoodlist is not called anywhere in this
        // class.
        getGoodTypeList();
        return view;
    }

    @Override
    public void onClick(View view) {
        // Clicks from other ids are ignored; the open button has its own listener.
        switch (view.getId()) {
            case R.id.search:
                ActivityJump.NormalJump(context, SerachActivity.class);
                break;
            case R.id.code:
                ActivityJump.NormalJump(context, CodeActivity.class);
                break;
            case R.id.title_car:
                ActivityJump.NormalJump(context, CarActivity.class);
                break;
        }
    }

    @Override
    public void onButtonPressed(Uri uri) {
        // mListener is null when the host does not implement the interface, so the event is
        // dropped.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment stops referring to a host it is no longer attached to.
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
