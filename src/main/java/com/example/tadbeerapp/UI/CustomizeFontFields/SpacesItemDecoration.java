/*
 * Adds equal spacing around RecyclerView items: left, right and bottom on every item, and top only
 * on the first, so neighbouring items share one gap.
 */
package com.example.tadbeerapp.UI.CustomizeFontFields;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Offset in pixels, applied unchanged to each side that receives spacing.
     */
    private int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;

        // Add top margin only for the first item to avoid double space between items
        if (parent.getChildLayoutPosition(view) == 0) {
            // With space 16, the first item gets 16 on every side and later items get 0 on top, so
            // each gap between rows is still 16.
            outRect.top = space;
        } else {
            outRect.top = 0;
        }
    }
}
