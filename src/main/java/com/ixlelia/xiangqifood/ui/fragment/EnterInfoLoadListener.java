/*
 * Loads the next page of the enterprise information list when the custom layout asks for more.
 */
package com.ixlelia.xiangqifood.ui.fragment;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.ui.myview.swiperefresh.SwipeRefreshLayout;

/**
 * Load-more listener for the custom SwipeRefreshLayout; it holds the fragment in its fragment field.
 */
class EnterInfoLoadListener
  implements SwipeRefreshLayout.OnLoadListener
{
  EnterInfoFragment fragment;
  
  static
  {
    fixHelper.fixfunc(new int[] { 8014, 8015 });
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }
  
  EnterInfoLoadListener(EnterInfoFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void onLoad()
  {
    // The page is advanced before getTasty runs. EnterInfoResponseHandler steps it back if the
    // request fails.
    EnterInfoFragment.incrementPage(fragment);
    EnterInfoFragment.getTasty(fragment);
  }
}
