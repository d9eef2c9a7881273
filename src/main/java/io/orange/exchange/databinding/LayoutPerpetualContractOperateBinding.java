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
 * Binding for R.layout.layout_perpetual_contract_operate. It holds one final field per view the code reaches, each set once in the constructor.
 */
public abstract class LayoutPerpetualContractOperateBinding extends ViewDataBinding {
  @NonNull
  public final com.jalnedor.common.view.FocusEditText amountEdit;

  @NonNull
  public final com.jalnedor.common.view.FocusEditText amountInput;

  @NonNull
  public final android.widget.SeekBar amountSeekBar;

  @NonNull
  public final android.widget.SeekBar amountSlider;

  @NonNull
  public final android.widget.TextView amountUnitText;

  @NonNull
  public final android.widget.TextView btnLong;

  @NonNull
  public final android.widget.TextView btnShort;

  @NonNull
  public final android.widget.TextView buyAmountText;

  @NonNull
  public final android.widget.TextView buyButton;

  @NonNull
  public final android.widget.TextView cfdBalance;

  @NonNull
  public final com.jalnedor.common.view.FocusEditText costInput;

  @NonNull
  public final com.jalnedor.common.view.FocusEditText currencyUnitInput;

  @NonNull
  public final android.widget.TextView differentScreenText;

  @NonNull
  public final com.jalnedor.common.view.FocusEditText etAmount;

  @NonNull
  public final com.jalnedor.common.view.FocusEditText etMargin;

  @NonNull
  public final com.jalnedor.common.view.FocusEditText etPrice;

  @NonNull
  public final com.jalnedor.common.view.FocusEditText etStopLoss;

  @NonNull
  public final com.jalnedor.common.view.FocusEditText etStopProfit;

  @NonNull
  public final com.jalnedor.common.view.FocusEditText etTriggerPrice;

  @NonNull
  public final android.widget.TextView fallText;

  @NonNull
  public final android.widget.ImageView ivAmountAdd;

  @NonNull
  public final android.widget.ImageView ivAmountSub;

  @NonNull
  public final android.widget.ImageView ivCheckProfitLoss;

  @NonNull
  public final android.widget.ImageView ivPriceAdd;

  @NonNull
  public final android.widget.ImageView ivPriceSub;

  @NonNull
  public final android.widget.ImageView ivUsdtAdd;

  @NonNull
  public final com.jalnedor.common.view.FocusEditText leftAmountInput;

  @NonNull
  public final android.widget.TextView leverage;

  @NonNull
  public final android.widget.TextView leverageText;

  @NonNull
  public final com.warkiz.widget.IndicatorSeekBar percentSeekBar;

  @NonNull
  public final com.jalnedor.common.view.FocusEditText priceEdit;

  @NonNull
  public final com.jalnedor.common.view.FocusEditText priceInput;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final com.jalnedor.common.view.FocusEditText quantityInput;

  @NonNull
  public final android.widget.TextView riseText;

  @NonNull
  public final android.widget.TextView sameScreenText;

  @NonNull
  public final android.widget.TextView seekBar;

  @NonNull
  public final android.widget.TextView sellAmountText;

  @NonNull
  public final android.widget.TextView sellButton;

  @NonNull
  public final com.jalnedor.common.view.FocusEditText stopLossInput;

  @NonNull
  public final com.jalnedor.common.view.FocusEditText stopPriceEdit;

  @NonNull
  public final com.jalnedor.common.view.FocusEditText stopProfitInput;

  @NonNull
  public final android.widget.TextView symbolText;

  @NonNull
  public final android.view.View toggleView;

  @NonNull
  public final android.widget.TextView totalAmountText;

  @NonNull
  public final android.widget.TextView totalValueText;

  @NonNull
  public final com.jalnedor.common.view.FocusEditText triggerPriceEdit;

  @NonNull
  public final android.widget.TextView tvAmountUnit;

  @NonNull
  public final android.widget.TextView tvBuyLong;

  @NonNull
  public final android.widget.TextView tvBuyShort;

