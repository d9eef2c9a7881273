/*
 * Fills the twelve view fields of LayoutPerpetualContractHandicapBinding from the inflated layout.
 * mapBindings puts the root LinearLayout in slot 0 and each view with an id in the slot given by
 * sViewsWithIds. The constructor casts each slot to its field type, tags the root and asks for a
 * first pass. One dirty bit, guarded by this object's lock, tracks pending work.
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
public class LayoutPerpetualContractHandicapBindingImpl extends LayoutPerpetualContractHandicapBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids mix two spellings, but only the slot number links an id to a field. For example,
    // R.id.tv_funding_rate_type goes to slot 9, which becomes tvFundingRateType, and
    // R.id.tv_maintenance_margin_rate goes to slot 10, which becomes tvMaintenanceMarginRate.
    sViewsWithIds.put(R.id.ivDepthType, 1);
    sViewsWithIds.put(R.id.ivFundingRateLine, 2);
    sViewsWithIds.put(R.id.llContainerBuy, 3);
    sViewsWithIds.put(R.id.llContainerSell, 4);
    sViewsWithIds.put(R.id.tvCurCoinPrice, 5);
    sViewsWithIds.put(R.id.tvCurCoinRiseOrFall, 6);
    sViewsWithIds.put(R.id.tvDepthLevel, 7);
    sViewsWithIds.put(R.id.tvFundingRate, 8);
    sViewsWithIds.put(R.id.tv_funding_rate_type, 9);
    sViewsWithIds.put(R.id.tv_maintenance_margin_rate, 10);
    sViewsWithIds.put(R.id.maintenanceMarginRateValue, 11);
    sViewsWithIds.put(R.id.tvLatestPrice, 12);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public LayoutPerpetualContractHandicapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 slots: the root in slot 0 plus the twelve views with ids in slots 1 to 12.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private LayoutPerpetualContractHandicapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields. Slots 1 and 2 are cast to ImageView, 3 and 4 to LinearLayout and 5 to 12
    // to TextView, so each index in the static table must keep its view type.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Removes the marker tag the layout placed on its root; it is not needed once the view is in
    // slot 0.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The one flag bit this class uses; executeBindings resets it to zero.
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
    // No observed fields, so every change report is ignored and false is returned.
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
