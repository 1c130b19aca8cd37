package com.by.yuquan.app.model;

/**
 * A time slot of the home page's timed goods; the home list only keeps a list of them.
 */
public class HomeTimeBean {
}
