package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for XPopup's centred popup (library not served): show() lays the subclass's layout,
 * centred and at most getMaxWidth() wide, over a dimmed copy of the activity's whole window;
 * dismiss() takes it away.
 */
public class CenterPopupView extends FrameLayout {

    public CenterPopupView(Context context) {
        super(context);
    }

    public int getImplLayoutId() {
        return 0;
    }

    public int getMaxWidth() {
        return (int) (getResources().getDisplayMetrics().widthPixels * 0.86f);
    }

    public void onCreate() {
    }

    public CenterPopupView show() {
        if (getParent() == null) {
            setBackgroundColor(0x80000000);
            setClickable(true);
            View content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            addView(content, new LayoutParams(getMaxWidth(), LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            ((ViewGroup) ((Activity) getContext()).getWindow().getDecorView())
                    .addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            onCreate();
        }
        return this;
    }

    public void dismiss() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
