/*
 * Concrete binding for layout_assets_info that finds four views once and binds no data.
 * mapBindings fills five slots, with slot 0 for the root ConstraintLayout and slots 1 to 4 taken
 * from the id table, and the constructor passes them to the parent in its parameter order.
 * mDirtyFlags tracks whether a rebind is pending: invalidateAll sets it, executeBindings clears
 * it, and hasPendingBindings reads it.
 */
package io.orange.exchange.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.orange.exchange.R;

public class LayoutAssetsInfoBindingImpl extends LayoutAssetsInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The ids use underscores, such as R.id.iv_assets_eye, while the fields use camel case; only
    // the slot number links the two.
    sViewsWithIds.put(R.id.tv_total_assets_title, 1);
    sViewsWithIds.put(R.id.iv_assets_eye, 2);
    sViewsWithIds.put(R.id.tv_total_assets, 3);
    sViewsWithIds.put(R.id.tv_total_assets_exchange, 4);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public LayoutAssetsInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 slots hold the root at slot 0 plus the four table ids; no included layouts are tracked.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private LayoutAssetsInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // For example ivAssetsEye takes slot 2 and tvTotalAssetsTitle takes slot 1, as mapped above;
    // the 0 means nothing is observed.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's plain tag before setRootTag records this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Begins with a pending rebind that executeBindings clears.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value means pending; this replaces the all-ones start value.
        mDirtyFlags = 0x1L;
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
    // Accepts any id and stores nothing, since no variables are declared.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, so nothing triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // With nothing to bind, only the pending mark is reset.
      mDirtyFlags = 0;
    }
  }

  // Non-zero while a rebind is pending
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
