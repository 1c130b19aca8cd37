package com.by.yuquan.base.liftful;

/**
 * The answer of a service call: success with the parsed reply, fail with a map that holds "msg".
 */
public interface OnLoadListener<T> {
    void success(T result);

    void fail(T result);
}
