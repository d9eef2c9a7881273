/*
 * Typed holder for the seven text views of the transaction-order row, one of them named btnBuy but
 * still a TextView. Instances come either from inflating R.layout.adapter_tran_order_list or from
 * bind on a view already built from it. Every route ends in a ViewDataBinding helper that creates
 * the concrete subclass and passes the views to the protected constructor.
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
 * Binding for R.layout.adapter_tran_order_list. It holds one final field per view the code reaches, each set once in the constructor.
 */
public abstract class AdapterTranOrderListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView amountText;

  /**
   * Declared as TextView, so click handling goes through View methods such as setOnClickListener.
   */
  @NonNull
  public final android.widget.TextView btnBuy;

  @NonNull
  public final android.widget.TextView priceText;

  @NonNull
  public final android.widget.TextView priceUnitText;

  @NonNull
  public final android.widget.TextView quantityText;

  @NonNull
  public final android.widget.TextView tvTranTime;

  @NonNull
  public final android.widget.TextView tvTranTimeTag;

  /**
   * Seven parameters of the same type, in alphabetical order of name. A swapped pair compiles but
   * binds the wrong views.
   */
  protected AdapterTranOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView amountText,
      android.widget.TextView btnBuy,
      android.widget.TextView priceText,
      android.widget.TextView priceUnitText,
      android.widget.TextView quantityText,
      android.widget.TextView tvTranTime,
      android.widget.TextView tvTranTimeTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.btnBuy = btnBuy;
    this.priceText = priceText;
    this.priceUnitText = priceUnitText;
    this.quantityText = quantityText;
    this.tvTranTime = tvTranTime;
    this.tvTranTimeTag = tvTranTimeTag;
  }

  @NonNull
  public static AdapterTranOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. root supplies layout parameters, and attachToRoot decides
    // whether the row is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterTranOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterTranOrderListBinding>inflateInternal(inflater, R.layout.adapter_tran_order_list, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterTranOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root element's own layout parameters are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterTranOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AdapterTranOrderListBinding>inflateInternal(inflater, R.layout.adapter_tran_order_list, null, false, component);
  }

  public static AdapterTranOrderListBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating the layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterTranOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding found for the view is of another class.
    return (AdapterTranOrderListBinding)bind(component, view, R.layout.adapter_tran_order_list);
  }
}
