package com.ixlelia.xiangqifood.ui.activity;

import a.does.not.Exists0;

import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;

import com.ali.fixHelper;

/**
 * Watcher for the filter box, added in initViews; all three callbacks are native, and access$500
 * gives them the activity's filterData.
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
  public native void afterTextChanged(Editable s);

  @Override
  public native void beforeTextChanged(CharSequence s, int start, int count, int after);

  @Override
  public native void onTextChanged(CharSequence s, int start, int before, int count);
}
