/*
 * Gives callers the twelve TextViews of R.layout.item_contract_trade_record as final fields. The
 * binding is built either by inflating that layout or by wrapping a view already inflated from it.
 * The views come in six pairs named X and XType: fee, margin, open price, positions number, time
 * and trade type. Every inflate overload reaches ViewDataBinding.inflateInternal with this layout
 * id. Overloads without a component argument use DataBindingUtil.getDefaultComponent().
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
 * Binding for R.layout.item_contract_trade_record. It holds one final field per view the code reaches, each set once in the constructor.
 */
public abstract class ItemContractTradeRecordBinding extends ViewDataBinding {
  /**
   * Fields are declared in alphabetical order, the same order as the constructor parameters that
   * fill them.
   */
  @NonNull
  public final android.widget.TextView tvFee;

  @NonNull
  public final android.widget.TextView tvFeeType;

  /**
   * tvMargin and tvMarginType form one of the six value and Type pairs; each pair is passed next
   * to each other in the constructor.
   */
  @NonNull
  public final android.widget.TextView tvMargin;

  @NonNull
  public final android.widget.TextView tvMarginType;

  @NonNull
  public final android.widget.TextView tvOpenPrice;

  @NonNull
  public final android.widget.TextView tvOpenPriceType;

  @NonNull
  public final android.widget.TextView tvPositionsNum;

  @NonNull
  public final android.widget.TextView tvPositionsNumType;

  /**
   * tvTime and tvTimeType are consecutive parameters like every other pair, so keep the pair order
   * when adding a view.
   */
  @NonNull
  public final android.widget.TextView tvTime;

  @NonNull
  public final android.widget.TextView tvTimeType;

  @NonNull
  public final android.widget.TextView tvTradeType;

  @NonNull
  public final android.widget.TextView tvTradeTypeType;

  /**
   * All twelve parameters share the TextView type and are matched by position. A subclass that
   * swaps two arguments still compiles, but each field then refers to the other view.
   */
  protected ItemContractTradeRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvFee,
      android.widget.TextView tvFeeType,
      android.widget.TextView tvMargin,
      android.widget.TextView tvMarginType,
      android.widget.TextView tvOpenPrice,
      android.widget.TextView tvOpenPriceType,
      android.widget.TextView tvPositionsNum,
      android.widget.TextView tvPositionsNumType,
      android.widget.TextView tvTime,
      android.widget.TextView tvTimeType,
      android.widget.TextView tvTradeType,
      android.widget.TextView tvTradeTypeType) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass will
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFee = tvFee;
    this.tvFeeType = tvFeeType;
    this.tvMargin = tvMargin;
    this.tvMarginType = tvMarginType;
    this.tvOpenPrice = tvOpenPrice;
    this.tvOpenPriceType = tvOpenPriceType;
    this.tvPositionsNum = tvPositionsNum;
    this.tvPositionsNumType = tvPositionsNumType;
    this.tvTime = tvTime;
    this.tvTimeType = tvTimeType;
    this.tvTradeType = tvTradeType;
    // Each field is final and assigned exactly once here, so a binding never points at a different
    // view later.
    this.tvTradeTypeType = tvTradeTypeType;
  }

  @NonNull
  public static ItemContractTradeRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContractTradeRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemContractTradeRecordBinding>inflateInternal(inflater, R.layout.item_contract_trade_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemContractTradeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes no parent, so the layout is inflated detached through the component-taking overload
    // below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContractTradeRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false yields a detached root view with no layout parameters from a
    // parent.
    return ViewDataBinding.<ItemContractTradeRecordBinding>inflateInternal(inflater, R.layout.item_contract_trade_record, null, false, component);
  }

  public static ItemContractTradeRecordBinding bind(@NonNull View view) {
    // Uses the default component, so callers need not hold a DataBindingComponent to wrap an
    // inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemContractTradeRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is by this layout id, so view is expected to come from
    // item_contract_trade_record; the result is cast to this class.
    return (ItemContractTradeRecordBinding)bind(component, view, R.layout.item_contract_trade_record);
  }
}
