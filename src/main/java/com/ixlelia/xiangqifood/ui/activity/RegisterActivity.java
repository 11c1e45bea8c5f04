/*
 * Registration screen that checks the entered phone number, SMS code, repeated password, chosen
 * city and agreement checkbox, then creates an account on the server. Pressing get_code posts the
 * number to sendSMS.do and, on success, starts a countdown that locks the button. Pressing
 * register posts the fields to reg.do. The city comes back from CityActivity as a sticky EventBus
 * event, which fills cityListBean, and that field supplies the cityId. A successful registration
 * sets the shared UserData instance, saves the user to SharedPreferences, posts the user on the
 * event bus and closes the screen.
 */
package com.ixlelia.xiangqifood.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.application.BaseApplication;
import com.ixlelia.xiangqifood.entity.CityData;
import com.ixlelia.xiangqifood.entity.RegAllData;
import com.ixlelia.xiangqifood.entity.UserData;
import com.ixlelia.xiangqifood.ui.BaseActivity;
import com.ixlelia.xiangqifood.util.configutil.Config;
import com.ixlelia.xiangqifood.util.activityutil.ActivityJump;
import com.ixlelia.xiangqifood.util.datautil.SharedPreferencesUtil;
import com.ixlelia.xiangqifood.util.netutil.AsyncHttpClientUtil;
import com.ixlelia.xiangqifood.util.netutil.BaseResponseNoAlertDialogHandler;
import com.ixlelia.xiangqifood.util.netutil.RawParams;
import com.ixlelia.xiangqifood.util.poputil.ToastUtil;
import com.ixlelia.xiangqifood.util.securityutil.MD5Util;
import com.ixlelia.xiangqifood.util.stringutil.NumUtil;

