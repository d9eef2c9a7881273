/*
 * Gives typed access to the launchpad list row: the binding of its included time-view layout, one
 * RoundImageView and twelve TextViews, btnBuyNow among them, all fixed once in the constructor.
 * Static factories inflate R.layout.adapter_launchpad_list or wrap an already inflated view,
 * resolving through the ViewDataBinding inflateInternal or bind helper with that layout id.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent().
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
 * Binding for R.layout.adapter_launchpad_list. It holds one final field per view the code reaches, each set once in the constructor.
 */
public abstract class AdapterLaunchpadListBinding extends ViewDataBinding {
  /**
   * Typed as a TextView despite its btn prefix, so only TextView members are reachable without a
   * cast.
   */
  @NonNull
  public final android.widget.TextView btnBuyNow;

  /**
   * Binding of the included layout, not a view. The subclass registers it as contained and
   * forwards invalidation, pending checks, lifecycle owner and rebinds to it.
   */
  @NonNull
  public final LayoutLaunchpadTimeViewBinding clTimeView;

  @NonNull
  public final io.orange.exchange.customview.RoundImageView ivIcon;

  @NonNull
  public final android.widget.TextView tvApplyTotal;

  @NonNull
  public final android.widget.TextView tvApplyTotalTag;

  @NonNull
  public final android.widget.TextView tvCoinName;

  @NonNull
  public final android.widget.TextView tvIdNum;

  @NonNull
  public final android.widget.TextView tvMaxValue;

  @NonNull
  public final android.widget.TextView tvMaxValueTag;

  @NonNull
  public final android.widget.TextView tvPrice;

  @NonNull
  public final android.widget.TextView tvPriceTag;

  @NonNull
  public final android.widget.TextView tvSingleRange;

  @NonNull
  public final android.widget.TextView tvSingleRangeTag;

  @NonNull
  public final android.widget.TextView tvType;

  /**
   * Parameters follow the alphabetical field order. The subclass passes slot 2 first and slot 1
   * second, so a change to either order must be mirrored in the other.
   */
  protected AdapterLaunchpadListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnBuyNow,
      LayoutLaunchpadTimeViewBinding clTimeView,
      io.orange.exchange.customview.RoundImageView ivIcon,
      android.widget.TextView tvApplyTotal,
      android.widget.TextView tvApplyTotalTag,
      android.widget.TextView tvCoinName,
      android.widget.TextView tvIdNum,
      android.widget.TextView tvMaxValue,
      android.widget.TextView tvMaxValueTag,
      android.widget.TextView tvPrice,
      android.widget.TextView tvPriceTag,
      android.widget.TextView tvSingleRange,
      android.widget.TextView tvSingleRangeTag,
      android.widget.TextView tvType) {
    // The superclass gets the local field count before any field is set; the list subclass passes
    // 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuyNow = btnBuyNow;
    this.clTimeView = clTimeView;
    this.ivIcon = ivIcon;
    this.tvApplyTotal = tvApplyTotal;
    this.tvApplyTotalTag = tvApplyTotalTag;
    this.tvCoinName = tvCoinName;
    this.tvIdNum = tvIdNum;
    this.tvMaxValue = tvMaxValue;
    this.tvMaxValueTag = tvMaxValueTag;
    this.tvPrice = tvPrice;
    this.tvPriceTag = tvPriceTag;
    this.tvSingleRange = tvSingleRange;
    this.tvSingleRangeTag = tvSingleRangeTag;
    this.tvType = tvType;
  }

  /**
   * With attachToRoot true the inflated view is added to root; root may be null.
   */
  @NonNull
  public static AdapterLaunchpadListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The three-argument inflate delegates here.
   */
  @NonNull
  @Deprecated
  public static AdapterLaunchpadListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterLaunchpadListBinding>inflateInternal(inflater, R.layout.adapter_launchpad_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static AdapterLaunchpadListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterLaunchpadListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AdapterLaunchpadListBinding>inflateInternal(inflater, R.layout.adapter_launchpad_list, null, false, component);
  }

  /**
   * Wraps an existing view inflated from this layout instead of creating one.
   */
  public static AdapterLaunchpadListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterLaunchpadListBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterLaunchpadListBinding)bind(component, view, R.layout.adapter_launchpad_list);
  }
}
