/*
 * Plain bean for the Mine page, filled by JSON mapping through its setters. Every value is a
 * String, including the level, the score and all the order counts.
 */
package com.ixlelia.xiangqifood.entity;

/**
 * "我的"页面数据(getMyList.do)：等级、积分和各状态订单数
 */
public class MineData {

    private String level;
    private String score;
    /**
     * Order and refund counts are strings, so convert them before comparing with zero or adding
     * them up. For example, "0" is a non-empty string even when there are no orders.
     */
    private String noPaycount;
    private String noSendcount;
    private String noRecivecount;
    private String noAssesscount;
    private String refundcount;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getNoPaycount() {
        return noPaycount;
    }

    public void setNoPaycount(String noPaycount) {
        this.noPaycount = noPaycount;
    }

    public String getNoSendcount() {
        return noSendcount;
    }

    public void setNoSendcount(String noSendcount) {
        this.noSendcount = noSendcount;
    }

    public String getNoRecivecount() {
        return noRecivecount;
    }

    public void setNoRecivecount(String noRecivecount) {
        this.noRecivecount = noRecivecount;
    }

    public String getNoAssesscount() {
        return noAssesscount;
    }

    public void setNoAssesscount(String noAssesscount) {
        this.noAssesscount = noAssesscount;
    }

    public String getRefundcount() {
        return refundcount;
    }

    public void setRefundcount(String refundcount) {
        this.refundcount = refundcount;
    }
}
