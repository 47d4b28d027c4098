/*
 * Presents the policy page layout, R.layout.activity_web_policy, as a binding holding a non-null
 * TitleCustomView and WebView plus a PolicyViewModel slot. The static inflate and bind methods all
 * use that layout id. The overloads without a component pass DataBindingUtil.getDefaultComponent()
 * on to the deprecated versions that take one. setData is abstract, and getData reads back the
 * stored mData.
 */
package cn.belvetro.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvinix.library.customView.TitleCustomView;
import cn.belvetro.demo.viewmodel.PolicyViewModel;

import com.esdkuebu.gatoo.R;

public abstract class WebPolicyBind extends ViewDataBinding {
  @NonNull
  public final TitleCustomView titleView;

  @NonNull
  public final WebView webView;

  /**
   * Last PolicyViewModel given to setData, or null if none has been.
   */
  public PolicyViewModel mData;

  public WebPolicyBind(Object _bindingComponent, View _root, int _localFieldCount,
      TitleCustomView titleView, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    // Both views come from the subclass, which casts them out of the mapped bindings array.
    this.webView = webView;
  }

  public abstract void setData(@Nullable PolicyViewModel data);

  @Nullable
  public PolicyViewModel getData() {
    return mData;
  }

  @NonNull
  public static WebPolicyBind inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WebPolicyBind inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WebPolicyBind>inflateInternal(inflater, R.layout.activity_web_policy, root, attachToRoot, component);
  }

  @NonNull
  public static WebPolicyBind inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WebPolicyBind inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent the layout params of the layout root are not generated from one, and the
    // view is returned detached.
    return ViewDataBinding.<WebPolicyBind>inflateInternal(inflater, R.layout.activity_web_policy, null, false, component);
  }

  public static WebPolicyBind bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebPolicyBind bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_web_policy, and the shared result is cast to
    // WebPolicyBind.
    return (WebPolicyBind)bind(component, view, R.layout.activity_web_policy);
  }
}
