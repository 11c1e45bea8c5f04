/*
 * Lets a logged-in user change their password using an SMS code. Tapping get_code asks sendSMS.do
 * to text the stored username, and on success disables the button for a 60-second countdown.
 * Tapping change_password checks the four fields in turn, then posts MD5 hashes of the old and new
 * passwords together with the code to modifyPassword.do. On a handled reply it shows the server
 * message, closes every screen except MainActivity, replaces the user singleton with a blank
 * UserData, posts it on the event bus, overwrites the stored login details and opens the login
 * screen.
 */
package com.ixlelia.xiangqifood.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.application.BaseApplication;
import com.ixlelia.xiangqifood.entity.ReturnBean;
import com.ixlelia.xiangqifood.entity.UserData;
import com.ixlelia.xiangqifood.ui.BaseActivity;
import com.ixlelia.xiangqifood.util.activityutil.ActivityJump;
import com.ixlelia.xiangqifood.util.activityutil.ActivityManager;
import com.ixlelia.xiangqifood.util.datautil.SharedPreferencesUtil;
import com.ixlelia.xiangqifood.util.netutil.AsyncHttpClientUtil;
import com.ixlelia.xiangqifood.util.netutil.BaseResponseNoAlertDialogHandler;
import com.ixlelia.xiangqifood.util.netutil.RawParams;
import com.ixlelia.xiangqifood.util.poputil.ToastUtil;
import com.ixlelia.xiangqifood.util.securityutil.MD5Util;

import cz.msebera.android.httpclient.Header;

//修改密码页面
public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener {
    private EditText password, new_password, new_password2, code;
    private TextView change_password, get_code;
    private ImageView back;
    /**
     * The timer is kept in a field so onDestroy can cancel it. It stays null until a code has been
     * sent.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        password = (EditText) findViewById(R.id.password);
        new_password = (EditText) findViewById(R.id.new_password);
        new_password2 = (EditText) findViewById(R.id.new_password_2);
        back = (ImageView) findViewById(R.id.back);
        code = (EditText) findViewById(R.id.code);
        get_code = (TextView) findViewById(R.id.get_code);
        change_password = (TextView) findViewById(R.id.change_password);
        get_code.setOnClickListener(this);
        back.setOnClickListener(this);
        change_password.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.get_code: {
                // This local rawParams hides the inherited field of the same name.
                RawParams rawParams = new RawParams();
                // The account's username is sent as the mobile number.
                rawParams.put("mobile", UserData.getInstance().getUsername());
                AsyncHttpClientUtil.post(context, "sendSMS.do", rawParams.done(), new BaseResponseNoAlertDialogHandler.ResponseHandler() {
                    @Override
                    public void doSomeThing(int statusCode, Header[] headers, byte[] responseBody) {
                        // The button is disabled only once the server reply is handled. Taps made
                        // before that each send their own request.
                        get_code.setClickable(false);
                        ToastUtil.showErrorToast(context, "验证码已发送");
                        // The timer runs 60000 ms with a tick every 1000 ms. Whole seconds come
                        // from integer division, so 42700 ms left shows "42秒后重新获取".
                        countDownTimer = new CountDownTimer(60000, 1000) {

                            public void onTick(long millisUntilFinished) {

                                get_code.setText((millisUntilFinished / 1000) + "秒后重新获取");
                            }

                            public void onFinish() {
                                get_code.setText("获取验证码");
                                get_code.setClickable(true);
                            }
                        };
                        countDownTimer.start();
                    }
                });
                break;
            }
            case R.id.change_password://修改密码
                final String password_values = password.getText().toString();//原密码
                final String new_password_values = new_password.getText().toString();//新密码
                final String new_password_again_values = new_password2.getText().toString();//重复新密码
                final String code_values = code.getText().toString();//验证码
                // Checks run in this order: old password, new password, repeat, match, code. The
                // first one that fails shows its toast and nothing is sent. Only an exactly empty
                // string is rejected, so a value made only of spaces passes.
                if (!password_values.equals("") && password_values != null) {
                    if (!new_password_values.equals("") && new_password_values != null) {
                        if (!new_password_again_values.equals("") && new_password_again_values != null) {
                            // The two new passwords must match exactly, case included, before the
                            // code is checked.
                            if (new_password_values.equals(new_password_again_values)) {
                                if (!code_values.equals("") && code_values != null) {
                                    RawParams rawParams = new RawParams();
                                    rawParams.put("username", UserData.getInstance().getUsername());
                                    rawParams.put("type", UserData.getInstance().getType());
                                    // Both passwords are hashed on the device with MD5Util before
                                    // sending. The code is sent as typed.
                                    rawParams.put("oldPassword", MD5Util.encryptionToMD5(password_values));
                                    rawParams.put("newPassword", MD5Util.encryptionToMD5(new_password_values));
                                    rawParams.put("code", code_values);
                                    AsyncHttpClientUtil.post(context, "modifyPassword.do", rawParams.done(), new BaseResponseNoAlertDialogHandler.ResponseHandler() {
                                        @Override
                                        public void doSomeThing(int statusCode, Header[] headers, byte[] responseBody) {
                                            // The toast shows the errMsg text returned by the
                                            // server.
                                            ReturnBean returnBean = JSON.parseObject(responseBody, ReturnBean.class);
                                            ToastUtil.showErrorToast(context, returnBean.getErrMsg());
                                            //跳转到登录界面
                                            ActivityManager.getScreenManager().popAllActivityExceptOne(MainActivity.class);//结束除了MainActivity的所有页面
                                            // A blank UserData stands for the logged-out state.
                                            // Posting it lets every subscriber update to that
                                            // state.
                                            final UserData userData = new UserData();//userdata对象初始化，并赋值给eventbus
                                            UserData.setInstance(userData);
                                            eventBus.post(userData);
                                            // The stored login fields are overwritten from the
                                            // blank user with an empty password. The city values
                                            // are kept from BaseApplication.
                                            saveUserData(userData, "");
                                            Bundle bundle = new Bundle();
                                            // The login screen is opened with type 0 after this
                                            // screen finishes.
                                            bundle.putInt("type", 0);
                                            finish();
                                            ActivityJump.BundleJump(context, LoginActivity.class, bundle);

                                        }
                                    });
                                } else {
                                    ToastUtil.showInfoToast(context, "请输入验证码");
                                }
                            } else {
                                ToastUtil.showInfoToast(context, "两次密码输入不一致");
                            }
                        } else {
                            ToastUtil.showInfoToast(context, "请再次输入新密码");
                        }
                    } else {
                        ToastUtil.showInfoToast(context, "请输入新密码");
                    }
                } else {
                    ToastUtil.showInfoToast(context, "请输入原密码");
                }
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 离开页面时停下倒计时, 它不再改已关闭页面的按钮
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    //保存部分用户信息到SharedPreferences
    private void saveUserData(UserData userData, String pass_word) {
        // Each value is written under its own key. Together they make up the stored login that
        // this method overwrites.
        SharedPreferencesUtil.editSpString("user_id", userData.getId());
        SharedPreferencesUtil.editSpString("user_name", userData.getUsername());
        SharedPreferencesUtil.editSpString("user_head_url", userData.getHeadimgurl());
        SharedPreferencesUtil.editSpString("user_type", userData.getType());
        SharedPreferencesUtil.editSpString("user_nickname", userData.getNickname());
        SharedPreferencesUtil.editSpString("user_pass_word", pass_word);
        SharedPreferencesUtil.editSpString("user_city", BaseApplication.cityId);//城市编号
        SharedPreferencesUtil.editSpString("user_city_name", BaseApplication.cityName);//城市名称
    }
}
