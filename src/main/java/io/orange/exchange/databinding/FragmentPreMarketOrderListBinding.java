/*
 * Holds the views of the pre-market order list layout as five public final fields, set once in the
 * constructor. Its static factories either inflate R.layout.fragment_pre_market_order_list or
 * attach to a view that is already inflated. The short overloads fill in DataBindingUtil's default
 * component and forward to the deprecated overloads, which call into ViewDataBinding. A concrete
 * subclass supplies the mapping from inflated views to these fields.
 */
package io.orange.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.orange.exchange.R;

public abstract class FragmentPreMarketOrderListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final RecyclerView orderList;

  @NonNull
  public final TextView amountTag;

  @NonNull
  public final TextView orderAmountTag;

  @NonNull
  public final TextView priceTag;

  /**
   * The views arrive already found in the tree, and the fields are final, so they cannot be
   * swapped later; _localFieldCount is passed up unchanged.
   */
  public FragmentPreMarketOrderListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView searchIcon, RecyclerView orderList,
      TextView amountTag, TextView orderAmountTag, TextView priceTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchIcon = searchIcon;
    this.orderList = orderList;
    this.amountTag = amountTag;
    this.orderAmountTag = orderAmountTag;
    this.priceTag = priceTag;
  }

  @NonNull
  public static FragmentPreMarketOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and forwards to the deprecated overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPreMarketOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root gets no layout params from any
    // container.
    return ViewDataBinding.<FragmentPreMarketOrderListBinding>inflateInternal(inflater, R.layout.fragment_pre_market_order_list, null, false, component);
  }

  @NonNull
  public static FragmentPreMarketOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPreMarketOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot true, the root is added to that parent; with false, the
    // parent only supplies layout params.
    return ViewDataBinding.<FragmentPreMarketOrderListBinding>inflateInternal(inflater, R.layout.fragment_pre_market_order_list, root, attachToRoot, component);
  }

  public static FragmentPreMarketOrderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPreMarketOrderListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from fragment_pre_market_order_list; the result is cast to this
    // type.
    return (FragmentPreMarketOrderListBinding)bind(component, view, R.layout.fragment_pre_market_order_list);
  }
}
