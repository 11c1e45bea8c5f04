package com.ixlelia.xiangqifood.ui.fragment;

import a.does.not.Exists0;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.adapter.EnterInfoAdapter;

/**
 * Item click listener created inside the applyLists response handler. data arrives as Object, so
 * any use needs a cast.
 */
class EnterInfoFragment$3$1
  implements EnterInfoAdapter.OnRecyclerViewItemClickListener
{
  EnterInfoFragment$3 this$1;
  
  static
  {
    fixHelper.fixfunc(new int[] { 5983, 5984 });
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }
  
  EnterInfoFragment$3$1(EnterInfoFragment$3 responseHandler)
  {
    this.this$1 = responseHandler;
  }
  
  @Override
  public native void onItemClick(View view, Object data);
}
