/*
 * Exposes the views of R.layout.layout_perpetual_contract_operate as public final fields and
 * supplies static factories that either inflate that layout or wrap a view already built from it.
 * Every inflate overload ends in ViewDataBinding.inflateInternal and every bind overload in
 * ViewDataBinding.bind, both with the same layout id, so callers receive a concrete subclass typed
 * as this abstract class. The fields are filled only by the protected constructor, which a
 * subclass calls with views it has already found in the tree. No bindable variables are declared,
 * so callers drive these views directly through the fields.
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
 * Binding for R.layout.layout_perpetual_contract_operate. It holds one final field per view the code reaches, each set once in the constructor.
 */
public abstract class LayoutPerpetualContractOperateBinding extends ViewDataBinding {
  /**
   * Container for the order inputs below; it is declared as LinearLayout, so the subclass cast
   * fails with ClassCastException if the layout swaps the element type.
   */
  @NonNull
  public final android.widget.LinearLayout layoutOrderInput;

  /**
   * The four inputs declared as FocusEditText must be that type in the layout too, because the
   * subclass casts the mapped view to FocusEditText before it reaches this field.
   */
  @NonNull
  public final com.jalnedor.common.view.FocusEditText etAmount;

  @NonNull
  public final com.jalnedor.common.view.FocusEditText etStopLoss;

  @NonNull
  public final com.jalnedor.common.view.FocusEditText etStopProfit;

  @NonNull
  public final com.jalnedor.common.view.FocusEditText etPrice;

  /**
   * Typed as the library's IndicatorSeekBar rather than a framework SeekBar, so its listeners and
   * setters come from that class.
   */
  @NonNull
  public final com.warkiz.widget.IndicatorSeekBar percentSeekBar;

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

  /**
   * Long and short sides are mirrored in pairs of TextViews (tvBuyLong/tvBuyShort,
   * tvLongCost/tvShortCost and so on); nothing here ties a pair together, so callers must update
   * both sides themselves.
   */
  @NonNull
  public final android.widget.TextView tvBuyLong;

  @NonNull
  public final android.widget.TextView tvBuyShort;

  @NonNull
  public final android.widget.TextView tvCheckProfitLoss;

  @NonNull
  public final android.widget.TextView sellAmountText;

  @NonNull
  public final android.widget.TextView amountUnitText;

  @NonNull
  public final android.widget.TextView buyAmountText;

  @NonNull
  public final android.widget.TextView tvDiffBuyLong;

  @NonNull
  public final android.widget.TextView tvDiffBuyShort;

  @NonNull
  public final android.widget.TextView tvLongAvailable;

  @NonNull
  public final android.widget.TextView tvLongAvailableTitle;

  @NonNull
  public final android.widget.TextView tvLongCostTitle;

  @NonNull
  public final android.widget.TextView tvLongCost;

  @NonNull
  public final android.widget.TextView tvLongHint;

  @NonNull
  public final android.widget.TextView tvShortHint;

  /**
   * Declared as a plain View, so callers must cast it to reach anything beyond View methods.
   */
  @NonNull
  public final android.view.View leverageView;

  @NonNull
  public final android.widget.TextView tvMultiple;

  @NonNull
  public final android.widget.TextView tvOrderType;

  @NonNull
  public final android.widget.TextView tvPayWay;

  @NonNull
  public final android.widget.TextView tvShortAvailable;

  @NonNull
  public final android.widget.TextView tvShortAvailableTitle;

  @NonNull
  public final android.widget.TextView tvShortCostTitle;

  @NonNull
  public final android.widget.TextView tvShortCost;

  @NonNull
  public final android.widget.TextView tvUsdtAvailable;

