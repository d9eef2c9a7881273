/*
 * Abstract binding for the spot-goods entrust layout, which shows six text values read from one
 * SpotGoodsOrderEntrustModel. It holds final references to the root ConstraintLayout and six
 * TextViews, plus the bindable mEntrustModel field. The concrete subclass fills in the views and
 * implements setEntrustModel to store the model and schedule a rebind. The static bind and inflate
 * factories all end in ViewDataBinding.bind or inflateInternal with
 * R.layout.layout_entrust_spotgoods, and the short forms supply the default binding component.
 */
package io.orange.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.orange.exchange.R;
import io.orange.exchange.mvp.entity.request.stopGoods.SpotGoodsOrderEntrustModel;

public abstract class LayoutEntrustSpotgoodsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Model read on each binding pass; null is allowed and leaves all six TextViews without text.
   * Assign it through setEntrustModel, because writing the field directly marks nothing dirty and
   * schedules no rebind.
   */
  @Bindable
  public SpotGoodsOrderEntrustModel mEntrustModel;

  @NonNull
  public final TextView dealAmountView;

  @NonNull
  public final TextView dealAmountTotalView;

  @NonNull
  public final TextView entrustPriceView;

  @NonNull
  public final TextView entrustPriceTagView;

  @NonNull
  public final TextView entrustAmountView;

  @NonNull
  public final TextView entrustNumView;

  public static LayoutEntrustSpotgoodsBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Assigns the views after the base constructor. Six parameters are TextViews, so a caller that
   * swaps two of them still compiles and binds text to the wrong view.
   */
  public LayoutEntrustSpotgoodsBinding(Object _bindingComponent, View _root, int
      _localFieldCount, ConstraintLayout rootLayout, TextView dealAmountView,
      TextView dealAmountTotalView, TextView entrustPriceView, TextView entrustPriceTagView,
      TextView entrustAmountView, TextView entrustNumView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.dealAmountView = dealAmountView;
    this.dealAmountTotalView = dealAmountTotalView;
    this.entrustPriceView = entrustPriceView;
    this.entrustPriceTagView = entrustPriceTagView;
    this.entrustAmountView = entrustAmountView;
    this.entrustNumView = entrustNumView;
  }

  @Deprecated
  public static LayoutEntrustSpotgoodsBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the binding built for this layout id is this type.
    return (LayoutEntrustSpotgoodsBinding)bind(component, view, R.layout.layout_entrust_spotgoods);
  }

  @NonNull
  public static LayoutEntrustSpotgoodsBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEntrustSpotgoodsBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params for the root, and attachToParent decides whether
    // the root is also added to it.
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEntrustSpotgoodsBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (LayoutEntrustSpotgoodsBinding)inflateInternal(inflater, R.layout.layout_entrust_spotgoods, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static LayoutEntrustSpotgoodsBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach; inflateView reaches here with the default component.
    return (LayoutEntrustSpotgoodsBinding)inflateInternal(inflater, R.layout.layout_entrust_spotgoods, null, false, component);
  }

  @Nullable
  public SpotGoodsOrderEntrustModel getEntrustModel() {
    // Returns whatever mEntrustModel currently holds, which is null until a model is stored.
    return mEntrustModel;
  }

  public abstract void setEntrustModel(@Nullable SpotGoodsOrderEntrustModel entrustModel);
}
