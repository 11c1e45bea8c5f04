/*
 * Event object with a single String field, class_name, which stays null until it is set.
 */
package com.ixlelia.xiangqifood.entity;

/**
 * 刷新事件(EventBus)，class_name 为要刷新的页面
 */
public class Refresh {

    private String class_name;

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }
}
