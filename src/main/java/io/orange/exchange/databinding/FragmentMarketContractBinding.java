/*
 * Holds the refresh layout and recycler view of fragment_market_contract, together with the
 * binding of a coin-tag layout that it includes, and provides static factories to inflate that
 * layout or bind to an existing view of it. The overloads without a component fill in
 * DataBindingUtil's default component. Every factory ends in a ViewDataBinding call carrying the
 * fragment_market_contract layout id, which returns the concrete subclass.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.orange.exchange.R;

public abstract class FragmentMarketContractBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * A child binding for the included item_home_coin_tag layout rather than a view; the views
   * inside that layout are reached through it.
   */
  @NonNull
  public final ItemHomeCoinTagBinding coinTagBinding;

  @NonNull
  public final RecyclerView rvCoinPrice;

  /**
   * The parameter order is refreshLayout, coinTagBinding, rvCoinPrice, which the subclass must
   * follow when it passes its slots.
   */
  public FragmentMarketContractBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartRefreshLayout refreshLayout, ItemHomeCoinTagBinding coinTagBinding,
      RecyclerView rvCoinPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.coinTagBinding = coinTagBinding;
    this.rvCoinPrice = rvCoinPrice;
  }

  @NonNull
  public static FragmentMarketContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMarketContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated tree to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentMarketContractBinding>inflateInternal(inflater, R.layout.fragment_market_contract, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMarketContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMarketContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Leaves the returned root view detached, with no parent.
    return ViewDataBinding.<FragmentMarketContractBinding>inflateInternal(inflater, R.layout.fragment_market_contract, null, false, component);
  }

  public static FragmentMarketContractBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMarketContractBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_market_contract, or the cast fails.
    return (FragmentMarketContractBinding)bind(component, view, R.layout.fragment_market_contract);
  }
}
