/*
 * Binds the history position record detail screen. Its views are wired through an included
 * item_history_position_record layout (recordItem) and five views found by id. It has no variables
 * of its own. A long dirty-flag field, guarded by synchronized(this), records pending work.
 * invalidateAll and onFieldChange set bits in it, and executeBindings clears it and rebinds the
 * included layout.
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
public class ActivityHistoryPositionRecordDetailBindingImpl extends ActivityHistoryPositionRecordDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Seven binding slots, one per mapped view. Slot 0 is the root, and the include goes into slot
    // 2 inside it.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0,
        new String[] {"item_history_position_record"},
        new int[] {2},
        new int[] {R.layout.item_history_position_record});
    // Each id maps to the slot the private constructor casts: ivBack 1, refreshLayout 3,
    // recyclerView 4, titleBar 5, tvDetail 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivBack, 1);
    sViewsWithIds.put(R.id.refreshLayout, 3);
    sViewsWithIds.put(R.id.recyclerView, 4);
    sViewsWithIds.put(R.id.titleBar, 5);
    sViewsWithIds.put(R.id.tvDetail, 6);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityHistoryPositionRecordDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root and fills a seven-element array by the slot numbers above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityHistoryPositionRecordDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 means one observable field, id 0, which onFieldChange handles.
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (ItemHistoryPositionRecordBinding) bindings[2]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (io.orange.exchange.mvp.utils.view.TabBarView) bindings[5]
        , (android.widget.TextView) bindings[6]
        );
    // Registers the included binding as a child of this one.
    setContainedBinding(this.recordItem);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Tags root with this binding so later lookups of root find it.
    setRootTag(root);
    // Queues the first bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 means rebind everything. This assignment replaces any bits set before.
      mDirtyFlags = 0x2L;
    }
    // The included layout is invalidated as well, so it rebinds on the next pass.
    recordItem.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Work can be pending in the child even when this binding's own flags are 0.
    if (recordItem.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable ids exist here, so any id is reported as set without being stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included layout gets the same owner, so its observers follow this screen's lifecycle.
    recordItem.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        // Only a whole-object change (fieldId 0) of local field 0 marks bit 0x1. Any other change
        // returns false and triggers no rebind.
        if (fieldId == 0) {
          synchronized(this) {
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
      // Flags are cleared before rebinding, and no expressions of this binding remain to evaluate.
      mDirtyFlags = 0;
    }
    // Runs the included layout's pending bindings.
    executeBindingsOn(recordItem);
  }

  // dirty flags
  private long mDirtyFlags = 0xffffffffffffffffL;
}
