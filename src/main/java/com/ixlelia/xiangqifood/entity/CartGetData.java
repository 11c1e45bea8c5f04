/*
 * Holds the logged-in user's cart list; it reuses CartData.CartListBean so local and server items
 * share one type, and the list is null when the JSON has no cartList.
 */
package com.ixlelia.xiangqifood.entity;

import java.util.List;

/**
 * 已登录用户的购物车(getCart.do)
 */
public class CartGetData {

    private List<CartData.CartListBean> cartList;

    public List<CartData.CartListBean> getCartList() {
        return cartList;
    }

    public void setCartList(List<CartData.CartListBean> cartList) {
        this.cartList = cartList;
    }
}
