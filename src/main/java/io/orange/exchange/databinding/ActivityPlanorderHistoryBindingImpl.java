/*
 * Builds the plan-order history binding from an inflated root. The id table assigns slots 1 to 10,
 * and mapBindings collects the views into an 11-slot array. The constructor casts each slot to its
 * field type and then requests the first rebind. With no expressions, the dirty-flag word alone
 * records whether a rebind is pending.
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
public class ActivityPlanorderHistoryBindingImpl extends ActivityPlanorderHistoryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The four tab/underline pairs take consecutive slots, label first and underline second,
    // matching the parameter order of the superclass constructor.
    sViewsWithIds.put(R.id.mRecyclerView, 1);
    sViewsWithIds.put(R.id.refreshLayout, 2);
    sViewsWithIds.put(R.id.tvTypeAll, 3);
    sViewsWithIds.put(R.id.tvTypeAllLine, 4);
    sViewsWithIds.put(R.id.tvTypeApplying, 5);
    sViewsWithIds.put(R.id.tvTypeApplyingLine, 6);
    sViewsWithIds.put(R.id.tvTypeCanceled, 7);
    sViewsWithIds.put(R.id.tvTypeCanceledLine, 8);
    sViewsWithIds.put(R.id.tvTypeCompleted, 9);
    sViewsWithIds.put(R.id.tvTypeCompletedLine, 10);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityPlanorderHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is root slot 0 plus ten id slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ActivityPlanorderHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The underlines are cast to plain View, so their layout elements may be any view type. Slot 2
    // is cast to the refresh-layout class, and a different element there would throw a
    // ClassCastException.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.view.View) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.view.View) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.view.View) bindings[10]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the plain tag on the root view; setRootTag then attaches the binding to root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero value marks a rebind as pending. Only bit 0 is used, since there is a single
      // flag.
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
