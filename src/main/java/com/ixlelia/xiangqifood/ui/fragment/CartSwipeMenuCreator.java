/*
 * Supplies the swipe menu for each cart row. onCreateMenu leaves the left menu empty and adds one
 * red delete button to the right menu. The button is built with the fragment's context, so the
 * fragment field must be set before any menu is created.
 */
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
class CartSwipeMenuCreator
  implements SwipeMenuCreator
{
  CartFragment fragment;
  
  static
  {
    fixHelper.fixfunc(new int[] { 7594, 7595 });
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }
  
  CartSwipeMenuCreator(CartFragment fragment)
  {
    this.fragment = fragment;
  }
  
  /**
   * 右侧菜单: 删除
   */
  @Override
  public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position)
  {
    // The button fills the row height and is 35 dp wide, which DisplayUtil.dp converts to pixels.
    SwipeMenuItem deleteItem = new SwipeMenuItem(CartFragment.getContext(fragment))
            .setBackgroundDrawable(R.color.xiangqi_red)
            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            .setText("删除")
            .setWidth(DisplayUtil.dp(35))
            .setTextColor(Color.WHITE)
            .setTextSize(16);
    // As the only item, it sits at menu position 0, which CartSwipeMenuItemClickListener treats as
    // delete.
    rightMenu.addMenuItem(deleteItem);
  }
}
