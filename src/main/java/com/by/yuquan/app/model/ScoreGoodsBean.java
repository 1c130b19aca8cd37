/*
 * Carries one goods entry that Gson fills from the JSON keys given in SerializedName, and that
 * Android can move through a Parcel. Its eleven fields are written and read by position, so
 * writeToParcel, readFromParcel and the Parcel constructor must keep one shared order. Equality
 * depends on originId alone. getFormatPrice lazily builds a two-line price text and keeps it in an
 * unparceled field.
 */
package com.by.yuquan.app.model;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;

import com.by.yuquan.base.DpPxUtils;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class ScoreGoodsBean implements Parcelable {

    @SerializedName("origin_id")
    public String originId;
    @SerializedName("type")
    public Integer type;
    @SerializedName("title")
    public String title;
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
    @SerializedName("url")
    public String url;

    /**
     * Entries with the same originId, both null included, count as equal even if every other field
     * differs; hashCode uses only that field too, keeping the equals and hashCode contract.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ScoreGoodsBean that = (ScoreGoodsBean) o;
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
     * Reading code expects exactly this sequence, so adding or moving a field means editing
     * readFromParcel and the Parcel constructor in step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.originId);
        dest.writeValue(this.type);
        dest.writeString(this.title);
        dest.writeString(this.thumb);
        dest.writeString(this.zkFinalPrice);
        dest.writeString(this.couponPrice);
        dest.writeString(this.volume);
        dest.writeString(this.tagText);
        // The nested shop is written through its own Parcelable form, with the caller's flags
        // passed on.
        dest.writeParcelable(this.shop, flags);
        dest.writeValue(this.status);
        dest.writeString(this.url);
    }

    /**
     * Repeats the constructor's reads on an existing object; the cached formatPrice is not
     * cleared, so it keeps reflecting the prices it was first built from.
     */
    public void readFromParcel(Parcel source) {
        this.originId = source.readString();
        this.type = (Integer) source.readValue(Integer.class.getClassLoader());
        this.title = source.readString();
        this.thumb = source.readString();
        this.zkFinalPrice = source.readString();
        this.couponPrice = source.readString();
        this.volume = source.readString();
        this.tagText = source.readString();
        this.shop = source.readParcelable(SimpleShopDto.class.getClassLoader());
        this.status = (Integer) source.readValue(Integer.class.getClassLoader());
        this.url = source.readString();
    }

    public ScoreGoodsBean() {
    }

    protected ScoreGoodsBean(Parcel in) {
        this.originId = in.readString();
        this.type = (Integer) in.readValue(Integer.class.getClassLoader());
        this.title = in.readString();
        this.thumb = in.readString();
        this.zkFinalPrice = in.readString();
        this.couponPrice = in.readString();
        this.volume = in.readString();
        this.tagText = in.readString();
        this.shop = in.readParcelable(SimpleShopDto.class.getClassLoader());
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.url = in.readString();
    }

    public static final Parcelable.Creator<ScoreGoodsBean> CREATOR = new Parcelable.Creator<ScoreGoodsBean>() {
        @Override
        public ScoreGoodsBean createFromParcel(Parcel source) {
            return new ScoreGoodsBean(source);
        }

        @Override
        public ScoreGoodsBean[] newArray(int size) {
            return new ScoreGoodsBean[size];
        }
    };

    /**
     * Filled on the first getFormatPrice call and reused afterwards.
     */
    private SpannableStringBuilder formatPrice;

    /**
     * With zkFinalPrice "29.9" and couponPrice "19.9" this returns "￥29.9\n￥19.9": grey,
     * struck-through, 10 sp styling on indexes 0 to 5, the first line only, and plain text for the
     * coupon price on the second line.
     */
    public CharSequence getFormatPrice() {
        if (formatPrice == null) {
            formatPrice = new SpannableStringBuilder();
            formatPrice.append("￥").append(zkFinalPrice);
            // The spans end at the builder's current length, which at this point is only the first
            // price, and their exclusive ends keep later appends unstyled.
            formatPrice.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, formatPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            formatPrice.setSpan(new StrikethroughSpan(), 0, formatPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            formatPrice.setSpan(new AbsoluteSizeSpan(DpPxUtils.sp2px(10), false), 0, formatPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The line break puts the coupon price on its own line and falls after the spans, so
            // it takes no styling.
            formatPrice.append("\n");
            formatPrice.append("￥").append(couponPrice);
        }
        return formatPrice;
    }
}
