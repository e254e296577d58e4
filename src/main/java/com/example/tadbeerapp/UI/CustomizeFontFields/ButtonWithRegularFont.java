/*
 * Button whose three constructors each end by calling initFont, so views inflated from layouts and
 * views created in code get the same language-based typeface.
 */
package com.example.tadbeerapp.UI.CustomizeFontFields;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.res.ResourcesCompat;

import com.example.tadbeerapp.Models.Network.SharedPreferencesManager;
import com.example.tadbeerapp.R;

public class ButtonWithRegularFont extends AppCompatButton {

    public ButtonWithRegularFont(Context context){
        super(context);
        initFont();
    }

    public ButtonWithRegularFont(Context context, AttributeSet attrs){
        super(context, attrs);
        initFont();
    }

    public ButtonWithRegularFont(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        initFont();
    }

    /**
     * Picks amaranth_bold for "en" and bein_black for anything else, the same fonts ButtonWithFont
     * uses; because it runs after super(...), it overrides a font family given in XML.
     */
    private void initFont(){
        setTypeface(SharedPreferencesManager.getInstance(getContext()).getLang().equals("en") ? ResourcesCompat.getFont(getContext(), R.font.amaranth_bold):ResourcesCompat.getFont(getContext(),R.font.bein_black));
    }
}
