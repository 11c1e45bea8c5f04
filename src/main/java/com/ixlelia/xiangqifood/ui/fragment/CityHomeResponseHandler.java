/*
 * Handles the home-list reply requested after a city is picked on the event bus: the UTF-8 body
 * replaces the shared Main2Data contents, and the fragment then redraws from it through InitView.
 */
package com.ixlelia.xiangqifood.ui.fragment;

import com.ixlelia.xiangqifood.entity.Main2Data;
import com.ixlelia.xiangqifood.util.netutil.BaseResponseNoAlertDialogHandler;
import com.ixlelia.xiangqifood.util.testutil.MLogUtil;

import java.io.UnsupportedEncodingException;

import cz.msebera.android.httpclient.Header;

class CityHomeResponseHandler extends BaseResponseNoAlertDialogHandler {
    Main2Fragment fragment;

    CityHomeResponseHandler(Main2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            // Every Java platform must support UTF-8, so the catch below is not reached in
            // practice.
            String json = new String(responseBody, "UTF-8");
            if (json != null) {
                MLogUtil.dLogPrint("CityHomeResponseHandler", json);
                Main2Data.getInstance().setInformation(json);
                fragment.InitView();
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed request leaves Main2Data and the views as they were.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

    }
}
