package com.ixlelia.xiangqifood.ui.fragment;

import a.does.not.Exists0;

import android.os.Build;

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
  public native void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction);
}
