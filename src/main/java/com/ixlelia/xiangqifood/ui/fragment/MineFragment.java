/*
 * Profile tab of the app, kept as one shared instance. onCreate prepares the share-result listener
 * and the Retrofit service; onCreateView binds the views, wires the click and swipe listeners and
 * asks for the share content, whose handler later makes the share label clickable. On resume, when
 * the tab is shown again and on every posted UserData event, initMain switches between the
 * logged-in and logged-out layouts and, when logged in, requests level, score and order counts.
 * Refresh events and swipe-to-refresh ask for the same counts over AsyncHttpClient, and the other
 * classes of this package reach the private fields through the static accessors.
 */
package com.ixlelia.xiangqifood.ui.fragment;

import a.does.not.Exists2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.john.waveview.WaveView;
import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.entity.Refresh;
import com.ixlelia.xiangqifood.entity.ShareData;
import com.ixlelia.xiangqifood.entity.UserData;
import com.ixlelia.xiangqifood.netinterface.HomeList;
import com.ixlelia.xiangqifood.ui.BaseFragment;
import com.ixlelia.xiangqifood.ui.activity.AddresListActivity;
import com.ixlelia.xiangqifood.ui.activity.CarActivity;
import com.ixlelia.xiangqifood.ui.activity.FeedBackActivity;
import com.ixlelia.xiangqifood.ui.activity.LoginActivity;
import com.ixlelia.xiangqifood.ui.activity.OptionActivity;
import com.ixlelia.xiangqifood.ui.activity.UserInfoActivity;
import com.ixlelia.xiangqifood.ui.myview.MineOrderBar;
import com.ixlelia.xiangqifood.util.activityutil.ActivityJump;
import com.ixlelia.xiangqifood.util.imageutil.GlideUtil;
import com.ixlelia.xiangqifood.util.netutil.AsyncHttpClientUtil;
import com.ixlelia.xiangqifood.util.netutil.RawParams;
import com.ixlelia.xiangqifood.util.netutil.RetrofitUtil;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;

import java.text.DateFormat;

import org.greenrobot.eventbus.Subscribe;

public class MineFragment extends BaseFragment implements View.OnClickListener{

    // hands the native methods of this class to fixHelper; the SDK check never passes
    static{fixHelper.fixfunc(new int[]{1609, 1610, 1611, 1612, 1613, 1614, 1615, 1616, 1617, 1618, 1619, 1620, 1621, 1622, 1623, 1624, 1625, 1626, 1627, 1628});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Single instance shared by getInstance and newInstance; whichever of them runs first creates
     * it.
     */
    private static MineFragment mineFragment;

    private TextView car;
    private TextView server;
    private TextView share;
    private TextView option;
    private TextView add;
    private ImageView user_icon;
    private TextView regist_login;
    private TextView nick_name;
    private TextView level;
    private TextView score;
    private ImageView jfsm;
    private ImageView caldroid;
    private TextView sign;
    private TextView verify;
    private LinearLayout user_info_root;
    private LinearLayout info_root;
    private FloatingActionButton online_im;
    private SwipeRefreshLayout swipeRefreshLayout;
    private MineOrderBar mineOrderBar;

    private WaveView waveView;

    /**
     * Share title, text and link from the share request; null until MineResponseHandler stores it.
     */
    private ShareData shareData;
    private String mParam1;
    private String mParam2;
    private DateFormat sdf;
    private OnFragmentInteractionListener mListener;

    /**
     * Retrofit service for the stats request; created in onCreate, which runs before onResume
     * calls initMain.
     */
    HomeList homeList;

    /**
     * These static accessors let package classes such as MineDataCallback reach private fields;
     * they return the field as it is, so views are null before onCreateView.
     */
    static TextView getLevel(MineFragment fragment) {
        return fragment.level;
    }

    static TextView getScore(MineFragment fragment) {
        return fragment.score;
    }

    static MineOrderBar getMineOrderBar(MineFragment fragment) {
        return fragment.mineOrderBar;
    }

    static SwipeRefreshLayout getSwipeRefreshLayout(MineFragment fragment) {
        return fragment.swipeRefreshLayout;
    }

    static TextView getShare(MineFragment fragment) {
        return fragment.share;
    }

    static ShareData getShareData(MineFragment fragment) {
        return fragment.shareData;
    }

    /**
     * Stores the value and returns it, as an assignment expression would.
     */
    static ShareData setShareData(MineFragment fragment, ShareData value) {
        return fragment.shareData = value;
    }

    static UMShareListener getUmShareListener(MineFragment fragment) {
        return fragment.umShareListener;
    }

    /**
     * Lazily creates the instance; synchronized so two threads cannot create two. Unlike
     * newInstance it sets no arguments.
     */
    public static synchronized MineFragment getInstance() {
        if (mineFragment == null)
        {
            mineFragment = new MineFragment();
        }
        return mineFragment;
    }

    /**
     * Arguments are attached only when this call creates the instance. If getInstance ran first,
     * the values passed here are ignored and mParam1 and mParam2 stay null after onCreate.
     */
    public static MineFragment newInstance(String param1, String param2) {
        if (mineFragment == null)
        {
            mineFragment = new MineFragment();
            Bundle args = new Bundle();
            args.putString(ARG_PARAM1, param1);
            args.putString(ARG_PARAM2, param2);
            mineFragment.setArguments(args);
        }
        return mineFragment;
    }

    /**
     * Created in onCreate and handed to the share panel by ShareImageClickListener; null before
     * onCreate.
     */
    private UMShareListener umShareListener;
    public MineFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        umShareListener = new MineShareListener(this);
        homeList = RetrofitUtil.BaseRetrofit.create(HomeList.class);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
        // Registration lets the two @Subscribe methods below receive Refresh and UserData events;
        // eventBus is inherited from BaseFragment.
        eventBus.register(this);
    }

