/*
 * Holds typed references to the eleven views of the layout_assets_contract_menu layout: three
 * clickable areas, two guidelines, three icons and three labels for recharge, go-to-trade and
 * transfer. Every static inflate overload ends in ViewDataBinding.inflateInternal with this layout
 * id, and the default binding component fills in when none is passed. The bind overloads wrap a
 * view that is already inflated. The fields are final and set once by the constructor, which a
 * concrete subclass calls after it has found the views.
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

public abstract class LayoutAssetsContractMenuBinding extends ViewDataBinding {
  /**
   * The three btn fields are typed as plain View, so callers get click and visibility handling but
   * no widget-specific API.
   */
  @NonNull
  public final View btnGotoTrade;

  @NonNull
  public final View btnRecharge;

  @NonNull
  public final View btnTransfer;

  @NonNull
  public final Guideline guideLine1;

  @NonNull
  public final Guideline guideLine2;

  @NonNull
  public final AppCompatImageView ivGotoTrade;

  @NonNull
  public final AppCompatImageView ivRecharge;

  @NonNull
  public final AppCompatImageView ivTransfer;

  @NonNull
  public final TextView tvGotoTrade;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvTransfer;

  /**
   * Views arrive already found by the subclass, in this exact parameter order; _localFieldCount is
   * passed straight to ViewDataBinding as the number of observed fields.
   */
  public LayoutAssetsContractMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View btnGotoTrade, View btnRecharge, View btnTransfer, Guideline guideLine1,
      Guideline guideLine2, AppCompatImageView ivGotoTrade, AppCompatImageView ivRecharge,
      AppCompatImageView ivTransfer, TextView tvGotoTrade, TextView tvRecharge,
      TextView tvTransfer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGotoTrade = btnGotoTrade;
    this.btnRecharge = btnRecharge;
    this.btnTransfer = btnTransfer;
    this.guideLine1 = guideLine1;
    this.guideLine2 = guideLine2;
    this.ivGotoTrade = ivGotoTrade;
    this.ivRecharge = ivRecharge;
    this.ivTransfer = ivTransfer;
    this.tvGotoTrade = tvGotoTrade;
    this.tvRecharge = tvRecharge;
    this.tvTransfer = tvTransfer;
  }

  @NonNull
  public static LayoutAssetsContractMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout with no parent and no attaching, using DataBindingUtil's default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAssetsContractMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent lets the inflated root get its layout params from root; with attachToRoot
    // true the tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAssetsContractMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here: inflateInternal inflates the layout by id and returns the
    // binding made for it, narrowed to this type; component may be null.
    return ViewDataBinding.<LayoutAssetsContractMenuBinding>inflateInternal(inflater, R.layout.layout_assets_contract_menu, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutAssetsContractMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and attachToRoot false.
    return ViewDataBinding.<LayoutAssetsContractMenuBinding>inflateInternal(inflater, R.layout.layout_assets_contract_menu, null, false, component);
  }

  public static LayoutAssetsContractMenuBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; the default component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAssetsContractMenuBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout id so the binding for that layout is
    // returned, then narrows it to this type.
    return (LayoutAssetsContractMenuBinding) bind(component, view, R.layout.layout_assets_contract_menu);
  }
}