  @NonNull
  public final android.widget.TextView tvCheckProfitLoss;

  @NonNull
  public final android.widget.TextView tvDiffBuyLong;

  @NonNull
  public final android.widget.TextView tvDiffBuyShort;

  @NonNull
  public final android.widget.TextView tvLongAvailable;

  @NonNull
  public final android.widget.TextView tvLongCost;

  @NonNull
  public final android.widget.TextView tvLongPrice;

  @NonNull
  public final android.widget.TextView tvMultiple;

  @NonNull
  public final android.widget.TextView tvOpenLong;

  @NonNull
  public final android.widget.TextView tvOpenShort;

  @NonNull
  public final android.widget.TextView tvOrderType;

  @NonNull
  public final android.widget.TextView tvPayWay;

  @NonNull
  public final android.widget.TextView tvShortAvailable;

  @NonNull
  public final android.widget.TextView tvShortCost;

  @NonNull
  public final android.widget.TextView tvShortPrice;

  @NonNull
  public final android.widget.TextView tvUsdtAvailable;

  @NonNull
  public final android.widget.TextView unitText;

  protected LayoutPerpetualContractOperateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.jalnedor.common.view.FocusEditText amountEdit,
      com.jalnedor.common.view.FocusEditText amountInput,
      android.widget.SeekBar amountSeekBar,
      android.widget.SeekBar amountSlider,
      android.widget.TextView amountUnitText,
      android.widget.TextView btnLong,
      android.widget.TextView btnShort,
      android.widget.TextView buyAmountText,
      android.widget.TextView buyButton,
      android.widget.TextView cfdBalance,
      com.jalnedor.common.view.FocusEditText costInput,
      com.jalnedor.common.view.FocusEditText currencyUnitInput,
      android.widget.TextView differentScreenText,
      com.jalnedor.common.view.FocusEditText etAmount,
      com.jalnedor.common.view.FocusEditText etMargin,
      com.jalnedor.common.view.FocusEditText etPrice,
      com.jalnedor.common.view.FocusEditText etStopLoss,
      com.jalnedor.common.view.FocusEditText etStopProfit,
      com.jalnedor.common.view.FocusEditText etTriggerPrice,
      android.widget.TextView fallText,
      android.widget.ImageView ivAmountAdd,
      android.widget.ImageView ivAmountSub,
      android.widget.ImageView ivCheckProfitLoss,
      android.widget.ImageView ivPriceAdd,
      android.widget.ImageView ivPriceSub,
      android.widget.ImageView ivUsdtAdd,
      com.jalnedor.common.view.FocusEditText leftAmountInput,
      android.widget.TextView leverage,
      android.widget.TextView leverageText,
      com.warkiz.widget.IndicatorSeekBar percentSeekBar,
      com.jalnedor.common.view.FocusEditText priceEdit,
      com.jalnedor.common.view.FocusEditText priceInput,
      android.widget.ProgressBar progressBar,
      com.jalnedor.common.view.FocusEditText quantityInput,
      android.widget.TextView riseText,
      android.widget.TextView sameScreenText,
      android.widget.TextView seekBar,
      android.widget.TextView sellAmountText,
      android.widget.TextView sellButton,
      com.jalnedor.common.view.FocusEditText stopLossInput,
      com.jalnedor.common.view.FocusEditText stopPriceEdit,
      com.jalnedor.common.view.FocusEditText stopProfitInput,
      android.widget.TextView symbolText,
      android.view.View toggleView,
      android.widget.TextView totalAmountText,
      android.widget.TextView totalValueText,
      com.jalnedor.common.view.FocusEditText triggerPriceEdit,
      android.widget.TextView tvAmountUnit,
      android.widget.TextView tvBuyLong,
      android.widget.TextView tvBuyShort,
      android.widget.TextView tvCheckProfitLoss,
      android.widget.TextView tvDiffBuyLong,
      android.widget.TextView tvDiffBuyShort,
      android.widget.TextView tvLongAvailable,
      android.widget.TextView tvLongCost,
      android.widget.TextView tvLongPrice,
      android.widget.TextView tvMultiple,
      android.widget.TextView tvOpenLong,
      android.widget.TextView tvOpenShort,
      android.widget.TextView tvOrderType,
      android.widget.TextView tvPayWay,
      android.widget.TextView tvShortAvailable,
      android.widget.TextView tvShortCost,
      android.widget.TextView tvShortPrice,
      android.widget.TextView tvUsdtAvailable,
      android.widget.TextView unitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountEdit = amountEdit;
    this.amountInput = amountInput;
    this.amountSeekBar = amountSeekBar;
    this.amountSlider = amountSlider;
    this.amountUnitText = amountUnitText;
    this.btnLong = btnLong;
    this.btnShort = btnShort;
    this.buyAmountText = buyAmountText;
    this.buyButton = buyButton;
    this.cfdBalance = cfdBalance;
    this.costInput = costInput;
    this.currencyUnitInput = currencyUnitInput;
    this.differentScreenText = differentScreenText;
    this.etAmount = etAmount;
    this.etMargin = etMargin;
    this.etPrice = etPrice;
    this.etStopLoss = etStopLoss;
    this.etStopProfit = etStopProfit;
    this.etTriggerPrice = etTriggerPrice;
    this.fallText = fallText;
    this.ivAmountAdd = ivAmountAdd;
    this.ivAmountSub = ivAmountSub;
    this.ivCheckProfitLoss = ivCheckProfitLoss;
    this.ivPriceAdd = ivPriceAdd;
    this.ivPriceSub = ivPriceSub;
    this.ivUsdtAdd = ivUsdtAdd;
    this.leftAmountInput = leftAmountInput;
    this.leverage = leverage;
    this.leverageText = leverageText;
    this.percentSeekBar = percentSeekBar;
    this.priceEdit = priceEdit;
    this.priceInput = priceInput;
    this.progressBar = progressBar;
    this.quantityInput = quantityInput;
    this.riseText = riseText;
    this.sameScreenText = sameScreenText;
    this.seekBar = seekBar;
    this.sellAmountText = sellAmountText;
    this.sellButton = sellButton;
    this.stopLossInput = stopLossInput;
    this.stopPriceEdit = stopPriceEdit;
    this.stopProfitInput = stopProfitInput;
    this.symbolText = symbolText;
    this.toggleView = toggleView;
    this.totalAmountText = totalAmountText;
    this.totalValueText = totalValueText;
    this.triggerPriceEdit = triggerPriceEdit;
    this.tvAmountUnit = tvAmountUnit;
    this.tvBuyLong = tvBuyLong;
    this.tvBuyShort = tvBuyShort;
    this.tvCheckProfitLoss = tvCheckProfitLoss;
    this.tvDiffBuyLong = tvDiffBuyLong;
    this.tvDiffBuyShort = tvDiffBuyShort;
    this.tvLongAvailable = tvLongAvailable;
    this.tvLongCost = tvLongCost;
    this.tvLongPrice = tvLongPrice;
    this.tvMultiple = tvMultiple;
    this.tvOpenLong = tvOpenLong;
    this.tvOpenShort = tvOpenShort;
    this.tvOrderType = tvOrderType;
    this.tvPayWay = tvPayWay;
    this.tvShortAvailable = tvShortAvailable;
    this.tvShortCost = tvShortCost;
    this.tvShortPrice = tvShortPrice;
    this.tvUsdtAvailable = tvUsdtAvailable;
    this.unitText = unitText;
  }

  @NonNull
  public static LayoutPerpetualContractOperateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPerpetualContractOperateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPerpetualContractOperateBinding>inflateInternal(inflater, R.layout.layout_perpetual_contract_operate, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPerpetualContractOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPerpetualContractOperateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutPerpetualContractOperateBinding>inflateInternal(inflater, R.layout.layout_perpetual_contract_operate, null, false, component);
  }

  public static LayoutPerpetualContractOperateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPerpetualContractOperateBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutPerpetualContractOperateBinding)bind(component, view, R.layout.layout_perpetual_contract_operate);
  }
}
