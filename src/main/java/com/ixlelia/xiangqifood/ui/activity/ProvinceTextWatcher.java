/*
 * Passes each change of the filter text to ProvinceActivity.filterData; the before and after
 * callbacks do nothing.
 */
package com.ixlelia.xiangqifood.ui.activity;

import a.does.not.Exists0;

import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;

import com.ali.fixHelper;

/**
 * Text watcher for ProvinceActivity; onTextChanged filters through the activity's filterData,
 * reachable through the static filterData(ProvinceActivity, String).
 */
class ProvinceTextWatcher
  implements TextWatcher
{
  ProvinceActivity activity;

  static
  {
    fixHelper.fixfunc(new int[] { 8365, 8366, 8367, 8368 });
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }

  ProvinceTextWatcher(ProvinceActivity activity)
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

  /**
   * The whole current text goes through s.toString(), not just the changed span, so start, before
   * and count are ignored; deleting the last character passes the empty string.
   */
  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count)
  {
    //当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
    ProvinceActivity.filterData(this.activity, s.toString());
  }
}
