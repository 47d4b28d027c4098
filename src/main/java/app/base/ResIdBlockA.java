package app.base;

import com.esdkuebu.gatoo.R;

/**
 * View ids of the title bar layout.
 */
public final class ResIdBlockA {
    public static final int backButtonId = R.id.ivBack;
    public static final int titleId = R.id.tvTitle;
    public static final int rightTextId = R.id.tvRightText;
    public static final int collectId = R.id.ivCollect;
    public static final int barLayoutId = R.id.llBar;
}
