/*
 * Gives the contract assets screen typed handles to its views and two included layout bindings,
 * plus static methods that create or attach such a binding. The inflate overloads hand
 * R.layout.fragment_contract_assets to inflateInternal, and bind attaches to a view already
 * inflated from that layout. In both cases the data binding library builds the concrete binding
 * for that layout id, and that binding fills every final field through the constructor. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() to their
 * deprecated counterparts, so both paths end in the same library calls.
 */
package io.orange.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.orange.exchange.R;

public abstract class FragmentContractAssetsBinding extends ViewDataBinding {
  /**
   * Binding of the included info layout rather than a plain view; its own views are reached
   * through it.
   */
  @NonNull
  public final LayoutAssetsInfoBinding assetsInfoBinding;

  /**
   * Parent of the two included layouts in this screen's view tree.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Binding of the included contract menu layout, the second child binding next to
   * assetsInfoBinding.
   */
  @NonNull
  public final LayoutAssetsContractMenuBinding contractMenuBinding;

  @NonNull
  public final TextView assetsDistributionTitle;

  @NonNull
  public final TextView availableAssets;

  @NonNull
  public final TextView availableAssetsTitle;

  @NonNull
  public final TextView depositRate;

  @NonNull
  public final TextView depositRateTitle;

  @NonNull
  public final TextView freezeMargin;

  @NonNull
  public final TextView freezeMarginTitle;

  @NonNull
  public final TextView unrealizableProfitLoss;

  @NonNull
  public final TextView unrealizableProfitLossTitle;

  /**
   * Takes views the subclass has already resolved. _localFieldCount sizes the base class's table
   * of observed fields; the subclass passes 2, one for each include.
   */
  public FragmentContractAssetsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutAssetsInfoBinding assetsInfoBinding, ConstraintLayout contentLayout,
      LayoutAssetsContractMenuBinding contractMenuBinding, TextView assetsDistributionTitle,
      TextView availableAssets, TextView availableAssetsTitle, TextView depositRate,
      TextView depositRateTitle, TextView freezeMargin, TextView freezeMarginTitle,
      TextView unrealizableProfitLoss, TextView unrealizableProfitLossTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assetsInfoBinding = assetsInfoBinding;
    this.contentLayout = contentLayout;
    this.contractMenuBinding = contractMenuBinding;
    this.assetsDistributionTitle = assetsDistributionTitle;
    this.availableAssets = availableAssets;
    this.availableAssetsTitle = availableAssetsTitle;
    this.depositRate = depositRate;
    this.depositRateTitle = depositRateTitle;
    this.freezeMargin = freezeMargin;
    this.freezeMarginTitle = freezeMarginTitle;
    this.unrealizableProfitLoss = unrealizableProfitLoss;
    this.unrealizableProfitLossTitle = unrealizableProfitLossTitle;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the new view is not added to it.
   */
  @NonNull
  public static FragmentContractAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit component; the three-argument overload above delegates
   * here.
   */
  @Deprecated
  @NonNull
  public static FragmentContractAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentContractAssetsBinding>inflateInternal(inflater, R.layout.fragment_contract_assets, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout params from a container until it is
   * added somewhere.
   */
  @NonNull
  public static FragmentContractAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentContractAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentContractAssetsBinding>inflateInternal(inflater, R.layout.fragment_contract_assets, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_contract_assets instead of inflating a new one,
   * using the default component.
   */
  public static FragmentContractAssetsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContractAssetsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library returns a base ViewDataBinding for the layout id, hence the cast.
    return (FragmentContractAssetsBinding)bind(component, view, R.layout.fragment_contract_assets);
  }
}
