package com.ixlelia.xiangqifood.ui.activity;

import a.does.not.Exists0;

import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;

import com.ali.fixHelper;

/**
 * Text watcher for ProvinceActivity; onTextChanged filters through the activity's filterData,
 * reachable through access$500.
 */
class ProvinceActivity$4
  implements TextWatcher
{
  ProvinceActivity this$0;

  static
  {
    fixHelper.fixfunc(new int[] { 8365, 8366, 8367, 8368 });
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }

  ProvinceActivity$4(ProvinceActivity activity)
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
    ProvinceActivity.access$500(this.this$0, s.toString());
  }
}
