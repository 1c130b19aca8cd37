package com.by.yuquan.base;

/**
 * The server addresses. Every endpoint is built from BASEURL (API) and BASE_HTML_URL (H5 pages);
 * setAttributeValue rebuilds the derived addresses after either of them, or BIZID, changed.
 * AppApplication applies the address stored by SettingIpActivity at start.
 */
public class Url {

    private static Url url;

    public String BASEURL = "http://test.service.example";
    public String BASE_HTML_URL = "http://test.service.example/dist/#";
    public int BIZID = 1;
    public String LOGURL;
    public String HTML_VERSION;
    public String WEIPEIHUI_DETAIL_URL;

    private Url() {
        setAttributeValue();
    }

    public static synchronized Url getInstance() {
        if (url == null) {
            url = new Url();
        }
        return url;
    }

    public void setAttributeValue() {
        LOGURL = BASEURL + "/api/log/upload";
        HTML_VERSION = BASE_HTML_URL + "/version.xml";
        WEIPEIHUI_DETAIL_URL = BASE_HTML_URL + "/weipinhui/detail";
    }
}
