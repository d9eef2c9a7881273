/*
 * Gives the funds account assets screen typed handles to its views and two included bindings, plus
 * static methods that inflate R.layout.fragment_funds_account_assets or attach to a view inflated
 * from it. The overloads that take no component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads, which call the library's inflateInternal or bind with this layout id. The
 * library builds the concrete binding, which sets every final field once through the constructor.
 */
package io.orange.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.orange.exchange.R;

public abstract class FragmentFundsAccountAssetsBinding extends ViewDataBinding {
  /**
   * Binding of the included info layout; its views are reached through it.
   */
  @NonNull
  public final LayoutAssetsInfoBinding assetsInfoBinding;

  /**
   * The concrete binding fills this from the view with id cl_assets_distribution. The includes are
   * children of the root view instead.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Binding of the included menu layout, the second child binding next to assetsInfoBinding.
   */
  @NonNull
  public final LayoutAssetsMenuBinding menuBinding;

  /**
   * The only ImageView handle; it comes from the view with id iv_funds_asset.
   */
  @NonNull
  public final ImageView fundsIcon;

  @NonNull
  public final TextView assetsDistributionTitle;

  @NonNull
  public final TextView availableAssets;

  @NonNull
  public final TextView availableAssetsTitle;

  @NonNull
  public final TextView freezeAssets;

  @NonNull
  public final TextView freezeAssetsTitle;

  @NonNull
  public final TextView fundsAssets;

  @NonNull
  public final TextView usdt;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the subclass passes 2, one
   * per include.
   */
  public FragmentFundsAccountAssetsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutAssetsInfoBinding assetsInfoBinding,
      ConstraintLayout contentLayout, LayoutAssetsMenuBinding menuBinding, ImageView fundsIcon,
      TextView assetsDistributionTitle, TextView availableAssets, TextView availableAssetsTitle,
      TextView freezeAssets, TextView freezeAssetsTitle, TextView fundsAssets, TextView usdt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assetsInfoBinding = assetsInfoBinding;
    this.contentLayout = contentLayout;
    this.menuBinding = menuBinding;
    this.fundsIcon = fundsIcon;
    this.assetsDistributionTitle = assetsDistributionTitle;
    this.availableAssets = availableAssets;
    this.availableAssetsTitle = availableAssetsTitle;
    this.freezeAssets = freezeAssets;
    this.freezeAssetsTitle = freezeAssetsTitle;
    this.fundsAssets = fundsAssets;
    this.usdt = usdt;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the new view is not added to it.
   */
  @NonNull
  public static FragmentFundsAccountAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit component; the overload above ends here.
   */
  @Deprecated
  @NonNull
  public static FragmentFundsAccountAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFundsAccountAssetsBinding>inflateInternal(inflater, R.layout.fragment_funds_account_assets, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no container layout params until it is added
   * somewhere.
   */
  @NonNull
  public static FragmentFundsAccountAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFundsAccountAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFundsAccountAssetsBinding>inflateInternal(inflater, R.layout.fragment_funds_account_assets, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_funds_account_assets, using the default component.
   */
  public static FragmentFundsAccountAssetsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFundsAccountAssetsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library returns a base ViewDataBinding for the layout id, hence the cast.
    return (FragmentFundsAccountAssetsBinding)bind(component, view, R.layout.fragment_funds_account_assets);
  }
}
