/*
 * Holds the category list; each TypeListBean carries only type_name, the same name found in
 * GoodsData.GetgoodsbytypeBean.
 */
package com.ixlelia.xiangqifood.entity;

import java.util.List;

/**
 * 商品分类列表
 */
public class GoodsTypeData {

    private List<TypeListBean> typeList;

    public List<TypeListBean> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<TypeListBean> typeList) {
        this.typeList = typeList;
    }

    public static class TypeListBean {

        private String type_name;

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }
    }
}
