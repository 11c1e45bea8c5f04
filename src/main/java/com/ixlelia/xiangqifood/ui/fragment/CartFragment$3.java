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
class CartFragment$3
  implements OnSwipeMenuItemClickListener
{
  CartFragment this$0;
  
  static
  {
    fixHelper.fixfunc(new int[] { 7932, 7933 });
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }
  
  CartFragment$3(CartFragment cartFragment)
  {
    this.this$0 = cartFragment;
  }
  
  @Override
  public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction)
  {
    closeable.smoothCloseMenu();
    // 菜单点击删除。
    if (menuPosition == 0) {
      new AlertDialog.Builder(CartFragment.access$400(this.this$0))
              .setTitle("删除商品")
              .setMessage("您是否要删除该商品")
              .setPositiveButton("是", new CartFragment$3$2(this, adapterPosition))
              .setNegativeButton("否", new CartFragment$3$1(this)).show();
    }
  }
}
