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
class EnterInfoFragment$3
  extends BaseResponseNoAlertDialogHandler
{
  EnterInfoFragment this$0;
  
  static
  {
    fixHelper.fixfunc(new int[] { 8099, 8100, 8101 });
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }
  
  EnterInfoFragment$3(EnterInfoFragment enterInfoFragment)
  {
    this.this$0 = enterInfoFragment;
  }
  
  @Override
  public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
  {
    super.onFailure(statusCode, headers, responseBody, error);
    EnterInfoFragment.access$200(this$0).setRefreshing(false);
    EnterInfoFragment.access$200(this$0).setLoading(false);
    if (EnterInfoFragment.access$000(this$0) != 1) {
      EnterInfoFragment.access$010(this$0);
    }
  }
  
  @Override
  public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
  {
    super.onSuccess(statusCode, headers, responseBody);
    EnterInfoFragment.access$200(this$0).setRefreshing(false);
    EnterInfoFragment.access$200(this$0).setLoading(false);
    EnterInfoData enterInfoData = JSON.parseObject(responseBody, EnterInfoData.class);
    // 第一页(或第一页没拿到时)新建列表, 之后的页加到列表末尾(不重设adapter, 列表不跳回顶部)
    if (EnterInfoFragment.access$000(this$0) == 1 || EnterInfoFragment.access$300(this$0) == null) {
      EnterInfoFragment.access$302(this$0, new EnterInfoAdapter(enterInfoData.getEnterpriseInformation()));
      EnterInfoFragment.access$400(this$0).setAdapter(EnterInfoFragment.access$300(this$0));
    } else {
      EnterInfoFragment.access$300(this$0).add(enterInfoData.getEnterpriseInformation());
    }
    EnterInfoFragment.access$300(this$0).setOnItemClickListener(new EnterInfoFragment$3$1(this));
  }
}
