/*
 * A CardView that keeps itself square by passing the width spec as both measure specs. For
 * example, a column 180px wide yields a card that is 180px tall, whatever its content.
 */
package com.pritetor.musicalstructure;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;

public class MySquareCard extends CardView {

    /**
     * This is the only constructor, the one used when the card is inflated from XML.
     */
    public MySquareCard(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
