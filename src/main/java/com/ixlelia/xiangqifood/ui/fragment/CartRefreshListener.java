package com.ixlelia.xiangqifood.ui.fragment;

import a.does.not.Exists0;

import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;

import com.ali.fixHelper;

/**
 * Pull-to-refresh listener for the cart list. It keeps the fragment in its fragment field.
 */
class CartRefreshListener
  implements SwipeRefreshLayout.OnRefreshListener
{
  CartFragment fragment;
  
  /**
   * Runs once when the class loads, before any instance exists.
   */
  static
  {
    fixHelper.fixfunc(new int[] { 7805, 7806 });
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }
  
  CartRefreshListener(CartFragment fragment)
  {
    this.fragment = fragment;
  }
  
  /**
   * 下拉刷新: 重新加载购物车, 取消全选
   */
  @Override
  public void onRefresh()
  {
    CartFragment.initCart(fragment);
    CartFragment.getClearingBar(fragment).noSelect();
  }
}
