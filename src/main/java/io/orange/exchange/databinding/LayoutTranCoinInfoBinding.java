/*
 * Exposes the twenty views of R.layout.layout_tran_coin_info as public final fields, assigned once
 * by the protected constructor, with static inflate and bind factories keyed to that layout id.
 * Most fields are TextViews and come in pairs by name, one ending in Tag beside one without, such
 * as tvFeeRate and tvFeeRateTag. No bindable variable is declared, so text and visibility are set
 * by callers through these fields.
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
 * Binding for R.layout.layout_tran_coin_info. It holds one final field per view the code reaches, each set once in the constructor.
 */
public abstract class LayoutTranCoinInfoBinding extends ViewDataBinding {
  /**
   * Declared as ConstraintLayout, so a different element type in the layout makes the subclass
   * cast fail.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clCoinInfoContent;

  /**
   * Typed as the app's RoundImageView rather than ImageView, so that class's methods are reachable
   * without a cast.
   */
  @NonNull
  public final io.orange.exchange.customview.RoundImageView ivCoinIcon;

  @NonNull
  public final android.widget.TextView tvCoinName;

  /**
   * Value and Tag fields are separate TextViews; nothing here keeps a pair such as tvDeliveryTime
   * and tvDeliveryTimeTag in step, so hiding one does not hide the other.
   */
  @NonNull
  public final android.widget.TextView tvDeliveryTime;

  @NonNull
  public final android.widget.TextView tvDeliveryTimeTag;

  @NonNull
  public final android.widget.TextView tvFeeRate;

  @NonNull
  public final android.widget.TextView tvFeeRateTag;

  @NonNull
  public final android.widget.TextView tvCoinEnName;

  @NonNull
  public final android.widget.TextView tvLastTranPrice;

  /**
   * The Tag names do not always mirror their value fields (tvLastTranPrice with tvLastPriceTag,
   * tvHighTranPrice with tvMaxBuyPriceTag), so match them by the names as written.
   */
  @NonNull
  public final android.widget.TextView tvLastPriceTag;

  @NonNull
  public final android.widget.TextView tvHighTranPrice;

  @NonNull
  public final android.widget.TextView tvMaxBuyPriceTag;

  @NonNull
  public final android.widget.TextView tvLowTranPrice;

  @NonNull
  public final android.widget.TextView tvMinSellPriceTag;

  @NonNull
  public final android.widget.TextView tvMortgageRate;

  @NonNull
  public final android.widget.TextView tvMortgageRateTag;

  @NonNull
  public final android.widget.TextView tvStatus;

  @NonNull
  public final android.widget.TextView tvTranTime;

  @NonNull
  public final android.widget.TextView tvTranTimeTag;

  /**
   * A plain View, so only View methods such as setVisibility are available without a cast.
   */
  @NonNull
  public final android.view.View viewLine;

  /**
   * Stores each argument in the field of the same name in parameter order; as nineteen of the
   * twenty views share TextView or close types, a swapped argument still compiles but points at
   * the wrong view.
   */
  protected LayoutTranCoinInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clCoinInfoContent,
      io.orange.exchange.customview.RoundImageView ivCoinIcon,
      android.widget.TextView tvCoinName,
      android.widget.TextView tvDeliveryTime,
      android.widget.TextView tvDeliveryTimeTag,
      android.widget.TextView tvFeeRate,
      android.widget.TextView tvFeeRateTag,
      android.widget.TextView tvCoinEnName,
      android.widget.TextView tvLastTranPrice,
      android.widget.TextView tvLastPriceTag,
      android.widget.TextView tvHighTranPrice,
      android.widget.TextView tvMaxBuyPriceTag,
      android.widget.TextView tvLowTranPrice,
      android.widget.TextView tvMinSellPriceTag,
      android.widget.TextView tvMortgageRate,
      android.widget.TextView tvMortgageRateTag,
      android.widget.TextView tvStatus,
      android.widget.TextView tvTranTime,
      android.widget.TextView tvTranTimeTag,
      android.view.View viewLine) {
    // The superclass constructor must run first, giving ViewDataBinding its root and component
    // before the fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.clCoinInfoContent = clCoinInfoContent;
    this.ivCoinIcon = ivCoinIcon;
    this.tvCoinName = tvCoinName;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvDeliveryTimeTag = tvDeliveryTimeTag;
    this.tvFeeRate = tvFeeRate;
    this.tvFeeRateTag = tvFeeRateTag;
    this.tvCoinEnName = tvCoinEnName;
    this.tvLastTranPrice = tvLastTranPrice;
    this.tvLastPriceTag = tvLastPriceTag;
    this.tvHighTranPrice = tvHighTranPrice;
    this.tvMaxBuyPriceTag = tvMaxBuyPriceTag;
    this.tvLowTranPrice = tvLowTranPrice;
    this.tvMinSellPriceTag = tvMinSellPriceTag;
    this.tvMortgageRate = tvMortgageRate;
    this.tvMortgageRateTag = tvMortgageRateTag;
    this.tvStatus = tvStatus;
    this.tvTranTime = tvTranTime;
    this.tvTranTimeTag = tvTranTimeTag;
    this.viewLine = viewLine;
  }

  /**
   * Falls back to DataBindingUtil.getDefaultComponent(), which is null unless one was installed;
   * attachToRoot decides whether the new view is added to root.
   */
  @NonNull
  public static LayoutTranCoinInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTranCoinInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTranCoinInfoBinding>inflateInternal(inflater, R.layout.layout_tran_coin_info, root, attachToRoot, component);
  }

  /**
   * With no parent the inflated view is left detached, so the caller must add getRoot() to a
   * container.
   */
  @NonNull
  public static LayoutTranCoinInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTranCoinInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutTranCoinInfoBinding>inflateInternal(inflater, R.layout.layout_tran_coin_info, null, false, component);
  }

  /**
   * Builds a binding around a view that already came from this layout, without inflating again.
   */
  public static LayoutTranCoinInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTranCoinInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts because ViewDataBinding.bind returns the base ViewDataBinding type.
    return (LayoutTranCoinInfoBinding)bind(component, view, R.layout.layout_tran_coin_info);
  }
}
