/*
 * Builds the order search popup binding. The static table gives fourteen view ids slots 1 to 14,
 * mapBindings fills a 15-slot array from the root, and the constructor passes those slots to the
 * superclass in argument order while keeping slot 0 as the root LinearLayout. The layout has no
 * variables, so rebinding only sets and clears mDirtyFlags, always under the object's lock.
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
public class PopupPreMarketTranOrderSearchBindingImpl extends PopupPreMarketTranOrderSearchBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These slot numbers must line up with the super constructor's argument order. For example,
    // slot 3 is R.id.tvEndTime and becomes tvEndTime, and slot 5 is R.id.tvStartTime.
    sViewsWithIds.put(R.id.ivClose, 1);
    sViewsWithIds.put(R.id.tvConfirm, 2);
    sViewsWithIds.put(R.id.tvEndTime, 3);
    sViewsWithIds.put(R.id.tvReset, 4);
    sViewsWithIds.put(R.id.tvStartTime, 5);
    sViewsWithIds.put(R.id.tvStatusAll, 6);
    sViewsWithIds.put(R.id.tvStatusCancel, 7);
    sViewsWithIds.put(R.id.tvStatusDeliveryEnd, 8);
    sViewsWithIds.put(R.id.tvStatusDeliveryFail, 9);
    sViewsWithIds.put(R.id.tvStatusRevoke, 10);
    sViewsWithIds.put(R.id.tvSymbol, 11);
    sViewsWithIds.put(R.id.tvTypeAll, 12);
    sViewsWithIds.put(R.id.tvTypeBuy, 13);
    sViewsWithIds.put(R.id.tvTypeSell, 14);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public PopupPreMarketTranOrderSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 slots: the root at 0 plus the fourteen ids above. sIncludes is null, so no included
    // layouts are bound.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private PopupPreMarketTranOrderSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observable fields. Slot 1 must be an ImageView and slots 2 to 14 TextViews,
    // or the casts throw ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's tag is cleared after mapping, and setRootTag then records this binding on the
    // root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks everything dirty so a first rebind is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any non-zero value means pending; 0x1 replaces the all-ones start value.
      mDirtyFlags = 0x1L;
    }
    // The rebind runs later through executeBindings, not inside this call.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Checked under the lock so a concurrent invalidateAll or executeBindings cannot interleave.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables exist to store; true is returned for any id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Field changes never request a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing to 0 makes hasPendingBindings return false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }

  // dirty flags
  private long mDirtyFlags = 0xffffffffffffffffL;
}
