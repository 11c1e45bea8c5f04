/*
 * Turns a getMyList.do reply into MineFragment's profile display. The raw body is parsed into
 * MineData with fastjson and passed to MineDataCallback as if it were a Retrofit success.
 */
package com.ixlelia.xiangqifood.ui.fragment;

import a.does.not.Exists0;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.ali.fixHelper;
import com.ixlelia.xiangqifood.entity.MineData;
import com.ixlelia.xiangqifood.entity.UserData;
import com.ixlelia.xiangqifood.util.netutil.BaseResponseNoAlertDialogHandler;

import cz.msebera.android.httpclient.Header;
import retrofit2.Response;

class MineListResponseHandler implements BaseResponseNoAlertDialogHandler.ResponseHandler
{static{fixHelper.fixfunc(new int[]{6416, 6417});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
}
        MineFragment fragment;
        MineListResponseHandler(MineFragment fragment) {
            this.fragment = fragment;
        }

        //getMyList.do 的返回与 Retrofit 的一样显示
        @Override
        public void doSomeThing(int statusCode, Header[] headers, byte[] responseBody) {
            MineData mineData = JSON.parseObject(responseBody, MineData.class);
            // The current user is passed as the captured one, so the account check compares the
            // current user with itself and does not drop these replies; a null parse result is
            // still dropped.
            new MineDataCallback(fragment, UserData.getInstance()).onResponse(null, Response.success(mineData));
        }
}
