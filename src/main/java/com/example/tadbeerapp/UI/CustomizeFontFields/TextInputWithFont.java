/*
 * Material TextInputLayout whose typeface is set from the saved language at construction. On the
 * layout, setTypeface changes the hint and the label views, such as error and counter text, and
 * not the text typed in its child.
 */
package com.example.tadbeerapp.UI.CustomizeFontFields;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.res.ResourcesCompat;

import com.example.tadbeerapp.Models.Network.SharedPreferencesManager;
import com.example.tadbeerapp.R;
import com.google.android.material.textfield.TextInputLayout;

public class TextInputWithFont extends TextInputLayout{

    public TextInputWithFont(Context context)
    {
        super(context);
        initFont();
    }

    public TextInputWithFont(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initFont();
    }

    public TextInputWithFont(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initFont();
    }

    /**
     * Uses the same rule as the other widgets here: "en" gives amaranth_bold and anything else
     * gives bein_black.
     */
    private void initFont()
    {
        setTypeface(SharedPreferencesManager.getInstance(getContext()).getLang().equals("en") ? ResourcesCompat.getFont(getContext(), R.font.amaranth_bold):ResourcesCompat.getFont(getContext(),R.font.bein_black));
    }
}
