/*
 * Merges reloaded goods details into the locally stored cart list and then shows that list.
 * doSomeThing parses the response and copies the name, cost price, image, price and stock into the
 * entries. It then puts a new CartAdapter over the merged list into the fragment and stops the
 * refresh spinner. It sets that adapter on the swipe menu list and links the adapter and the
 * clearing bar both ways. Sum runs last, after the links are in place.
 */
package com.ixlelia.xiangqifood.ui.fragment;

import a.does.not.Exists0;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.ali.fixHelper;
import com.ixlelia.xiangqifood.adapter.thirdadapter.CartAdapter;
import com.ixlelia.xiangqifood.entity.CartData;
import com.ixlelia.xiangqifood.entity.ReloadGoodsData;
import com.ixlelia.xiangqifood.util.netutil.BaseResponseNoAlertDialogHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

/**
 * Handles the reloadGoods.do response for a guest. goodsBeanList is the local cart initCart read
 * for this request alone.
 */
class CartReloadResponseHandler
  implements BaseResponseNoAlertDialogHandler.ResponseHandler
{
  CartFragment fragment;
  List goodsBeanList;
  
  static
  {
    fixHelper.fixfunc(new int[] { 7859, 7860 });
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }
  
  CartReloadResponseHandler(CartFragment fragment, List goodsBeanList)
  {
    this.fragment = fragment;
    // Each initCart call passes a new list, so results from different requests never share one
    // list.
    this.goodsBeanList = goodsBeanList;
  }
  
  @Override
  public void doSomeThing(int statusCode, Header[] headers, byte[] responseBody)
  {
    ReloadGoodsData reloadGoodsData = JSON.parseObject(responseBody, ReloadGoodsData.class);
    List<CartData.CartListBean> goodsBeanList = this.goodsBeanList;
    // Entries are matched by position, so the i-th reloaded item updates the i-th local entry.
    // Fields that are not copied here keep their local values.
    for (int i = 0; i < reloadGoodsData.getGoods().size(); i++) {
      // 一些已经改变的数据从重加载的数据中获取
      goodsBeanList.get(i).setGoods_name(reloadGoodsData.getGoods().get(i).getGoods_name());
      goodsBeanList.get(i).setCost_price(reloadGoodsData.getGoods().get(i).getCost_price());
      goodsBeanList.get(i).setImgurl(reloadGoodsData.getGoods().get(i).getImgurl());
      goodsBeanList.get(i).setPrice(reloadGoodsData.getGoods().get(i).getPrice());
      goodsBeanList.get(i).setStock(reloadGoodsData.getGoods().get(i).getStock());
    }
    // The adapter returned by setCartAdapter is the instance used for the list and for the
    // clearing bar below.
    CartAdapter cartAdapter = CartFragment.setCartAdapter(fragment, new CartAdapter(goodsBeanList));
    CartFragment.getSwiperefreshlayout(fragment).setRefreshing(false);
    CartFragment.getSwipeMenuRecyclerView(fragment).setAdapter(cartAdapter);
    CartFragment.getClearingBar(fragment).setCartAdapter(cartAdapter);
    cartAdapter.setClearingBar(CartFragment.getClearingBar(fragment));
    CartFragment.getClearingBar(fragment).Sum();
  }
}
