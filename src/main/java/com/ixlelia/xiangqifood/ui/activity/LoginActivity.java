/*
 * Signs a user in with an account and password, or through the WEIXIN or QQ platform via
 * UMShareAPI, then stores the returned user locally and uploads the cart kept on the device. Every
 * login path posts to loginXiangqi.do, reads a "userData" object from the JSON reply and installs
 * it with UserData.setInstance. It then fires getCartCount and, in most branches, mergeCartCount,
 * whose callback deletes the local cart rows and closes the screen. The extra "type" decides what
 * happens afterwards: 0 just closes, and 1 reopens CarActivity with the "goods" list the screen
 * was started with. The inherited rawParams field is rebuilt before each request, so each request
 * body is taken with done() before the next request is built.
 */
package com.ixlelia.xiangqifood.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.application.BaseApplication;
import com.ixlelia.xiangqifood.entity.CartData;
import com.ixlelia.xiangqifood.entity.QQUserData;
import com.ixlelia.xiangqifood.entity.UserData;
import com.ixlelia.xiangqifood.entity.WXUserData;
import com.ixlelia.xiangqifood.ui.BaseActivity;
import com.ixlelia.xiangqifood.util.activityutil.ActivityJump;
import com.ixlelia.xiangqifood.util.activityutil.ActivityManager;
import com.ixlelia.xiangqifood.util.datautil.SharedPreferencesUtil;
import com.ixlelia.xiangqifood.util.netutil.AsyncHttpClientUtil;
import com.ixlelia.xiangqifood.util.netutil.BaseResponseNoAlertDialogHandler.ResponseHandler;
import com.ixlelia.xiangqifood.util.netutil.RawParams;
import com.ixlelia.xiangqifood.util.poputil.AlertDialogUtil;
import com.ixlelia.xiangqifood.util.poputil.ToastUtil;
import com.ixlelia.xiangqifood.util.securityutil.MD5Util;
import com.ixlelia.xiangqifood.util.testutil.MLogUtil;
import com.ixlelia.xiangqifood.util.stringutil.NumUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * Also an event subscriber for UserData: any UserData post, including the ones made here, reaches
 * onEventMainThread and finishes this screen.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    // 验证码为空时的提示
    public static final String CODE_IS_EMPTY = "验证码不能为空";


    private TextView wxlogin;
    private TextView qqlogin;
    private TextView register;
    private TextView forget;
    private TextView login;
    private EditText username;
    private EditText password;

    /**
     * Obtained in onCreate and used for both platform profile lookups and for forwarding activity
     * results.
     */
    private UMShareAPI mShareAPI;

    /**
     * Assigned only by doOauthVerify; onActivityResult hands whatever it holds to HandleQQError.
     */
    private UMAuthListener umAuthListener;
    /**
     * Filled only when the screen was opened with type 1, and handed back unchanged to CarActivity
     * after a successful login.
     */
    private List<CartData.CartListBean> cartListBeen;
    /**
     * 0 means close after login and 1 means return to the cart; any other value skips both
     * branches in the login callbacks.
     */
    private int type;
    private ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Registering here is what lets the eventBus.post(UserData) calls in the login callbacks
        // finish this activity through its own subscriber.
        eventBus.register(this);
        mShareAPI = UMShareAPI.get(this);
        login = (TextView) findViewById(R.id.login);
        wxlogin = (TextView) findViewById(R.id.wxlogin);
        qqlogin = (TextView) findViewById(R.id.qqlogin);
        register = (TextView) findViewById(R.id.register);
        forget = (TextView) findViewById(R.id.forget);
        username = (EditText) findViewById(R.id.username);
        password = (EditText) findViewById(R.id.password);
        back = (ImageView) findViewById(R.id.back);

        // getExtras() is null when the activity was started without extras, so the type falls back
        // to 0 instead of dereferencing null.
        if (getIntent().getExtras() == null) {
            type = 0;
        } else {
            type = getIntent().getExtras().getInt("type", 0);
        }
        switch (type) {
            case 1:
                cartListBeen
                        = getIntent().getExtras().getParcelableArrayList("goods");
                break;
            default:
                break;
        }

        login.setOnClickListener(this);
        register.setOnClickListener(this);
        wxlogin.setOnClickListener(this);
        qqlogin.setOnClickListener(this);
        back.setOnClickListener(this);
        forget.setOnClickListener(this);

    }

    private void WXLogin(final View v) {
        // The loading dialog stays up until a merge callback, onError or onCancel closes it.
        AlertDialogUtil.showLodingDialog(context);
        mShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                switch (share_media) {
                    case WEIXIN:
                        final WXUserData wxUserData
                                = JSON.parseObject(JSON.toJSONString(map), WXUserData.class);
                        WXUserData.setInstance(wxUserData);
                        MLogUtil.dLogPrint("wx用户" + wxUserData.getHeadimgurl());
                        MLogUtil.dLogPrint("wx用户" + wxUserData.getNickname());
                        rawParams = new RawParams();
                        rawParams.put("username", wxUserData.getOpenid());
                        // "2" marks a WEIXIN login; the platform openid stands in for the username
                        // and no password is sent.
                        rawParams.put("type", "2");
                        AsyncHttpClientUtil.post(context, "loginXiangqi.do", rawParams.done(), v, new ResponseHandler() {
                            @Override
                            public void doSomeThing(int i, Header[] headers, byte[] bytes) {
                                JSONObject jsonObject = JSON.parseObject(new String(bytes));
                                UserData userData = jsonObject.getObject("userData", UserData.class);
                                // The platform's profile image and screen name overwrite the
                                // server's values before the user is stored, so saved preferences
                                // show the platform profile.
                                userData.setHeadimgurl(wxUserData.getProfile_image_url());
                                userData.setNickname(wxUserData.getScreen_name());
                                UserData.setInstance(userData);
                                // Must run after UserData.setInstance, because getCartCount reads
                                // the account id from UserData.getInstance().
                                getCartCount();
                                // For social logins the stored password value is the MD5 of the
                                // openid, not of anything the user typed.
                                saveUserData(userData, MD5Util.encryptionToMD5(wxUserData.getOpenid()));
                                switch (type) {
                                    case 0:
                                        // Type 0: once the merge reply arrives, the posted
                                        // UserData notifies subscribers and also finishes this
                                        // activity through onEventMainThread.
                                        mergeCartCount(userData, new ResponseHandler() {
                                            @Override
                                            public void doSomeThing(int i, Header[] headers, byte[] bytes) {
                                                eventBus.post(UserData.getInstance());
                                                AlertDialogUtil.closeDialog();
                                                // Local cart rows are deleted only after the merge
                                                // reply has been handled, so they are still present
                                                // if that callback never runs.
                                                CartData.CartListBean.deleteAll(CartData.CartListBean.class);
                                                finish();

                                            }
                                        });

                                        break;
                                    case 1:
                                        // Type 1: after merging, CarActivity is reopened with the
                                        // original goods list and type 1, so the cart screen
                                        // resumes where the user left it.
                                        mergeCartCount(userData, new ResponseHandler() {
                                            @Override
                                            public void doSomeThing(int i, Header[] headers, byte[] bytes) {
                                                Bundle bundle = new Bundle();
                                                bundle.putParcelableArrayList("goods",
                                                        (ArrayList<? extends Parcelable>) cartListBeen);
                                                bundle.putInt("type", 1);
                                                ActivityJump.BundleJump(context, CarActivity.class, bundle);
                                                AlertDialogUtil.closeDialog();
                                                CartData.CartListBean.deleteAll(CartData.CartListBean.class);
                                                finish();
                                            }
                                        });
                                        break;
                                    default:
                                        break;
                                }

                            }
                        });
                        break;
                    default:
                        break;

                }

            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                // Error and cancel both close the dialog opened at the start, since no merge
                // callback will run to close it.
                AlertDialogUtil.closeDialog();
                Toast.makeText(getApplicationContext(), "Authorize fail", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                AlertDialogUtil.closeDialog();
                Toast.makeText(getApplicationContext(), "Authorize cancel", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Persists the logged-in user under fixed preference keys; pass_word is already hashed by the
     * caller (MD5 of the typed password, or of the openid for social logins).
     */
    private void saveUserData(UserData userData, String pass_word) {
        SharedPreferencesUtil.editSpString("user_id", userData.getId());
        SharedPreferencesUtil.editSpString("user_name", userData.getUsername());
        SharedPreferencesUtil.editSpString("user_head_url", userData.getHeadimgurl());
        SharedPreferencesUtil.editSpString("user_type", userData.getType());
        SharedPreferencesUtil.editSpString("user_nickname", userData.getNickname());
        SharedPreferencesUtil.editSpString("user_pass_word", pass_word);
        // City id and name come from BaseApplication at the moment of login, not from the server
        // reply.
        SharedPreferencesUtil.editSpString("user_city", BaseApplication.cityId);
        SharedPreferencesUtil.editSpString("user_city_name", BaseApplication.cityName);
    }

    /**
     * Same flow as WXLogin, but for the QQ platform, with login type "3".
     */
    private void QQLogin(final View v) {
        AlertDialogUtil.showLodingDialog(context);
        mShareAPI.getPlatformInfo(this, SHARE_MEDIA.QQ, new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                switch (share_media) {
                    case QQ:
                        final QQUserData qqUserData =
                                JSON.parseObject(JSON.toJSONString(map), QQUserData.class);
                        QQUserData.setInstance(qqUserData);
                        MLogUtil.dLogPrint("qq用户" + qqUserData.getProfile_image_url());
                        MLogUtil.dLogPrint("qq用户" + qqUserData.getNickname());
                        rawParams = new RawParams();

                        rawParams.put("username", qqUserData.getOpenid());
                        // "3" marks a QQ login, with the QQ openid sent as the username.
                        rawParams.put("type", "3");


                        AsyncHttpClientUtil.post(context, "loginXiangqi.do",
                                rawParams.done(), v, new ResponseHandler() {
                                    @Override
                                    public void doSomeThing(int i, Header[] headers, byte[] bytes) {

                                        JSONObject jsonObject = JSON.parseObject(new String(bytes));

                                        UserData userData = jsonObject.getObject("userData", UserData.class);
                                        // As in the WEIXIN flow, platform image and screen name
                                        // replace the server's values before storing.
                                        userData.setHeadimgurl(qqUserData.getProfile_image_url());
                                        userData.setNickname(qqUserData.getScreen_name());
                                        UserData.setInstance(userData);
                                        getCartCount();
                                        saveUserData(userData, MD5Util.encryptionToMD5(qqUserData.getOpenid()));

                                        switch (type) {
                                            case 0:

                                                mergeCartCount(userData, new ResponseHandler() {
                                                    @Override
                                                    public void doSomeThing(int i, Header[] headers,
                                                                            byte[] bytes) {
                                                        eventBus.post(UserData.getInstance());
                                                        AlertDialogUtil.closeDialog();
                                                        CartData.CartListBean.deleteAll(CartData.CartListBean.class);
                                                        finish();
                                                    }
                                                });

                                                break;
                                            case 1:
                                                mergeCartCount(userData, new ResponseHandler() {
                                                    @Override
                                                    public void doSomeThing(int i, Header[] headers, byte[] bytes) {
                                                        Bundle bundle = new Bundle();
                                                        bundle.putParcelableArrayList("goods",
                                                                (ArrayList<? extends Parcelable>) cartListBeen);
                                                        bundle.putInt("type", 1);
                                                        AlertDialogUtil.closeDialog();
                                                        ActivityJump.BundleJump(context, CarActivity.class, bundle);
                                                        CartData.CartListBean.deleteAll(CartData.CartListBean.class);
                                                        finish();
                                                    }
                                                });
                                                break;
                                            default:
                                                break;
                                        }


                                    }
                                });
                        break;
                    default:
                        break;

                }

            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                AlertDialogUtil.closeDialog();
                Toast.makeText(getApplicationContext(), "Authorize fail", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                AlertDialogUtil.closeDialog();
                Toast.makeText(getApplicationContext(), "Authorize cancel", Toast.LENGTH_SHORT).show();
            }
        });

    }

    private void Login(final View v) {

        // Trimming turns whitespace-only input into "", which the empty checks below then reject
        // with a toast.
        String username_values = username.getText().toString().trim();
        String password_values = password.getText().toString().trim();
        // Type "1" is sent when NumUtil.isMobile accepts the input, otherwise "0".
        String user_type = "1";
        if (!NumUtil.isMobile(username_values)) {
            user_type = "0";
        }
        if (username_values.equals("") || username_values == null) {
            ToastUtil.showInfoToast(context, "请输入账号");
            return;
        }
        if (password_values.equals("") || password_values == null) {
            ToastUtil.showInfoToast(context, "请输入密码");
            return;
        }

        // Only the MD5 digest is sent and later stored; the typed password itself is kept nowhere.
        final String encryptionToMD5Strings = MD5Util.encryptionToMD5(password_values);
        rawParams = new RawParams();
        rawParams.put("username", username_values);
        rawParams.put("password", encryptionToMD5Strings);
        rawParams.put("type", user_type);
        AsyncHttpClientUtil.post(context, "loginXiangqi.do", rawParams.done(), v, new ResponseHandler() {
            @Override
            public void doSomeThing(int i, Header[] headers, byte[] bytes) {

                JSONObject jsonObject = JSON.parseObject(new String(bytes));

                UserData userData = jsonObject.getObject("userData", UserData.class);

                UserData.setInstance(userData);
                // Here the user is saved before getCartCount, the reverse of the social paths;
                // both orders come after setInstance, which getCartCount depends on.
                saveUserData(userData, encryptionToMD5Strings);
                getCartCount();
                switch (type) {
                    case 0:
                        // A server user type of "0" clears the whole activity stack and opens
                        // MainActivity, skipping the cart merge and leaving local cart rows in
                        // place.
                        if (userData.getType().equals("0")) {
                            ActivityManager.getScreenManager().popAllActivity();
                            ActivityJump.NormalJump(context, MainActivity.class);
                        } else {
                            mergeCartCount(userData, new ResponseHandler() {
                                @Override
                                public void doSomeThing(int i, Header[] headers, byte[] bytes) {
                                    CartData.CartListBean.deleteAll(CartData.CartListBean.class);
                                    finish();
                                }
                            });
                            // This post is issued right after the merge request is sent, not in
                            // its callback, so the subscriber finishes this activity before the
                            // merge reply arrives; the callback's own finish() comes later.
                            eventBus.post(UserData.getInstance());
                        }
                        break;
                    case 1:
                        mergeCartCount(userData, new ResponseHandler() {
                            @Override
                            public void doSomeThing(int i, Header[] headers, byte[] bytes) {
                                Bundle bundle = new Bundle();
                                bundle.putParcelableArrayList("goods",
                                        (ArrayList<? extends Parcelable>) cartListBeen);
                                bundle.putInt("type", 1);
                                ActivityJump.BundleJump(context, CarActivity.class, bundle);
                                CartData.CartListBean.deleteAll(CartData.CartListBean.class);
                                finish();
                            }
                        });
                        eventBus.post(UserData.getInstance());
                        break;
                    default:
                        break;
                }

            }
        });

    }

    /**
     * Logs in with only the given user's username and type, with no password, and does not write
     * preferences; the branching on type afterwards matches Login.
     */
    private void RegistLogin(UserData userdata) {
        rawParams = new RawParams();
        rawParams.put("username", userdata.getUsername());
        rawParams.put("type", userdata.getType());
        AsyncHttpClientUtil.post(context, "loginXiangqi.do", rawParams.done(), new ResponseHandler() {
            @Override
            public void doSomeThing(int i, Header[] headers, byte[] bytes) {

                JSONObject jsonObject = JSON.parseObject(new String(bytes));

                UserData userData = jsonObject.getObject("userData", UserData.class);

                UserData.setInstance(userData);

                getCartCount();
                switch (type) {
                    case 0:
                        if (userData.getType().equals("0")) {
                            ActivityManager.getScreenManager().popAllActivity();
                            ActivityJump.NormalJump(context, MainActivity.class);
                        } else {
                            mergeCartCount(userData, new ResponseHandler() {
                                @Override
                                public void doSomeThing(int i, Header[] headers, byte[] bytes) {
                                    CartData.CartListBean.deleteAll(CartData.CartListBean.class);
                                    finish();

                                }
                            });
                            eventBus.post(UserData.getInstance());
                        }

                        break;
                    case 1:
                        mergeCartCount(userData, new ResponseHandler() {
                            @Override
                            public void doSomeThing(int i, Header[] headers, byte[] bytes) {
                                Bundle bundle = new Bundle();
                                bundle.putParcelableArrayList("goods",
                                        (ArrayList<? extends Parcelable>) cartListBeen);
                                bundle.putInt("type", 1);
                                ActivityJump.BundleJump(context, CarActivity.class, bundle);
                                CartData.CartListBean.deleteAll(CartData.CartListBean.class);
                                finish();
                            }
                        });
                        eventBus.post(UserData.getInstance());
                        break;
                    default:
                        break;
                }

            }
        });

    }


    /**
     * Builds a listener, keeps it in umAuthListener so onActivityResult can reuse it, and starts
     * platform authorization; the outcome is only shown as a toast.
     */
    private void doOauthVerify(SHARE_MEDIA share_media) {

        umAuthListener = new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                Toast.makeText(getApplicationContext(), "Authorize succeed", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                // Unlike the login flows, the failure toast here includes the throwable's text.
                Toast.makeText(getApplicationContext(), "Authorize fail" + throwable.toString(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                Toast.makeText(getApplicationContext(), "Authorize cancel", Toast.LENGTH_SHORT).show();
            }
        };
        //获取授权，第一个参数为当前activity,一般为this;第二个参数为SHARE_MEDIA.XXX对应你的平台;第三个参数为UMAuthListener实例
        mShareAPI.doOauthVerify(this, share_media, umAuthListener);
    }


    @Override
    public void onClick(View v) {

        // Routes each clickable view registered in onCreate to its action; back simply closes the
        // screen without logging in.
        switch (v.getId()) {
            case R.id.login:
                Login(v);
                break;
            case R.id.register:
                ActivityJump.NormalJump(context, RegisterActivity.class);
                break;
            case R.id.forget:
                ActivityJump.NormalJump(context, ForgetActivity.class);
                break;
            case R.id.wxlogin:
                WXLogin(v);
                break;
            case R.id.qqlogin:
                QQLogin(v);
                break;
            case R.id.back:
                finish();
                break;
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from the platform authorization screens come back through this activity, so they
        // are passed to the SDK to complete the pending getPlatformInfo or doOauthVerify call.
        super.onActivityResult(requestCode, resultCode, data);
        mShareAPI.HandleQQError(this, requestCode, umAuthListener);
        mShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe
    public void onEventMainThread(UserData userData) {
        finish();
    }

    /**
     * Fetches the account's cart size and stores the reply's "goodscount" in
     * BaseApplication.cartCount; callers do not wait for it, so the count may update after the
     * screen has closed.
     */
    private void getCartCount() {
        rawParams = new RawParams();
        rawParams.put("accountId", UserData.getInstance().getId());
        AsyncHttpClientUtil.post(context, "getCartCount.do", rawParams.done(), new ResponseHandler() {
            @Override
            public void doSomeThing(int i, Header[] headers, byte[] bytes) {
                BaseApplication.cartCount
                        = JSON.parseObject(new String(bytes)).getInteger("goodscount");
            }
        });
    }

    /**
     * Reads every locally stored cart row, sends them as a JSON array under "mergeCart" with the
     * account id, and leaves deletion of those rows to the caller's handler; an empty local table
     * is sent as "[]".
     */
    private void mergeCartCount(UserData userData, ResponseHandler responseHandler) {
        List<CartData.CartListBean> Beanlist
                = CartData.CartListBean.listAll(CartData.CartListBean.class);
        rawParams = new RawParams();
        rawParams.put("accountId", userData.getId());
        rawParams.put("mergeCart", JSON.toJSONString(Beanlist));
        AsyncHttpClientUtil.post(context, "mergeCartCount.do", rawParams.done(), responseHandler);
    }
}
