/*
 * Bean for one order's detail: its goods lines, its delivery address (the shared
 * AddresListData.AddressListBean type), its money summary and its logistics traces. GoodsListBean
 * implements Parcelable so goods lines can travel inside an Intent or Bundle. The Parcel
 * constructor and writeToParcel must handle the fields in the same order. OrderListData reuses
 * GoodsListBean for the goods of each list row.
 */
package com.ixlelia.xiangqifood.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 订单详情(getOrder.do)，orderTraces 为物流轨迹
 */
public class OrderInfoData {

    /**
     * Stays null when the JSON has no goods_list, so check it before iterating.
     */
    private List<GoodsListBean> goods_list;
    private AddresListData.AddressListBean address;
    private OrderBean order;
    private OrderTracesBean orderTraces;

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsListBean> goods_list) {
        this.goods_list = goods_list;
    }

    public AddresListData.AddressListBean getAddress() {
        return address;
    }

    public void setAddress(AddresListData.AddressListBean address) {
        this.address = address;
    }

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public OrderTracesBean getOrderTraces() {
        return orderTraces;
    }

    public void setOrderTraces(OrderTracesBean orderTraces) {
        this.orderTraces = orderTraces;
    }

    /**
     * 订单里的商品，goods_id 随再次购买传给结算
     */
    public static class GoodsListBean implements Parcelable {

        private String goods_id;
        private String goods_name;
        private String imgurl;
        private String count;
        private String price;

        /**
         * Needed for JSON mapping and for creating a bean by hand. Because the class declares the
         * Parcel constructor, Java no longer supplies an implicit no-argument one.
         */
        public GoodsListBean() {
        }

        /**
         * Reads the five strings in exactly the order writeToParcel writes them. When adding a
         * field, put it at the same position in both methods; otherwise every later value shifts
         * into the wrong field.
         */
        protected GoodsListBean(Parcel in) {
            this.goods_id = in.readString();
            this.goods_name = in.readString();
            this.imgurl = in.readString();
            this.count = in.readString();
            this.price = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.goods_id);
            dest.writeString(this.goods_name);
            dest.writeString(this.imgurl);
            dest.writeString(this.count);
            dest.writeString(this.price);
        }

        @Override
        public int describeContents() {
            // Returns 0 because no file descriptors are written into the parcel.
            return 0;
        }

        /**
         * Android finds this static field by the name CREATOR when it rebuilds GoodsListBean
         * objects from a Parcel, for example when reading them back from an Intent extra.
         */
        public static final Parcelable.Creator<GoodsListBean> CREATOR = new Parcelable.Creator<GoodsListBean>() {
            @Override
            public GoodsListBean createFromParcel(Parcel in) {
                return new GoodsListBean(in);
            }

            @Override
            public GoodsListBean[] newArray(int size) {
                // Used for typed parcel array reads; the elements start as null until they are
                // filled.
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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }

    /**
     * Order-level values money, send_fee, cut_off, use_score and createtime, all kept as strings
     * as mapped from JSON.
     */
    public static class OrderBean {

        private String money;
        private String send_fee;
        private String cut_off;
        private String use_score;
        private String createtime;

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

        public String getCut_off() {
            return cut_off;
        }

        public void setCut_off(String cut_off) {
            this.cut_off = cut_off;
        }

        public String getUse_score() {
            return use_score;
        }

        public void setUse_score(String use_score) {
            this.use_score = use_score;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }
    }

    /**
     * Tracking record holding a business id, the logistic code and the list of trace points.
     */
    public static class OrderTracesBean {

        private String EBusinessID;
        private String LogisticCode;
        private List<TracesBean> Traces;

        public String getEBusinessID() {
            return EBusinessID;
        }

        public void setEBusinessID(String EBusinessID) {
            this.EBusinessID = EBusinessID;
        }

        public String getLogisticCode() {
            return LogisticCode;
        }

        public void setLogisticCode(String LogisticCode) {
            this.LogisticCode = LogisticCode;
        }

        public List<TracesBean> getTraces() {
            return Traces;
        }

        public void setTraces(List<TracesBean> Traces) {
            this.Traces = Traces;
        }

        /**
         * One trace point: the station text and its time, both strings. The list keeps the order
         * of the JSON array.
         */
        public static class TracesBean {

            private String AcceptStation;
            private String AcceptTime;

            public String getAcceptStation() {
                return AcceptStation;
            }

            public void setAcceptStation(String AcceptStation) {
                this.AcceptStation = AcceptStation;
            }

            public String getAcceptTime() {
                return AcceptTime;
            }

            public void setAcceptTime(String AcceptTime) {
                this.AcceptTime = AcceptTime;
            }
        }
    }
}
