/*
 * Turns the login reply into one of four outcomes for VerifyActivity. Code 0 with content stores
 * the LoginData in EnterpriseData and the phone under Variable.USER_ID, then closes the screen.
 * Otherwise the server's msg is shown as a toast and compared with known strings. Depending on the
 * match, the handler opens MainActivity, closes with cleared login data, or shows a dialog
 * offering to cancel or call customer service.
 */
package com.ixlelia.xiangqifood.ui.activity;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixlelia.xiangqifood.entity.BaseResp;
import com.ixlelia.xiangqifood.entity.LoginData;
import com.ixlelia.xiangqifood.util.datautil.EnterpriseData;
import com.ixlelia.xiangqifood.util.datautil.SharedPreferencesUtil;
import com.ixlelia.xiangqifood.util.datautil.Tools;
import com.ixlelia.xiangqifood.util.datautil.Variable;
import com.ixlelia.xiangqifood.util.netutil.BaseResponseNoAlertDialogHandler;

import java.lang.reflect.Type;

import cz.msebera.android.httpclient.Header;

class VerifyResponseHandler implements BaseResponseNoAlertDialogHandler.ResponseHandler {
    VerifyActivity verifyActivity;

    VerifyResponseHandler(VerifyActivity verifyActivity) {this.verifyActivity = verifyActivity;}

    @Override
    public void doSomeThing(int statusCode, Header[] headers, byte[] content) {
        String json = new String(content);
        Log.v("Response==", json + "");
        if (json != null) {
            Gson gson = new Gson();
            // The TypeToken keeps the LoginData type argument, so Gson fills content as a
            // LoginData.
            Type type = new TypeToken<BaseResp<LoginData>>() {
            }.getType();
            BaseResp<LoginData> loginDataResp = gson.fromJson(json, type);
            // Success needs all three conditions: a parsed reply, code 0 and non-null content.
            // Code 0 without content falls to the msg branch below.
            if (loginDataResp != null && loginDataResp.getCode() == 0 &&
                    loginDataResp.getContent() != null) {
                //导入真实数据
                LoginData loginData = loginDataResp.getContent();
                if (loginData != null) {
                    // The toast shows the phone number taken from the reply.
                    Tools.showToast(verifyActivity, loginData.getPhone(), false);
                    EnterpriseData.setLoginData(loginData);
                    // USER_ID holds the phone number; UserInfoActivity reads it back as phone and
                    // uid for its requests.
                    SharedPreferencesUtil.editSpString(Variable.USER_ID, loginData.getPhone());
                    verifyActivity.finish();
                }
            } else if (loginDataResp != null) {
                String ishave = loginDataResp.getMsg();
                Tools.showToast(verifyActivity, loginDataResp.getMsg(), false);
                // The LOGIN_OUT msg starts MainActivity without finishing this activity.
                if (LoginData.LOGIN_OUT.equals(ishave)) {
                    verifyActivity.startActivity(new Intent(verifyActivity, MainActivity.class));
                } else if (Variable.SMSTYPE_LOGIN.equals(ishave)) {//验证码获取成功
                    EnterpriseData.setLoginData(null);
                    verifyActivity.finish();
                } else {//验证码获取失败: 可联系客服
                    // Any other msg clears the login data and keeps the screen open under a
                    // dialog. Its buttons use VerifyDialogListener1 to dismiss and
                    // VerifyDialogListener2 to dial.
                    EnterpriseData.setLoginData(null);
                    new AlertDialog.Builder(verifyActivity).setMessage(ishave)
                            .setNegativeButton("取消", new VerifyDialogListener1(verifyActivity))
                            .setPositiveButton("联系客服", new VerifyDialogListener2(verifyActivity)).show();
                }
            }
        }
    }
}
