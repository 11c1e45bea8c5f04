package com.ixlelia.xiangqifood.ui.activity;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.util.netutil.BaseResponseNoAlertDialogHandler;

import cz.msebera.android.httpclient.Header;

/**
 * Response handler for the getCityByProvince.do request sent in getCity; doSomeThing is native and
 * gets the status, headers and raw body.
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
  public native void doSomeThing(int statusCode, Header[] headers, byte[] responseBody);
}
