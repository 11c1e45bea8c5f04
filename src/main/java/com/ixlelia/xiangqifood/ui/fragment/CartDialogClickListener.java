/*
 * Handles the confirming button of the cart delete dialog. It dismisses the dialog, then removes
 * the row at the stored position from the cart adapter, which it reaches through the swipe-menu
 * listener's fragment.
 */
package com.ixlelia.xiangqifood.ui.fragment;

import a.does.not.Exists0;

import android.content.DialogInterface;
import android.os.Build;

import com.ali.fixHelper;

class CartDialogClickListener
  implements DialogInterface.OnClickListener
{
  CartSwipeMenuItemClickListener listener;
  /**
   * Stored when the dialog is built and not looked up again when the button is clicked.
   */
  int adapterPosition;
  
  static
  {
    fixHelper.fixfunc(new int[] { 9223, 9224 });
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }
  
  CartDialogClickListener(CartSwipeMenuItemClickListener listener, int adapterPosition)
  {
    this.listener = listener;
    this.adapterPosition = adapterPosition;
  }
  
  /**
   * 是: 删除该行
   */
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
    CartFragment.getCartAdapter(listener.fragment).remove(this.adapterPosition);
  }
}
