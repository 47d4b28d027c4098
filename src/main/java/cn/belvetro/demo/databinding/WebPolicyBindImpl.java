/*
 * Concrete binding for the policy page. A three-slot mapping places the root LinearLayout in slot
 * 0, the title view in slot 1 and the WebView in slot 2. The constructor passes the two views up,
 * tags the root with this binding and calls invalidateAll to request a first rebind. mDirtyFlags,
 * accessed under synchronized(this), records whether a rebind is outstanding, and executeBindings
 * clears it without updating any view.
 */
package cn.belvetro.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lorvinix.library.customView.TitleCustomView;
import cn.belvetro.demo.viewmodel.PolicyViewModel;

import com.esdkuebu.gatoo.R;

public class WebPolicyBindImpl extends WebPolicyBind {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
      sViewsWithIds = new SparseIntArray();
      // Only two ids are registered, which is why mapBindings below asks for three slots.
      sViewsWithIds.put(R.id.titleView, 1);
      sViewsWithIds.put(R.id.webView, 2);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Starts at -1 and becomes 0x2 once the constructor calls invalidateAll. Either way it is
   * nonzero, so a binding pass is pending.
   */
  private long mDirtyFlags = -1L;

  public WebPolicyBindImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 3, sIncludes, sViewsWithIds));
  }
  private WebPolicyBindImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    super(_bindingComponent, _root, 0
        , (TitleCustomView) bindings[1]
        , (WebView) bindings[2]
        );
    // Slot 0 is always the root passed to mapBindings, so this cast depends on the layout's root
    // being a LinearLayout.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(_root);
    // Must follow setRootTag so the rebind requested by invalidateAll happens with the root
    // already associated.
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
    // Accepts only id 1, cast to PolicyViewModel. Null clears mData, the wrong type throws
    // ClassCastException, and other ids report false.
    if (1 == variableId) {
      setData((cn.belvetro.demo.viewmodel.PolicyViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable PolicyViewModel Data) {
    this.mData = Data;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no fields are observed, since 0 local fields were passed to the base
    // class.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only clears the pending flag. A later invalidateAll is needed before hasPendingBindings
      // reports true again.
      mDirtyFlags = 0;
    }
  }
}
