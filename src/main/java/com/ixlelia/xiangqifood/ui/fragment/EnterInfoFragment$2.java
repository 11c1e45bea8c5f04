package com.ixlelia.xiangqifood.ui.fragment;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.ui.myview.swiperefresh.SwipeRefreshLayout;

/**
 * Load-more listener for the custom SwipeRefreshLayout; it holds the fragment in this$0.
 */
class EnterInfoFragment$2
  implements SwipeRefreshLayout.OnLoadListener
{
  EnterInfoFragment this$0;
  
  static
  {
    fixHelper.fixfunc(new int[] { 8014, 8015 });
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }
  
  EnterInfoFragment$2(EnterInfoFragment enterInfoFragment)
  {
    this.this$0 = enterInfoFragment;
  }
  
  @Override
  public void onLoad()
  {
    EnterInfoFragment.access$008(this$0);
    EnterInfoFragment.access$100(this$0);
  }
}
