/*
 * Carries one goods entry whose fields Gson fills from the JSON keys named in SerializedName, and
 * which Android can pass between components as a Parcelable. writeToParcel, the Parcel constructor
 * and readFromParcel must move the same thirteen fields in the same order, because a Parcel is
 * read back by position. equals and hashCode rest on originId alone. getFormatPrice builds the
 * styled two-price text once and caches it in a field that is never parceled.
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

public class OfflineGoodsBean implements Parcelable {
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
    @SerializedName("self_rebate")
    public String selfRebate;
    @SerializedName("sub_rebate")
    public String subRebate;

    @SerializedName("url")
    public String url;

    /**
     * Two entries are equal when their originId values match, including when both are null,
     * whatever the other fields hold; hashCode hashes the same single field, so the two methods
     * agree inside hash sets and maps.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OfflineGoodsBean that = (OfflineGoodsBean) o;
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
     * The write order is the format: the Parcel constructor and readFromParcel read in exactly
     * this sequence, so any added or moved field must change all three methods together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.originId);
        // Integer fields go through writeValue, which can also record null, where writeInt would
        // need an unboxed value.
        dest.writeValue(this.type);
        dest.writeString(this.title);
        dest.writeString(this.thumb);
        dest.writeString(this.zkFinalPrice);
        dest.writeString(this.couponPrice);
        dest.writeString(this.volume);
        dest.writeString(this.tagText);
        dest.writeParcelable(this.shop, flags);
        dest.writeValue(this.status);
        dest.writeString(this.selfRebate);
        dest.writeString(this.subRebate);
        dest.writeString(this.url);
    }

    /**
     * Refills an existing instance in the same order as the Parcel constructor; formatPrice is
     * left as it was, so a price string built earlier still shows the earlier prices.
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
        this.selfRebate = source.readString();
        this.subRebate = source.readString();
        this.url = source.readString();
    }

    public OfflineGoodsBean() {
    }

    protected OfflineGoodsBean(Parcel in) {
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
        this.selfRebate = in.readString();
        this.subRebate = in.readString();
        this.url = in.readString();
    }

    public static final Parcelable.Creator<OfflineGoodsBean> CREATOR = new Parcelable.Creator<OfflineGoodsBean>() {
        @Override
        public OfflineGoodsBean createFromParcel(Parcel source) {
            return new OfflineGoodsBean(source);
        }

        @Override
        public OfflineGoodsBean[] newArray(int size) {
            return new OfflineGoodsBean[size];
        }
    };

    /**
     * Stays null until getFormatPrice first runs, and is never rebuilt after that.
     */
    private SpannableStringBuilder formatPrice;

    /**
     * Prefixes the marked price with ￥ and styles it, then appends the coupon price unstyled. For
     * zkFinalPrice "29.9" and couponPrice "19.9" the text is "￥29.9￥19.9", and the spans cover
     * indexes 0 to 5, the first five characters only.
     */
    public CharSequence getFormatPrice() {
        if (formatPrice == null) {
            formatPrice = new SpannableStringBuilder();
            formatPrice.append("￥").append(zkFinalPrice);
            // Each span is set while the builder holds only the first price, so its end equals
            // that part's length; with exclusive end points, text appended later stays outside
            // every span.
            formatPrice.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, formatPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            formatPrice.setSpan(new StrikethroughSpan(), 0, formatPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Passing false makes the size a pixel value, which is why 10 sp is converted to
            // pixels first.
            formatPrice.setSpan(new AbsoluteSizeSpan(DpPxUtils.sp2px(10), false), 0, formatPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            formatPrice.append("￥").append(couponPrice);
        }
        return formatPrice;
    }
}
