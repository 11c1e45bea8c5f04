/*
 * On a tap in the province list, takes the ProvinceBean at that position from the activity's
 * adapter and records its name through setProvince. It then opens ProvinceCityActivity with that
 * name under the "province" key.
 */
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
 * List item click listener bound to one ProvinceActivity, held in activity; onItemClick keeps the
 * chosen province and opens its cities.
 */
class ProvinceItemClickListener
  implements AdapterView.OnItemClickListener
{
  ProvinceActivity activity;

  static
  {
    fixHelper.fixfunc(new int[] { 9043, 9044 });
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }

  ProvinceItemClickListener(ProvinceActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // The cast relies on the adapter returning a ProvinceData.ProvinceBean for every position.
    ProvinceData.ProvinceBean provinceBean = (ProvinceData.ProvinceBean) ProvinceActivity.getProvinceAdapter(this.activity).getItem(position);
    ProvinceActivity.setProvince(this.activity, provinceBean.getProvince_name());
    Bundle bundle = new Bundle();
    bundle.putString("province", provinceBean.getProvince_name());
    // A plain jump, not for a result; the chosen city comes back to ProvinceActivity through the
    // event bus post made by the city list's click listener.
    ActivityJump.BundleJump(this.activity.context, ProvinceCityActivity.class, bundle);
  }
}
