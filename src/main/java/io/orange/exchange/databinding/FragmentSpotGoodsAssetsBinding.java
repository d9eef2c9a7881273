/*
 * Holds typed references to the views of the spot goods assets layout and offers static factories
 * that either inflate that layout or attach to a view already inflated from it. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with the same layout resource. The forms
 * without a component fill in DataBindingUtil.getDefaultComponent(), and the forms without a
 * parent pass null and false. The concrete subclass finds the views and hands them to the
 * constructor, which stores each one once in a final field.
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
import androidx.recyclerview.widget.RecyclerView;

import io.orange.exchange.R;

public abstract class FragmentSpotGoodsAssetsBinding extends ViewDataBinding {
  /**
   * A nested binding for an included layout, not a View; the views inside that layout are reached
   * through this object.
   */
  @NonNull
  public final LayoutAssetsInfoBinding assetsInfoBinding;

  @NonNull
  public final ConstraintLayout assetsDistributionLayout;

  /**
   * Also a nested binding for an included layout, so its views are reached through it rather than
   * directly.
   */
  @NonNull
  public final LayoutAssetsSpotGoodsMenuBinding spotGoodsMenuBinding;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TextView distributionTitleText;

  @NonNull
  public final TextView hideZeroText;

  /**
   * _localFieldCount sizes the superclass slots for observed fields; the subclass passes 2, one
   * for each nested binding it listens to.
   */
  public FragmentSpotGoodsAssetsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutAssetsInfoBinding assetsInfoBinding, ConstraintLayout assetsDistributionLayout,
      LayoutAssetsSpotGoodsMenuBinding spotGoodsMenuBinding, RecyclerView recyclerList,
      TextView distributionTitleText, TextView hideZeroText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assetsInfoBinding = assetsInfoBinding;
    this.assetsDistributionLayout = assetsDistributionLayout;
    this.spotGoodsMenuBinding = spotGoodsMenuBinding;
    this.recyclerList = recyclerList;
    this.distributionTitleText = distributionTitleText;
    this.hideZeroText = hideZeroText;
  }

  @NonNull
  public static FragmentSpotGoodsAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSpotGoodsAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root of the returned binding is not added to any
    // view group, so the caller must place it.
    return ViewDataBinding.<FragmentSpotGoodsAssetsBinding>inflateInternal(inflater, R.layout.fragment_spot_goods_assets, null, false, component);
  }

  @NonNull
  public static FragmentSpotGoodsAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSpotGoodsAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSpotGoodsAssetsBinding>inflateInternal(inflater, R.layout.fragment_spot_goods_assets, root, attachToRoot, component);
  }

  public static FragmentSpotGoodsAssetsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSpotGoodsAssetsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates a binding for a view already inflated from this layout instead of
    // inflating a new one.
    return (FragmentSpotGoodsAssetsBinding)bind(component, view, R.layout.fragment_spot_goods_assets);
  }
}
