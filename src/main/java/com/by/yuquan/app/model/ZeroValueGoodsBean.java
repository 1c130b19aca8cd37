/*
 * Holds one goods entry that Gson fills from the JSON keys named in SerializedName, and that can
 * travel through a Parcel. Its thirteen fields are written and read by position, so writeToParcel,
 * readFromParcel and the Parcel constructor must share one order. equals and hashCode look only at
 * originId. Besides the fields shared with the other goods beans, it has desc and unityTitle, and
 * it keeps no formatted-price cache.
 */
package com.by.yuquan.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class ZeroValueGoodsBean implements Parcelable {

    @SerializedName("origin_id")
    public String originId;
    @SerializedName("type")
    public Integer type;
    @SerializedName("title")
    public String title;
    @SerializedName("desc")
    public String desc;
    @SerializedName("thumb")
    public String thumb;
    @SerializedName("zk_final_price")
    public String zkFinalPrice;
    @SerializedName("coupon_price")
    public String couponPrice;
    @SerializedName("volume")
    public String volume;

    @SerializedName("tag_text")
    public String tagText;
    @SerializedName("shop")
    public SimpleShopDto shop;
    @SerializedName("status")
    public Integer status;
    @SerializedName("unityTitle")
    public String unityTitle;
    @SerializedName("url")
    public String url;

    /**
     * Equal originId values, both null included, make two entries equal regardless of their other
     * fields; hashCode uses only the same field, so the two agree.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ZeroValueGoodsBean that = (ZeroValueGoodsBean) o;
        return Objects.equals(originId, that.originId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(originId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The reading side depends on this exact sequence, so desc must stay fourth and unityTitle
     * twelfth unless every read changes with them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.originId);
        dest.writeValue(this.type);
        dest.writeString(this.title);
        dest.writeString(this.desc);
        dest.writeString(this.thumb);
        dest.writeString(this.zkFinalPrice);
        dest.writeString(this.couponPrice);
        dest.writeString(this.volume);
        dest.writeString(this.tagText);
        // The shop is written through its own Parcelable form, and the read side rebuilds it with
        // readParcelable.
        dest.writeParcelable(this.shop, flags);
        dest.writeValue(this.status);
        dest.writeString(this.unityTitle);
        dest.writeString(this.url);
    }

    /**
     * Runs the same reads as the Parcel constructor on an existing instance, so the two must stay
     * in lockstep with writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.originId = source.readString();
        this.type = (Integer) source.readValue(Integer.class.getClassLoader());
        this.title = source.readString();
        this.desc = source.readString();
        this.thumb = source.readString();
        this.zkFinalPrice = source.readString();
        this.couponPrice = source.readString();
        this.volume = source.readString();
        this.tagText = source.readString();
        this.shop = source.readParcelable(SimpleShopDto.class.getClassLoader());
        this.status = (Integer) source.readValue(Integer.class.getClassLoader());
        this.unityTitle = source.readString();
        this.url = source.readString();
    }

    public ZeroValueGoodsBean() {
    }

    protected ZeroValueGoodsBean(Parcel in) {
        this.originId = in.readString();
        this.type = (Integer) in.readValue(Integer.class.getClassLoader());
        this.title = in.readString();
        this.desc = in.readString();
        this.thumb = in.readString();
        this.zkFinalPrice = in.readString();
        this.couponPrice = in.readString();
        this.volume = in.readString();
        this.tagText = in.readString();
        this.shop = in.readParcelable(SimpleShopDto.class.getClassLoader());
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.unityTitle = in.readString();
        this.url = in.readString();
    }

    /**
     * Android rebuilds entries through the Parcel constructor via createFromParcel, and newArray
     * returns an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<ZeroValueGoodsBean> CREATOR = new Parcelable.Creator<ZeroValueGoodsBean>() {
        @Override
        public ZeroValueGoodsBean createFromParcel(Parcel source) {
            return new ZeroValueGoodsBean(source);
        }

        @Override
        public ZeroValueGoodsBean[] newArray(int size) {
            return new ZeroValueGoodsBean[size];
        }
    };

}
