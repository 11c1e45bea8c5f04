package com.ixlelia.xiangqifood.ui.fragment;

import a.does.not.Exists0;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SlidingPaneLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.adapter.GoodsAdapter;
import com.ixlelia.xiangqifood.adapter.GoodsTypeAdapter;
import com.ixlelia.xiangqifood.entity.GoodsTypeData;
import com.ixlelia.xiangqifood.ui.BaseFragment;
import com.ixlelia.xiangqifood.ui.myview.DrawerArrowDrawable;
import com.ixlelia.xiangqifood.ui.myview.swiperefresh.SwipeRefreshLayout;

/**
 * Goods screen with categories on the left and goods on the right inside a sliding pane. One
 * shared instance is kept in goodsFragment.
 */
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
     * This field is static, so the instance outlives any single screen and is handed out again by
     * both getInstance and newInstance.
     */
    private static GoodsFragment goodsFragment;
    private DrawerArrowDrawable drawerArrowDrawable;
    private float offset;
    private boolean flipped;
    private OnFragmentInteractionListener mListener;

    // Registers the hot-fixed native method bodies
    static {
        // Java runs this block once, before the first instance or static call, so it always runs
        // ahead of every native method below.
        fixHelper.fixfunc(new int[]{2268, 2269, 2270, 2271, 2272, 2273, 2274, 2275, 2276});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    /**
     * Lazily creates the single shared instance. It is synchronized so two threads cannot each
     * create one.
     */
    public static synchronized GoodsFragment getInstance() {
        if (goodsFragment == null) {
            goodsFragment = new GoodsFragment();
        }
        return goodsFragment;
    }


    private native void getGoodTypeList();

    /**
     * 主要网络请求
     */
    public native void getGoodlist(String whtere);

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
        // Arguments are attached only when this call creates the instance. If one already exists,
        // from here or getInstance, param1 and param2 are ignored and the old instance is returned
        // unchanged.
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
    private int page;

    @Override
    public native void onCreate(Bundle savedInstanceState);

    @Override
    public native View onCreateView(LayoutInflater inflater, ViewGroup container,
                                    Bundle savedInstanceState);

    @Override
    public native void onClick(View view);

    @Override
    public native void onButtonPressed(Uri uri);

    @Override
    public native void onAttach(Context context);

    @Override
    public native void onDetach();

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
