/*
 * Opens a tapped enterprise information item in WebViewActivity. onItemClick casts the item to
 * EnterInfoData.EnterpriseInformationBean and puts it in a Bundle under INFOURL, with
 * EnterInfoFragment.TAG under WEB. It then starts the activity with the context of the fragment
 * reached through handler.fragment.
 */
package com.ixlelia.xiangqifood.ui.fragment;

import a.does.not.Exists0;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.adapter.EnterInfoAdapter;
import com.ixlelia.xiangqifood.entity.EnterInfoData;
import com.ixlelia.xiangqifood.ui.activity.WebViewActivity;
import com.ixlelia.xiangqifood.util.activityutil.ActivityJump;

/**
 * Item click listener created inside the applyLists response handler. data arrives as Object, so
 * any use needs a cast.
 */
class EnterInfoItemClickListener
  implements EnterInfoAdapter.OnRecyclerViewItemClickListener
{
  EnterInfoResponseHandler handler;
  
  static
  {
    fixHelper.fixfunc(new int[] { 5983, 5984 });
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }
  
  EnterInfoItemClickListener(EnterInfoResponseHandler handler)
  {
    this.handler = handler;
  }
  
  @Override
  public void onItemClick(View view, Object data)
  {
    Bundle bundle = new Bundle();
    bundle.putString("WEB", EnterInfoFragment.TAG);
    // The cast throws ClassCastException if the adapter passes a non-null item of any other type.
    bundle.putSerializable("INFOURL", (EnterInfoData.EnterpriseInformationBean) data);
    ActivityJump.BundleJump(EnterInfoFragment.getContext(handler.fragment), WebViewActivity.class, bundle);
  }
}
