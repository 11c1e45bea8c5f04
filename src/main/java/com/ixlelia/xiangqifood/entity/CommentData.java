package com.ixlelia.xiangqifood.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 订单里待评价的商品(getOrderGoods.do)
 */
public class CommentData {

    private List<GoodsListBean> goods_list;

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsListBean> goods_list) {
        this.goods_list = goods_list;
    }

    public static class GoodsListBean implements Parcelable {

        private String goods_id;
        private String goods_name;
        private String imgurl;
        private String count;

        public GoodsListBean() {
        }

        protected GoodsListBean(Parcel in) {
            this.goods_id = in.readString();
            this.goods_name = in.readString();
            this.imgurl = in.readString();
            this.count = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.goods_id);
            dest.writeString(this.goods_name);
            dest.writeString(this.imgurl);
            dest.writeString(this.count);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<GoodsListBean> CREATOR = new Parcelable.Creator<GoodsListBean>() {
            @Override
            public GoodsListBean createFromParcel(Parcel in) {
                return new GoodsListBean(in);
            }

            @Override
            public GoodsListBean[] newArray(int size) {
                return new GoodsListBean[size];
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

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }
}
