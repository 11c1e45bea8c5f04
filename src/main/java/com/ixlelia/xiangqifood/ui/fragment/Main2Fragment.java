/*
 * Home screen fragment showing a city title, an advert carousel, a hot-goods image, an activity
 * image and a news row, all drawn from the Main2Data singleton. onCreateView finds the views,
 * sizes the two images from screen metrics, wires the click and refresh listeners, draws current
 * data with InitView, and requests the home list when no city id is loaded yet. Replies, whether
 * from getHomeList or from a city chosen on the event bus, overwrite Main2Data and call InitView
 * again, which also copies the city into BaseApplication for the next request. The carousel starts
 * when the fragment starts and stops when it pauses, stops or is torn down.
 */
package com.ixlelia.xiangqifood.ui.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.application.BaseApplication;
import com.ixlelia.xiangqifood.entity.CityData;
import com.ixlelia.xiangqifood.entity.Main2Data;
import com.ixlelia.xiangqifood.entity.UserData;
import com.ixlelia.xiangqifood.ui.BaseFragment;
import com.ixlelia.xiangqifood.ui.activity.GoodsInfoWebActivity;
import com.ixlelia.xiangqifood.ui.myview.AdvertiseShow3;
import com.ixlelia.xiangqifood.ui.myview.TitleBar;
import com.ixlelia.xiangqifood.util.activityutil.ActivityJump;
import com.ixlelia.xiangqifood.util.imageutil.GlideUtil;
import com.ixlelia.xiangqifood.util.netutil.AsyncHttpClientUtil;
import com.ixlelia.xiangqifood.util.netutil.RawParams;
import com.ixlelia.xiangqifood.util.screenutil.ScreenAdapterUtil;
import com.ixlelia.xiangqifood.util.testutil.MLogUtil;

import org.greenrobot.eventbus.Subscribe;

