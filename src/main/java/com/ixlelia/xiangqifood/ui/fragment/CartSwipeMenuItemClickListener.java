/*
 * Reacts to a swipe-menu button tap by closing the menu. For the button at menu position 0 it asks
 * for confirmation. The dialog's yes listener removes the row at adapterPosition from the cart
 * adapter, and its no listener only dismisses the dialog.
 */
package com.ixlelia.xiangqifood.ui.fragment;

import a.does.not.Exists0;

import android.os.Build;
import android.support.v7.app.AlertDialog;

import com.ali.fixHelper;
import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;

/**
 * Handles taps on swipe-menu buttons. adapterPosition identifies the row, and menuPosition
 * identifies the button within that menu.
 */
class CartSwipeMenuItemClickListener
  implements OnSwipeMenuItemClickListener
{
  CartFragment fragment;
  
  static
  {
    fixHelper.fixfunc(new int[] { 7932, 7933 });
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }
  
  CartSwipeMenuItemClickListener(CartFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction)
  {
    // The menu closes for any button, before the dialog appears.
    closeable.smoothCloseMenu();
    // 菜单点击删除。
    if (menuPosition == 0) {
      // The position is captured in the yes listener now, so the removal uses the row that was
      // tapped.
      new AlertDialog.Builder(CartFragment.getContext(fragment))
              .setTitle("删除商品")
              .setMessage("您是否要删除该商品")
              .setPositiveButton("是", new CartDialogClickListener(this, adapterPosition))
              .setNegativeButton("否", new CartDialogCancelListener(this)).show();
    }
  }
}
