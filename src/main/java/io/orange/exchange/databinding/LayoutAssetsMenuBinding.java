/*
 * Holds typed references to the twelve views of the layout_assets_menu layout: the root
 * ConstraintLayout, three clickable areas, two guidelines, and an icon and label each for
 * recharge, withdraw and transfer. The inflate overloads all reach ViewDataBinding.inflateInternal
 * with this layout id, and the default binding component is used when none is passed. The bind
 * overloads wrap an already inflated view. A concrete subclass finds the views and passes them to
 * the constructor, which sets each final field once.
 */
package io.orange.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.orange.exchange.R;

public abstract class LayoutAssetsMenuBinding extends ViewDataBinding {
  /**
   * The btn fields are plain View, so only generic View calls such as click listeners apply.
   */
  @NonNull
  public final View btnRecharge;

  @NonNull
  public final View btnTransfer;

  @NonNull
  public final View btnWithdraw;

  /**
   * Guidelines are invisible ConstraintLayout helpers and hold no content, but they are exposed
   * like the other views.
   */
  @NonNull
  public final Guideline guideLine1;

  @NonNull
  public final Guideline guideLine2;

  @NonNull
  public final AppCompatImageView ivRecharge;

  @NonNull
  public final AppCompatImageView ivTransfer;

  @NonNull
  public final AppCompatImageView ivWithdraw;

  /**
   * Unlike the other menu bindings, the root layout is exposed as a field, so callers can reach
   * the container itself.
   */
  @NonNull
  public final ConstraintLayout layoutMenu;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvTransfer;

  @NonNull
  public final TextView tvWithdraw;

  /**
   * Parameters follow alphabetical field order, not layout order, and the subclass must pass the
   * views in exactly this order.
   */
  public LayoutAssetsMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View btnRecharge, View btnTransfer, View btnWithdraw, Guideline guideLine1,
      Guideline guideLine2, AppCompatImageView ivRecharge, AppCompatImageView ivTransfer,
      AppCompatImageView ivWithdraw, ConstraintLayout layoutMenu, TextView tvRecharge,
      TextView tvTransfer, TextView tvWithdraw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRecharge = btnRecharge;
    this.btnTransfer = btnTransfer;
    this.btnWithdraw = btnWithdraw;
    this.guideLine1 = guideLine1;
    this.guideLine2 = guideLine2;
    this.ivRecharge = ivRecharge;
    this.ivTransfer = ivTransfer;
    this.ivWithdraw = ivWithdraw;
    this.layoutMenu = layoutMenu;
    this.tvRecharge = tvRecharge;
    this.tvTransfer = tvTransfer;
    this.tvWithdraw = tvWithdraw;
  }

  @NonNull
  public static LayoutAssetsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAssetsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives the inflated root its layout params; with attachToRoot true the tree is also
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAssetsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here: the layout is inflated by id and its binding is returned,
    // narrowed to this type; component may be null.
    return ViewDataBinding.<LayoutAssetsMenuBinding>inflateInternal(inflater, R.layout.layout_assets_menu, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutAssetsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and attachToRoot false.
    return ViewDataBinding.<LayoutAssetsMenuBinding>inflateInternal(inflater, R.layout.layout_assets_menu, null, false, component);
  }

  public static LayoutAssetsMenuBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAssetsMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for this layout id from ViewDataBinding.bind and narrows it to this type.
    return (LayoutAssetsMenuBinding) bind(component, view, R.layout.layout_assets_menu);
  }
}
