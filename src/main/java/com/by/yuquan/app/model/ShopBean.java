/*
 * Holds one shop record that Gson fills from the JSON keys in SerializedName and that Android can
 * pass through a Parcel. All twenty-one fields are written and read by position, so writeToParcel,
 * readFromParcel and the Parcel constructor have to follow one identical order. Only id takes part
 * in equals and hashCode. Every field is a String except subRebate, which is an Integer and so
 * goes through writeValue and readValue.
 */
package com.by.yuquan.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class ShopBean implements Parcelable {

    @SerializedName("id")
    public String id;
    @SerializedName("cid")
    public String cid;
    @SerializedName("title")
    public String title;
    @SerializedName("logo")
    public String logo;
    @SerializedName("look")
    public String look;
    @SerializedName("score")
    public String score;
    @SerializedName("sales")
    public String sales;
    @SerializedName("province")
    public String province;
    @SerializedName("city")
    public String city;
    @SerializedName("district")
    public String district;
    @SerializedName("address")
    public String address;
    @SerializedName("lat")
    public String lat;
    @SerializedName("lng")
    public String lng;
    @SerializedName("disInfo")
    public String disInfo;
    @SerializedName("accountPercent")
    public String accountPercent;
    @SerializedName("birth")
    public String birth;
    @SerializedName("distance")
    public String distance;
    @SerializedName("self_rebate")
    public String selfRebate;
    /**
     * Unlike selfRebate, this is a boxed Integer, so a JSON value missing for it stays null, and
     * parceling uses writeValue, which can carry that null.
     */
    @SerializedName("sub_rebate")
    public Integer subRebate;
    @SerializedName("category")
    public String category;
    @SerializedName("url")
    public String url;

    /**
     * Two shops are equal when their id values match, including both null, whatever the other
     * twenty fields hold; hashCode hashes only id, so the two stay consistent for sets and map
     * keys.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ShopBean shopBean = (ShopBean) o;
        return Objects.equals(id, shopBean.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the only record of where each value sits in the Parcel; reordering here
     * without matching readFromParcel and the Parcel constructor would load values into the wrong
     * fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.cid);
        dest.writeString(this.title);
        dest.writeString(this.logo);
        dest.writeString(this.look);
        dest.writeString(this.score);
        dest.writeString(this.sales);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.district);
        dest.writeString(this.address);
        dest.writeString(this.lat);
        dest.writeString(this.lng);
        dest.writeString(this.disInfo);
        dest.writeString(this.accountPercent);
        dest.writeString(this.birth);
        dest.writeString(this.distance);
        dest.writeString(this.selfRebate);
        // The one boxed field is written with writeValue, which tags the type and records null,
        // and must be read back with readValue and a cast.
        dest.writeValue(this.subRebate);
        dest.writeString(this.category);
        dest.writeString(this.url);
    }

    /**
     * Refills this instance with the same sequence of reads as the Parcel constructor; the two
     * must change together whenever writeToParcel changes.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readString();
        this.cid = source.readString();
        this.title = source.readString();
        this.logo = source.readString();
        this.look = source.readString();
        this.score = source.readString();
        this.sales = source.readString();
        this.province = source.readString();
        this.city = source.readString();
        this.district = source.readString();
        this.address = source.readString();
        this.lat = source.readString();
        this.lng = source.readString();
        this.disInfo = source.readString();
        this.accountPercent = source.readString();
        this.birth = source.readString();
        this.distance = source.readString();
        this.selfRebate = source.readString();
        // readValue returns Object, so the cast restores the Integer; the Integer class loader is
        // passed for the lookup.
        this.subRebate = (Integer) source.readValue(Integer.class.getClassLoader());
        this.category = source.readString();
        this.url = source.readString();
    }

    /**
     * No-argument constructor that leaves every field null until Gson or a caller fills it.
     */
    public ShopBean() {
    }

    protected ShopBean(Parcel in) {
        this.id = in.readString();
        this.cid = in.readString();
        this.title = in.readString();
        this.logo = in.readString();
        this.look = in.readString();
        this.score = in.readString();
        this.sales = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.district = in.readString();
        this.address = in.readString();
        this.lat = in.readString();
        this.lng = in.readString();
        this.disInfo = in.readString();
        this.accountPercent = in.readString();
        this.birth = in.readString();
        this.distance = in.readString();
        this.selfRebate = in.readString();
        this.subRebate = (Integer) in.readValue(Integer.class.getClassLoader());
        this.category = in.readString();
        this.url = in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild a shop through the Parcel constructor and newArray
     * to size arrays, which start filled with nulls.
     */
    public static final Parcelable.Creator<ShopBean> CREATOR = new Parcelable.Creator<ShopBean>() {
        @Override
        public ShopBean createFromParcel(Parcel source) {
            return new ShopBean(source);
        }

        @Override
        public ShopBean[] newArray(int size) {
            return new ShopBean[size];
        }
    };
}
