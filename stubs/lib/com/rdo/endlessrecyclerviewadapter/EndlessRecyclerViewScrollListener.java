/*
 * Stand-in for the EndlessRecyclerViewAdapter library (com.rdo), which no reachable registry
 * serves. Written here from its callers: only the members the app uses.
 */
package com.rdo.endlessrecyclerviewadapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Calls onScrolledToBottom once each time the list arrives at its last row, while
 * endlessScrollEnabled says yes.
 */
public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    private boolean atBottom;

    public abstract void onScrolledToBottom();

    public abstract boolean endlessScrollEnabled();

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int count = recyclerView.getAdapter().getItemCount();
        boolean bottom = count > 0 && layoutManager.findLastVisibleItemPosition() == count - 1;
        if (bottom && !atBottom && endlessScrollEnabled()) {
            onScrolledToBottom();
        }
        atBottom = bottom;
    }
}
