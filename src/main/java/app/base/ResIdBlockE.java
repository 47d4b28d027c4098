package app.base;

import com.esdkuebu.gatoo.R;

/**
 * The TitleCustomView styleable and its attribute indices.
 */
public final class ResIdBlockE {
    public static final int[] TitleCustomView = R.styleable.TitleCustomView;
    public static final int TitleCustomView_tTitle = R.styleable.TitleCustomView_tTitle;
    public static final int TitleCustomView_tRightText = R.styleable.TitleCustomView_tRightText;
    public static final int TitleCustomView_tShowBack = R.styleable.TitleCustomView_tShowBack;
    public static final int TitleCustomView_tShowCollect = R.styleable.TitleCustomView_tShowCollect;
    public static final int TitleCustomView_tBarBg = R.styleable.TitleCustomView_tBarBg;
    public static final int TitleCustomView_tBackIcon = R.styleable.TitleCustomView_tBackIcon;
    public static final int TitleCustomView_tTitleColor = R.styleable.TitleCustomView_tTitleColor;
}
