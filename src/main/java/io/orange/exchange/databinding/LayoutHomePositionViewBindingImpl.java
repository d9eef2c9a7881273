/*
 * Connects the views of the home position layout to the fields of LayoutHomePositionViewBinding,
 * and holds the binding of an included empty-state layout inside it. The static tables tell
 * mapBindings where each view goes in a 13-slot array. The private constructor casts those slots
 * into the superclass fields, links the nested binding, tags the root and asks for a first pass. A
 * dirty mask, guarded by this object's lock, records pending work. executeBindings clears the mask
 * and hands the pass on to the nested binding.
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
public class LayoutHomePositionViewBindingImpl extends LayoutHomePositionViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Sized 13 to match the array length given to mapBindings: slot 0 is the root, slot 1 is the
    // include, and slots 2 to 12 are the views with ids.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    // The include sits directly under the view in slot 0, and its binding is stored in slot 1,
    // which the constructor casts to LayoutHomePositionEmptyBinding.
    sIncludes.setIncludes(0,
        new String[] {"layout_home_position_empty"},
        new int[] {1},
        new int[] {R.layout.layout_home_position_empty});
    // Each id maps to the slot the constructor reads. For example, R.id.rvPosition goes to slot 9,
    // which is cast to RecyclerView, so an index changed here must also change in the constructor
    // or the cast fails.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.closeMoreView, 2);
    sViewsWithIds.put(R.id.ivOpenMoreView, 3);
    sViewsWithIds.put(R.id.ivPositionArrow, 4);
    sViewsWithIds.put(R.id.llPositionContainer, 5);
    sViewsWithIds.put(R.id.llPositionList, 6);
    sViewsWithIds.put(R.id.llPositionMoreView, 7);
    sViewsWithIds.put(R.id.llTotalProfitLoss, 8);
    sViewsWithIds.put(R.id.rvPosition, 9);
    sViewsWithIds.put(R.id.tvOpenMore, 10);
    sViewsWithIds.put(R.id.tvPositionTitle, 11);
    sViewsWithIds.put(R.id.tvTotalProfitLoss, 12);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public LayoutHomePositionViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root once and returns the filled array that the private constructor
    // unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private LayoutHomePositionViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count: the nested binding is watched as field 0, which
    // onFieldChange handles.
    super(bindingComponent, root, 1
        , (LayoutHomePositionEmptyBinding) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        );
    // Links the nested binding to this one so that its rebind requests run through this binding.
    setContainedBinding(this.clEmptyView);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root view so that later lookups on that view find this instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 marks a full rebind; bit 0x1 is kept for change reports from the nested binding.
      mDirtyFlags = 0x2L;
    }
    // The nested binding keeps its own flags, so it has to be invalidated on its own.
    clEmptyView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the nested binding counts as pending here, so false needs both to be clear.
    if (clEmptyView.hasPendingBindings()) {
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
    clEmptyView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the nested binding, and fieldId 0 means all of its properties changed,
    // which sets bit 0x1. Any other field or id returns false and leaves the flags as they are.
    switch (localFieldId) {
      case 0:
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
      // Flags are cleared under the lock before the work runs, so a change that arrives during the
      // pass sets them again.
      mDirtyFlags = 0;
    }
    // Runs the nested binding's pending work as part of this same pass.
    executeBindingsOn(clEmptyView);
  }

  // dirty flags
  private long mDirtyFlags = 0xffffffffffffffffL;
}
