/*
 * Resets a password by SMS verification code. The get_code button checks the phone number, posts
 * it to "sendSMS.do", and on response disables itself while a 60-second SendCodeTimer counts down
 * on its label. The change_password button checks the phone, the new password, the repeated
 * password and the code, in that order. It then posts the username, the MD5Util output of the
 * password and the code to "forgetPassword.do". When the reply carries state code "0000", the
 * activity stack is cleared down to MainActivity, LoginActivity is opened and the current UserData
 * is dropped.
 */
package com.ixlelia.xiangqifood.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.application.BaseApplication;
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
import com.ixlelia.xiangqifood.util.stringutil.NumUtil;

import cz.msebera.android.httpclient.Header;

public class ForgetActivity extends BaseActivity implements View.OnClickListener {
    private EditText new_password;
    private EditText new_password2;
    private EditText code;
    private ImageView back;
    /**
     * Package-private rather than private, so that SendCodeTimer in the same package can change
     * its text and clickability.
     */
    TextView get_code;
    private EditText phone_num;
    private TextView change_password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget);
        new_password = (EditText) findViewById(R.id.new_password);
        new_password2 = (EditText) findViewById(R.id.new_password_2);
        code = (EditText) findViewById(R.id.code);
        back = (ImageView) findViewById(R.id.back);
        get_code = (TextView) findViewById(R.id.get_code);
        phone_num = (EditText) findViewById(R.id.phone_num);
        change_password = (TextView) findViewById(R.id.change_password);

        get_code.setOnClickListener(this);
        change_password.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.get_code:
                String phone_values = phone_num.getText().toString();
                // The empty check comes first, so NumUtil.isMobile is only asked about non-empty
                // input.
                if (phone_values == null || phone_values.equals("")){
                    ToastUtil.showErrorToast2(context,"请输入手机号码");
                    return;
                }
                if (!NumUtil.isMobile(phone_values)){
                    ToastUtil.showErrorToast2(context,"请输入正确的手机号码");
                    return;
                }
                RawParams rawParams = new RawParams();
                rawParams.put("mobile",phone_values);

                AsyncHttpClientUtil.post(context,
                        "sendSMS.do", rawParams.done(),
                        new BaseResponseNoAlertDialogHandler.ResponseHandler() {
                            @Override
                            public void doSomeThing(int statusCode, Header[] headers, byte[] responseBody) {
                                // The button is disabled before the timer starts, so no second SMS
                                // can be requested during the countdown. The timer runs 60000 ms
                                // with 1000 ms ticks, and its onFinish re-enables the button.
                                get_code.setClickable(false);
                                new SendCodeTimer(ForgetActivity.this, 60000, 1000).start();
                            }
                        });

                break;
            case R.id.change_password:
                // The phone number is trimmed here before it is validated and sent as "username".
                String phone_num_values = phone_num.getText().toString().trim();
                String new_password_values = new_password.getText().toString();
                String new_password_again_values = new_password2.getText().toString();
                String code_values = code.getText().toString();

                // The checks run in this order and the first one that fails shows its toast and
                // returns, so only one message appears per tap.
                if (phone_num_values.equals("") || phone_num_values == null) {
                    ToastUtil.showInfoToast(context, "请输入手机号码");
                    return;
                }
                if (!NumUtil.isMobile(phone_num_values)){
                    ToastUtil.showErrorToast2(context,"请输入正确的手机号码");
                    return;
                }
                if (new_password_values.equals("") || new_password_values == null) {
                    ToastUtil.showInfoToast(context, "请输入新密码");
                    return;
                }
                if (new_password_again_values.equals("") || new_password_again_values == null) {
                    ToastUtil.showInfoToast(context, "请再次输入新密码");
                    return;
                }

                // The two passwords are compared exactly as typed, with no trimming, so "abc" and
                // "abc " count as different.
                if (!new_password_values.equals(new_password_again_values)) {
                    ToastUtil.showInfoToast(context, "两次密码输入不一致");
                    return;
                }
                if (code_values.equals("") || code_values == null) {
                    ToastUtil.showInfoToast(context, "请输入验证码");
                    return;
                }
                RawParams rawParams2 = new RawParams();
                rawParams2.put("username",phone_num_values);
                // Only the value returned by MD5Util.encryptionToMD5 is put in the parameters; the
                // typed password itself is not sent.
                rawParams2.put("newPassword",MD5Util.encryptionToMD5(new_password_values));
                rawParams2.put("code",code_values);

                AsyncHttpClientUtil.post(context,
                        "forgetPassword.do", rawParams2.done(),
                        new BaseResponseNoAlertDialogHandler() {
                            @Override
                            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                                super.onSuccess(statusCode, headers, responseBody);
                                // "0000" is the only state code treated as success; with any other
                                // code nothing beyond the base handler's own work happens, and the
                                // user stays on this screen.
                                if ("0000".equals(getReturnBean().getStateCode())) {
                                    // Every activity except MainActivity is closed before
                                    // LoginActivity starts, and UserData is set to null
                                    // afterwards, so the user has to log in again with the new
                                    // password.
                                    ActivityManager.getScreenManager().popAllActivityExceptOne(MainActivity.class);
                                    ActivityJump.NormalJump(context, LoginActivity.class);
                                    UserData.setInstance(null);
                                }
                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                                // Failures are left entirely to the base handler; nothing on this
                                // screen is reset.
                                super.onFailure(statusCode, headers, responseBody, error);
                            }
                        });



                break;
            case R.id.back:
                finish();
                break;
        }
    }
    /*
     * 保存一些，账号，密码，昵称等访问
     */
    private void saveUserData(UserData user_data,String pass_word){
        // Writes eight string entries under fixed keys. The city id and name come from
        // BaseApplication, not from user_data, and pass_word is stored exactly as the caller
        // passes it.
        SharedPreferencesUtil.editSpString("user_id",user_data.getId());
        SharedPreferencesUtil.editSpString("user_name",user_data.getUsername());
        SharedPreferencesUtil.editSpString("user_head_url",user_data.getHeadimgurl());
        SharedPreferencesUtil.editSpString("user_type",user_data.getType());
        SharedPreferencesUtil.editSpString("user_nickname",user_data.getNickname());
        SharedPreferencesUtil.editSpString("user_pass_word",pass_word);
        SharedPreferencesUtil.editSpString("user_city", BaseApplication.cityId);
        SharedPreferencesUtil.editSpString("user_city_name",BaseApplication.cityName);
    }
}
