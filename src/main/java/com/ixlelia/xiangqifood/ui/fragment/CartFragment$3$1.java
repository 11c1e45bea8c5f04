package com.ixlelia.xiangqifood.ui.fragment;

import a.does.not.Exists0;

import android.content.DialogInterface;
import android.os.Build;

import com.ali.fixHelper;

/**
 * Dialog button listener created by the swipe-menu click handler. It reaches the fragment only
 * through this$1.
 */
class CartFragment$3$1
  implements DialogInterface.OnClickListener
{
  CartFragment$3 this$1;
  
  static
  {
    fixHelper.fixfunc(new int[] { 9385, 9386 });
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }
  
  CartFragment$3$1(CartFragment$3 itemClickListener)
  {
    this.this$1 = itemClickListener;
  }
  
  /**
   * 否
   */
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