public class Main2Fragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private MainFragment.OnFragmentInteractionListener mListener;

    /**
     * Single shared instance handed out by getInstance and newInstance; setMainFragment can
     * replace or clear it.
     */
    private static Main2Fragment main2Fragment =null;
    private TitleBar titlebar;
    private AdvertiseShow3 advertiseShow;
    private ImageView activitys,hot;
    private LinearLayout auto_text_root;


    /**
     * Package-private: HomeListResponseHandler reads it to stop the spinner.
     */
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Lazily creates the shared fragment; synchronized so two threads cannot both see null and
     * create two instances. Unlike newInstance it sets no arguments, so mParam1 and mParam2 stay
     * null.
     */
    public static synchronized Main2Fragment getInstance() {
        if (main2Fragment == null) {
            main2Fragment = new Main2Fragment();
        }
        return main2Fragment;
    }

    /**
     * Returns the shared instance without creating one, so it is null until getInstance or
     * newInstance has run.
     */
    public static Main2Fragment getMainFragment(){

        return main2Fragment;
    }
    public static void setMainFragment(Main2Fragment main2Fragment){
        Main2Fragment.main2Fragment=main2Fragment;
    }
    public Main2Fragment() {
        // Required empty public constructor
    }

    /**
     * Returns the shared instance, creating it with the given arguments
     * if it does not exist yet.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return The shared instance of Main2Fragment.
     */
    public static Main2Fragment newInstance(String param1, String param2) {
        if (main2Fragment ==null) {
            main2Fragment =new Main2Fragment();
            Bundle args = new Bundle();
            args.putString(ARG_PARAM1, param1);
            args.putString(ARG_PARAM2, param2);
            // onCreate copies these arguments into mParam1 and mParam2.
            main2Fragment.setArguments(args);
        }
        return main2Fragment;
    }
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
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_main2, container, false);

        swipeRefreshLayout = ((SwipeRefreshLayout) view.findViewById(R.id.swiperefreshlayout));
        hot = (ImageView) view.findViewById(R.id.hot);
        titlebar = (TitleBar) view.findViewById(R.id.titlebar);
        titlebar.setCity_name(Main2Data.getInstance().getCityName());
        advertiseShow= (AdvertiseShow3) view.findViewById(R.id.advertiseShow);
        auto_text_root = (LinearLayout) view.findViewById(R.id.auto_text_root);
        activitys= (ImageView) view.findViewById(R.id.activity);


        // Activity image height is a fixed share of screen height: a 1920-pixel-tall screen gives
        // 1920/6.3 ≈ 304.76, truncated to 304.
        ScreenAdapterUtil.setViewHight(activitys, (int) (BaseApplication.heightPixels/6.3));
        // Hot image height follows screen width, not height: 1080 pixels wide gives 1080*0.6 =
        // 648.
        ScreenAdapterUtil.setViewHight(hot, (int) (BaseApplication.widthPixels*0.6));

        hot.setOnClickListener(new HotClickListener(this));
        activitys.setOnClickListener(new ActivityClickListener(this));
        auto_text_root.setOnClickListener(new AutoTextClickListener(this));
        // 点击广告打开它的商品
        advertiseShow.setOnItemClickListener((position, advListBean) -> openGoods(advListBean.getGoods_id()));

        // Must run after the views above are found.
        InitView();

        // A pull runs getHomeList again; HomeListResponseHandler.onFinish hides the spinner.
        swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));
        // 首页数据还没有(启动时): 按用户所在城市请求, 回复后InitView显示
        if (Main2Data.getInstance().getId() == null) {
            // getHomeList reads the city from BaseApplication.cityId, so the user's saved city
            // must be placed there first; InitView later replaces it with the id from the reply.
            BaseApplication.cityId = UserData.getInstance().getCity_id();
            getHomeList();
        }

        return view;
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
        // Registration makes onEventMainThread receive CityListBean posts on the event bus.
        eventBus.register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Needs onCreateView to have run, since swipeRefreshLayout is set there.
     */
    public void changeSwipeRefreshLayout(boolean b){
        swipeRefreshLayout.setEnabled(b);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Playback starts here and again in onStart; pause, stop, destroy-view and destroy each
        // call stopPlay, so the carousel halts on any of them.
        advertiseShow.startPlay();

    }

    @Override
    public void onStart() {
        super.onStart();
        advertiseShow.startPlay();
        MLogUtil.dLogPrint("Fragment","onStart");
    }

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
        // advertiseShow still refers to this view's carousel here, so it is stopped before the
        // next onCreateView replaces the reference.
        advertiseShow.stopPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MLogUtil.dLogPrint("Fragment","onDestroy");
        advertiseShow.stopPlay();
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    // Reloads the home list for the city posted on the event bus
    @Subscribe
    public void onEventMainThread(CityData.CityListBean data) {
        // Only events with type 0 reload the home screen; other types are ignored.
        if (data.getType()==0) {
            titlebar.setCity_name(data.getCity_name());
            RawParams rawParams = new RawParams();
            // The chosen id is sent directly because BaseApplication.cityId still holds the
            // previous city until the reply arrives.
            rawParams.put("cityId",data.getId());
            String usertype;
            // User type falls back to "1" when unset or empty; otherwise the stored type is sent
            // as is.
            if (UserData.getInstance().getType()==null||UserData.getInstance().getType().equals("")) {
                usertype = "1";
                rawParams.put("type", usertype);
            }else {
                usertype=UserData.getInstance().getType();
                rawParams.put("type",usertype);
            }

            // The reply replaces Main2Data; InitView then takes this city into BaseApplication.
            AsyncHttpClientUtil.post(context, "getHomeList.do",
                    rawParams.done(), new CityHomeResponseHandler(this));
        }
    }

    /**
     * Reloads the city, the carousel, the title and the images from current data. Called from
     * onCreateView and both response handlers, so the views must already exist.
     */
    void InitView(){
        // Copies the shown city into application-wide fields: getHomeList sends cityId and the
        // title shows cityName.
        BaseApplication.cityId=Main2Data.getInstance().getId();
        BaseApplication.cityName=Main2Data.getInstance().getCityName();
        advertiseShow.setImgs(Main2Data.getInstance().getAdvList());
        titlebar.setCity_name(BaseApplication.cityName);
        // Only the first hot-goods entry is shown.
        if (Main2Data.getInstance().getHot_goods() != null && !Main2Data.getInstance().getHot_goods().isEmpty()) {
            // Guarded because the list may be null or empty before the first reply; the image then
            // keeps whatever it showed.
            GlideUtil.GlideLoader(context,hot,Main2Data.getInstance().getHot_goods().get(0).getImg_url());
        }
        GlideUtil.GlideLoader(context,activitys,Main2Data.getInstance().getDelicious_img());
    }

    /**
     * 打开商品页(热卖图、广告)
     */
    void openGoods(String goodsId){
        // The goods id travels in a Bundle under the GOODSID key declared by GoodsInfoWebActivity.
        Bundle bundle = new Bundle();
        bundle.putString(GoodsInfoWebActivity.GOODSID, goodsId);
        ActivityJump.BundleJump(context, GoodsInfoWebActivity.class, bundle);
    }

    /**
     * Requests the home list for BaseApplication.cityId (start and pull to refresh); the reply
     * goes to HomeListResponseHandler.
     */
    void getHomeList(){
        RawParams rawParams = new RawParams();
        // Whatever BaseApplication.cityId holds at call time is sent: the user's city on first
        // load, the last city InitView stored on refresh.
        rawParams.put("cityId", BaseApplication.cityId);
        String usertype;
        if (UserData.getInstance().getType()==null||UserData.getInstance().getType().equals("")) {
            usertype = "1";
            rawParams.put("type", usertype);
        }else {
            usertype=UserData.getInstance().getType();
            rawParams.put("type",usertype);
        }
        // Same getHomeList.do endpoint as a city change, but this handler also stops the refresh
        // spinner in onFinish.
        AsyncHttpClientUtil.post(context, "getHomeList.do",
                rawParams.done(), new HomeListResponseHandler(this));
    }

}
