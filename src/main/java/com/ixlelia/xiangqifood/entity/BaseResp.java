/*
 * Has no setters or constructor, so Gson fills the fields by reflection and their names must match
 * the JSON keys code, msg and content.
 */
package com.ixlelia.xiangqifood.entity;

/**
 * Gson 解析的返回：code 为 0 时成功，content 为数据，msg 为提示
 */
public class BaseResp<T> {

    private int code;
    private String msg;
    private T content;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getContent() {
        return content;
    }
}
