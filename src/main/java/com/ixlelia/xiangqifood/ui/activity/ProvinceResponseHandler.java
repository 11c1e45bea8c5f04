/*
 * Handles the province list reply: fastjson parses the body into ProvinceData, and its province
 * list is stored on the activity. A new ProvinceAdapter built from that list is stored and set on
 * the sort list view, then initViews runs.
 */
package com.ixlelia.xiangqifood.ui.activity;

import a.does.not.Exists0;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.ali.fixHelper;
import com.ixlelia.xiangqifood.adapter.ProvinceAdapter;
import com.ixlelia.xiangqifood.entity.ProvinceData;
import com.ixlelia.xiangqifood.util.netutil.BaseResponseNoAlertDialogHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

/**
 * Network response handler bound to one ProvinceActivity; doSomeThing fills the province list,
 * its adapter and the side bar, sort and filter set-up.
 */
class ProvinceResponseHandler
  implements BaseResponseNoAlertDialogHandler.ResponseHandler
{
  ProvinceActivity activity;

  static
  {
    fixHelper.fixfunc(new int[] { 8855, 8856 });
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }

  ProvinceResponseHandler(ProvinceActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void doSomeThing(int statusCode, Header[] headers, byte[] responseBody)
  {
    ProvinceData provinceData = JSON.parseObject(responseBody, ProvinceData.class);
    // This is a raw List; ProvinceItemClickListener later casts its items to
    // ProvinceData.ProvinceBean.
    List list = provinceData.getProvince();
    ProvinceActivity.setProvinceBeanList(this.activity, list);
    ProvinceActivity.setProvinceAdapter(this.activity, new ProvinceAdapter(this.activity.context, list));
    ProvinceActivity.getSortListView(this.activity).setAdapter(ProvinceActivity.getProvinceAdapter(this.activity));
    // initViews runs after the adapter is stored, so the listeners it installs can reach the
    // adapter through getProvinceAdapter.
    ProvinceActivity.initViews(this.activity);
  }
}
