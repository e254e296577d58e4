/*
 * Material text input field that sets its own typeface from the saved app language in every
 * constructor, so the editable text inside a TextInputLayout follows the language font.
 */
package com.example.tadbeerapp.UI.CustomizeFontFields;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.res.ResourcesCompat;

import com.example.tadbeerapp.Models.Network.SharedPreferencesManager;
import com.example.tadbeerapp.R;
import com.google.android.material.textfield.TextInputEditText;

public class TextInputEditTextWithFont extends TextInputEditText {
    public TextInputEditTextWithFont(Context context)
    {
        super(context);
        initFont();
    }

    public TextInputEditTextWithFont(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initFont();
    }

    public TextInputEditTextWithFont(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initFont();
    }

    /**
     * An exact match on "en" picks amaranth_bold, and any other value picks bein_black. The choice
     * is made once and stays fixed for the life of the view.
     */
    private void initFont()
    {
        setTypeface(SharedPreferencesManager.getInstance(getContext()).getLang().equals("en") ? ResourcesCompat.getFont(getContext(), R.font.amaranth_bold):ResourcesCompat.getFont(getContext(),R.font.bein_black));
    }
}
