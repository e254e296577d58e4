/*
 * Scroll view that takes touch events from its children only for mostly vertical drags, so
 * horizontal swipes reach nested views. YScrollDetector judges the direction of each scroll step.
 */
package com.example.tadbeerapp.UI.CustomizeFontFields;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {
    private GestureDetector mGestureDetector;

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, new YScrollDetector());
        setFadingEdgeLength(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepts only when ScrollView itself would and the detector also reports a vertical
        // scroll.
        return super.onInterceptTouchEvent(ev) && mGestureDetector.onTouchEvent(ev);
    }

    class YScrollDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // The distances are deltas since the previous callback: 3 across and 10 down gives
            // true, and equal values give false.
            return Math.abs(distanceY) > Math.abs(distanceX);
        }
    }


}
