package com.ixlelia.xiangqifood.ui.activity;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.ui.myview.city.SideBar;

/**
 * Side bar letter listener for ProvinceActivity; activity is set once in the constructor and
 * onTouchingLetterChanged scrolls to the first province of the letter.
 */
class ProvinceLetterChangedListener
  implements SideBar.OnTouchingLetterChangedListener
{
  ProvinceActivity activity;

  static
  {
    fixHelper.fixfunc(new int[] { 8949, 8950 });
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }

  ProvinceLetterChangedListener(ProvinceActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onTouchingLetterChanged(String letter)
  {
    //该字母首次出现的位置
    int position = ProvinceActivity.getProvinceAdapter(this.activity).getPositionForSection(letter.charAt(0));
    if (position != -1) {
      ProvinceActivity.getSortListView(this.activity).setSelection(position);
    }
  }
}
