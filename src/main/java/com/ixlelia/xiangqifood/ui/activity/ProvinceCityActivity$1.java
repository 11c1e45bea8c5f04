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
class ProvinceCityActivity$1
  implements BaseResponseNoAlertDialogHandler.ResponseHandler
{
  ProvinceCityActivity this$0;

  static
  {
    fixHelper.fixfunc(new int[] { 7311, 7312 });
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }

  ProvinceCityActivity$1(ProvinceCityActivity activity)
  {
    this.this$0 = activity;
  }

  @Override
  public void doSomeThing(int statusCode, Header[] headers, byte[] responseBody)
  {
    ProvinceCityData provinceCityData = JSON.parseObject(responseBody, ProvinceCityData.class);
    List list = provinceCityData.getCityList();
    ProvinceCityActivity.access$002(this.this$0, list);
    ProvinceCityActivity.access$102(this.this$0, new ProvinceCityAdapter(this.this$0.context, list));
    ProvinceCityActivity.access$200(this.this$0).setAdapter(ProvinceCityActivity.access$100(this.this$0));
    ProvinceCityActivity.access$300(this.this$0);
  }
}
