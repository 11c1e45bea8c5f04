/*
 * Holds the goods of an order that are waiting to be reviewed. GoodsListBean takes all of its
 * fields and parceling from OrderInfoData.GoodsListBean and adds only a CREATOR of its own.
 */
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

    /**
     * 订单里的商品 (同 OrderInfoData 的商品); 只另带自己的 CREATOR
     */
    public static class GoodsListBean extends OrderInfoData.GoodsListBean {

        public GoodsListBean() {
        }

        /**
         * Hands the whole parcel to the parent, so the field order is the parent's writeToParcel
         * order.
         */
        protected GoodsListBean(Parcel in) {
            super(in);
        }

        /**
         * Needed so that reading back from a parcel yields this subclass; Android looks for
         * CREATOR on the class named in the parcel, and without it the parent's field would build
         * the parent type.
         */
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
    }
}
