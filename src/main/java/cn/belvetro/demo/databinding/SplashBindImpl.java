/*
 * Concrete splash binding. The constructor collects the root FrameLayout and three views from a
 * four-slot array, hands the views to the base class, tags the root with this binding and marks
 * itself dirty. mDirtyFlags, read and written under synchronized(this), is the only mutable state
 * besides mData. invalidateAll sets it, hasPendingBindings tests it and executeBindings zeroes it.
 * No model value is written into any view.
 */
package cn.belvetro.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.belvetro.demo.viewmodel.SplashViewModel;

import com.esdkuebu.gatoo.R;

public class SplashBindImpl extends SplashBind {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
      sViewsWithIds = new SparseIntArray();
      // Slot numbers follow the order of registration (logo 1, title 2, subtitle 3), not the base
      // constructor's parameter order.
      sViewsWithIds.put(R.id.ivSplashLogo, 1);
      sViewsWithIds.put(R.id.tvSplashTitle, 2);
      sViewsWithIds.put(R.id.tvSplashSubTitle, 3);
  }
  // views
  @NonNull
  private final FrameLayout rootFrame;

  private long mDirtyFlags = -1L;

  public SplashBindImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
    // Four slots: slot 0 for the root and one for each id registered in sViewsWithIds.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 4, sIncludes, sViewsWithIds));
  }
  private SplashBindImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    // The base constructor takes subtitle before title, so slot 3 (tvSplashSubTitle) goes second
    // and slot 2 (tvSplashTitle) third. Swapping these would bind the two TextViews to the wrong
    // fields.
    super(_bindingComponent, _root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    this.rootFrame = (FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    // The root's tag is cleared first, then this binding is recorded on _root.
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is a nonzero value that makes hasPendingBindings true until executeBindings runs,
        // and requestRebind schedules that run.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 1 routes to setData with a cast, so an object of another type throws ClassCastException.
    // Other ids return false and change nothing.
    if (1 == variableId) {
      setData((cn.belvetro.demo.viewmodel.SplashViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable SplashViewModel Data) {
    this.mData = Data;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local fields are registered, so there is never a change to handle.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Resetting to 0 is the whole body, and it is done under the same lock that invalidateAll
      // uses.
      mDirtyFlags = 0;
    }
  }
}
