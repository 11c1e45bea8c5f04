/*
 * Bean for refreshed cart goods: a list of entries with name, cost_price, image URL, price and
 * stock, all kept as strings.
 */
package com.ixlelia.xiangqifood.entity;

import java.util.List;

/**
 * 本地购物车商品的最新信息(reloadGoods.do)，顺序与上传的商品一致
 */
public class ReloadGoodsData {

    /**
     * Matched to the uploaded cart by position: index i here belongs to cart item i. Any cart item
     * beyond the end of a shorter list gets no refreshed data.
     */
    private List<GoodsBean> goods;

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    public static class GoodsBean {

        private String goods_name;
        private String cost_price;
        private String imgurl;
        private String price;
        /**
         * stock is a String, so parse it before comparing it with a quantity in the cart. For
         * example, the text "10" is less than "9" as a string.
         */
        private String stock;

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getCost_price() {
            return cost_price;
        }

        public void setCost_price(String cost_price) {
            this.cost_price = cost_price;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }
    }
}
