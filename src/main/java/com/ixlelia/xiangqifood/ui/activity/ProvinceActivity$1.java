package com.ixlelia.xiangqifood.ui.activity;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.util.netutil.BaseResponseNoAlertDialogHandler;

import cz.msebera.android.httpclient.Header;

/**
 * Network response handler bound to one ProvinceActivity; doSomeThing is native and gets the
 * status, headers and raw body bytes.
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
  public native void doSomeThing(int statusCode, Header[] headers, byte[] responseBody);
}
