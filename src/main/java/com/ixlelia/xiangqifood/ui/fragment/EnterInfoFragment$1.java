package com.ixlelia.xiangqifood.ui.fragment;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.ui.myview.swiperefresh.SwipeRefreshLayout;

/**
 * Pull-to-refresh listener for the app's custom SwipeRefreshLayout, not the support-library one.
 */
class EnterInfoFragment$1
  implements SwipeRefreshLayout.OnRefreshListener
{
  EnterInfoFragment this$0;
  
  static
  {
    fixHelper.fixfunc(new int[] { 8234, 8235 });
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }
  
  EnterInfoFragment$1(EnterInfoFragment enterInfoFragment)
  {
    this.this$0 = enterInfoFragment;
  }
  
  @Override
  public void onRefresh()
  {
    EnterInfoFragment.access$002(this$0, 1);
    EnterInfoFragment.access$100(this$0);
  }
}
