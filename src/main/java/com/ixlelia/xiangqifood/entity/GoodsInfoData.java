/*
 * Holds a goods detail. GoodsBean has five string fields and implements Parcelable so it can be
 * passed in a Bundle. writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.ixlelia.xiangqifood.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商品详情(getGoods.do)
 */
public class GoodsInfoData {

    /**
     * Null when the response has no goods object.
     */
    private GoodsBean goods;

    public GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    public static class GoodsBean implements Parcelable {

        private String goods_id;
        private String goods_name;
        private String imgurl;
        private String description;
        private String goods_info_url;

        /**
         * No-argument constructor for beans built by hand or by a parser.
         */
        public GoodsBean() {
        }

        /**
         * Reads in exactly the order writeToParcel writes; a new field must be added at the same
         * place in both, or the following fields are read into the wrong slots.
         */
        protected GoodsBean(Parcel in) {
            this.goods_id = in.readString();
            this.goods_name = in.readString();
            this.imgurl = in.readString();
            this.description = in.readString();
            this.goods_info_url = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Must match the read order in the Parcel constructor.
            dest.writeString(this.goods_id);
            dest.writeString(this.goods_name);
            dest.writeString(this.imgurl);
            dest.writeString(this.description);
            dest.writeString(this.goods_info_url);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android finds this field by the exact name CREATOR when rebuilding the bean from a
         * parcel.
         */
        public static final Parcelable.Creator<GoodsBean> CREATOR = new Parcelable.Creator<GoodsBean>() {
            @Override
            public GoodsBean createFromParcel(Parcel in) {
                return new GoodsBean(in);
            }

            @Override
            public GoodsBean[] newArray(int size) {
                return new GoodsBean[size];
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

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getGoods_info_url() {
            return goods_info_url;
        }

        public void setGoods_info_url(String goods_info_url) {
            this.goods_info_url = goods_info_url;
        }
    }
}
