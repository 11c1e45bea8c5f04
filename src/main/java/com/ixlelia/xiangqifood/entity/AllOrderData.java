/*
 * Order list response with an error message string; each order extends OrderListData.OrderlistBean
 * and adds a state string.
 */
package com.ixlelia.xiangqifood.entity;

import java.util.List;

/**
 * 全部订单列表，每个订单带状态
 */
public class AllOrderData {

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

    /**
     * Inherits every field of OrderListData.OrderlistBean, so the same JSON keys map into it, plus
     * state.
     */
    public static class OrderlistBean extends OrderListData.OrderlistBean {

        private String state;

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }
    }
}
