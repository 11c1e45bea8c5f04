package com.ixlelia.xiangqifood.entity;

import android.os.Parcel;
import android.os.Parcelable;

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

    public static class EnterpriseInformationBean implements Parcelable, Serializable {

        private String name;
        private String linkurl;
        private int type;
        private String information;
        private String image;

        public EnterpriseInformationBean() {
        }

        protected EnterpriseInformationBean(Parcel in) {
            this.name = in.readString();
            this.linkurl = in.readString();
            this.type = in.readInt();
            this.information = in.readString();
            this.image = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.linkurl);
            dest.writeInt(this.type);
            dest.writeString(this.information);
            dest.writeString(this.image);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<EnterpriseInformationBean> CREATOR = new Parcelable.Creator<EnterpriseInformationBean>() {
            @Override
            public EnterpriseInformationBean createFromParcel(Parcel in) {
                return new EnterpriseInformationBean(in);
            }

            @Override
            public EnterpriseInformationBean[] newArray(int size) {
                return new EnterpriseInformationBean[size];
            }
        };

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
