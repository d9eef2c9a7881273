/*
 * Builds the history row binding from a fourteen-slot array: slot 0 is the root, slot 1 the
 * included time-view layout created as its own binding, and slots 2 to 13 the views found by id.
 * The row binds no expressions itself, but it treats the included binding as a child.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to
 * clTimeView, so work on the row reaches the included layout. Its own dirty flags use 0x2 for a
 * full invalidate and 0x1 for a change reported on local field 0.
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
 * Binds the 1 included layout(s) and keeps no expressions of its own.
 */
public class AdapterLaunchpadHistoryListBindingImpl extends AdapterLaunchpadHistoryListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The include sits under view index 0, is tagged layout_launchpad_time_view, lands in slot 1,
    // and is inflated from R.layout.layout_launchpad_time_view.
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    sIncludes.setIncludes(0,
        new String[] {"layout_launchpad_time_view"},
        new int[] {1},
        new int[] {R.layout.layout_launchpad_time_view});
    sViewsWithIds = new SparseIntArray();
    // Numbering starts at 2 because slots 0 and 1 hold the root and the include.
    sViewsWithIds.put(R.id.ivIcon, 2);
    sViewsWithIds.put(R.id.tvApplyStatus, 3);
    sViewsWithIds.put(R.id.tvApplyTotal, 4);
    sViewsWithIds.put(R.id.tvApplyTotalTag, 5);
    sViewsWithIds.put(R.id.tvCoinName, 6);
    sViewsWithIds.put(R.id.tvIdNum, 7);
    sViewsWithIds.put(R.id.tvMyApplyNumber, 8);
    sViewsWithIds.put(R.id.tvMyApplyNumberTag, 9);
    sViewsWithIds.put(R.id.tvMyApplyTotalAmount, 10);
    sViewsWithIds.put(R.id.tvPrice, 11);
    sViewsWithIds.put(R.id.tvPriceTag, 12);
    sViewsWithIds.put(R.id.tvSubscriptionTime, 13);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public AdapterLaunchpadHistoryListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private AdapterLaunchpadHistoryListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments are in field order, not slot order. The 1 is the local field count, matching the
    // single case 0 in onFieldChange.
    super(bindingComponent, root, 1
        , (LayoutLaunchpadTimeViewBinding) bindings[1]
        , (io.orange.exchange.customview.RoundImageView) bindings[2]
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
        );
    // Links the child to this binding. It has to come after super, because clTimeView is only set
    // there.
    setContainedBinding(this.clTimeView);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    // The child is marked dirty before the rebind request, so the later executeBindingsOn finds
    // work to do.
    clTimeView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A clean row still reports pending work while the included layout has any.
    if (clTimeView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    clTimeView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        // Only field id 0 marks the row dirty. Returning true asks the superclass to rebind, while
        // any other id returns false.
        if (fieldId == 0) {
          synchronized(this) {
            // OR keeps bits already set: after invalidateAll the flags 0x2 become 0x3.
            mDirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs the included layout's pending bindings right after this row's flags are cleared.
    executeBindingsOn(clTimeView);
  }

  // dirty flags
  private long mDirtyFlags = 0xffffffffffffffffL;
}
