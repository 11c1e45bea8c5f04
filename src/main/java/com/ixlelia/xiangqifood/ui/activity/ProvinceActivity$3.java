package com.ixlelia.xiangqifood.ui.activity;

import a.does.not.Exists0;

import android.os.Build;
import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;

/**
 * List item click listener bound to one ProvinceActivity through this$0; onItemClick receives the
 * row position and id natively.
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
  public native void onItemClick(AdapterView<?> parent, View view, int position, long id);
}
