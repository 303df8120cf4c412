/*
 * Receives taps on the four search filter headers, each with its label TextView, so the receiver
 * can update that label.
 */
package com.pelrino.goood.widgets.search;

import android.widget.TextView;

public interface SearchResultHeaderCallback {
    void clickRegions(TextView textView);
    void clickMaterials(TextView textView);
    void clickTypes(TextView textView);
    void clickDesign(TextView textView);
}
