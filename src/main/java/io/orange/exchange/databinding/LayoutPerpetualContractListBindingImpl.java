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
    sViewsWithIds.put(R.id.allButton, 1);
    sViewsWithIds.put(R.id.allList, 2);
    sViewsWithIds.put(R.id.closeButton, 3);
    sViewsWithIds.put(R.id.closeList, 4);
    sViewsWithIds.put(R.id.contractOrderList, 5);
    sViewsWithIds.put(R.id.openButton, 6);
    sViewsWithIds.put(R.id.openList, 7);
    sViewsWithIds.put(R.id.orderList, 8);
    sViewsWithIds.put(R.id.positionsRecordText, 9);
    sViewsWithIds.put(R.id.storageSizeText, 10);
    sViewsWithIds.put(R.id.tvPositionTab, 11);
    sViewsWithIds.put(R.id.unwindText, 12);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public LayoutPerpetualContractListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private LayoutPerpetualContractListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
