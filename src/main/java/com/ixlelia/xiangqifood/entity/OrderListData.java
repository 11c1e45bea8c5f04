/*
 * Bean for a list of orders: an errMsg plus rows. Each row carries id, money, send_fee, count and
 * its goods typed as OrderInfoData.GoodsListBean, so list and detail screens share one Parcelable
 * goods type.
 */
package com.ixlelia.xiangqifood.entity;

import java.util.List;

/**
 * 按状态查询的订单列表
 */
public class OrderListData {

    /**
     * This message sits inside the data itself and is separate from the errMsg in ReturnBean's
     * common header.
     */
    private String errMsg;
    private List<OrderlistBean> orderlist;

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public List<OrderlistBean> getOrderlist() {
        return orderlist;
    }

    public void setOrderlist(List<OrderlistBean> orderlist) {
        this.orderlist = orderlist;
    }

    public static class OrderlistBean {

        private String id;
        private String money;
        private String send_fee;
        /**
         * count is a String like the money fields, so parse it before any arithmetic.
         */
        private String count;
        /**
         * Same Parcelable type as OrderInfoData uses, so a row's goods can be put into an Intent
         * without conversion.
         */
        private List<OrderInfoData.GoodsListBean> goods_list;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getSend_fee() {
            return send_fee;
        }

        public void setSend_fee(String send_fee) {
            this.send_fee = send_fee;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public List<OrderInfoData.GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<OrderInfoData.GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }
    }
}
