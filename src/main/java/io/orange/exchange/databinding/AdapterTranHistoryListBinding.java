/*
 * Holds the fourteen text views of the transaction-history list row. Instances come either from
 * inflating R.layout.adapter_tran_history_list with one of the inflate overloads or from bind on a
 * view already built from that layout. All routes end in ViewDataBinding helpers, which create the
 * concrete subclass and pass the views to the protected constructor. Fields and constructor
 * parameters follow the same alphabetical order of names.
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
 * Binding for R.layout.adapter_tran_history_list. It holds one final field per view the code reaches, each set once in the constructor.
 */
public abstract class AdapterTranHistoryListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvCoinName;

  @NonNull
  public final android.widget.TextView tvDelivery;

  @NonNull
  public final android.widget.TextView tvDeliveryTitle;

  @NonNull
  public final android.widget.TextView tvFee;

  @NonNull
  public final android.widget.TextView tvMortgageAmount;

  @NonNull
  public final android.widget.TextView tvMortgageAmountTitle;

  @NonNull
  public final android.widget.TextView tvOrderAmount;

  @NonNull
  public final android.widget.TextView tvOrderNo;

  @NonNull
  public final android.widget.TextView tvPrice;

  @NonNull
  public final android.widget.TextView tvQuantity;

  @NonNull
  public final android.widget.TextView tvStatus;

  @NonNull
  public final android.widget.TextView tvTotalAmount;

  @NonNull
  public final android.widget.TextView tvTradingTime;

  @NonNull
  public final android.widget.TextView tvType;

  /**
   * All fourteen parameters are TextViews. A caller that passes them out of this order still
   * compiles and binds the wrong views, so this order is the contract with the subclass.
   */
  protected AdapterTranHistoryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvCoinName,
      android.widget.TextView tvDelivery,
      android.widget.TextView tvDeliveryTitle,
      android.widget.TextView tvFee,
      android.widget.TextView tvMortgageAmount,
      android.widget.TextView tvMortgageAmountTitle,
      android.widget.TextView tvOrderAmount,
      android.widget.TextView tvOrderNo,
      android.widget.TextView tvPrice,
      android.widget.TextView tvQuantity,
      android.widget.TextView tvStatus,
      android.widget.TextView tvTotalAmount,
      android.widget.TextView tvTradingTime,
      android.widget.TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCoinName = tvCoinName;
    this.tvDelivery = tvDelivery;
    this.tvDeliveryTitle = tvDeliveryTitle;
    this.tvFee = tvFee;
    this.tvMortgageAmount = tvMortgageAmount;
    this.tvMortgageAmountTitle = tvMortgageAmountTitle;
    this.tvOrderAmount = tvOrderAmount;
    this.tvOrderNo = tvOrderNo;
    this.tvPrice = tvPrice;
    this.tvQuantity = tvQuantity;
    this.tvStatus = tvStatus;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTradingTime = tvTradingTime;
    this.tvType = tvType;
  }

  @NonNull
  public static AdapterTranHistoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. root supplies layout parameters, and attachToRoot decides
    // whether the row is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterTranHistoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The explicit component, which may be null, goes to the ViewDataBinding helper unchanged.
    return ViewDataBinding.<AdapterTranHistoryListBinding>inflateInternal(inflater, R.layout.adapter_tran_history_list, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterTranHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so LayoutInflater does not apply the layout root's own width and
    // height parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterTranHistoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AdapterTranHistoryListBinding>inflateInternal(inflater, R.layout.adapter_tran_history_list, null, false, component);
  }

  public static AdapterTranHistoryListBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterTranHistoryListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding found for the view belongs to another
    // layout class.
    return (AdapterTranHistoryListBinding)bind(component, view, R.layout.adapter_tran_history_list);
  }
}
