/*
 * Plain mutable holder pairing a msg string with a favTypeId.
 */
package com.pelrino.goood.common.eventobj;

public class CloseFavDialog {
    public String msg;
    public String favTypeId;

    public CloseFavDialog(String msg, String favTypeId) {
        this.msg = msg;
        this.favTypeId = favTypeId;
    }
}
