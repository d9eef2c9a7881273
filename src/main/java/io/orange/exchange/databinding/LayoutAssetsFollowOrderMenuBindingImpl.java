/*
 * Concrete binding for layout_assets_follow_order_menu that locates its views once and binds no
 * data to them. The public constructor has mapBindings fill twelve slots, with slot 0 for the root
 * ConstraintLayout and slots 1 to 11 taken from the id table, then passes them to the parent
 * constructor in its parameter order. mDirtyFlags is the only state: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings tests it.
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

public class LayoutAssetsFollowOrderMenuBindingImpl extends LayoutAssetsFollowOrderMenuBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each id maps to a slot; ivGoToTrade is slot 3 and btnMyTrade is slot 8.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guideLine1, 1);
    sViewsWithIds.put(R.id.guideLine2, 2);
    sViewsWithIds.put(R.id.ivGoToTrade, 3);
    sViewsWithIds.put(R.id.tvGoToTrade, 4);
    sViewsWithIds.put(R.id.btnGoToTrade, 5);
    sViewsWithIds.put(R.id.ivMyTrade, 6);
    sViewsWithIds.put(R.id.tvMyTrade, 7);
    sViewsWithIds.put(R.id.btnMyTrade, 8);
    sViewsWithIds.put(R.id.ivTransfer, 9);
    sViewsWithIds.put(R.id.tvTransfer, 10);
    sViewsWithIds.put(R.id.btnTransfer, 11);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public LayoutAssetsFollowOrderMenuBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 12 slots are needed: the root at slot 0 plus the 11 table ids; sIncludes is null because no
    // included layouts exist here.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private LayoutAssetsFollowOrderMenuBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slots are reordered into the parent's parameter order; btnGoToTrade comes from slot 5
    // and btnMyTrade from slot 8, matching the table. The 0 means no observable fields.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[8]
        , (android.view.View) bindings[11]
        , (androidx.constraintlayout.widget.Guideline) bindings[1]
        , (androidx.constraintlayout.widget.Guideline) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[10]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's plain tag is cleared, and setRootTag then records this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves one rebind pending, so hasPendingBindings is true until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the all-ones start value with one bit; any non-zero value counts as pending.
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
    // No variables exist, so every id is reported as accepted while nothing is kept.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, so changes never trigger a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // There are no expressions to evaluate, so only the pending mark is cleared.
      mDirtyFlags = 0;
    }
  }

  // Non-zero while a rebind is pending
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
