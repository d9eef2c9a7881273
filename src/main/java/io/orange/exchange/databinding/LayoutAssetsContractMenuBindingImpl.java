/*
 * Concrete binding for layout_assets_contract_menu that finds its views once and declares no
 * variables or expressions. The public constructor has mapBindings fill a twelve-slot array, with
 * slot 0 for the root ConstraintLayout and slots 1 to 11 taken from the id table, then passes
 * those slots to the parent constructor. Its only state is mDirtyFlags: invalidateAll marks a
 * rebind pending and requests one, executeBindings clears the mark, and hasPendingBindings reports
 * it.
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

public class LayoutAssetsContractMenuBindingImpl extends LayoutAssetsContractMenuBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the bindings array; for example guideLine1 goes to slot 1
    // and btnTransfer to slot 11.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guideLine1, 1);
    sViewsWithIds.put(R.id.guideLine2, 2);
    sViewsWithIds.put(R.id.ivRecharge, 3);
    sViewsWithIds.put(R.id.tvRecharge, 4);
    sViewsWithIds.put(R.id.btnRecharge, 5);
    sViewsWithIds.put(R.id.ivGotoTrade, 6);
    sViewsWithIds.put(R.id.tvGotoTrade, 7);
    sViewsWithIds.put(R.id.btnGotoTrade, 8);
    sViewsWithIds.put(R.id.ivTransfer, 9);
    sViewsWithIds.put(R.id.tvTransfer, 10);
    sViewsWithIds.put(R.id.btnTransfer, 11);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public LayoutAssetsContractMenuBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 12 is the array size, made of the root at slot 0 plus the 11 ids in the table; sIncludes is
    // null because no included layouts are tracked.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private LayoutAssetsContractMenuBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are reordered to the parent's parameter order; btnGotoTrade comes from slot 8, where
    // R.id.btnGotoTrade was mapped. The 0 means no observable fields are watched.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[8]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[11]
        , (androidx.constraintlayout.widget.Guideline) bindings[1]
        , (androidx.constraintlayout.widget.Guideline) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[10]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's plain view tag before setRootTag records this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starts with one pending rebind, so hasPendingBindings stays true until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones start value with a single bit; any non-zero value means pending.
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
    // With no variables declared, any id is accepted and true is returned, but nothing is stored.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change ever asks for a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No view takes its value from data, so running bindings only clears the pending mark.
      mDirtyFlags = 0;
    }
  }

  // Non-zero while a rebind is pending
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
