/*
 * Turns a JSON reply into a ReturnBean and, when the state code is "0000" and a sample object is
 * given, re-parses its datas into that sample's class.
 */
package com.ixlelia.xiangqifood.util.parseutil;

import com.alibaba.fastjson.JSON;
import com.ixlelia.xiangqifood.entity.BaseData;
import com.ixlelia.xiangqifood.entity.ReturnBean;

public class ParseUtil {

    public static ReturnBean ParseJsonString(String JsonString, BaseData Data) {
        ReturnBean returnBean = JSON.parseObject(JsonString, ReturnBean.class);
        if (Data != null && returnBean.getStateCode().equals("0000")) {
            // Datas is turned back into text with toString and parsed as Data's runtime class, so
            // Data is used only as a type sample.
            BaseData baseData = JSON.parseObject(returnBean.getDatas().toString(), Data.getClass());
            returnBean.setDatas(baseData);
        }
        return returnBean;
    }

    public static ReturnBean ParseJsonString(String JsonString) {
        return JSON.parseObject(JsonString, ReturnBean.class);
    }

}
