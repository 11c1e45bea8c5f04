/*
 * Hosts the home screen. onCreate shows Main2Fragment in the frame layout and publishes the
 * activity through a static instance. It then restores the signed-in user from SharedPreferences
 * into the UserData singleton, measures the bottom bar once after layout, and asks the server
 * whether the app version is current. For a stored user it also fetches the cart count. For user
 * types "0" and "1" it quietly logs in again with the saved credentials to keep the server session
 * alive. The back key first pops the fragment back stack. With nothing left to pop, exit() needs a
 * second press within 2 seconds, then sends a logout request and ends the process when that
 * request finishes.
 */
package com.ixlelia.xiangqifood.ui.activity;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.application.BaseApplication;
import com.ixlelia.xiangqifood.entity.UpData;
import com.ixlelia.xiangqifood.entity.UserData;
import com.ixlelia.xiangqifood.ui.BaseActivity;
import com.ixlelia.xiangqifood.ui.BaseFragment;
import com.ixlelia.xiangqifood.ui.fragment.Main2Fragment;
import com.ixlelia.xiangqifood.ui.myview.BottomBar;
import com.ixlelia.xiangqifood.util.datautil.SharedPreferencesUtil;
import com.ixlelia.xiangqifood.util.fragmentutil.FragmentUtil;
import com.ixlelia.xiangqifood.util.netutil.AsyncHttpClientUtil;
import com.ixlelia.xiangqifood.util.netutil.BaseResponseNoAlertDialogHandler;
import com.ixlelia.xiangqifood.util.netutil.RawParams;
import com.ixlelia.xiangqifood.util.poputil.AlertDialogUtil;
import com.ixlelia.xiangqifood.util.systemutil.ClientUtil;

import cz.msebera.android.httpclient.Header;

/**
 * 首页
 */
public class MainActivity extends BaseActivity implements BaseFragment.OnFragmentInteractionListener {
    private BottomBar bottomBar;
    /**
     * Time in milliseconds of the last back press that showed the exit toast. It starts at 0, so
     * the first press always shows the toast.
     */
    private double exitTime;


    /**
     * Set in onCreate, so getInstance returns null before the first MainActivity is created.
     */
    private static MainActivity instance;
    public static MainActivity getInstance() {
        return instance;
    }
    public static void setInstance(MainActivity instance) {
        MainActivity.instance = instance;
    }

    /**
     * SharedPreferences keys for the persisted login fields. OptionActivity.saveUserData rewrites
     * six of them on logout; the two city keys are only read here.
     */
    public static final String USER_ID = "user_id";
    public static final String USER_NAME = "user_name";
    public static final String USER_HEAD_URL = "user_head_url";
    public static final String USER_TYPE = "user_type";
    public static final String USER_NICKNAME = "user_nickname";
    public static final String USER_PASS_WORD = "user_pass_word";
    public static final String USER_CITY = "user_city";
    public static final String USER_CITY_NAME = "user_city_name";
    /**
     * Static and stays 0 until the first global layout pass of the bottom bar has run.
     */
    public static int bottomBar_Height;// 底部导航栏高度

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        bottomBar = (BottomBar) findViewById(R.id.bottonbar);
        Main2Fragment main2Fragment = Main2Fragment.getInstance();
        instance = this;
        FragmentUtil.replaceFragment(fragmentManager, null, main2Fragment, "main2Fragment", R.id.framelayout);//默认首页
        initUser();

