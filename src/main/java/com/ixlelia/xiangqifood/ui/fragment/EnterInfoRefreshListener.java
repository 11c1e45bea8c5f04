/*
 * Reloads the enterprise information list from its first page when the user pulls to refresh.
 */
package com.ixlelia.xiangqifood.ui.fragment;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.ui.myview.swiperefresh.SwipeRefreshLayout;

/**
 * Pull-to-refresh listener for the app's custom SwipeRefreshLayout, not the support-library one.
 */
class EnterInfoRefreshListener
  implements SwipeRefreshLayout.OnRefreshListener
{
  EnterInfoFragment fragment;
  
  static
  {
    fixHelper.fixfunc(new int[] { 8234, 8235 });
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }
  
  EnterInfoRefreshListener(EnterInfoFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void onRefresh()
  {
    // Resetting the page to 1 makes the response handler build a new adapter instead of appending
    // to the current one.
    EnterInfoFragment.setPage(fragment, 1);
    EnterInfoFragment.getTasty(fragment);
  }
}
