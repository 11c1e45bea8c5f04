package com.ixlelia.xiangqifood.ui.fragment;

import a.does.not.Exists0;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.ali.fixHelper;
import com.ixlelia.xiangqifood.adapter.thirdadapter.CartAdapter;
import com.ixlelia.xiangqifood.entity.CartGetData;
import com.ixlelia.xiangqifood.util.netutil.BaseResponseNoAlertDialogHandler;

import cz.msebera.android.httpclient.Header;

/**
 * Handles the getCart.do response for a logged-in user (getUserCarts).
 */
class CartFragment$5
  implements BaseResponseNoAlertDialogHandler.ResponseHandler
{
  CartFragment this$0;
  
  static
  {
    fixHelper.fixfunc(new int[] { 8806, 8807 });
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }
  
  CartFragment$5(CartFragment cartFragment)
  {
    this.this$0 = cartFragment;
  }
  
  @Override
  public void doSomeThing(int statusCode, Header[] headers, byte[] responseBody)
  {
    CartGetData cartGetData = JSON.parseObject(responseBody, CartGetData.class);
    CartAdapter cartAdapter = CartFragment.access$302(this.this$0, new CartAdapter(cartGetData.getCartList()));
    CartFragment.access$500(this.this$0).setRefreshing(false);
    CartFragment.access$600(this.this$0).setAdapter(cartAdapter);
    CartFragment.access$100(this.this$0).setCartAdapter(cartAdapter);
    cartAdapter.setClearingBar(CartFragment.access$100(this.this$0));
    CartFragment.access$100(this.this$0).Sum();
  }
}
