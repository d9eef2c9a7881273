/*
 * Wraps a LinearLayout root that includes layout_kyc_item three times, plus one text view found by
 * id. The constructor maps the view tree into five slots, passes the three item bindings and the
 * text view to the base class, registers the items as contained bindings, and marks everything
 * dirty. Dirty state is one long of bit flags: 0x1, 0x2 and 0x4 track the three items, and 0x8
 * means everything. Invalidation, the pending check, the lifecycle owner and execution are each
 * passed on to all three items.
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
 * Binds the 3 included layout(s) and keeps no expressions of its own.
 */
public class ActivityIdenityBindingImpl extends ActivityIdenityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are five slots: 0 is the root, 1 to 3 are the included items, and 4 is the id'd text
    // view. setIncludes on slot 0 records that the root holds the three includes at slots 1, 2 and
    // 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0,
        new String[] {"layout_kyc_item", "layout_kyc_item", "layout_kyc_item"},
        new int[] {1, 2, 3},
        new int[] {R.layout.layout_kyc_item, R.layout.layout_kyc_item, R.layout.layout_kyc_item});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvIdCardNo, 4);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityIdenityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityIdenityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The three local fields, one per included item, match the three cases handled in
    // onFieldChange.
    super(bindingComponent, root, 3
        , (android.widget.TextView) bindings[4]
        , (LayoutKycItemBinding) bindings[1]
        , (LayoutKycItemBinding) bindings[2]
        , (LayoutKycItemBinding) bindings[3]
        );
    // Registering each item as contained links it to this binding. This must run after super has
    // assigned llKyc1 to llKyc3.
    setContainedBinding(this.llKyc1);
    setContainedBinding(this.llKyc2);
    setContainedBinding(this.llKyc3);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only 0x8 is set here. executeBindings clears the whole word no matter which bits are set.
      mDirtyFlags = 0x8L;
    }
    llKyc1.invalidateAll();
    llKyc2.invalidateAll();
    llKyc3.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Checks this binding's own flags first, then each item in turn; the first pending one returns
    // true.
    if (llKyc1.hasPendingBindings()) {
      return true;
    }
    if (llKyc2.hasPendingBindings()) {
      return true;
    }
    if (llKyc3.hasPendingBindings()) {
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
    llKyc1.setLifecycleOwner(lifecycleOwner);
    llKyc2.setLifecycleOwner(lifecycleOwner);
    llKyc3.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        // Only fieldId 0 counts. For example, localFieldId 2 with fieldId 0 sets 0x4 and returns
        // true, while any other fieldId or a localFieldId above 2 returns false.
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
      case 1:
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags |= 0x2L;
          }
          return true;
        }
        return false;
      case 2:
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags |= 0x4L;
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
      // Flags are cleared before the items run, so a change that arrives during their pass sets a
      // bit again and is not lost.
      mDirtyFlags = 0;
    }
    executeBindingsOn(llKyc1);
    executeBindingsOn(llKyc2);
    executeBindingsOn(llKyc3);
  }

  // dirty flags
  private long mDirtyFlags = 0xffffffffffffffffL;
}
