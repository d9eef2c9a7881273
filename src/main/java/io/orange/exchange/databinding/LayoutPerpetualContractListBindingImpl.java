/*
 * Fills the nine view fields of LayoutPerpetualContractListBinding from the inflated layout.
 * mapBindings puts the root LinearLayout in slot 0 and each view with an id in the slot given by
 * sViewsWithIds. The constructor casts the slots, tags the root and asks for a first pass. A dirty
 * bit, guarded by this object's lock, tracks pending work.
 */
package io.orange.exchange.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import io.orange.exchange.R;

/**
 * This layout binds no expressions, so a rebind only clears the dirty flags.
 */
public class LayoutPerpetualContractListBindingImpl extends LayoutPerpetualContractListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the slot number links an id to a field. For example, R.id.iv_unwind_record goes to slot
    // 1 and becomes ivUnwindRecord, and R.id.tv_positions_record goes to slot 9 and becomes
    // tvPositionsRecord.
    sViewsWithIds.put(R.id.iv_unwind_record, 1);
    sViewsWithIds.put(R.id.limitOrderIndicator, 2);
    sViewsWithIds.put(R.id.positionsIndicator, 3);
    sViewsWithIds.put(R.id.planOrderIndicator, 4);
    sViewsWithIds.put(R.id.contractOrderList, 5);
    sViewsWithIds.put(R.id.tv_limit_order, 6);
    sViewsWithIds.put(R.id.tvOneKeyUnwind, 7);
    sViewsWithIds.put(R.id.tv_plan_order, 8);
    sViewsWithIds.put(R.id.tv_positions_record, 9);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public LayoutPerpetualContractListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 slots: the root in slot 0 plus the nine views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private LayoutPerpetualContractListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields. Slot 5 must stay the RecyclerView and slots 2 to 4 plain Views, or the
    // matching casts fail.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Removes the marker tag the layout placed on its root; it is not needed once the view is in
    // slot 0.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The one flag bit this class uses; executeBindings resets it to zero.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields, so every change report is ignored and false is returned.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  // dirty flags
  private long mDirtyFlags = 0xffffffffffffffffL;
}
