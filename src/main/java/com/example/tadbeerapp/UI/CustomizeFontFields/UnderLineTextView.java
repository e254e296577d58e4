/*
 * Text view that draws its text underlined and uses the language-dependent typeface. Each
 * constructor stores the context, adds the underline paint flag to the flags already set, and then
 * applies the font.
 */
package com.example.tadbeerapp.UI.CustomizeFontFields;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.example.tadbeerapp.Models.Network.SharedPreferencesManager;
import com.example.tadbeerapp.R;

public class UnderLineTextView extends AppCompatTextView {
    /**
     * Holds the constructor's context argument; initFont reads getContext() instead.
     */
    private Context context;

    public UnderLineTextView(Context context) {
        super(context);
        this.context = context;
        // Adds the underline flag to the existing ones.
        setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        initFont();
    }

    public UnderLineTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The OR keeps flags the superclass already set, such as anti-aliasing, instead of
        // replacing them with the underline flag alone.
        setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        initFont();
    }

    public UnderLineTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        initFont();
    }

    /**
     * Chooses amaranth_bold for language "en" and bein_black otherwise, once per view.
     */
    private void initFont(){
        setTypeface(SharedPreferencesManager.getInstance(getContext()).getLang().equals("en") ? ResourcesCompat.getFont(getContext(), R.font.amaranth_bold):ResourcesCompat.getFont(getContext(),R.font.bein_black));
    }
}
