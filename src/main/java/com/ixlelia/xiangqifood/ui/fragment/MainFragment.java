/*
 * Fills a screen with a title bar showing the city name, an advertisement carousel, a banner image
 * and a two-column goods grid, all taken from the shared MainData singleton. When MainData holds
 * no id yet, onCreateView posts getHomeList.do, and a city event of type 0 posts the same request
 * for that event's city. Either reply, if its state code is "0000", goes through showHomeList.
 * That method stores the reply in MainData, copies the city name and id into BaseApplication,
 * hands the goods to the adapter and calls InitView to redraw. The carousel is started in
 * onActivityCreated and onStart and stopped from onPause through onDestroy.
 */
package com.ixlelia.xiangqifood.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.adapter.MainGoodsAdapter;
import com.ixlelia.xiangqifood.application.BaseApplication;
import com.ixlelia.xiangqifood.entity.CityData;
import com.ixlelia.xiangqifood.entity.MainData;
import com.ixlelia.xiangqifood.entity.UserData;
import com.ixlelia.xiangqifood.ui.BaseFragment;
import com.ixlelia.xiangqifood.ui.myview.AdvertiseShow2;
import com.ixlelia.xiangqifood.ui.myview.AutoTextView;
import com.ixlelia.xiangqifood.ui.myview.MiddleBar;
import com.ixlelia.xiangqifood.ui.myview.TitleBar;
import com.ixlelia.xiangqifood.ui.myview.swiperefresh.SwipeRefreshLayout;
import com.ixlelia.xiangqifood.util.imageutil.GlideUtil;
import com.ixlelia.xiangqifood.util.netutil.AsyncHttpClientUtil;
import com.ixlelia.xiangqifood.util.netutil.BaseResponseNoAlertDialogHandler;
import com.ixlelia.xiangqifood.util.netutil.RawParams;
import com.ixlelia.xiangqifood.util.screenutil.ScreenAdapterUtil;
import com.ixlelia.xiangqifood.util.testutil.MLogUtil;
import com.ixlelia.xiangqifood.ui.divider.HorizontalDividerItemDecoration;
import com.ixlelia.xiangqifood.ui.divider.VerticalDividerItemDecoration;

import cz.msebera.android.httpclient.Header;

import org.greenrobot.eventbus.Subscribe;

