package com.ixlelia.xiangqifood.ui.activity;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.ui.myview.city.SideBar;

/**
 * Side bar letter listener for ProvinceActivity; this$0 is set once in the constructor and
 * onTouchingLetterChanged scrolls to the first province of the letter.
 */
class ProvinceActivity$2
  implements SideBar.OnTouchingLetterChangedListener
{
  ProvinceActivity this$0;

  static
  {
    fixHelper.fixfunc(new int[] { 8949, 8950 });
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }

  ProvinceActivity$2(ProvinceActivity activity)
  {
    this.this$0 = activity;
  }

  @Override
  public void onTouchingLetterChanged(String letter)
  {
    //该字母首次出现的位置
    int position = ProvinceActivity.access$100(this.this$0).getPositionForSection(letter.charAt(0));
    if (position != -1) {
      ProvinceActivity.access$200(this.this$0).setSelection(position);
    }
  }
}
