package com.zallanex.expandablelayout;

public final class R {
    private R() { }

    public static final class attr {
        public static final int expDuration = 2130968772;
        public static final int expExpandScrollTogether = 2130968773;
        public static final int expWithParentScroll = 2130968774;
        public static final int layoutManager = 2130968877;
        public static final int reverseLayout = 2130969033;
        public static final int spanCount = 2130969055;
        public static final int stackFromEnd = 2130969061;

        private attr() { }
    }

    public static final class dimen {
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165327;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131165328;
        public static final int item_touch_helper_swipe_escape_velocity = 2131165329;

        private dimen() { }
    }

    public static final class id {
        public static final int item_touch_helper_previous_elevation = 2131361963;

        private id() { }
    }

    public static final class string {
        public static final int app_name = 2131755056;

        private string() { }
    }

    public static final class styleable {
        public static final int[] ExpandableLayout;
        public static final int ExpandableLayout_expDuration = 0;
        public static final int ExpandableLayout_expExpandScrollTogether = 1;
        public static final int ExpandableLayout_expWithParentScroll = 2;
        public static final int[] RecyclerView;
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_fastScrollEnabled = 2;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
        public static final int RecyclerView_layoutManager = 7;
        public static final int RecyclerView_reverseLayout = 8;
        public static final int RecyclerView_spanCount = 9;
        public static final int RecyclerView_stackFromEnd = 10;

        static {
            ExpandableLayout = new int[]{2130968772, 2130968773, 2130968774};
            RecyclerView = new int[]{16842948, 16842993, 2130968810, 2130968811, 2130968812, 2130968813, 2130968814, 2130968877, 2130969033, 2130969055, 2130969061};
        }

        private styleable() { }
    }
}
