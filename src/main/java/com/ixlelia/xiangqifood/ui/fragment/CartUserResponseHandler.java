/*
 * Shows the cart returned for a logged-in user. doSomeThing parses the body into CartGetData and
 * builds a new CartAdapter over its cart list, storing it in the fragment. It stops the refresh
 * spinner and sets the adapter on the swipe menu list. It links the adapter and the clearing bar
 * both ways before Sum runs.
 */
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
class CartUserResponseHandler
  implements BaseResponseNoAlertDialogHandler.ResponseHandler
{
  CartFragment fragment;
  
  static
  {
    fixHelper.fixfunc(new int[] { 8806, 8807 });
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }
  
  CartUserResponseHandler(CartFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void doSomeThing(int statusCode, Header[] headers, byte[] responseBody)
  {
    CartGetData cartGetData = JSON.parseObject(responseBody, CartGetData.class);
    // Each response creates a new adapter, which replaces the one the fragment held.
    CartAdapter cartAdapter = CartFragment.setCartAdapter(fragment, new CartAdapter(cartGetData.getCartList()));
    CartFragment.getSwiperefreshlayout(fragment).setRefreshing(false);
    CartFragment.getSwipeMenuRecyclerView(fragment).setAdapter(cartAdapter);
    CartFragment.getClearingBar(fragment).setCartAdapter(cartAdapter);
    cartAdapter.setClearingBar(CartFragment.getClearingBar(fragment));
    CartFragment.getClearingBar(fragment).Sum();
  }
}
