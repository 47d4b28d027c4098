/*
 * Concrete binding for the guide layout. The constructor maps the inflated hierarchy into a
 * four-slot array, passes slots 1 to 3 to the base class as typed views, keeps slot 0 as the root
 * LinearLayout and schedules a first rebind. One long, mDirtyFlags, guarded by synchronized(this),
 * tracks pending work: invalidateAll sets it, hasPendingBindings reads it and executeBindings
 * clears it. setData only stores the model and updates no view.
 */
package cn.belvetro.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.lorvinix.library.customView.TitleCustomView;
import cn.belvetro.demo.viewmodel.GuideViewModel;

import com.esdkuebu.gatoo.R;
import com.next.easynavigation.view.EasyNavigationBar;

public class GuideBindImpl extends GuideBind {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
      // Each view id maps to its slot in the bindings array. For example, R.id.bottomNav goes to
      // slot 3, which the private constructor casts to EasyNavigationBar.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.titleView, 1);
      sViewsWithIds.put(R.id.vpContent, 2);
      sViewsWithIds.put(R.id.bottomNav, 3);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * -1 marks everything dirty before the constructor body runs. invalidateAll then replaces it
   * with 0x2, and any nonzero value means a rebind is pending.
   */
  private long mDirtyFlags = -1L;

  public GuideBindImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
    // The size 4 covers the root in slot 0 plus the three ids in sViewsWithIds.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 4, sIncludes, sViewsWithIds));
  }
  private GuideBindImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    super(_bindingComponent, _root, 0
        , (EasyNavigationBar) bindings[3]
        , (TitleCustomView) bindings[1]
        , (ViewPager) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the root's tag before setRootTag records this binding on _root, so the binding can be
    // looked up from that view.
    this.rootLayout.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Only variable id 1 is accepted. A value of another type throws ClassCastException, null
    // clears mData, and any other id returns false without touching state.
    if (1 == variableId) {
      setData((cn.belvetro.demo.viewmodel.GuideViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable GuideViewModel Data) {
    this.mData = Data;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, since the super call registered zero local fields and nothing is observed.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only resets the flags. After this, hasPendingBindings returns false until invalidateAll
      // sets 0x2 again.
      mDirtyFlags = 0;
    }
  }
}
