/*
 * Holds the goods of one category; each GetgoodsbytypeBean keeps its id, name, image, sales,
 * prices and category name as strings.
 */
package com.ixlelia.xiangqifood.entity;

import java.util.List;

/**
 * 某个分类的商品列表
 */
public class GoodsData {

    private List<GetgoodsbytypeBean> getgoodsbytype;

    public List<GetgoodsbytypeBean> getGetgoodsbytype() {
        return getgoodsbytype;
    }

    public void setGetgoodsbytype(List<GetgoodsbytypeBean> getgoodsbytype) {
        this.getgoodsbytype = getgoodsbytype;
    }

    public static class GetgoodsbytypeBean {

        private String goods_id;
        private String goods_name;
        private String imgurl;
        /**
         * This and both prices are strings, so sort or compare them only after parsing; as strings
         * "10" comes before "9".
         */
        private String sales_volume;
        private String cost_price;
        /**
         * The same name that GoodsTypeData.TypeListBean carries as type_name.
         */
        private String type_name;
        private String price;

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

        public String getSales_volume() {
            return sales_volume;
        }

        public void setSales_volume(String sales_volume) {
            this.sales_volume = sales_volume;
        }

        public String getCost_price() {
            return cost_price;
        }

        public void setCost_price(String cost_price) {
            this.cost_price = cost_price;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