import cz.msebera.android.httpclient.Header;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    private EditText phone_num;
    private CityData.CityListBean cityListBean;
    private ImageView back;
    private TextView agreement;
    private TextView city_name;
    private TableRow select_city;
    private EditText code;
    private EditText password_again;
    private EditText password;
    private TextView register;
    private CheckBox checkbox;
    private TextView get_code;
    /**
     * Set only after a successful SMS request and null until then, which is why onDestroy checks
     * it before cancelling.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        password = (EditText) findViewById(R.id.password);
        select_city = (TableRow) findViewById(R.id.select_city);
        password_again = (EditText) findViewById(R.id.password_again);
        phone_num = (EditText) findViewById(R.id.phone_num);
        city_name = (TextView) findViewById(R.id.city_name);
        code = (EditText) findViewById(R.id.code);
        get_code = (TextView) findViewById(R.id.get_code);
        checkbox = (CheckBox) findViewById(R.id.checkbox);
        register = (TextView) findViewById(R.id.register);
        agreement = (TextView) findViewById(R.id.agreement);
        back = (ImageView) findViewById(R.id.back);

        back.setOnClickListener(this);
        get_code.setOnClickListener(this);
        register.setOnClickListener(this);
        agreement.setOnClickListener(this);
        select_city.setOnClickListener(this);
        // Registration is needed for both subscribers below; because the city subscriber is
        // sticky, a city bean posted before this screen opened is delivered as soon as this call
        // runs.
        eventBus.register(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.get_code:
                // Unlike the register branch, this value is not trimmed, so a number with
                // surrounding spaces goes to NumUtil.isMobile as typed.
                String phone_values = phone_num.getText().toString();
                if (phone_values != null && !phone_values.equals("")) {

                    if (NumUtil.isMobile(phone_values)) {
                        RawParams rawParams = new RawParams();
                        rawParams.put("mobile", phone_values);
                        // v: the button can't be pressed again while the request is on its way
                        AsyncHttpClientUtil.post(context, "sendSMS.do", rawParams.done(), v, new BaseResponseNoAlertDialogHandler.ResponseHandler() {
                            @Override
                            public void doSomeThing(int statusCode, Header[] headers, byte[] responseBody) {
                                // Count down before the code can be requested again
                                countDownTimer = new CountDownTimer(50000, 1000) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        // Set on every tick, so the button stays disabled until
                                        // onFinish turns it back on.
                                        get_code.setEnabled(false);
                                        // The timer runs 50000 ms in 1000 ms steps; integer
                                        // division drops the remainder, so a tick with 49987 ms
                                        // left shows "49s", and the label drops by one each
                                        // second.
                                        get_code.setText(millisUntilFinished / 1000 + "s");
                                    }

                                    @Override
                                    public void onFinish() {
                                        get_code.setEnabled(true);
                                        // Restores the original label so the user can request a
                                        // new code.
                                        get_code.setText("获取验证码");
                                    }
                                }.start();
                            }
                        });
                    } else {
                        ToastUtil.showErrorToast2(context, "请输入正确的手机号码");
                    }
                } else {
                    ToastUtil.showErrorToast2(context, "请输入手机号码");
                }
                break;
            case R.id.register:
                // All register inputs are trimmed, so a field holding only spaces counts as empty.
                final String phone_num_values = phone_num.getText().toString().trim();
                String password_values = password.getText().toString().trim();
                String password_again_values = password_again.getText().toString().trim();
                String code_values = code.getText().toString().trim();
                String city_name_values = city_name.getText().toString().trim();

                // Checks run in a fixed order: agreement, phone present, phone format, password,
                // repeated password, match, code, city. The first one that fails shows its toast,
                // and no request is sent.
                if (!checkbox.isChecked()) {
                    ToastUtil.showInfoToast(context, "请阅读并同意用户协议");
                } else {
                    if (!phone_num_values.equals("") && phone_num_values != null) {
                        if (NumUtil.isMobile(phone_num_values)) {
                            if (!password_values.equals("") && password_values != null) {//做MD5加密
                                if (!password_again_values.equals("") && password_again_values != null) {
                                    // Compares the trimmed values, so "abc " and "abc" count as
                                    // the same password.
                                    if (!password_values.equals(password_again_values)) {
                                        ToastUtil.showInfoToast(context, "两次密码输入不一致");
                                    } else {
                                        if (!code_values.equals("") && code_values != null) {
                                            if (!city_name_values.equals("") && city_name_values != null) {
                                                RawParams rawParams = new RawParams();
                                                rawParams.put("userName", phone_num_values);
                                                // Only the MD5 hash of the password is sent, and the
                                                // same hash is what saveUserData stores.
                                                rawParams.put("passWord", MD5Util.encryptionToMD5(password_values));
                                                // cityListBean is filled only by the sticky city
                                                // subscriber below; the check above looks at the
                                                // city label, not at this field.
                                                rawParams.put("cityId", cityListBean.getId());
                                                rawParams.put("code", code_values);
                                                rawParams.put("type", "1");
                                                AsyncHttpClientUtil.post(context, "reg.do", rawParams.done(), v, new BaseResponseNoAlertDialogHandler.ResponseHandler() {
                                                    @Override
                                                    public void doSomeThing(int statusCode, Header[] headers, byte[] responseBody) {
                                                        // Each call to RegAllData.getRegData parses
                                                        // responseBody again; the three results feed the
                                                        // singleton, local storage and the event bus.
                                                        UserData.setInstance(RegAllData.getRegData(new String(responseBody)).getUserData());
                                                        saveUserData(RegAllData.getRegData(new String(responseBody)).getUserData(), MD5Util.encryptionToMD5(password_values));
                                                        // Posting UserData also reaches this activity's own
                                                        // UserData subscriber, which by default runs on the
                                                        // posting thread before finish() is called.
                                                        eventBus.post(RegAllData.getRegData(new String(responseBody)).getUserData());
                                                        finish();
                                                    }
                                                });
                                            } else {
                                                ToastUtil.showInfoToast(context, "请选择城市");
                                            }
                                        } else {
                                            ToastUtil.showInfoToast(context, "请输入验证码");
                                        }
                                    }
                                } else {
                                    ToastUtil.showInfoToast(context, "请再次输入密码");
                                }

                            } else {
                                ToastUtil.showInfoToast(context, "请输入密码");
                            }

                        } else {
                            ToastUtil.showErrorToast(context, "请输入正确的手机号码");
                        }
                    } else {
                        ToastUtil.showInfoToast(context, "请输入手机号码");
                    }
                }
                break;
            case R.id.agreement:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 4);
                // The agreement page address is Config.getServer's result plus a fixed path; type
                // 4 is passed through to WebViewActivity unchanged.
                bundle.putString("WEBURL", Config.getServer("http://api.shop.example") + "/app/detail/zcxy.htm");
                ActivityJump.BundleJump(context, WebViewActivity.class, bundle);
                break;
            case R.id.select_city:
                Bundle bundle1 = new Bundle();
                // The city subscriber below only accepts beans whose type is 1, the same value
                // passed here.
                bundle1.putInt("type", 1);
                ActivityJump.BundleJump(context, CityActivity.class, bundle1);
                break;

        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CityData.CityListBean cityListBean) {
        // Beans with any other type are ignored and leave cityListBean and the label unchanged.
        if (cityListBean.getType() == 1) {
            this.cityListBean = cityListBean;
            city_name.setText(cityListBean.getCity_name());
        }
    }

    @Subscribe
    public void onEventMainThread(UserData userData) {
        // rawParams is a field inherited from BaseActivity and is replaced on each event; the
        // request's success and failure handlers are both empty, so its response is discarded.
        rawParams = new RawParams();
        rawParams.put("accountId", userData.getId());
        AsyncHttpClientUtil.post(context, "getMyList.do", rawParams.done(), new BaseResponseNoAlertDialogHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 离开页面时停下倒计时, 它不再改已关闭页面的按钮
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * 数据保存到本地
     */
    private void saveUserData(UserData userData, String pass_word) {
        // Every value is stored as a string under a fixed key; pass_word is the MD5 hash, and the
        // city pair comes from BaseApplication rather than from the city picked on this screen.
        SharedPreferencesUtil.editSpString("user_id", userData.getId());
        SharedPreferencesUtil.editSpString("user_name", userData.getUsername());
        SharedPreferencesUtil.editSpString("user_head_url", userData.getHeadimgurl());
        SharedPreferencesUtil.editSpString("user_type", userData.getType());
        SharedPreferencesUtil.editSpString("user_nickname", userData.getNickname());
        SharedPreferencesUtil.editSpString("user_pass_word", pass_word);
        SharedPreferencesUtil.editSpString("user_city", BaseApplication.cityId);
        SharedPreferencesUtil.editSpString("user_city_name", BaseApplication.cityName);

    }

}
