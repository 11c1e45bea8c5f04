package com.ixlelia.xiangqifood.ui.activity;

import a.does.not.Exists0;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.entity.ProvinceData;
import com.ixlelia.xiangqifood.util.activityutil.ActivityJump;

/**
 * List item click listener bound to one ProvinceActivity through this$0; onItemClick keeps the
 * chosen province and opens its cities.
 */
class ProvinceActivity$3
  implements AdapterView.OnItemClickListener
{
  ProvinceActivity this$0;

  static
  {
    fixHelper.fixfunc(new int[] { 9043, 9044 });
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }

  ProvinceActivity$3(ProvinceActivity activity)
  {
    this.this$0 = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    ProvinceData.ProvinceBean provinceBean = (ProvinceData.ProvinceBean) ProvinceActivity.access$100(this.this$0).getItem(position);
    ProvinceActivity.access$402(this.this$0, provinceBean.getProvince_name());
    Bundle bundle = new Bundle();
    bundle.putString("province", provinceBean.getProvince_name());
    ActivityJump.BundleJump(this.this$0.context, ProvinceCityActivity.class, bundle);
  }
}
