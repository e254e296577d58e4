/*
 * Subclasses the Material TabItem without adding behaviour, and both constructors only forward to
 * the superclass.
 */
package com.example.tadbeerapp.UI.CustomizeFontFields;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabItem;

public class CustomTabItem extends TabItem {

    public CustomTabItem(Context context) {
        super(context);
    }

    public CustomTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
