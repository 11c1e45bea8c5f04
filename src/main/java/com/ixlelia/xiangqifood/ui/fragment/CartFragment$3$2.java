package com.ixlelia.xiangqifood.ui.fragment;

import a.does.not.Exists0;

import android.content.DialogInterface;
import android.os.Build;

import com.ali.fixHelper;

/**
 * Dialog button listener that keeps the tapped row's adapterPosition from when it was created.
 */
class CartFragment$3$2
  implements DialogInterface.OnClickListener
{
  CartFragment$3 this$1;
  int val$adapterPosition;
  
  static
  {
    fixHelper.fixfunc(new int[] { 9223, 9224 });
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }
  
  CartFragment$3$2(CartFragment$3 itemClickListener, int adapterPosition)
  {
    this.this$1 = itemClickListener;
    // A fixed copy taken at creation time. If the list changes before the tap, it may no longer
    // match the same row.
    this.val$adapterPosition = adapterPosition;
  }
  
  /**
   * 是: 删除该行
   */
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
    CartFragment.access$300(this.this$1.this$0).remove(this.val$adapterPosition);
  }
}
