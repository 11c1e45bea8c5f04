package com.ixlelia.xiangqifood.ui.activity;

import a.does.not.Exists0;

import android.os.Build;
import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;

/**
 * Item click listener for the city list, installed by initViews; onItemClick posts the chosen
 * city to ProvinceActivity and closes.
 */
class ProvinceCityItemClickListener
  implements AdapterView.OnItemClickListener
{
  ProvinceCityActivity activity;

  static
  {
    fixHelper.fixfunc(new int[] { 7490, 7491 });
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }

  ProvinceCityItemClickListener(ProvinceCityActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // 选中的城市发给 ProvinceActivity
    ProvinceCityActivity.getEventBus(this.activity).post(ProvinceCityActivity.getProvinceCityAdapter(this.activity).getItem(position));
    this.activity.finish();
  }
}
