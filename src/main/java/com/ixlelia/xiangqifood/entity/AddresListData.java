/*
 * Holds the address list returned by the server. Each AddressListBean keeps all its fields as
 * strings and implements Parcelable so it can be put in a Bundle, as AddresAdapter does when
 * opening the edit screen. writeToParcel and the Parcel constructor must handle the eight fields
 * in the same order.
 */
package com.ixlelia.xiangqifood.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 收货地址列表(getAddressList.do)
 */
public class AddresListData {

    /**
     * Null when the response has no list; AddresAdapter counts that as 0 rows.
     */
    private List<AddressListBean> addressList;

    public List<AddressListBean> getAddressList() {
        return addressList;
    }

    public void setAddressList(List<AddressListBean> addressList) {
        this.addressList = addressList;
    }

    public static class AddressListBean implements Parcelable {

        private String id;
        private String account_id;
        private String personname;
        private String mobile;
        private String province;
        private String city;
        private String address;
        /**
         * "0" hides the default badge in AddresAdapter; any other value, null included, shows it.
         */
        private String is_default;

        /**
         * No-argument constructor for beans built by hand or by a parser.
         */
        public AddressListBean() {
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them; a new field must go at the
         * same place in both, or every later field shifts.
         */
        protected AddressListBean(Parcel in) {
            this.id = in.readString();
            this.account_id = in.readString();
            this.personname = in.readString();
            this.mobile = in.readString();
            this.province = in.readString();
            this.city = in.readString();
            this.address = in.readString();
            this.is_default = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.account_id);
            dest.writeString(this.personname);
            dest.writeString(this.mobile);
            dest.writeString(this.province);
            dest.writeString(this.city);
            dest.writeString(this.address);
            dest.writeString(this.is_default);
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so the flags are 0.
            return 0;
        }

        /**
         * Android finds this static field by the exact name CREATOR when reading the bean back
         * from a parcel.
         */
        public static final Parcelable.Creator<AddressListBean> CREATOR = new Parcelable.Creator<AddressListBean>() {
            @Override
            public AddressListBean createFromParcel(Parcel in) {
                return new AddressListBean(in);
            }

            @Override
            public AddressListBean[] newArray(int size) {
                // Returns an array of nulls for the caller to fill.
                return new AddressListBean[size];
            }
        };

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAccount_id() {
            return account_id;
        }

        public void setAccount_id(String account_id) {
            this.account_id = account_id;
        }

        public String getPersonname() {
            return personname;
        }

        public void setPersonname(String personname) {
            this.personname = personname;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getIs_default() {
            return is_default;
        }

        public void setIs_default(String is_default) {
            this.is_default = is_default;
        }
    }
}
