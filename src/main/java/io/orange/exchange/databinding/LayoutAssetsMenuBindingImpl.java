/*
 * Concrete binding for layout_assets_menu that finds its views once and binds no data. mapBindings
 * fills twelve slots, with slot 0 for the root and slots 1 to 11 taken from the id table. The
 * constructor passes the slots to the parent, and the root goes in as layoutMenu instead of a
 * private field. mDirtyFlags is the only state: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings checks it.
 */
package io.orange.exchange.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.orange.exchange.R;

public class LayoutAssetsMenuBindingImpl extends LayoutAssetsMenuBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each id maps to a slot; ivWithdraw is slot 6 and btnTransfer is slot 11.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guideLine1, 1);
    sViewsWithIds.put(R.id.guideLine2, 2);
    sViewsWithIds.put(R.id.ivRecharge, 3);
    sViewsWithIds.put(R.id.tvRecharge, 4);
    sViewsWithIds.put(R.id.btnRecharge, 5);
    sViewsWithIds.put(R.id.ivWithdraw, 6);
    sViewsWithIds.put(R.id.tvWithdraw, 7);
    sViewsWithIds.put(R.id.btnWithdraw, 8);
    sViewsWithIds.put(R.id.ivTransfer, 9);
    sViewsWithIds.put(R.id.tvTransfer, 10);
    sViewsWithIds.put(R.id.btnTransfer, 11);
  }

  public LayoutAssetsMenuBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 12 slots cover the root at slot 0 and the 11 table ids; sIncludes is null because nothing is
    // included.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private LayoutAssetsMenuBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parent wants btnTransfer before btnWithdraw, so slot 11 is passed ahead of slot 8. Slot
    // 0, the root, becomes layoutMenu.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[11]
        , (android.view.View) bindings[8]
        , (androidx.constraintlayout.widget.Guideline) bindings[1]
        , (androidx.constraintlayout.widget.Guideline) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[7]
        );
    // layoutMenu is the root here, so its plain tag is cleared before setRootTag records this
    // binding on it.
    this.layoutMenu.setTag(null);
    setRootTag(root);
    // Leaves one rebind pending until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit replaces the all-ones start value; any non-zero value means pending.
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
    // No variables are declared, so any id is accepted and nothing is kept.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no change requests a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No expressions exist, so only the pending mark is cleared.
      mDirtyFlags = 0;
    }
  }

  // Non-zero while a rebind is pending
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
