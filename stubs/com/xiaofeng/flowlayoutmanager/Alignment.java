/*
 * Stand-in for the FlowLayoutManager library (com.xiaofeng.flowlayoutmanager), which no registry
 * here serves: only the members the app calls.
 */
package com.xiaofeng.flowlayoutmanager;

/**
 * Which side of a row FlowLayoutManager packs items against.
 */
public enum Alignment {
    LEFT
}
