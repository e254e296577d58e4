/*
 * Text view that picks its typeface from the stored app language when it is built: amaranth_bold
 * for "en", bein_black otherwise. Each constructor calls initFont after the superclass
 * constructor, so this font replaces any typeface set by XML attributes.
 */
package com.example.tadbeerapp.UI.CustomizeFontFields;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.example.tadbeerapp.Models.Network.SharedPreferencesManager;
import com.example.tadbeerapp.R;

public class BoldTextView extends AppCompatTextView {

    public BoldTextView(Context context, AttributeSet attrs){
        super(context, attrs);
        initFont();
    }

    public BoldTextView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        initFont();
    }

    public BoldTextView(Context context){
        super(context);
        initFont();
    }

    /**
     * Runs only from the constructors, so a later language change affects only views created after
     * it.
     */
    private void initFont(){
        setTypeface(SharedPreferencesManager.getInstance(getContext()).getLang().equals("en") ? ResourcesCompat.getFont(getContext(), R.font.amaranth_bold):ResourcesCompat.getFont(getContext(),R.font.bein_black));
    }
}