        ViewTreeObserver vto = bottomBar.getViewTreeObserver();
        // The bar's height is 0 until it has been laid out, so it is read in a global layout
        // callback. The listener removes itself on its first call, so the height is captured once.
        // API 16 renamed the removal method, which is why older versions use
        // removeGlobalOnLayoutListener.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                bottomBar_Height = bottomBar.getHeight();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    bottomBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    bottomBar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
        UpData();
    }

    private void initUser() {
        // 登录后保持用户数据
        UserData.getInstance().setId(SharedPreferencesUtil.getSpValue(USER_ID));
        UserData.getInstance().setNickname(SharedPreferencesUtil.getSpValue(USER_NICKNAME));
        UserData.getInstance().setType(SharedPreferencesUtil.getSpValue(USER_TYPE));
        UserData.getInstance().setHeadimgurl(SharedPreferencesUtil.getSpValue(USER_HEAD_URL));
        UserData.getInstance().setUsername(SharedPreferencesUtil.getSpValue(USER_NAME));
        UserData.getInstance().setCity_id(SharedPreferencesUtil.getSpValue(USER_CITY));
        UserData.getInstance().setCity_name(SharedPreferencesUtil.getSpValue(USER_CITY_NAME));
        // The cart count is requested only when a non-null, non-empty user id was restored from
        // preferences.
        if (UserData.getInstance().getId() != null && !UserData.getInstance().getId().equals("")) {
            getCartCount();
        }

        // 保持session
        if (UserData.getInstance().getId() != null && !UserData.getInstance().getId().equals("") && (SharedPreferencesUtil.getSpValue(USER_TYPE).equals("1") || SharedPreferencesUtil.getSpValue(USER_TYPE).equals("0"))) {
            // Reached only for a stored id with type "0" or "1". The saved username, password and
            // type are replayed to loginXiangqi.do.
            rawParams = new RawParams();
            rawParams.put("username", UserData.getInstance().getUsername());
            rawParams.put("password", SharedPreferencesUtil.getSpValue(USER_PASS_WORD));
            rawParams.put("type", SharedPreferencesUtil.getSpValue(USER_TYPE));
            AsyncHttpClientUtil.post(context, "loginXiangqi.do", rawParams.done(), new BaseResponseNoAlertDialogHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    super.onSuccess(statusCode, headers, responseBody);
                    JSONObject jsonObject = JSON.parseObject(new String(responseBody));
                    // "0000" means the login succeeded, and the singleton is replaced by the
                    // server's userData. Any other code clears the singleton to null. The stored
                    // preferences are not rewritten here, so the next launch restores the same
                    // saved values again.
                    if (jsonObject.getString("stateCode").equals("0000")) {
                        UserData userData = jsonObject.getObject("userData", UserData.class);
                        UserData.setInstance(userData);
                    } else {
                        UserData.setInstance(null);
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseBody, throwable);
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 ignores auto-repeat events while the key is held down.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // popBackStackImmediate returns false when the back stack is empty, and only then is
            // the exit flow started.
            if (!fragmentManager.popBackStackImmediate()) {
                exit();
                overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
            }
        }
        return false;
    }

    @Override
    public void exit() {
        // Example: a press at t sets exitTime to t. A second press at t+1500 gives 1500 ≤ 2000 and
        // logs out. A press at t+2500 instead shows the toast again and resets exitTime.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            RawParams rawParams = new RawParams();
            AsyncHttpClientUtil.post(context, "logoutEHome.do", rawParams.done(), new BaseResponseNoAlertDialogHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    super.onSuccess(statusCode, headers, responseBody);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseBody, throwable);
                }

                // 退出登录的请求完成后再退出, 否则请求发不出去
                @Override
                public void onFinish() {
                    super.onFinish();
                    finish();
                    // Runs after finish() and ends the whole process with status 0, not just this
                    // activity.
                    System.exit(0);
                }
            });
        }
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    //    获取购物车商品数量
    private void getCartCount() {
        // rawParams is a shared field that initUser, getCartCount and UpData each replace with a
        // fresh instance before posting.
        rawParams = new RawParams();
        rawParams.put("accountId", UserData.getInstance().getId());
        AsyncHttpClientUtil.post(context, "getCartCount.do", rawParams.done(), new BaseResponseNoAlertDialogHandler.ResponseHandler() {
            @Override
            public void doSomeThing(int statusCode, Header[] headers, byte[] responseBody) {
                // The count is kept in the static BaseApplication.cartCount rather than on this
                // activity, so other screens can read it.
                BaseApplication.cartCount = JSON.parseObject(new String(responseBody)).getInteger("goodscount");
            }
        });
    }

    private void UpData() {
        rawParams = new RawParams();
        rawParams.put("version", ClientUtil.getVerCode(context));
        AsyncHttpClientUtil.post(context, "version.do", rawParams.done(), new BaseResponseNoAlertDialogHandler.ResponseHandler() {
            @Override
            public void doSomeThing(int statusCode, Header[] headers, byte[] responseBody) {
                UpData upData = JSON.parseObject(responseBody, UpData.class);
                // Any difference between the server version and the local version code opens the
                // update dialog, not only a higher one. getForce is passed on to the dialog as it
                // is.
                if (!upData.getVersion_code().equals(ClientUtil.getVerCode(context))) {
                    AlertDialogUtil.showUpdata(context, "新版本 v" + upData.getVersion_code(), upData.getDescription(), upData.getApk_url(), upData.getForce());
                }
            }
        });
    }
}
