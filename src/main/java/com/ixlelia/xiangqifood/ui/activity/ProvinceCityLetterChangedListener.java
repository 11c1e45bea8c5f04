package com.ixlelia.xiangqifood.ui.activity;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.ui.myview.city.SideBar;

/**
 * Side bar letter listener installed by initViews; activity is set once in the constructor and the
 * callback scrolls to the first city of the letter.
 */
class ProvinceCityLetterChangedListener
  implements SideBar.OnTouchingLetterChangedListener
{
  ProvinceCityActivity activity;

  static
  {
    fixHelper.fixfunc(new int[] { 7410, 7411 });
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }

  ProvinceCityLetterChangedListener(ProvinceCityActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onTouchingLetterChanged(String letter)
  {
    //该字母首次出现的位置
    int position = ProvinceCityActivity.getProvinceCityAdapter(this.activity).getPositionForSection(letter.charAt(0));
    if (position != -1) {
      ProvinceCityActivity.getSortListView(this.activity).setSelection(position);
    }
  }
}
