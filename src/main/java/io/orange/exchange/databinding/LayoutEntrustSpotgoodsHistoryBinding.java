/*
 * Abstract binding for the spot-goods entrust history layout. It holds final references to the
 * root ConstraintLayout, a guideline, twelve TextViews and the bindable mEntrustModel. The
 * concrete subclass locates the views, implements setEntrustModel, and on each pass writes the
 * model's values into eight of the TextViews; the rest receive nothing from a pass. The static
 * bind and inflate factories all end in ViewDataBinding.bind or inflateInternal with
 * R.layout.layout_entrust_spotgoods_history, and the short forms supply the default binding
 * component.
 */
package io.orange.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.orange.exchange.R;
import io.orange.exchange.mvp.entity.request.stopGoods.SpotGoodsOrderEntrustModel;

public abstract class LayoutEntrustSpotgoodsHistoryBinding extends ViewDataBinding {
  /**
   * Located by id in the concrete binding and not touched by any binding pass.
   */
  @NonNull
  public final Guideline guidelineStopProfitAndStopLoss;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView averagePriceNameView;

  /**
   * Found through the layout id tvDealAmountAvenTag in the concrete binding; no model value is
   * written to it.
   */
  @NonNull
  public final TextView dealAmountAvenTagView;

  /**
   * Found through the layout id tvDealAmountTag; the binding writes no text to it.
   */
  @NonNull
  public final TextView dealAmountTagView;

  @NonNull
  public final TextView dealAmountByHistoryView;

  @NonNull
  public final TextView singleDealPriceView;

  @NonNull
  public final TextView singleDealPriceIconView;

  @NonNull
  public final TextView entrustPriceValueWithUnitView;

  /**
   * Found through the layout id tvEntrustTotalTag; the binding writes no text to it.
   */
  @NonNull
  public final TextView entrustTotalTagView;

  @NonNull
  public final TextView feeWithUnitView;

  @NonNull
  public final TextView feeLabelView;

  @NonNull
  public final TextView entrustTotalValueView;

  /**
   * Found through the layout id tvTriggerConditionsTag; the binding writes no text to it.
   */
  @NonNull
  public final TextView triggerConditionsTagView;

  /**
   * Model read on each binding pass. Null leaves the bound texts empty and passes false to the
   * deal-state adapter. Set it through setEntrustModel so that a rebind is scheduled.
   */
  @Bindable
  public SpotGoodsOrderEntrustModel mEntrustModel;

  public static LayoutEntrustSpotgoodsHistoryBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Thirteen view parameters, twelve of them TextViews, are assigned in order. A swapped argument
   * from the subclass still compiles and puts the wrong view in a field.
   */
  public LayoutEntrustSpotgoodsHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guidelineStopProfitAndStopLoss,
      ConstraintLayout rootLayout, TextView averagePriceNameView, TextView dealAmountAvenTagView,
      TextView dealAmountTagView, TextView dealAmountByHistoryView,
      TextView singleDealPriceView, TextView singleDealPriceIconView,
      TextView entrustPriceValueWithUnitView, TextView entrustTotalTagView,
      TextView feeWithUnitView, TextView feeLabelView, TextView entrustTotalValueView,
      TextView triggerConditionsTagView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineStopProfitAndStopLoss = guidelineStopProfitAndStopLoss;
    this.rootLayout = rootLayout;
    this.averagePriceNameView = averagePriceNameView;
    this.dealAmountAvenTagView = dealAmountAvenTagView;
    this.dealAmountTagView = dealAmountTagView;
    this.dealAmountByHistoryView = dealAmountByHistoryView;
    this.singleDealPriceView = singleDealPriceView;
    this.singleDealPriceIconView = singleDealPriceIconView;
    this.entrustPriceValueWithUnitView = entrustPriceValueWithUnitView;
    this.entrustTotalTagView = entrustTotalTagView;
    this.feeWithUnitView = feeWithUnitView;
    this.feeLabelView = feeLabelView;
    this.entrustTotalValueView = entrustTotalValueView;
    this.triggerConditionsTagView = triggerConditionsTagView;
  }

  @Deprecated
  public static LayoutEntrustSpotgoodsHistoryBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the binding built for this layout id is this type.
    return (LayoutEntrustSpotgoodsHistoryBinding)bind(component, view, R.layout.layout_entrust_spotgoods_history);
  }

  @NonNull
  public static LayoutEntrustSpotgoodsHistoryBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEntrustSpotgoodsHistoryBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEntrustSpotgoodsHistoryBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (LayoutEntrustSpotgoodsHistoryBinding)inflateInternal(inflater, R.layout.layout_entrust_spotgoods_history, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static LayoutEntrustSpotgoodsHistoryBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses no parent and does not attach; inflateView reaches here with the default component.
    return (LayoutEntrustSpotgoodsHistoryBinding)inflateInternal(inflater, R.layout.layout_entrust_spotgoods_history, null, false, component);
  }

  @Nullable
  public SpotGoodsOrderEntrustModel getEntrustModel() {
    // Returns whatever mEntrustModel currently holds, which is null until a model is stored.
    return mEntrustModel;
  }

  public abstract void setEntrustModel(@Nullable SpotGoodsOrderEntrustModel entrustModel);
}
