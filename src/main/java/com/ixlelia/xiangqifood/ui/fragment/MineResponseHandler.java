/*
 * Handles the share-content reply for MineFragment. On success it stores the parsed ShareData in
 * the fragment and only then gives the share label its click listener, with the launcher icon as
 * the image. On failure it logs the status and error, and the label stays without a listener.
 */
package com.ixlelia.xiangqifood.ui.fragment;

import a.does.not.Exists0;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.ali.fixHelper;
import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.entity.ShareData;
import com.ixlelia.xiangqifood.util.netutil.BaseResponseNoAlertDialogHandler;
import com.ixlelia.xiangqifood.util.testutil.MLogUtil;
import com.umeng.socialize.media.UMImage;

import cz.msebera.android.httpclient.Header;

class MineResponseHandler extends BaseResponseNoAlertDialogHandler
{static{fixHelper.fixfunc(new int[]{9045, 9046, 9047});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
}
        MineFragment fragment;
        MineResponseHandler(MineFragment fragment) {
            this.fragment = fragment;
        }
        //取到分享内容后分享按钮才可用
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            // Storing comes before the listener is set, so a click reads the data this reply
            // carried.
            MineFragment.setShareData(fragment, JSON.parseObject(responseBody, ShareData.class));
            UMImage umImage = new UMImage(fragment.getActivity(), R.mipmap.ic_launcher);
            MineFragment.getShare(fragment).setOnClickListener(new ShareImageClickListener(fragment, umImage));
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            MLogUtil.eLogPrint("分享内容获取失败" + statusCode + " " + error);
        }


}
