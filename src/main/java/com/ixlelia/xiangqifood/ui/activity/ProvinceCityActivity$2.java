package com.ixlelia.xiangqifood.ui.activity;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.ui.myview.city.SideBar;

/**
 * Side bar letter listener installed by initViews; this$0 is set once in the constructor and the
 * callback scrolls to the first city of the letter.
 */
class ProvinceCityActivity$2
  implements SideBar.OnTouchingLetterChangedListener
{
  ProvinceCityActivity this$0;

  static
  {
    fixHelper.fixfunc(new int[] { 7410, 7411 });
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }

  ProvinceCityActivity$2(ProvinceCityActivity activity)
  {
    this.this$0 = activity;
  }

  @Override
  public void onTouchingLetterChanged(String letter)
  {
    //该字母首次出现的位置
    int position = ProvinceCityActivity.access$100(this.this$0).getPositionForSection(letter.charAt(0));
    if (position != -1) {
      ProvinceCityActivity.access$200(this.this$0).setSelection(position);
    }
  }
}
