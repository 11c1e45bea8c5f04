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
class ProvinceCityActivity$3
  implements AdapterView.OnItemClickListener
{
  ProvinceCityActivity this$0;

  static
  {
    fixHelper.fixfunc(new int[] { 7490, 7491 });
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }

  ProvinceCityActivity$3(ProvinceCityActivity activity)
  {
    this.this$0 = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // 选中的城市发给 ProvinceActivity
    ProvinceCityActivity.access$400(this.this$0).post(ProvinceCityActivity.access$100(this.this$0).getItem(position));
    this.this$0.finish();
  }
}
