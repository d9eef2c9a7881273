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
  public final android.widget.TextView curCoinPriceText;

  @NonNull
  public final android.widget.TextView feeRateText;

  @NonNull
  public final android.widget.TextView fundRateView;

  @NonNull
  public final android.widget.ImageView ivDepthType;

  @NonNull
  public final android.widget.ImageView ivFundingRateLine;

  @NonNull
  public final android.widget.TextView lastPrice;

  @NonNull
  public final android.widget.TextView lastPriceView;

  @NonNull
  public final android.widget.LinearLayout llBuyList;

  @NonNull
  public final android.widget.LinearLayout llContainerBuy;

  @NonNull
  public final android.widget.LinearLayout llContainerSell;

  @NonNull
  public final android.widget.LinearLayout llSellList;

  @NonNull
  public final android.widget.TextView maintenanceMarginRateValue;

  @NonNull
  public final android.widget.TextView riskRateText;

  @NonNull
  public final android.widget.TextView tvAssetValue;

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
  public final android.widget.TextView tvLatestPrice;

  @NonNull
  public final android.widget.TextView tvMaintenanceMarginRate;

  protected LayoutPerpetualContractHandicapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView curCoinPriceText,
      android.widget.TextView feeRateText,
      android.widget.TextView fundRateView,
      android.widget.ImageView ivDepthType,
      android.widget.ImageView ivFundingRateLine,
      android.widget.TextView lastPrice,
      android.widget.TextView lastPriceView,
      android.widget.LinearLayout llBuyList,
      android.widget.LinearLayout llContainerBuy,
      android.widget.LinearLayout llContainerSell,
      android.widget.LinearLayout llSellList,
      android.widget.TextView maintenanceMarginRateValue,
      android.widget.TextView riskRateText,
      android.widget.TextView tvAssetValue,
      android.widget.TextView tvCurCoinPrice,
      android.widget.TextView tvCurCoinRiseOrFall,
      android.widget.TextView tvDepthLevel,
      android.widget.TextView tvFundingRate,
      android.widget.TextView tvFundingRateType,
      android.widget.TextView tvLatestPrice,
      android.widget.TextView tvMaintenanceMarginRate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.curCoinPriceText = curCoinPriceText;
    this.feeRateText = feeRateText;
    this.fundRateView = fundRateView;
    this.ivDepthType = ivDepthType;
    this.ivFundingRateLine = ivFundingRateLine;
    this.lastPrice = lastPrice;
    this.lastPriceView = lastPriceView;
    this.llBuyList = llBuyList;
    this.llContainerBuy = llContainerBuy;
    this.llContainerSell = llContainerSell;
    this.llSellList = llSellList;
    this.maintenanceMarginRateValue = maintenanceMarginRateValue;
    this.riskRateText = riskRateText;
    this.tvAssetValue = tvAssetValue;
    this.tvCurCoinPrice = tvCurCoinPrice;
    this.tvCurCoinRiseOrFall = tvCurCoinRiseOrFall;
    this.tvDepthLevel = tvDepthLevel;
    this.tvFundingRate = tvFundingRate;
    this.tvFundingRateType = tvFundingRateType;
    this.tvLatestPrice = tvLatestPrice;
    this.tvMaintenanceMarginRate = tvMaintenanceMarginRate;
  }

  @NonNull
  public static LayoutPerpetualContractHandicapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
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
    return ViewDataBinding.<LayoutPerpetualContractHandicapBinding>inflateInternal(inflater, R.layout.layout_perpetual_contract_handicap, null, false, component);
  }

  public static LayoutPerpetualContractHandicapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPerpetualContractHandicapBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutPerpetualContractHandicapBinding)bind(component, view, R.layout.layout_perpetual_contract_handicap);
  }
}
