package com.by.yuquan.app.webview.base1;

/**
 * Where an asynchronous call hands back its result: the value when done, done with no value, or
 * a value while still in progress.
 */
public interface CompletionHandler<T> {
    void complete(T retValue);

    void complete();

    void setProgressData(T value);
}
