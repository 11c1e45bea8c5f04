/*
 * Same as BaseResp without content; Gson fills the fields, so their names must match the JSON
 * keys.
 */
package com.ixlelia.xiangqifood.entity;

/**
 * Gson 解析的无数据返回：code 为 0 时成功，msg 为提示
 */
public class BaseRespNoContent {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
