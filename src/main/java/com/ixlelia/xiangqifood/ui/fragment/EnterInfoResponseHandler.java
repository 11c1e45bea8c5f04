/*
 * Applies each applyLists result to EnterInfoFragment; both the refresh and the load-more
 * listeners start these requests through getTasty. On either outcome it calls the base handler
 * first and then ends the refreshing and loading indicators. On success, page 1 replaces the
 * adapter and later pages are appended. On failure, any page other than 1 is decremented.
 */
package com.ixlelia.xiangqifood.ui.fragment;

import a.does.not.Exists0;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.ali.fixHelper;
import com.ixlelia.xiangqifood.adapter.EnterInfoAdapter;
import com.ixlelia.xiangqifood.entity.EnterInfoData;
import com.ixlelia.xiangqifood.util.netutil.BaseResponseNoAlertDialogHandler;

import cz.msebera.android.httpclient.Header;

/**
 * Response handler for applyLists. It extends BaseResponseNoAlertDialogHandler rather than
 * implementing its ResponseHandler, so success and failure come through separate overrides.
 */
class EnterInfoResponseHandler
  extends BaseResponseNoAlertDialogHandler
{
  EnterInfoFragment fragment;
  
  static
  {
    fixHelper.fixfunc(new int[] { 8099, 8100, 8101 });
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }
  
  EnterInfoResponseHandler(EnterInfoFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
  {
    super.onFailure(statusCode, headers, responseBody, error);
    EnterInfoFragment.getSwipeRefreshLayout(fragment).setRefreshing(false);
    EnterInfoFragment.getSwipeRefreshLayout(fragment).setLoading(false);
    // For example, if load-more raised the page from 2 to 3 and the request fails, the page
    // returns to 2, so the next onLoad asks for 3 again. Page 1 is never decremented.
    if (EnterInfoFragment.getPage(fragment) != 1) {
      EnterInfoFragment.decrementPage(fragment);
    }
  }
  
  @Override
  public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
  {
    super.onSuccess(statusCode, headers, responseBody);
    EnterInfoFragment.getSwipeRefreshLayout(fragment).setRefreshing(false);
    EnterInfoFragment.getSwipeRefreshLayout(fragment).setLoading(false);
    EnterInfoData enterInfoData = JSON.parseObject(responseBody, EnterInfoData.class);
    // 第一页(或第一页没拿到时)新建列表, 之后的页加到列表末尾(不重设adapter, 列表不跳回顶部)
    if (EnterInfoFragment.getPage(fragment) == 1 || EnterInfoFragment.getTastyAdapter(fragment) == null) {
      EnterInfoFragment.setTastyAdapter(fragment, new EnterInfoAdapter(enterInfoData.getEnterpriseInformation()));
      EnterInfoFragment.getRecyclerView(fragment).setAdapter(EnterInfoFragment.getTastyAdapter(fragment));
    } else {
      EnterInfoFragment.getTastyAdapter(fragment).add(enterInfoData.getEnterpriseInformation());
    }
    // The item click listener is set after every success, both for a new adapter and for an
    // appended page.
    EnterInfoFragment.getTastyAdapter(fragment).setOnItemClickListener(new EnterInfoItemClickListener(this));
  }
}
