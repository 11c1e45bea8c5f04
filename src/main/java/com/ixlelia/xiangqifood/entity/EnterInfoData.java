/*
 * Holds a list of business information items. Each bean is Serializable rather than Parcelable, so
 * it can be passed through a Bundle with putSerializable.
 */
package com.ixlelia.xiangqifood.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 商家资讯列表(getEnterpriseInformation.do)
 */
public class EnterInfoData {

    private List<EnterpriseInformationBean> enterpriseInformation;

    public List<EnterpriseInformationBean> getEnterpriseInformation() {
        return enterpriseInformation;
    }

    public void setEnterpriseInformation(List<EnterpriseInformationBean> enterpriseInformation) {
        this.enterpriseInformation = enterpriseInformation;
    }

    /**
     * All fields are String or int, so default Java serialization covers the whole bean.
     */
    public static class EnterpriseInformationBean implements Serializable {

        private String name;
        private String linkurl;
        /**
         * Defaults to 0 when the JSON has no type.
         */
        private int type;
        private String information;
        private String image;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLinkurl() {
            return linkurl;
        }

        public void setLinkurl(String linkurl) {
            this.linkurl = linkurl;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getInformation() {
            return information;
        }

        public void setInformation(String information) {
            this.information = information;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
