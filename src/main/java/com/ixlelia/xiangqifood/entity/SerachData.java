/*
 * Bean for search results: goods_list rows reuse the category goods row type through an empty
 * subclass.
 */
package com.ixlelia.xiangqifood.entity;

import java.util.List;

/**
 * 搜索到的商品列表
 */
public class SerachData {

    private List<GoodsListBean> goods_list;

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsListBean> goods_list) {
        this.goods_list = goods_list;
    }

    /**
     * 与分类商品一样的商品行
     */
    public static class GoodsListBean extends GoodsData.GetgoodsbytypeBean {
    }
}
