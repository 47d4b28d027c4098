/*
 * Presents the splash layout, R.layout.activity_splash, as a binding with a non-null logo
 * ImageView, title and subtitle TextViews, and a SplashViewModel slot. The inflate overloads
 * differ only in whether a parent and attach flag are given and whether the component is explicit.
 * Calls without a component use DataBindingUtil.getDefaultComponent(). All factories use the same
 * layout id, and bind expects a view already inflated from it. setData is abstract, and getData
 * returns whatever the subclass stored in mData.
 */
package cn.belvetro.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.belvetro.demo.viewmodel.SplashViewModel;

import com.esdkuebu.gatoo.R;

public abstract class SplashBind extends ViewDataBinding {
  @NonNull
  public final ImageView ivSplashLogo;

  @NonNull
  public final TextView tvSplashSubTitle;

  @NonNull
  public final TextView tvSplashTitle;

  /**
   * Model last passed to setData. It stays null if none was given.
   */
  public SplashViewModel mData;

  public SplashBind(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSplashLogo, TextView tvSplashSubTitle, TextView tvSplashTitle) {
    // _localFieldCount is passed straight to the base class. The subclass supplies 0, so no
    // observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSplashLogo = ivSplashLogo;
    this.tvSplashSubTitle = tvSplashSubTitle;
    this.tvSplashTitle = tvSplashTitle;
  }

  public abstract void setData(@Nullable SplashViewModel data);

  @Nullable
  public SplashViewModel getData() {
    return mData;
  }

  @NonNull
  public static SplashBind inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SplashBind inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SplashBind>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
  }

  @NonNull
  public static SplashBind inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent, which produces a root view not yet attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SplashBind inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SplashBind>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }

  public static SplashBind bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SplashBind bind(@NonNull View view, @Nullable Object component) {
    // Reuses the inherited bind with the splash layout id and casts the result to SplashBind.
    return (SplashBind)bind(component, view, R.layout.activity_splash);
  }
}
