/*
 * Stand-in for the ExpandableLayout library (com.zallanex), which no reachable registry serves.
 * Written here from its callers: only the members the app uses.
 */
package com.zallanex.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A vertical group whose first child is its header. It starts collapsed, showing only the header;
 * a tap on the header or toggle() shows or hides the other children.
 */
public class ExpandableLayout extends LinearLayout {

    private boolean expanded;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        getChildAt(0).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                toggle();
            }
        });
        showContent();
    }

    public void toggle() {
        expanded = !expanded;
        showContent();
    }

    private void showContent() {
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(expanded ? VISIBLE : GONE);
        }
    }
}
