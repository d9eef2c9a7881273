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
    sViewsWithIds.put(R.id.curCoinPriceText, 1);
    sViewsWithIds.put(R.id.feeRateText, 2);
    sViewsWithIds.put(R.id.fundRateView, 3);
    sViewsWithIds.put(R.id.ivDepthType, 4);
    sViewsWithIds.put(R.id.ivFundingRateLine, 5);
    sViewsWithIds.put(R.id.lastPrice, 6);
    sViewsWithIds.put(R.id.lastPriceView, 7);
    sViewsWithIds.put(R.id.llBuyList, 8);
    sViewsWithIds.put(R.id.llContainerBuy, 9);
    sViewsWithIds.put(R.id.llContainerSell, 10);
    sViewsWithIds.put(R.id.llSellList, 11);
    sViewsWithIds.put(R.id.maintenanceMarginRateValue, 12);
    sViewsWithIds.put(R.id.riskRateText, 13);
    sViewsWithIds.put(R.id.tvAssetValue, 14);
    sViewsWithIds.put(R.id.tvCurCoinPrice, 15);
    sViewsWithIds.put(R.id.tvCurCoinRiseOrFall, 16);
    sViewsWithIds.put(R.id.tvDepthLevel, 17);
    sViewsWithIds.put(R.id.tvFundingRate, 18);
    sViewsWithIds.put(R.id.tv_funding_rate_type, 19);
    sViewsWithIds.put(R.id.tvLatestPrice, 20);
    sViewsWithIds.put(R.id.tv_maintenance_margin_rate, 21);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public LayoutPerpetualContractHandicapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }

  private LayoutPerpetualContractHandicapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[21]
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
