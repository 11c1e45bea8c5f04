/*
 * Bean for the common reply fields shared by the API calls. datas is left untyped so each caller
 * can convert it into the bean it expects.
 */
package com.ixlelia.xiangqifood.entity;

/**
 * 接口返回的公共头：stateCode 为 "0000" 时成功，否则 errMsg 为提示信息。
 * datas 由 ParseUtil 按需再解析成具体数据。
 */
public class ReturnBean {

    private String stateCode;
    private String errMsg;
    /**
     * Typed as Object because the shape of the data differs from one API call to the next.
     */
    private Object datas;

    public String getStateCode() {
        return stateCode;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public Object getDatas() {
        return datas;
    }

    public void setDatas(Object datas) {
        this.datas = datas;
    }
}
