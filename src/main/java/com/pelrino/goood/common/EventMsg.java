/*
 * Message object pairing an int type code with an optional payload; the four public constants are
 * the type codes that receivers can switch on.
 */
package com.pelrino.goood.common;

public class EventMsg {

    public static final int CHANGE_TAB = 101;
    public static final int ARTICLE_WEB_URL = 102;
    public static final int CLOSE_FAV_DIALOG = 103;
    public static final int CLICK_COMMENT_REPLY = 104;
    private int type;
    private Object value;

    public EventMsg(int type, Object value) {
        this.type = type;
        this.value = value;
    }

    public EventMsg(int type) {
        this.type = type;
        this.value = null;
    }

    /**
     * Leaves type at its default 0, which matches none of the constants, so receivers that switch
     * on the type skip these messages.
     */
    public EventMsg(String value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public int getType() {
        return type;
    }
}
