package com.ixlelia.xiangqifood.ui.activity;

import a.does.not.Exists0;

import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;

import com.ali.fixHelper;

/**
 * Watcher for the filter box, added in initViews; onTextChanged filters through the activity's
 * filterData, which the static filterData(ProvinceCityActivity, String) gives it.
 */
class ProvinceCityTextWatcher
  implements TextWatcher
{
  ProvinceCityActivity activity;

  static
  {
    fixHelper.fixfunc(new int[] { 7944, 7945, 7946, 7947 });
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }

  ProvinceCityTextWatcher(ProvinceCityActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void afterTextChanged(Editable s)
  {
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after)
  {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count)
  {
    //当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
    ProvinceCityActivity.filterData(this.activity, s.toString());
  }
}
