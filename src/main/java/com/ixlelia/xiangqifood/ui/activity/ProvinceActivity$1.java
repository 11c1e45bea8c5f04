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
class ProvinceActivity$1
  implements BaseResponseNoAlertDialogHandler.ResponseHandler
{
  ProvinceActivity this$0;

  static
  {
    fixHelper.fixfunc(new int[] { 8855, 8856 });
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }

  ProvinceActivity$1(ProvinceActivity activity)
  {
    this.this$0 = activity;
  }

  @Override
  public void doSomeThing(int statusCode, Header[] headers, byte[] responseBody)
  {
    ProvinceData provinceData = JSON.parseObject(responseBody, ProvinceData.class);
    List list = provinceData.getProvince();
    ProvinceActivity.access$002(this.this$0, list);
    ProvinceActivity.access$102(this.this$0, new ProvinceAdapter(this.this$0.context, list));
    ProvinceActivity.access$200(this.this$0).setAdapter(ProvinceActivity.access$100(this.this$0));
    ProvinceActivity.access$300(this.this$0);
  }
}
