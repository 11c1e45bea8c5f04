/*
 * Handles the city list reply: fastjson parses the body into ProvinceCityData, and its city list
 * is stored on the activity and wrapped in a new ProvinceCityAdapter. That adapter is set on the
 * activity's sort list view, and initViews runs last. Every read and write of the activity goes
 * through its static accessor methods.
 */
package com.ixlelia.xiangqifood.ui.activity;

import a.does.not.Exists0;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.ali.fixHelper;
import com.ixlelia.xiangqifood.adapter.ProvinceCityAdapter;
import com.ixlelia.xiangqifood.entity.ProvinceCityData;
import com.ixlelia.xiangqifood.util.netutil.BaseResponseNoAlertDialogHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

/**
 * Response handler for the getCityByProvince.do request sent in getCity; doSomeThing fills the
 * city list and its adapter, then calls initViews.
 */
class ProvinceCityResponseHandler
  implements BaseResponseNoAlertDialogHandler.ResponseHandler
{
  ProvinceCityActivity activity;

  static
  {
    fixHelper.fixfunc(new int[] { 7311, 7312 });
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }

  ProvinceCityResponseHandler(ProvinceCityActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void doSomeThing(int statusCode, Header[] headers, byte[] responseBody)
  {
    ProvinceCityData provinceCityData = JSON.parseObject(responseBody, ProvinceCityData.class);
    List list = provinceCityData.getCityList();
    ProvinceCityActivity.setCityListBeanList(this.activity, list);
    ProvinceCityActivity.setProvinceCityAdapter(this.activity, new ProvinceCityAdapter(this.activity.context, list));
    ProvinceCityActivity.getSortListView(this.activity).setAdapter(ProvinceCityActivity.getProvinceCityAdapter(this.activity));
    // This must run after the adapter is set, so the listeners installed there find an adapter
    // through getProvinceCityAdapter when they fire.
    ProvinceCityActivity.initViews(this.activity);
  }
}
