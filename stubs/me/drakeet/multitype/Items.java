/*
 * Stand-in for the MultiType 3.x library (me.drakeet.multitype), which no registry here serves:
 * only the members the app calls.
 */
package me.drakeet.multitype;

import java.util.ArrayList;

/**
 * The list of mixed items a MultiTypeAdapter shows.
 */
public class Items extends ArrayList<Object> {

    public Items() {
        super();
    }
}
