/*
 * Radio button that behaves like CustomRadioBtn: every constructor forwards to
 * AppCompatRadioButton and then sets a typeface chosen from the stored language.
 */
package com.example.tadbeerapp.UI.CustomizeFontFields;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.res.ResourcesCompat;

import com.example.tadbeerapp.Models.Network.SharedPreferencesManager;
import com.example.tadbeerapp.R;

public class RadioButtonWithFont extends AppCompatRadioButton {

    public RadioButtonWithFont(Context context){
        super(context);
        initFont();
    }

    public RadioButtonWithFont(Context context, AttributeSet attrs){
        super(context, attrs);
        initFont();
    }

    public RadioButtonWithFont(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        initFont();
    }

    /**
     * With language "en" the label uses amaranth_bold; with "ar" or any other string it uses
     * bein_black, fixed for the life of the view.
     */
    private void initFont(){
        setTypeface(SharedPreferencesManager.getInstance(getContext()).getLang().equals("en") ? ResourcesCompat.getFont(getContext(), R.font.amaranth_bold):ResourcesCompat.getFont(getContext(),R.font.bein_black));
    }
}
