/*
 * Wraps CartListBean, a cart item that is both a Sugar ORM record and Parcelable. As a SugarRecord
 * it can be saved and loaded from the local table; as a Parcelable it can be put in a Bundle. All
 * values, including price, stock and count, are strings, so callers must parse them before doing
 * arithmetic.
 */
package com.ixlelia.xiangqifood.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.orm.SugarRecord;
import com.orm.dsl.Column;

/**
 * 购物车
 */
public class CartData {

    /**
     * 购物车里的一件商品。未登录时用 Sugar 存在本地(表 CART_LIST_BEAN)，按 GOODSID 列查找；
     * 登录后由 getCart.do 的 cartList 返回。
     */
    public static class CartListBean extends SugarRecord implements Parcelable {

        /**
         * Sugar stores goods_id in the column GOODSID, so queries must use that column name, not
         * the field name.
         */
        @Column(name = "GOODSID")
        private String goods_id;
        private String goods_name;
        private String cost_price;
        private String imgurl;
        private String price;
        private String stock;
        /**
         * A string such as "2", not an int; compare after parsing.
         */
        private String count;
        private String account_id;

        /**
         * Sugar needs this no-argument constructor to build beans from rows it reads.
         */
        public CartListBean() {
        }

        /**
         * Only the eight declared fields go through the parcel; the record id inherited from
         * SugarRecord is not written, so a bean read back from a parcel has no id.
         */
        protected CartListBean(Parcel in) {
            this.goods_id = in.readString();
            this.goods_name = in.readString();
            this.cost_price = in.readString();
            this.imgurl = in.readString();
            this.price = in.readString();
            this.stock = in.readString();
            this.count = in.readString();
            this.account_id = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Must write in the same order the Parcel constructor reads.
            dest.writeString(this.goods_id);
            dest.writeString(this.goods_name);
            dest.writeString(this.cost_price);
            dest.writeString(this.imgurl);
            dest.writeString(this.price);
            dest.writeString(this.stock);
            dest.writeString(this.count);
            dest.writeString(this.account_id);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android looks this field up by the name CREATOR when turning a parcel back into a
         * CartListBean.
         */
        public static final Parcelable.Creator<CartListBean> CREATOR = new Parcelable.Creator<CartListBean>() {
            @Override
            public CartListBean createFromParcel(Parcel in) {
                return new CartListBean(in);
            }

            @Override
            public CartListBean[] newArray(int size) {
                return new CartListBean[size];
            }
        };

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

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

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getAccount_id() {
            return account_id;
        }

        public void setAccount_id(String account_id) {
            this.account_id = account_id;
        }
    }
}
