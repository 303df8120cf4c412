package com.pelrino.goood.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Shows and hides the soft keyboard for an input field.
 */
public class KeyboardHelper {

    /**
     * Focuses the field and, when show is true, opens the keyboard for it.
     */
    public static void showKeyboard(EditText editText, boolean show) {
        editText.requestFocus();
        if (show) {
            getManager(editText).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideKeyboard(EditText editText) {
        editText.clearFocus();
        getManager(editText).hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    private static InputMethodManager getManager(EditText editText) {
        return (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
