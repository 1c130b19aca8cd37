/*
 * A greenDAO entity: each instance is one row of the downloaded-image table, with an
 * auto-increment key and the image bytes kept inside the row itself.
 */
package com.by.yuquan.base.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * An image downloaded from the "img-config" setting: its address, the fixed file name it stands
 * for (default, failure, no-data, network-error, loading) and its bytes.
 */
@Entity
public class DownImageTable {
    /**
     * A null id on insert lets the database assign the next key.
     */
    @Id(autoincrement = true)
    private Long id;
    private String url;
    /**
     * ImageUtils looks rows up by the package name followed by the fixed name, such as the package
     * name plus "default_img.png", and uses the first match.
     */
    private String fileName;
    /**
     * The whole image is loaded with the row; when this is null, ImageUtils shows the app's own
     * image instead.
     */
    private byte[] fileByte;
    private String createTime;

    /**
     * Sets every column, the key included.
     */
    public DownImageTable(Long id, String url, String fileName, byte[] fileByte, String createTime) {
        this.id = id;
        this.url = url;
        this.fileName = fileName;
        this.fileByte = fileByte;
        this.createTime = createTime;
    }

    public DownImageTable() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return this.fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public byte[] getFileByte() {
        return this.fileByte;
    }

    public void setFileByte(byte[] fileByte) {
        this.fileByte = fileByte;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
