package com.media.hvfp.mall.widget.expandtext;

/** Whether an ExpandableTextView's text is shown whole (expanded) or cut to its line limit. */
public enum StatusType {
    STATUS_EXPAND,
    STATUS_CONTRACT
}