  /**
   * Stores each view argument in the field of the same name, in parameter order; since most
   * arguments share the TextView type, swapping two of them in a subclass call still compiles but
   * wires the wrong view. _localFieldCount goes to ViewDataBinding, which sizes its table of
   * observed fields from it.
   */
  protected LayoutPerpetualContractOperateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout layoutOrderInput,
      com.jalnedor.common.view.FocusEditText etAmount,
      com.jalnedor.common.view.FocusEditText etStopLoss,
      com.jalnedor.common.view.FocusEditText etStopProfit,
      com.jalnedor.common.view.FocusEditText etPrice,
      com.warkiz.widget.IndicatorSeekBar percentSeekBar,
      android.widget.ImageView ivAmountAdd,
      android.widget.ImageView ivAmountSub,
      android.widget.ImageView ivCheckProfitLoss,
      android.widget.ImageView ivPriceAdd,
      android.widget.ImageView ivPriceSub,
      android.widget.ImageView ivUsdtAdd,
      android.widget.TextView tvBuyLong,
      android.widget.TextView tvBuyShort,
      android.widget.TextView tvCheckProfitLoss,
      android.widget.TextView sellAmountText,
      android.widget.TextView amountUnitText,
      android.widget.TextView buyAmountText,
      android.widget.TextView tvDiffBuyLong,
      android.widget.TextView tvDiffBuyShort,
      android.widget.TextView tvLongAvailable,
      android.widget.TextView tvLongAvailableTitle,
      android.widget.TextView tvLongCostTitle,
      android.widget.TextView tvLongCost,
      android.widget.TextView tvLongHint,
      android.widget.TextView tvShortHint,
      android.view.View leverageView,
      android.widget.TextView tvMultiple,
      android.widget.TextView tvOrderType,
      android.widget.TextView tvPayWay,
      android.widget.TextView tvShortAvailable,
      android.widget.TextView tvShortAvailableTitle,
      android.widget.TextView tvShortCostTitle,
      android.widget.TextView tvShortCost,
      android.widget.TextView tvUsdtAvailable) {
    // Java requires the superclass constructor to run first, so ViewDataBinding has its root view
    // and component before any field here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutOrderInput = layoutOrderInput;
    this.etAmount = etAmount;
    this.etStopLoss = etStopLoss;
    this.etStopProfit = etStopProfit;
    this.etPrice = etPrice;
    this.percentSeekBar = percentSeekBar;
    this.ivAmountAdd = ivAmountAdd;
    this.ivAmountSub = ivAmountSub;
    this.ivCheckProfitLoss = ivCheckProfitLoss;
    this.ivPriceAdd = ivPriceAdd;
    this.ivPriceSub = ivPriceSub;
    this.ivUsdtAdd = ivUsdtAdd;
    this.tvBuyLong = tvBuyLong;
    this.tvBuyShort = tvBuyShort;
    this.tvCheckProfitLoss = tvCheckProfitLoss;
    this.sellAmountText = sellAmountText;
    this.amountUnitText = amountUnitText;
    this.buyAmountText = buyAmountText;
    this.tvDiffBuyLong = tvDiffBuyLong;
    this.tvDiffBuyShort = tvDiffBuyShort;
    this.tvLongAvailable = tvLongAvailable;
    this.tvLongAvailableTitle = tvLongAvailableTitle;
    this.tvLongCostTitle = tvLongCostTitle;
    this.tvLongCost = tvLongCost;
    this.tvLongHint = tvLongHint;
    this.tvShortHint = tvShortHint;
    this.leverageView = leverageView;
    this.tvMultiple = tvMultiple;
    this.tvOrderType = tvOrderType;
    this.tvPayWay = tvPayWay;
    this.tvShortAvailable = tvShortAvailable;
    this.tvShortAvailableTitle = tvShortAvailableTitle;
    this.tvShortCostTitle = tvShortCostTitle;
    this.tvShortCost = tvShortCost;
    this.tvUsdtAvailable = tvUsdtAvailable;
  }

  /**
   * Uses DataBindingUtil.getDefaultComponent(), which is null unless the app installed one with
   * setDefaultComponent; with attachToRoot true the new view is added to root, with false root
   * only supplies layout params.
   */
  @NonNull
  public static LayoutPerpetualContractOperateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPerpetualContractOperateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return this abstract type without a cast at
    // the call site.
    return ViewDataBinding.<LayoutPerpetualContractOperateBinding>inflateInternal(inflater, R.layout.layout_perpetual_contract_operate, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root element's layout_ attributes are not resolved against a
   * parent and the view stays detached until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static LayoutPerpetualContractOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPerpetualContractOperateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null and false, which is what leaves the inflated view without a parent.
    return ViewDataBinding.<LayoutPerpetualContractOperateBinding>inflateInternal(inflater, R.layout.layout_perpetual_contract_operate, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating; the view should be the root of this layout so the
   * right subclass is built for it.
   */
  public static LayoutPerpetualContractOperateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPerpetualContractOperateBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general ViewDataBinding type, hence the cast down to this
    // class.
    return (LayoutPerpetualContractOperateBinding)bind(component, view, R.layout.layout_perpetual_contract_operate);
  }
}
