/*
 * A serializable holder passed as an intent extra. Its fields start empty, so a fresh message
 * gives an empty text and no pictures.
 */
package com.by.yuquan.app.base;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * What ShareActivity_1 shares (extra "obj"): a title, the text and the pictures' addresses.
 */
public class ShareMessage implements Serializable {

    private String title = "";
    private String desc = "";
    private ArrayList<String> images = new ArrayList<>();

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        // Copies into a new ArrayList, so later changes to the caller's list do not reach the
        // message.
        this.images = new ArrayList<>(images);
    }
}
