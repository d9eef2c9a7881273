/*
 * Holds the single RecyclerView of the search market list layout as a public final field. Static
 * factories inflate R.layout.fragment_search_market_list or bind to an existing view. The short
 * overloads add DataBindingUtil's default component and forward to the deprecated ones, which call
 * into ViewDataBinding. A concrete subclass supplies the view from its mapped slots.
 */
package io.orange.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.orange.exchange.R;

public abstract class FragmentSearchMarketListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView coinPriceList;

  public FragmentSearchMarketListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView coinPriceList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coinPriceList = coinPriceList;
  }

  @NonNull
  public static FragmentSearchMarketListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and forwards to the deprecated overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchMarketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the root gets no container layout params.
    return ViewDataBinding.<FragmentSearchMarketListBinding>inflateInternal(inflater, R.layout.fragment_search_market_list, null, false, component);
  }

  @NonNull
  public static FragmentSearchMarketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchMarketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the root is added to root; otherwise root only supplies layout
    // params.
    return ViewDataBinding.<FragmentSearchMarketListBinding>inflateInternal(inflater, R.layout.fragment_search_market_list, root, attachToRoot, component);
  }

  public static FragmentSearchMarketListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchMarketListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from fragment_search_market_list; the result is cast to this type.
    return (FragmentSearchMarketListBinding)bind(component, view, R.layout.fragment_search_market_list);
  }
}
