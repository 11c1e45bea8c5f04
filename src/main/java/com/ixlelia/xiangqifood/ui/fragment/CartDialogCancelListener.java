package com.ixlelia.xiangqifood.ui.fragment;

import a.does.not.Exists0;

import android.content.DialogInterface;
import android.os.Build;

import com.ali.fixHelper;

/**
 * Dialog button listener created by the swipe-menu click handler. It reaches the fragment only
 * through listener.fragment.
 */
class CartDialogCancelListener
  implements DialogInterface.OnClickListener
{
  CartSwipeMenuItemClickListener listener;
  
  static
  {
    fixHelper.fixfunc(new int[] { 9385, 9386 });
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }
  
  CartDialogCancelListener(CartSwipeMenuItemClickListener listener)
  {
    this.listener = listener;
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
