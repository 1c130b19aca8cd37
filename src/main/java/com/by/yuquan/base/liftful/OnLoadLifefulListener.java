/*
 * Wraps a listener so that an answer arriving after its screen has closed or been collected is
 * dropped, not delivered.
 */
package com.by.yuquan.base.liftful;

import java.lang.ref.WeakReference;

/**
 * Forwards a service answer to the wrapped listener only while its owner screen is alive.
 */
public class OnLoadLifefulListener<T> implements OnLoadListener<T> {

    private final OnLoadListener<T> listener;
    /**
     * Held weakly, so this wrapper alone does not keep the owner screen in memory.
     */
    private final WeakReference<Lifeful> owner;

    public OnLoadLifefulListener(OnLoadListener<T> listener, Lifeful owner) {
        this.listener = listener;
        this.owner = new WeakReference<>(owner);
    }

    private boolean alive() {
        Lifeful lifeful = owner.get();
        // An answer goes through only while the owner still exists and reports itself alive.
        return lifeful != null && lifeful.isAlive();
    }

    @Override
    public void success(T result) {
        if (alive()) {
            listener.success(result);
        }
    }

    @Override
    public void fail(T result) {
        if (alive()) {
            listener.fail(result);
        }
    }
}
