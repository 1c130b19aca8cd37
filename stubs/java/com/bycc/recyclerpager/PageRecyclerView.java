// Stand-in for com.bycc.recyclerpager.PageRecyclerView (a paging RecyclerView library no registry serves).
package com.bycc.recyclerpager;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

/**
 * A RecyclerView that pages; the app only hands it around.
 */
public class PageRecyclerView extends RecyclerView {

    public PageRecyclerView(Context context) {
        super(context);
    }
}
