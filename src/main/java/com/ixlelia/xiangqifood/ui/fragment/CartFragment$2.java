package com.ixlelia.xiangqifood.ui.fragment;

import a.does.not.Exists0;

import android.graphics.Color;
import android.os.Build;
import android.view.ViewGroup;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.util.screenutil.DisplayUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;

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
   * 右侧菜单: 删除
   */
  @Override
  public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position)
  {
    SwipeMenuItem deleteItem = new SwipeMenuItem(CartFragment.access$200(this.this$0))
            .setBackgroundDrawable(R.color.xiangqi_red)
            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            .setText("删除")
            .setWidth(DisplayUtil.dp(35))
            .setTextColor(Color.WHITE)
            .setTextSize(16);
    rightMenu.addMenuItem(deleteItem);
  }
}
