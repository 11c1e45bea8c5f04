package com.ixlelia.xiangqifood.ui.fragment;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;

/**
 * Builds the left and right swipe menus for each cart row. position is that row's adapter
 * position.
 */
class CartFragment$2
  implements SwipeMenuCreator
{
  CartFragment this$0;
  
  static
  {
    fixHelper.fixfunc(new int[] { 7594, 7595 });
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }
  
  CartFragment$2(CartFragment cartFragment)
  {
    this.this$0 = cartFragment;
  }
  
  /**
   * The body is native, so the menu contents are not defined in Java.
   */
  @Override
  public native void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position);
}
