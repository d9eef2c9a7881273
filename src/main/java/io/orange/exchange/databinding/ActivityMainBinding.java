/*
 * Exposes the eight id'd views of activity_main: two ImageViews, five CustomButtonView instances
 * and a NoScrollViewPager. The inflate overloads create the layout through inflateInternal,
 * optionally inside a parent. The bind overloads look up the binding for an existing view. Each
 * overload without a component argument uses DataBindingUtil.getDefaultComponent().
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
 * Binding for R.layout.activity_main. It holds one final field per view the code reaches, each set once in the constructor.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivGift;

  @NonNull
  public final android.widget.ImageView ivRedPack;

  @NonNull
  public final io.orange.exchange.mvp.utils.view.CustomButtonView rbAssets;

  @NonNull
  public final io.orange.exchange.mvp.utils.view.CustomButtonView rbContract;

  @NonNull
  public final io.orange.exchange.mvp.utils.view.CustomButtonView rbFollowOrder;

  @NonNull
  public final io.orange.exchange.mvp.utils.view.CustomButtonView rbHome;

  @NonNull
  public final io.orange.exchange.mvp.utils.view.CustomButtonView rbMarket;

  @NonNull
  public final com.jalnedor.common.view.NoScrollViewPager viewPager;

  /**
   * The subclass passes slots 1 to 8 in this parameter order. The five CustomButtonView parameters
   * share a type, so reordering them compiles but assigns the wrong buttons to the fields.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivGift,
      android.widget.ImageView ivRedPack,
      io.orange.exchange.mvp.utils.view.CustomButtonView rbAssets,
      io.orange.exchange.mvp.utils.view.CustomButtonView rbContract,
      io.orange.exchange.mvp.utils.view.CustomButtonView rbFollowOrder,
      io.orange.exchange.mvp.utils.view.CustomButtonView rbHome,
      io.orange.exchange.mvp.utils.view.CustomButtonView rbMarket,
      com.jalnedor.common.view.NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGift = ivGift;
    this.ivRedPack = ivRedPack;
    this.rbAssets = rbAssets;
    this.rbContract = rbContract;
    this.rbFollowOrder = rbFollowOrder;
    this.rbHome = rbHome;
    this.rbMarket = rbMarket;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged, so the caller decides whether the
    // inflated view joins root.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, LayoutInflater does not apply the layout parameters of the layout's root
    // element.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view inflated from activity_main and casts it to this type.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
