package com.by.yuquan.base.liftful;

/**
 * A screen whose answers are wanted only while it lives (BaseActivity, BaseFragment).
 */
public interface Lifeful {
    boolean isAlive();
}