    //我的等级、积分和各状态的订单数
    private void getMyList(UserData userData) {
        // The MineDataCallback keeps userData, so a reply that arrives after a logout or a switch
        // of account is not shown.
        homeList.getMyList(userData.getId()).enqueue(new MineDataCallback(this, userData));
    }

    //分享内容(接口名代码中没有给出, 按 getMyList.do 的写法取为 getShare.do)
    private void getShare() {
        // Sends empty parameters; MineResponseHandler stores the result and then wires the share
        // label.
        AsyncHttpClientUtil.post(context, "getShare.do", new RawParams().done(), new MineResponseHandler(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume rereads the current user, so a login made in another activity shows up on
        // return.
        initMain(UserData.getInstance());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // view is the inherited field; the layout is inflated without attaching it to container.
        view = inflater.inflate(R.layout.fragment_mine, container, false);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        waveView = (WaveView) view.findViewById(R.id.waveView);
        user_icon = (ImageView) view.findViewById(R.id.user_icon);
        regist_login = (TextView) view.findViewById(R.id.regist_login);
        user_info_root = (LinearLayout) view.findViewById(R.id.user_info_root);
        nick_name = (TextView) view.findViewById(R.id.nick_name);
        level = (TextView) view.findViewById(R.id.level);
        score = (TextView) view.findViewById(R.id.score);
        mineOrderBar = (MineOrderBar) view.findViewById(R.id.mineOrderBar);
        car = (TextView) view.findViewById(R.id.car);
        add = (TextView) view.findViewById(R.id.add);
        share = (TextView) view.findViewById(R.id.share);
        server = (TextView) view.findViewById(R.id.server);
        option = (TextView) view.findViewById(R.id.option);
        online_im = (FloatingActionButton) view.findViewById(R.id.online_im);
        regist_login.setOnClickListener(this);
        user_info_root.setOnClickListener(this);
        car.setOnClickListener(this);
        add.setOnClickListener(this);
        server.setOnClickListener(this);
        option.setOnClickListener(this);
        online_im.setOnClickListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.red, R.color.colorAccent, R.color.black);
        // Pulling down runs MineRefreshListener, which stops the spinner itself when nobody is
        // logged in.
        swipeRefreshLayout.setOnRefreshListener(new MineRefreshListener(this));
        // 分享按钮在分享内容取到后才有点击事件(ShareImageClickListener)
        getShare();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs when the tab is switched with show/hide instead of being replaced; only the
        // becoming-visible case refreshes.
        if (!hidden) {
            initMain(UserData.getInstance());
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onButtonPressed(Uri uri) {
        // Forwards only when the host activity implements the listener, as checked in onAttach;
        // after onDetach it is null and nothing happens.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(Uri uri);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result on to the share SDK, which needs it to finish its callbacks
        // after a share screen returns.
        UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 已登录显示头像、昵称并取等级、积分和订单数, 未登录显示登录/注册
     */
    public void initMain(UserData userData) {
        // An id counts as logged in only when it is non-null and non-empty; for example, an id of
        // "" takes the else branch.
        if (userData.getId() != null && !userData.getId().equals("")) {
            regist_login.setVisibility(View.GONE);
            user_info_root.setVisibility(View.VISIBLE);
            nick_name.setText(userData.getNickname());
            GlideUtil.GlideLoaderCircle(context, user_icon, userData.getHeadimgurl());
            // Stats come back through MineDataCallback; level, score and counts keep their old
            // text until then.
            getMyList(userData);
        } else {
            regist_login.setVisibility(View.VISIBLE);
            user_info_root.setVisibility(View.GONE);
            GlideUtil.GlideLoaderCircle(context, user_icon, R.mipmap.ic_launcher);
            // Hides the order bar's badges so counts from a previous account do not stay visible.
            mineOrderBar.hideBadger();
        }
    }

    //下单、付款、评价等之后刷新订单数
    @Subscribe
    public void onEventMainThread(Refresh refresh) {
        // Same logged-in test as initMain; with nobody logged in, a Refresh event is ignored.
        if (UserData.getInstance().getId() != null && !UserData.getInstance().getId().equals("")) {
            RawParams rawParams = new RawParams();
            rawParams.put("accountId", UserData.getInstance().getId());
            // The reply goes through MineListResponseHandler into MineDataCallback, the same
            // display path as the Retrofit request.
            AsyncHttpClientUtil.post(context, "getMyList.do", rawParams.done(), new MineListResponseHandler(this));
        }
    }

    /**
     * EventBus picks between the two overloads by event type. A posted Refresh reaches only the
     * first one, and a UserData only this one.
     * 登录、退出登录后刷新
     */
    @Subscribe
    public void onEventMainThread(UserData userData) {
        initMain(userData);
    }

    @Override
    public void onClick(View v) {
        // A view id not listed here does nothing; share is absent because its listener is
        // ShareImageClickListener.
        switch (v.getId()) {
            case R.id.regist_login:
                ActivityJump.NormalJump(context, LoginActivity.class);
                break;
            case R.id.user_info_root:
                Bundle info = new Bundle();
                // The nickname goes under the UserInfoFragment.CITY key and the head image URL
                // under ICON, both read from the current user at click time.
                info.putString(UserInfoFragment.CITY, UserData.getInstance().getNickname());
                info.putString(UserInfoFragment.ICON, UserData.getInstance().getHeadimgurl());
                ActivityJump.BundleJump(context, UserInfoActivity.class, info);
                break;
            case R.id.car:
                ActivityJump.NormalJump(context, CarActivity.class);
                break;
            case R.id.add:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                ActivityJump.BundleJump(context, AddresListActivity.class, bundle);
                break;
            case R.id.server:
                // The positive button dials through MineDialogClickListener and the negative one
                // only dismisses; the message shows the same number that is dialed.
                new AlertDialog.Builder(context)
                        .setTitle("联系客服")
                        .setMessage("拨打客服电话 " + LoginFragment.PHONENUM)
                        .setPositiveButton("拨打", new MineDialogClickListener(this))
                        .setNegativeButton("取消", new MineDialogCancelListener(this))
                        .show();
                break;
            case R.id.option:
                ActivityJump.NormalJump(context, OptionActivity.class);
                break;
            case R.id.online_im:
                ActivityJump.NormalJump(context, FeedBackActivity.class);
                break;
        }
    }

}
