/*
 * Compound title bar holding a back icon, a title, an optional right-side text action and an
 * optional collect icon. The constructor reads the t-prefixed XML attributes and falls back to
 * TitleBarBackground, TitleBarBackIcon and white title text. It inflates TitleBarLayout.resourceId
 * into itself, finds the child views and passes everything to setupViews. The public setters later
 * change single parts of the bar. A click on the right text is forwarded to the listener given
 * through setOnRightClickListener, and the back icon finishes the hosting activity.
 */
package cn.lorvinix.library.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.base.TitleBarBackIcon;
import app.base.TitleBarBackground;
import app.base.TitleBarLayout;

import com.esdkuebu.gatoo.R;

public class TitleCustomView extends LinearLayout {

    public ImageView backButton;
    public TextView titleView;
    public TextView rightTextView;
    public LinearLayout barLayout;
    public Context context;
    public ImageView collectView;
    /**
     * Read at click time, so it may be set before or after setupViews runs; while it is null,
     * clicks on the right text do nothing.
     */
    public TitleCustomView.OnRightClickListener rightClickListener;

    public ImageView getIvColl() {
        return collectView;
    }

    public TitleCustomView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        String title, rightText;
        boolean showBack, showCollect;
        int barbg, backIconId;
        int titleColor;

        // Defaults are back icon shown and collect icon hidden. The TypedArray is recycled once
        // all values have been copied out.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleCustomView);
        title = a.getString(R.styleable.TitleCustomView_tTitle);
        rightText = a.getString(R.styleable.TitleCustomView_tRightText);
        showBack = a.getBoolean(R.styleable.TitleCustomView_tShowBack, true);
        showCollect = a.getBoolean(R.styleable.TitleCustomView_tShowCollect, false);
        barbg = a.getResourceId(R.styleable.TitleCustomView_tBarBg, TitleBarBackground.resourceId);
        backIconId = a.getResourceId(R.styleable.TitleCustomView_tBackIcon, TitleBarBackIcon.resourceId);
        titleColor = a.getColor(R.styleable.TitleCustomView_tTitleColor, Color.WHITE);
        a.recycle();

        // The inflated layout must contain ivBack, tvTitle, tvRightText, ivCollect and llBar,
        // because the lookups below and setupViews use them without null checks.
        LayoutInflater.from(context).inflate(TitleBarLayout.resourceId, this);

        backButton = this.findViewById(R.id.ivBack);
        titleView = this.findViewById(R.id.tvTitle);
        rightTextView = this.findViewById(R.id.tvRightText);
        collectView = this.findViewById(R.id.ivCollect);
        barLayout = this.findViewById(R.id.llBar);

        setupViews(title, rightText, showBack, showCollect, barbg, backIconId, titleColor);
    }

    /**
     * Hidden back and collect icons become INVISIBLE, so they still take up space, while an absent
     * right text becomes GONE.
     */
    public final void setupViews(String title, String rightText, boolean showBack, boolean showCollect, int barbg, int backIconId, int titleColor) {

        if (showBack) {
            backButton.setVisibility(View.VISIBLE);
        } else {
            backButton.setVisibility(View.INVISIBLE);
        }

        if (showCollect) {
            collectView.setVisibility(View.VISIBLE);
        } else {
            collectView.setVisibility(View.INVISIBLE);
        }

        // Right text takes priority over the collect icon: with showCollect true and right text
        // "Save", the icon ends up GONE and the text visible.
        if (!TextUtils.isEmpty(rightText)) {
            rightTextView.setVisibility(View.VISIBLE);
            //收藏按钮和文字按钮只存在一种情况
            collectView.setVisibility(GONE);
            rightTextView.setText(rightText);
            rightTextView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (rightClickListener != null) {
                        rightClickListener.onRightClick();
                    }
                }
            });
        } else {
            rightTextView.setVisibility(GONE);
        }

        titleView.setText(title);
        titleView.setTextColor(titleColor);
        barLayout.setBackgroundResource(barbg);
        backButton.setImageResource(backIconId);
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back icon acts only when the view's context is an AppCompatActivity; in any
                // other context the click does nothing.
                if (context instanceof AppCompatActivity) {
                    ((AppCompatActivity) context).finish();
                }
            }
        });
    }

    /**
     * Takes a drawable resource id and replaces the icon chosen from tBackIcon.
     */
    public void setBack(int id) {
        backButton.setImageResource(id);
    }

    public void setBarBg(int id) {
        barLayout.setBackgroundResource(id);
    }

    /**
     * Takes a colour value rather than a resource id, unlike setBarBg.
     */
    public void setBarBgColor(int color) {
        barLayout.setBackgroundColor(color);
    }


    public void setOnRightClickListener(OnRightClickListener onRightClickListener) {
        this.rightClickListener = onRightClickListener;
    }

    public void setTitle(String str) {
        titleView.setText(str);
    }


    public interface OnRightClickListener {
        void onRightClick();
    }

}
