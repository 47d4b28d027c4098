/*
 * Builds one equal-width text tab per title each time build() runs, so titleItems must come first;
 * tab 0 and any tapped tab turn blue, others gray, before the listener gets the position.
 */
package com.next.easynavigation.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the EasyNavigationBar library (not served): a row of text tabs; a tap marks that
 * tab as selected and reports its position.
 */
public class EasyNavigationBar extends LinearLayout {
    private String[] titles = new String[0];
    private OnTabClickListener listener;

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public EasyNavigationBar titleItems(String[] titles) {
        this.titles = titles;
        return this;
    }

    public EasyNavigationBar setOnTabClickListener(OnTabClickListener listener) {
        this.listener = listener;
        return this;
    }

    public EasyNavigationBar build() {
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(v -> {
                select(position);
                if (listener != null) {
                    listener.onTabClickEvent(v, position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        select(0);
        return this;
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == position ? 0xFF1E88E5 : Color.GRAY);
        }
    }

    public interface OnTabClickListener {
        void onTabClickEvent(View view, int position);
    }
}
