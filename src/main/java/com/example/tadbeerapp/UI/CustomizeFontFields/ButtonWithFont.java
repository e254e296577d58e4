/*
 * Button that applies a language-dependent typeface when it is constructed: amaranth_bold when the
 * saved language equals "en", and bein_black for any other value.
 */
package com.example.tadbeerapp.UI.CustomizeFontFields;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.res.ResourcesCompat;

import com.example.tadbeerapp.Models.Network.SharedPreferencesManager;
import com.example.tadbeerapp.R;

public class ButtonWithFont extends AppCompatButton {

    public ButtonWithFont(Context context) {
        super(context);
        initFont();
    }

    public ButtonWithFont(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFont();
    }

    public ButtonWithFont(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initFont();
    }

    /**
     * The match is exact and case-sensitive, so "EN" and "ar" both get bein_black; getLang() must
     * return a non-null string or the equals call throws.
     */
    private void initFont() {
        setTypeface(SharedPreferencesManager.getInstance(getContext()).getLang().equals("en") ? ResourcesCompat.getFont(getContext(), R.font.amaranth_bold):ResourcesCompat.getFont(getContext(),R.font.bein_black));
    }

}
