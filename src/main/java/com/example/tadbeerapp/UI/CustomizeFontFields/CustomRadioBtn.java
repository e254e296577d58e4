/*
 * Radio button that sets its typeface from the saved language as soon as it is constructed. The
 * font is never refreshed afterwards, so a language switch shows only in radio buttons built
 * later.
 */
package com.example.tadbeerapp.UI.CustomizeFontFields;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.res.ResourcesCompat;

import com.example.tadbeerapp.Models.Network.SharedPreferencesManager;
import com.example.tadbeerapp.R;

public class CustomRadioBtn extends AppCompatRadioButton {

    public CustomRadioBtn(Context context){
        super(context);
        initFont();
    }

    public CustomRadioBtn(Context context, AttributeSet attrs){
        super(context, attrs);
        initFont();
    }

    public CustomRadioBtn(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        initFont();
    }

    /**
     * Language "en" selects amaranth_bold; every other value, including an empty string, selects
     * bein_black.
     */
    private void initFont(){
        setTypeface(SharedPreferencesManager.getInstance(getContext()).getLang().equals("en") ? ResourcesCompat.getFont(getContext(), R.font.amaranth_bold):ResourcesCompat.getFont(getContext(),R.font.bein_black));
    }
}
