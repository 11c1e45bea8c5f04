package com.ixlelia.xiangqifood.ui.activity;

import a.does.not.Exists0;

import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;

import com.ali.fixHelper;

/**
 * Watcher for the filter box, added in initViews; onTextChanged filters through the activity's
 * filterData, which access$500 gives it.
 */
class ProvinceCityActivity$4
  implements TextWatcher
{
  ProvinceCityActivity this$0;

  static
  {
    fixHelper.fixfunc(new int[] { 7944, 7945, 7946, 7947 });
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }

  ProvinceCityActivity$4(ProvinceCityActivity activity)
  {
    this.this$0 = activity;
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
    ProvinceCityActivity.access$500(this.this$0, s.toString());
  }
}
