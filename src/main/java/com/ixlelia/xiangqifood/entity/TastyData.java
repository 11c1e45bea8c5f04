/*
 * Holds a reply with an error message, a state code, a version and a list of DeliciousBean items,
 * and moves it between Android components as a Parcel. Both classes write their fields in a fixed
 * order in writeToParcel and read them back in the same order in the Parcel constructor, which
 * their CREATOR calls. The list is written element by element through each DeliciousBean's own
 * parcel code. DeliciousBean is also Serializable, so a single item can travel by either
 * mechanism.
 */
package com.ixlelia.xiangqifood.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class TastyData implements Parcelable {

    private String errMsg;
    private String stateCode;
    private String version;
    /**
     * May be null: writeTypedList records a null list as length -1, and createTypedArrayList turns
     * that back into null, so a null list survives the round trip.
     */
    private List<DeliciousBean> delicious;

    public TastyData() {
    }

    public TastyData(String errMsg, String stateCode, String version, List<DeliciousBean> delicious) {
        this.errMsg = errMsg;
        this.stateCode = stateCode;
        this.version = version;
        this.delicious = delicious;
    }

    /**
     * Reads in exactly the order writeToParcel writes: three strings, then the list. Swapping two
     * reads would put, say, the version into stateCode without raising any error.
     */
    protected TastyData(Parcel in) {
        this.errMsg = in.readString();
        this.stateCode = in.readString();
        this.version = in.readString();
        this.delicious = in.createTypedArrayList(DeliciousBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.errMsg);
        dest.writeString(this.stateCode);
        dest.writeString(this.version);
        dest.writeTypedList(this.delicious);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field by name when it rebuilds a TastyData from a
     * Parcel, for example through getParcelable.
     */
    public static final Parcelable.Creator<TastyData> CREATOR = new Parcelable.Creator<TastyData>() {
        @Override
        public TastyData createFromParcel(Parcel in) {
            return new TastyData(in);
        }

        @Override
        public TastyData[] newArray(int size) {
            // Returns an array of nulls that the caller fills.
            return new TastyData[size];
        }
    };

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getStateCode() {
        return stateCode;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public List<DeliciousBean> getDelicious() {
        // Returns the stored list itself, so changes made through it change this object.
        return delicious;
    }

    public void setDelicious(List<DeliciousBean> delicious) {
        this.delicious = delicious;
    }

    /**
     * One item of the list. All eight fields take part in default Java serialization, and all
     * eight are also written to a Parcel.
     */
    public static class DeliciousBean implements Parcelable, Serializable {

        private String id;
        private String title;
        private String information;
        private String image;
        private String city;
        private int rn;
        private String url;
        private int type;

        /**
         * Leaves type at 0, since this constructor takes no type argument.
         */
        public DeliciousBean(String id, String title, String information, String image, String city, int rn, String url) {
            this.id = id;
            this.title = title;
            this.information = information;
            this.image = image;
            this.city = city;
            this.rn = rn;
            this.url = url;
        }

        public DeliciousBean() {

        }

        /**
         * Reads six strings, then rn and type, matching writeToParcel. This order differs from the
         * field declarations, where rn comes before url.
         */
        protected DeliciousBean(Parcel in) {
            this.id = in.readString();
            this.title = in.readString();
            this.information = in.readString();
            this.image = in.readString();
            this.city = in.readString();
            this.url = in.readString();
            this.rn = in.readInt();
            this.type = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.title);
            dest.writeString(this.information);
            dest.writeString(this.image);
            dest.writeString(this.city);
            dest.writeString(this.url);
            // rn is written after url, and type last. Keep this in step with the Parcel constructor.
            dest.writeInt(this.rn);
            dest.writeInt(this.type);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<DeliciousBean> CREATOR = new Parcelable.Creator<DeliciousBean>() {
            @Override
            public DeliciousBean createFromParcel(Parcel in) {
                return new DeliciousBean(in);
            }

            @Override
            public DeliciousBean[] newArray(int size) {
                return new DeliciousBean[size];
            }
        };

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public int getRn() {
            return rn;
        }

        public void setRn(int rn) {
            this.rn = rn;
        }

        /**
         * 网页标题，即文章标题
         */
        public String getName() {
            // Alias of getTitle over the same field, so setTitle also changes this value.
            return title;
        }

        /**
         * 网页地址，即文章地址
         */
        public String getLinkurl() {
            // Alias of getUrl, so setUrl changes what this returns.
            return url;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            // Apart from this setter, type is set only by the Parcel constructor; Java
            // serialization also carries it along with the other fields.
            this.type = type;
        }
    }
}
