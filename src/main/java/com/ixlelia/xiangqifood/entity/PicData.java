/*
 * Event object describing a change of picked images. type selects the action, tmpArrayList holds
 * the paths it applies to, and picPath holds a single path. All three are set by the sender
 * through the setters.
 */
package com.ixlelia.xiangqifood.entity;

import java.util.ArrayList;

/**
 * 选图结果(EventBus)：type 0 添加，1 移除 tmpArrayList 中的图片，2 全部移除；picPath 为头像图片
 */
public class PicData {

    private int type;
    private String picPath;
    private ArrayList<String> tmpArrayList;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public ArrayList<String> getTmpArrayList() {
        return tmpArrayList;
    }

    public void setTmpArrayList(ArrayList<String> tmpArrayList) {
        this.tmpArrayList = tmpArrayList;
    }
}
