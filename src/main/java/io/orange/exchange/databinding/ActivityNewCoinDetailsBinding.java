/*
 * Exposes the sixteen id'd views of activity_new_coin_details: a button-like TextView, an
 * ImageView, a TabBarView and thirteen more TextViews. Static inflate overloads create the layout
 * through inflateInternal. bind overloads attach to a view that already has it. Overloads lacking
 * a component use DataBindingUtil.getDefaultComponent().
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
 * Binding for R.layout.activity_new_coin_details. It holds one final field per view the code reaches, each set once in the constructor.
 */
public abstract class ActivityNewCoinDetailsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnBuyNow;

  @NonNull
  public final android.widget.ImageView ivCoinIcon;

  /**
   * This is the only field of the project's TabBarView type.
   */
  @NonNull
  public final io.orange.exchange.mvp.utils.view.TabBarView titleView;

  @NonNull
  public final android.widget.TextView tvApplyTotal;

  @NonNull
  public final android.widget.TextView tvApplyTotalLabel;

  @NonNull
  public final android.widget.TextView tvCoinName;

  @NonNull
  public final android.widget.TextView tvEndTime;

  @NonNull
  public final android.widget.TextView tvGiveTime;

  @NonNull
  public final android.widget.TextView tvIntro;

  @NonNull
  public final android.widget.TextView tvPledgeDays;

  @NonNull
  public final android.widget.TextView tvPrice;

  @NonNull
  public final android.widget.TextView tvPriceTag;

  @NonNull
  public final android.widget.TextView tvSingleRange;

  @NonNull
  public final android.widget.TextView tvSingleRangeLabel;

  @NonNull
  public final android.widget.TextView tvStartTime;

  @NonNull
  public final android.widget.TextView tvTradeTime;

  /**
   * The subclass passes slots 1 to 16 in this exact order. Fourteen of the parameters are
   * TextViews, so moving one of them still compiles but puts, for example, tvEndTime's view into
   * tvStartTime.
   */
  protected ActivityNewCoinDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnBuyNow,
      android.widget.ImageView ivCoinIcon,
      io.orange.exchange.mvp.utils.view.TabBarView titleView,
      android.widget.TextView tvApplyTotal,
      android.widget.TextView tvApplyTotalLabel,
      android.widget.TextView tvCoinName,
      android.widget.TextView tvEndTime,
      android.widget.TextView tvGiveTime,
      android.widget.TextView tvIntro,
      android.widget.TextView tvPledgeDays,
      android.widget.TextView tvPrice,
      android.widget.TextView tvPriceTag,
      android.widget.TextView tvSingleRange,
      android.widget.TextView tvSingleRangeLabel,
      android.widget.TextView tvStartTime,
      android.widget.TextView tvTradeTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuyNow = btnBuyNow;
    this.ivCoinIcon = ivCoinIcon;
    this.titleView = titleView;
    this.tvApplyTotal = tvApplyTotal;
    this.tvApplyTotalLabel = tvApplyTotalLabel;
    this.tvCoinName = tvCoinName;
    this.tvEndTime = tvEndTime;
    this.tvGiveTime = tvGiveTime;
    this.tvIntro = tvIntro;
    this.tvPledgeDays = tvPledgeDays;
    this.tvPrice = tvPrice;
    this.tvPriceTag = tvPriceTag;
    this.tvSingleRange = tvSingleRange;
    this.tvSingleRangeLabel = tvSingleRangeLabel;
    this.tvStartTime = tvStartTime;
    this.tvTradeTime = tvTradeTime;
  }

  @NonNull
  public static ActivityNewCoinDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewCoinDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through unchanged, so attaching is the caller's choice.
    return ViewDataBinding.<ActivityNewCoinDetailsBinding>inflateInternal(inflater, R.layout.activity_new_coin_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewCoinDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewCoinDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the root element's layout parameters are not applied.
    return ViewDataBinding.<ActivityNewCoinDetailsBinding>inflateInternal(inflater, R.layout.activity_new_coin_details, null, false, component);
  }

  public static ActivityNewCoinDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewCoinDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view inflated from activity_new_coin_details and casts it to this
    // type.
    return (ActivityNewCoinDetailsBinding)bind(component, view, R.layout.activity_new_coin_details);
  }
}