public class MainFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;
    private AutoTextView autoTextView;
    private LinearLayout goods_layout;
    /**
     * One shared instance is held here; getInstance, newInstance and setMainFragment all read or
     * replace it, so every caller gets the same fragment until setMainFragment swaps it.
     */
    private static MainFragment mainFragment;
    public static synchronized MainFragment getInstance(){
        if (mainFragment==null){
            mainFragment=new MainFragment();
        }
        return mainFragment;
    }
    public static MainFragment getMainFragment() {
        return mainFragment;
    }

    public static void setMainFragment(MainFragment mainFragment) {
        MainFragment.mainFragment = mainFragment;
    }

    /**
     * Arguments are attached only when this call creates the instance. If getInstance ran first,
     * the existing fragment comes back without arguments and onCreate leaves mParam1 and mParam2
     * null; later calls with other values are ignored.
     */
    public static MainFragment newInstance(String param1, String param2) {
        if (mainFragment==null){
            mainFragment = new MainFragment();
            Bundle args = new Bundle();
            args.putString(ARG_PARAM1, param1);
            args.putString(ARG_PARAM2, param2);
            mainFragment.setArguments(args);
        }
        return mainFragment;
    }

    public MainFragment() {
        // Required empty public constructor
    }
    private RecyclerView recyclerView;
    private TitleBar titlebar;
    private MiddleBar middleBar;
    private AdvertiseShow2 advertiseShow;
    private ImageView activitys;
    private  MainGoodsAdapter mainGoodsAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private MainData mainData;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration starts here, so events reach onEventMainThread from attachment on.
        eventBus.register(this);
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
        view = inflater.inflate(R.layout.fragment_main, container, false);
        recyclerView= (RecyclerView) view.findViewById(R.id.recyclerView);
        titlebar= (TitleBar) view.findViewById(R.id.titlebar);
        titlebar.setCity_name(MainData.getInstance().getCityName());
        // 旧首页数据还没有: 按当前城市请求, 回复后显示
        if (MainData.getInstance().getId() == null) {
            // The request reads BaseApplication.cityId as it is now, before the two assignments
            // below copy MainData's values into it.
            getHomeList();
        }
        // These copies are what getHomeList and InitView read; showHomeList refreshes them after
        // each successful reply.
        BaseApplication.cityName=MainData.getInstance().getCityName();
        BaseApplication.cityId=MainData.getInstance().getId();
        advertiseShow= (AdvertiseShow2) view.findViewById(R.id.advertiseShow);
        autoTextView= (AutoTextView) view.findViewById(R.id.auto_text);
        activitys= (ImageView) view.findViewById(R.id.activity);
        // The height uses integer division: with heightPixels 1920 the banner gets 274 (1920 / 7 =
        // 274.28, truncated).
        ScreenAdapterUtil.setViewHight(activitys, BaseApplication.heightPixels /7);
        // The adapter starts with whatever goods MainData already holds; showHomeList later
        // replaces its list.
        mainGoodsAdapter=new MainGoodsAdapter(context, MainData.getInstance().getAllgoods());
        // The grid has two columns, and vertical scrolling is turned off in the layout manager, so
        // the grid itself never scrolls.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // One horizontal and one vertical gray divider decoration together draw the lines between
        // the grid cells.
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context).color(Color.GRAY).size(1).build());
        recyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(context).color(Color.GRAY).size(1).build());
        recyclerView.setAdapter(mainGoodsAdapter);
        mainGoodsAdapter.setOnItemClickListener(new MainGoodsAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, Object obj) {
            }
        });

        swipeRefreshLayout= (com.ixlelia.xiangqifood.ui.myview.swiperefresh.SwipeRefreshLayout) view.findViewById(R.id.swiperefreshlayout);
        swipeRefreshLayout.setOnRefreshListener(new com.ixlelia.xiangqifood.ui.myview.swiperefresh.SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

            }

        });
        swipeRefreshLayout.setOnLoadListener(new com.ixlelia.xiangqifood.ui.myview.swiperefresh.SwipeRefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
            }
        });
        activitys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Fills the banner, carousel and title from MainData as it stands now, which may be before
        // any reply has arrived.
        InitView();
        return  view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The carousel is started both here and in onStart; stopPlay is called from onPause,
        // onStop, onDestroyView and onDestroy.
        advertiseShow.startPlay();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    /**
     * Turns the pull gesture of swipeRefreshLayout on or off; it may only be called after
     * onCreateView has set that field.
     */
    public void changeSwipeRefreshLayout(boolean a){
        swipeRefreshLayout.setEnabled(a);

    }

    @Override
    public void onStart() {
        super.onStart();
        advertiseShow.startPlay();
        MLogUtil.dLogPrint("Fragment","onStart");
    }

    /**
     * Nothing restarts the carousel here, so after a pause without a stop it stays stopped until
     * the next onStart.
     */
    @Override
    public void onResume() {
        super.onResume();
        MLogUtil.dLogPrint("Fragment","onResume");

    }

    @Override
    public void onPause() {
        super.onPause();
        MLogUtil.dLogPrint("Fragment","onPause");
        advertiseShow.stopPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        MLogUtil.dLogPrint("Fragment","onStop");
        advertiseShow.stopPlay();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MLogUtil.dLogPrint("Fragment","onDestroyView");
        advertiseShow.stopPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MLogUtil.dLogPrint("Fragment","onDestroy");
        advertiseShow.stopPlay();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        MLogUtil.dLogPrint("Fragment","onDetach");
        // Cleared on detach so that onButtonPressed does nothing afterwards.
        mListener = null;
    }
    @Override
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }
    @Subscribe
    public void onEventMainThread(CityData.CityListBean data){
        // Only events of type 0 are handled, and they change the title and request data for the
        // event's city; the reply is shown as at the start.
        if (data.getType() == 0) {
            titlebar.setCity_name(data.getCity_name());
            // Builds the same parameters as getHomeList, but with the event's city id instead of
            // BaseApplication.cityId.
            RawParams rawParams=new RawParams();
            rawParams.put("cityId",data.getId());
            // type falls back to "1" when the user type is null or empty: "" sends "1", while "2"
            // sends "2".
            rawParams.put("type",UserData.getInstance().getType() !=null && !UserData.getInstance().getType().equals("") ? UserData.getInstance().getType():"1");
            AsyncHttpClientUtil.post(context, "getHomeList.do", rawParams.done(), new BaseResponseNoAlertDialogHandler(){
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                    super.onSuccess(statusCode, headers, response);
                    // Any other state code, like a failure below, leaves MainData unchanged, while
                    // the title already shows the new city from the line above.
                    if (getReturnBean().getStateCode().equals("0000")) {
                        showHomeList(response);
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {

                }
            });

        }
    }
    /**
     * 首页数据(getHomeList.do 的回复)放进 MainData, 当前城市随之改变, 再显示
     */
    private void showHomeList(byte[] response) {
        // new String(byte[]) decodes with the platform default charset; setInformation then
        // replaces MainData's contents, which the next lines read the city name and id from.
        MainData.getInstance().setInformation(new String(response));
        BaseApplication.cityName=MainData.getInstance().getCityName();
        BaseApplication.cityId=MainData.getInstance().getId();
        // The adapter gets the new goods before InitView redraws the banner, carousel and title.
        mainGoodsAdapter.setAllgoodsBeanArrayList(MainData.getInstance().getAllgoods());
        InitView();
    }
    private void InitView(){
        // Without an activity entry the banner keeps its previous image.
        if (MainData.getInstance().getActivity()!=null){
            GlideUtil.GlideLoader(context,activitys, MainData.getInstance().getActivity().getAct_img_url());
        }
        advertiseShow.setImgs(MainData.getInstance().getAdvList());
        // BaseApplication.cityName was set from MainData (onCreateView, showHomeList), so this shows
        // the same name again.
        titlebar.setCity_name(BaseApplication.cityName);


    }
    /**
     * Sends the same request as the event handler, but for BaseApplication.cityId; only a success
     * with state code "0000" updates the screen, and failures are ignored.
     */
    private void getHomeList(){

        RawParams rawParams=new RawParams();
        rawParams.put("cityId",BaseApplication.cityId);
        rawParams.put("type",UserData.getInstance().getType() !=null && !UserData.getInstance().getType().equals("") ? UserData.getInstance().getType():"1");
        AsyncHttpClientUtil.post(context, "getHomeList.do", rawParams.done(), new BaseResponseNoAlertDialogHandler(){
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                super.onSuccess(statusCode, headers, response);
                if (getReturnBean().getStateCode().equals("0000")) {
                    showHomeList(response);
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {

            }
        });
    }
    /**
     * onButtonPressed forwards its Uri to this callback whenever mListener is set.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
