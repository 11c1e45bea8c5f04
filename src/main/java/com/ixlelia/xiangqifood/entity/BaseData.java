package com.ixlelia.xiangqifood.entity;

/**
 * ParseUtil 解析 ReturnBean.datas 时用的数据基类
 */
public class BaseData {
}
