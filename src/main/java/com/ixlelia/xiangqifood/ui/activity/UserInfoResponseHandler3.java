/*
 * Logs the raw reply body under the tag Response== and decodes it with Gson into a
 * BaseRespNoContent. It then compares the code with 0, the success value used by the other
 * handlers in this package.
 */
package com.ixlelia.xiangqifood.ui.activity;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixlelia.xiangqifood.entity.BaseRespNoContent;
import com.ixlelia.xiangqifood.util.netutil.BaseResponseNoAlertDialogHandler;

import java.lang.reflect.Type;

import cz.msebera.android.httpclient.Header;

class UserInfoResponseHandler3 implements BaseResponseNoAlertDialogHandler.ResponseHandler {

    UserInfoActivity userInfoActivity;

    UserInfoResponseHandler3(UserInfoActivity userInfoActivity) {this.userInfoActivity = userInfoActivity;}

    @Override
    public void doSomeThing(int statusCode, Header[] headers, byte[] content) {
        String json = new String(content);
        Log.v("Response==",json);
        if (json != null) {
            Gson gson = new Gson();
            // The anonymous TypeToken yields the Type that Gson needs; for a non-generic class
            // like BaseRespNoContent it is the same as BaseRespNoContent.class.
            Type type = new TypeToken<BaseRespNoContent>() {
            }.getType();
            BaseRespNoContent responsebean = gson.fromJson(json, type);
            if (responsebean.getCode() == 0) {

            }
        }
    }
}
