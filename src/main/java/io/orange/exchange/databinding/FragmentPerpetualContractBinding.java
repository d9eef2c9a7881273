/*
 * Declares the binding type for the perpetual contract screen. It exposes the root layout, a
 * pull-to-refresh container, a nested scroll view, a divider, a guideline and two image views. It
 * also holds seven text views for price, change, volume, high, low, index and funding, plus three
 * included sub-layouts (list, handicap and operate) held as binding objects. Every static inflate
 * and bind overload targets fragment_perpetual_contract and casts the result to this type. The
 * overloads without a component argument use the default data binding component.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.orange.exchange.R;

public abstract class FragmentPerpetualContractBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Included layouts are held as binding objects, so their views are reached through these fields
   * rather than directly.
   */
  @NonNull
  public final LayoutPerpetualContractListBinding listLayout;

  @NonNull
  public final View dividerView;

  /**
   * The guideline is a ConstraintLayout positioning helper, kept as a field like any other view
   * with an id.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final LayoutPerpetualContractHandicapBinding handicapLayout;

  @NonNull
  public final LayoutPerpetualContractOperateBinding operateLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView changeText;

  @NonNull
  public final TextView volumeText;

  @NonNull
  public final TextView highText;

  @NonNull
  public final TextView lowText;

  @NonNull
  public final TextView indexText;

  @NonNull
  public final TextView fundingText;

  /**
   * All seventeen references are final and assigned once here. Callers supply them in this
   * parameter order after locating them in the inflated tree.
   */
  public FragmentPerpetualContractBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, LayoutPerpetualContractListBinding listLayout,
      View dividerView, Guideline guideline, ImageView firstImage, ImageView secondImage,
      LayoutPerpetualContractHandicapBinding handicapLayout,
      LayoutPerpetualContractOperateBinding operateLayout, NestedScrollView scrollView,
      SmartRefreshLayout refreshLayout, TextView priceText, TextView changeText,
      TextView volumeText, TextView highText, TextView lowText, TextView indexText,
      TextView fundingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.listLayout = listLayout;
    this.dividerView = dividerView;
    this.guideline = guideline;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.handicapLayout = handicapLayout;
    this.operateLayout = operateLayout;
    this.scrollView = scrollView;
    this.refreshLayout = refreshLayout;
    this.priceText = priceText;
    this.changeText = changeText;
    this.volumeText = volumeText;
    this.highText = highText;
    this.lowText = lowText;
    this.indexText = indexText;
    this.fundingText = fundingText;
  }

  @NonNull
  public static FragmentPerpetualContractBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, so the result is the same as calling the two-argument overload
    // with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPerpetualContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root stays detached until the caller
    // adds it.
    return (FragmentPerpetualContractBinding) inflateInternal(inflater,
        R.layout.fragment_perpetual_contract, null, false, component);
  }

  @NonNull
  public static FragmentPerpetualContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPerpetualContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree is added to root. When a root is given but not attached,
    // it only supplies layout parameters.
    return (FragmentPerpetualContractBinding) inflateInternal(inflater,
        R.layout.fragment_perpetual_contract, root, attachToRoot, component);
  }

  public static FragmentPerpetualContractBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPerpetualContractBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from fragment_perpetual_contract.
    return (FragmentPerpetualContractBinding)bind(bindingComponent, view, R.layout.fragment_perpetual_contract);
  }
}
