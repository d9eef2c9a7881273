/*
 * Holds typed references to the eleven views of the layout_assets_follow_order_menu layout: three
 * clickable areas, two guidelines, and an icon and label each for go-to-trade, my-trade and
 * transfer. The inflate overloads funnel into ViewDataBinding.inflateInternal with this layout id,
 * and the default binding component fills in when none is given. The bind overloads attach to an
 * already inflated view. A concrete subclass finds the views and hands them to the constructor,
 * which sets each final field once.
 */
package io.orange.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.orange.exchange.R;

public abstract class LayoutAssetsFollowOrderMenuBinding extends ViewDataBinding {
  /**
   * The btn fields are plain View, so only generic View calls such as click listeners are
   * available on them.
   */
  @NonNull
  public final View btnGoToTrade;

  @NonNull
  public final View btnMyTrade;

  @NonNull
  public final View btnTransfer;

  /**
   * Guidelines are invisible ConstraintLayout helpers and hold no content, but they are exposed
   * like the other views.
   */
  @NonNull
  public final Guideline guideLine1;

  @NonNull
  public final Guideline guideLine2;

  @NonNull
  public final AppCompatImageView ivGoToTrade;

  @NonNull
  public final AppCompatImageView ivMyTrade;

  @NonNull
  public final AppCompatImageView ivTransfer;

  @NonNull
  public final TextView tvGoToTrade;

  @NonNull
  public final TextView tvMyTrade;

  @NonNull
  public final TextView tvTransfer;

  /**
   * The order of the view parameters must match what the subclass passes; _localFieldCount goes
   * unchanged to ViewDataBinding as the count of observed fields.
   */
  public LayoutAssetsFollowOrderMenuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View btnGoToTrade, View btnMyTrade, View btnTransfer,
      Guideline guideLine1, Guideline guideLine2, AppCompatImageView ivGoToTrade,
      AppCompatImageView ivMyTrade, AppCompatImageView ivTransfer, TextView tvGoToTrade,
      TextView tvMyTrade, TextView tvTransfer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoToTrade = btnGoToTrade;
    this.btnMyTrade = btnMyTrade;
    this.btnTransfer = btnTransfer;
    this.guideLine1 = guideLine1;
    this.guideLine2 = guideLine2;
    this.ivGoToTrade = ivGoToTrade;
    this.ivMyTrade = ivMyTrade;
    this.ivTransfer = ivTransfer;
    this.tvGoToTrade = tvGoToTrade;
    this.tvMyTrade = tvMyTrade;
    this.tvTransfer = tvTransfer;
  }

  @NonNull
  public static LayoutAssetsFollowOrderMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAssetsFollowOrderMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent given, the inflated root takes layout params from root; attachToRoot true also
    // adds it to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAssetsFollowOrderMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads reach this call, which inflates the layout by id and returns its
    // binding narrowed to this type; component may be null.
    return ViewDataBinding.<LayoutAssetsFollowOrderMenuBinding>inflateInternal(inflater, R.layout.layout_assets_follow_order_menu, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutAssetsFollowOrderMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<LayoutAssetsFollowOrderMenuBinding>inflateInternal(inflater, R.layout.layout_assets_follow_order_menu, null, false, component);
  }

  public static LayoutAssetsFollowOrderMenuBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAssetsFollowOrderMenuBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Asks ViewDataBinding.bind for the binding of this layout id on that view and narrows the
    // result to this type.
    return (LayoutAssetsFollowOrderMenuBinding) bind(component, view, R.layout.layout_assets_follow_order_menu);
  }
}
