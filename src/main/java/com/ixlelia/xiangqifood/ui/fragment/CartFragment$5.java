package com.ixlelia.xiangqifood.ui.fragment;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.util.netutil.BaseResponseNoAlertDialogHandler;

import cz.msebera.android.httpclient.Header;

/**
 * Uses the same response interface as CartFragment$4 but holds only the fragment, with no captured
 * list.
 */
class CartFragment$5
  implements BaseResponseNoAlertDialogHandler.ResponseHandler
{
  CartFragment this$0;
  
  static
  {
    fixHelper.fixfunc(new int[] { 8806, 8807 });
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }
  
  CartFragment$5(CartFragment cartFragment)
  {
    this.this$0 = cartFragment;
  }
  
  @Override
  public native void doSomeThing(int statusCode, Header[] headers, byte[] responseBody);
}
