/*
 * Holds typed references to the four views of the layout_assets_info layout: an eye icon and three
 * text views for the total-assets title, amount and exchange figure. The static inflate overloads
 * all reach ViewDataBinding.inflateInternal with this layout id, and the default binding component
 * is used when none is supplied. The bind overloads attach to a view that is already inflated. The
 * constructor, called by a concrete subclass, sets each final field once.
 */
package io.orange.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.orange.exchange.R;

public abstract class LayoutAssetsInfoBinding extends ViewDataBinding {
  /**
   * A plain ImageView, unlike the AppCompatImageView icons in the menu bindings.
   */
  @NonNull
  public final ImageView ivAssetsEye;

  @NonNull
  public final TextView tvTotalAssets;

  @NonNull
  public final TextView tvTotalAssetsExchange;

  @NonNull
  public final TextView tvTotalAssetsTitle;

  /**
   * The four views must arrive in this order; _localFieldCount is handed to ViewDataBinding
   * unchanged.
   */
  public LayoutAssetsInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAssetsEye, TextView tvTotalAssets, TextView tvTotalAssetsExchange,
      TextView tvTotalAssetsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAssetsEye = ivAssetsEye;
    this.tvTotalAssets = tvTotalAssets;
    this.tvTotalAssetsExchange = tvTotalAssetsExchange;
    this.tvTotalAssetsTitle = tvTotalAssetsTitle;
  }

  @NonNull
  public static LayoutAssetsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAssetsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params; attachToRoot true also adds the inflated tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAssetsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout id and returns its binding narrowed to this type; every inflate
    // overload ends here, and component may be null.
    return ViewDataBinding.<LayoutAssetsInfoBinding>inflateInternal(inflater, R.layout.layout_assets_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutAssetsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching.
    return ViewDataBinding.<LayoutAssetsInfoBinding>inflateInternal(inflater, R.layout.layout_assets_info, null, false, component);
  }

  public static LayoutAssetsInfoBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAssetsInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for this layout id on view from ViewDataBinding.bind and narrows it to this
    // type.
    return (LayoutAssetsInfoBinding) bind(component, view, R.layout.layout_assets_info);
  }
}
