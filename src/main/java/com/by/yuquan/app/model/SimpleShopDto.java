/*
 * Holds a shop's id and title and carries them as a Parcelable: writeToParcel writes the two
 * strings, the parcel constructor reads them back in the same order, and CREATOR builds instances
 * from a parcel.
 */
package com.by.yuquan.app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The shop a goods item comes from.
 */
public class SimpleShopDto implements Parcelable {

    public String id;
    public String title;

    public SimpleShopDto() {
    }

    /**
     * The read order must match writeToParcel, id then title; if one side changed order, the two
     * fields would come back swapped.
     */
    protected SimpleShopDto(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SimpleShopDto> CREATOR = new Creator<SimpleShopDto>() {
        @Override
        public SimpleShopDto createFromParcel(Parcel source) {
            return new SimpleShopDto(source);
        }

        @Override
        public SimpleShopDto[] newArray(int size) {
            return new SimpleShopDto[size];
        }
    };
}
