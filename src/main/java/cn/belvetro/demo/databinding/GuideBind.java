/*
 * Presents the guide screen's layout, R.layout.activity_guide, as one binding object holding three
 * non-null views (navigation bar, title view, view pager) and a GuideViewModel slot. Every static
 * inflate and bind factory ends in either ViewDataBinding.inflateInternal or the inherited bind
 * with that same layout id. The shorter overloads fill in DataBindingUtil.getDefaultComponent() as
 * the component. setData is abstract, and the concrete subclass stores the model in mData, which
 * getData returns.
 */
package cn.belvetro.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.lorvinix.library.customView.TitleCustomView;
import cn.belvetro.demo.viewmodel.GuideViewModel;

import com.esdkuebu.gatoo.R;
import com.next.easynavigation.view.EasyNavigationBar;

public abstract class GuideBind extends ViewDataBinding {
  @NonNull
  public final EasyNavigationBar bottomNav;

  @NonNull
  public final TitleCustomView titleView;

  @NonNull
  public final ViewPager vpContent;

  /**
   * Holds the model from the last setData call. It is null until one is set, and getData hands it
   * back as is.
   */
  public GuideViewModel mData;

  public GuideBind(Object _bindingComponent, View _root, int _localFieldCount,
      EasyNavigationBar bottomNav, TitleCustomView titleView, ViewPager vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNav = bottomNav;
    this.titleView = titleView;
    this.vpContent = vpContent;
  }

  public abstract void setData(@Nullable GuideViewModel data);

  @Nullable
  public GuideViewModel getData() {
    return mData;
  }

  @NonNull
  public static GuideBind inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root and attachToRoot pass through unchanged. Only the component is filled in, so results
    // match the deprecated four-argument form called with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GuideBind inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GuideBind>inflateInternal(inflater, R.layout.activity_guide, root, attachToRoot, component);
  }

  @NonNull
  public static GuideBind inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GuideBind inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attach is false, so the returned binding's root has no parent and the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<GuideBind>inflateInternal(inflater, R.layout.activity_guide, null, false, component);
  }

  public static GuideBind bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GuideBind bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated and must be the root of activity_guide, then casts the
    // shared result to this type.
    return (GuideBind)bind(component, view, R.layout.activity_guide);
  }
}
