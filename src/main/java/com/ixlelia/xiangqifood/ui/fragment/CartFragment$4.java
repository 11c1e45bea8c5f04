package com.ixlelia.xiangqifood.ui.fragment;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.util.netutil.BaseResponseNoAlertDialogHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

/**
 * Handles the getUserCarts response. goodsBeanList is the empty list initCart created for this
 * request alone.
 */
class CartFragment$4
  implements BaseResponseNoAlertDialogHandler.ResponseHandler
{
  CartFragment this$0;
  List val$goodsBeanList;
  
  static
  {
    fixHelper.fixfunc(new int[] { 7859, 7860 });
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }
  
  CartFragment$4(CartFragment cartFragment, List goodsBeanList)
  {
    this.this$0 = cartFragment;
    // Each initCart call passes a new list, so results from different requests never share one
    // list.
    this.val$goodsBeanList = goodsBeanList;
  }
  
  @Override
  public native void doSomeThing(int statusCode, Header[] headers, byte[] responseBody);
}
