package com.ixlelia.xiangqifood.ui.fragment;

import a.does.not.Exists2;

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
import com.ixlelia.xiangqifood.entity.Refresh;
import com.ixlelia.xiangqifood.entity.ShareData;
import com.ixlelia.xiangqifood.entity.UserData;
import com.ixlelia.xiangqifood.netinterface.HomeList;
import com.ixlelia.xiangqifood.ui.BaseFragment;
import com.ixlelia.xiangqifood.ui.myview.MineOrderBar;
import com.umeng.socialize.UMShareListener;

import java.text.DateFormat;

import org.greenrobot.eventbus.Subscribe;

/**
 * A single shared instance lives in this static field, so every factory call returns the same
 * fragment object, with its view fields, until the process ends.
 */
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

    private ShareData shareData;
    private String mParam1;
    private String mParam2;
    private DateFormat sdf;
    private OnFragmentInteractionListener mListener;

    HomeList homeList;

    /**
     * Synchronized, so two threads can't both see null here and each create an instance.
     */
    public static synchronized MineFragment getInstance() {
        if (mineFragment == null)
        {
            mineFragment = new MineFragment();
        }
        return mineFragment;
    }

    /**
     * Unlike getInstance, this method is not synchronized. Arguments are attached only on the call
     * that creates the instance. If getInstance or an earlier call came first, param1 and param2
     * are dropped, and the instance keeps the arguments it already had, possibly none.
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

    private UMShareListener umShareListener;
    /**
     * The framework calls this constructor when it restores a fragment. That bypasses both
     * factories, so a restored fragment is not the object held in the static field.
     */
    public MineFragment() {
        // Required empty public constructor
    }

    @Override
    public native void onCreate(Bundle savedInstanceState);

    @Override
    public native void onAttach(Context context);

    private native void getMyList(UserData userData);

    private native void getShare();

    @Override
    public native void onResume();

    @Override
    public native View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState);

    @Override
    public native void onHiddenChanged(boolean hidden);

    @Override
    public native void onDetach();

    @Override
    public native void onStart();

    @Override
    public native void onStop();

    @Override
    public native void onPause();

    @Override
    public native void onDestroy();

    @Override
    public native void onDestroyView();

    @Override
    public native void onButtonPressed(Uri uri);

    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(Uri uri);
    }
    @Override
    public native void onActivityResult(int requestCode, int resultCode, Intent data);

    public native void initMain(UserData userData);

    @Subscribe
    public native void onEventMainThread(Refresh refresh);

    /**
     * EventBus picks between the two overloads by event type. A posted Refresh reaches only the
     * first one, and a UserData only this one.
     */
    @Subscribe
    public native void onEventMainThread(UserData userData);

    @Override
    public native void onClick(View v);

}
