/*
 * Edit text that applies the language-dependent typeface right after construction, so both typed
 * text and hint use amaranth_bold for "en" and bein_black for other languages.
 */
package com.example.tadbeerapp.UI.CustomizeFontFields;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.res.ResourcesCompat;

import com.example.tadbeerapp.Models.Network.SharedPreferencesManager;
import com.example.tadbeerapp.R;

public class EditTextWithFont extends AppCompatEditText {

    public EditTextWithFont(Context context) {
        super(context);
        initFont();
    }

    public EditTextWithFont(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFont();
    }

    public EditTextWithFont(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initFont();
    }

    /**
     * Reads the language through the SharedPreferencesManager singleton each time a view is built;
     * getLang() must return a non-null string for equals to work.
     */
    private void initFont() {
        setTypeface(SharedPreferencesManager.getInstance(getContext()).getLang().equals("en") ? ResourcesCompat.getFont(getContext(), R.font.amaranth_bold):ResourcesCompat.getFont(getContext(),R.font.bein_black));

    }
}
