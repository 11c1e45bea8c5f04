package com.ixlelia.xiangqifood.ui.fragment;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.util.netutil.BaseResponseNoAlertDialogHandler;

import cz.msebera.android.httpclient.Header;

/**
 * Response handler for applyLists. It extends BaseResponseNoAlertDialogHandler rather than
 * implementing its ResponseHandler, so success and failure come through separate overrides.
 */
class EnterInfoFragment$3
  extends BaseResponseNoAlertDialogHandler
{
  EnterInfoFragment this$0;
  
  static
  {
    fixHelper.fixfunc(new int[] { 8099, 8100, 8101 });
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }
  
  EnterInfoFragment$3(EnterInfoFragment enterInfoFragment)
  {
    this.this$0 = enterInfoFragment;
  }
  
  /**
   * Both callbacks are native. Calling either before its native code is bound throws
   * UnsatisfiedLinkError.
   */
  @Override
  public native void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error);
  
  @Override
  public native void onSuccess(int statusCode, Header[] headers, byte[] responseBody);
}
