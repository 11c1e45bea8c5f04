/*
 * Checkout data: the goods to buy, the delivery address and the score and cutoff strings. The
 * goods list feeds ClearingAdapter, and the address reuses the Parcelable address bean so it can
 * be passed on in a Bundle.
 */
package com.ixlelia.xiangqifood.entity;

import java.util.List;

/**
 * 结算信息(checkCart.do)
 */
public class ClearingData {

    private List<GoodsBean> goods;
    /**
     * Same Parcelable bean as in the address list, so a chosen address from AddresAdapter has the
     * same type.
     */
    private AddresListData.AddressListBean address;
    /**
     * Kept as received; score and cutoff must be parsed before any arithmetic.
     */
    private String score;
    private String cutoff;

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    public AddresListData.AddressListBean getAddress() {
        return address;
    }

    public void setAddress(AddresListData.AddressListBean address) {
        this.address = address;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getCutoff() {
        return cutoff;
    }

    public void setCutoff(String cutoff) {
        this.cutoff = cutoff;
    }

    /**
     * One line of the checkout; every value is a string as received.
     */
    public static class GoodsBean {

        private String goods_name;
        private String imgurl;
        private String price;
        private String count;
        /**
         * Not shown by ClearingAdapter, which displays only price and count.
         */
        private String amount;

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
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

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
