/*
 * Bean for after-sales progress. It holds one refund record with the goods name, the image,
 * goodsnum, comment_values, repair_type and a list of progress steps, each step being a stuff text
 * and a time.
 */
package com.ixlelia.xiangqifood.entity;

import java.util.List;

/**
 * 售后进度
 */
public class RepairData {

    /**
     * Stays null when the JSON has no refund key, so check it before reading the nested fields.
     */
    private RefundBean refund;

    public RefundBean getRefund() {
        return refund;
    }

    public void setRefund(RefundBean refund) {
        this.refund = refund;
    }

    public static class RefundBean {

        private String goods_name;
        private String imgurl;
        /**
         * goodsnum, comment_values and repair_type are all kept as strings exactly as mapped, so
         * parse them before comparing.
         */
        private String goodsnum;
        private String comment_values;
        private String repair_type;
        /**
         * Steps follow the order of the JSON array and stay null when it is absent.
         */
        private List<ProgressBean> progress;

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

        public String getGoodsnum() {
            return goodsnum;
        }

        public void setGoodsnum(String goodsnum) {
            this.goodsnum = goodsnum;
        }

        public String getComment_values() {
            return comment_values;
        }

        public void setComment_values(String comment_values) {
            this.comment_values = comment_values;
        }

        public String getRepair_type() {
            return repair_type;
        }

        public void setRepair_type(String repair_type) {
            this.repair_type = repair_type;
        }

        public List<ProgressBean> getProgress() {
            return progress;
        }

        public void setProgress(List<ProgressBean> progress) {
            this.progress = progress;
        }

        /**
         * One step: stuff is its text and time is its timestamp string.
         */
        public static class ProgressBean {

            private String stuff;
            private String time;

            public String getStuff() {
                return stuff;
            }

            public void setStuff(String stuff) {
                this.stuff = stuff;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
