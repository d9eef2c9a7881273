/*
 * Gives typed access to twelve views of the perpetual contract handicap layout: two ImageViews,
 * two LinearLayouts and eight TextViews. The static inflate methods build
 * layout_perpetual_contract_handicap, and bind wraps a view already inflated from it. Overloads
 * without a component argument fill in DataBindingUtil's default component and call the deprecated
 * overload, which passes the work to ViewDataBinding.
 */
package io.orange.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.orange.exchange.R;

/**
 * Binding for R.layout.layout_perpetual_contract_handicap. It holds one final field per view the code reaches, each set once in the constructor.
 */
public abstract class LayoutPerpetualContractHandicapBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivDepthType;

  @NonNull
  public final android.widget.ImageView ivFundingRateLine;

  @NonNull
  public final android.widget.LinearLayout llContainerBuy;

  @NonNull
  public final android.widget.LinearLayout llContainerSell;

  @NonNull
  public final android.widget.TextView tvCurCoinPrice;

  @NonNull
  public final android.widget.TextView tvCurCoinRiseOrFall;

  @NonNull
  public final android.widget.TextView tvDepthLevel;

  @NonNull
  public final android.widget.TextView tvFundingRate;

  @NonNull
  public final android.widget.TextView tvFundingRateType;

  @NonNull
  public final android.widget.TextView tvMaintenanceMarginRate;

  /**
   * Unlike the other text fields this name has no tv prefix, because it follows the view id
   * R.id.maintenanceMarginRateValue as written.
   */
  @NonNull
  public final android.widget.TextView maintenanceMarginRateValue;

  @NonNull
  public final android.widget.TextView tvLatestPrice;

  /**
   * Arguments come in the order of the implementation's binding slots 1 to 12. For example,
   * tvFundingRateType is the ninth argument and comes from slot 9, so reordering here means
   * reordering the casts there.
   */
  protected LayoutPerpetualContractHandicapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivDepthType,
      android.widget.ImageView ivFundingRateLine,
      android.widget.LinearLayout llContainerBuy,
      android.widget.LinearLayout llContainerSell,
      android.widget.TextView tvCurCoinPrice,
      android.widget.TextView tvCurCoinRiseOrFall,
      android.widget.TextView tvDepthLevel,
      android.widget.TextView tvFundingRate,
      android.widget.TextView tvFundingRateType,
      android.widget.TextView tvMaintenanceMarginRate,
      android.widget.TextView maintenanceMarginRateValue,
      android.widget.TextView tvLatestPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDepthType = ivDepthType;
    this.ivFundingRateLine = ivFundingRateLine;
    this.llContainerBuy = llContainerBuy;
    this.llContainerSell = llContainerSell;
    this.tvCurCoinPrice = tvCurCoinPrice;
    this.tvCurCoinRiseOrFall = tvCurCoinRiseOrFall;
    this.tvDepthLevel = tvDepthLevel;
    this.tvFundingRate = tvFundingRate;
    this.tvFundingRateType = tvFundingRateType;
    this.tvMaintenanceMarginRate = tvMaintenanceMarginRate;
    this.maintenanceMarginRateValue = maintenanceMarginRateValue;
    this.tvLatestPrice = tvLatestPrice;
  }

  @NonNull
  public static LayoutPerpetualContractHandicapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The parent and attach flag pass through unchanged, so attachToRoot true adds the inflated
    // view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPerpetualContractHandicapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPerpetualContractHandicapBinding>inflateInternal(inflater, R.layout.layout_perpetual_contract_handicap, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPerpetualContractHandicapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPerpetualContractHandicapBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false attach: the returned root is unattached, and the caller must add it.
    return ViewDataBinding.<LayoutPerpetualContractHandicapBinding>inflateInternal(inflater, R.layout.layout_perpetual_contract_handicap, null, false, component);
  }

  public static LayoutPerpetualContractHandicapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPerpetualContractHandicapBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view already inflated from layout_perpetual_contract_handicap; the
    // cast depends on that layout id.
    return (LayoutPerpetualContractHandicapBinding)bind(component, view, R.layout.layout_perpetual_contract_handicap);
  }
}
