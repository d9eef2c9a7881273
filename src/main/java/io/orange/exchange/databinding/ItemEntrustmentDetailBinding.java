/*
 * Abstract data-binding type for an entrustment detail item that holds one bindable
 * SpotGoodsOrderEntrustModel. Its static factories either bind an existing view or inflate
 * R.layout.item_entrustment_detail. The short overloads fill in DataBindingUtil's default
 * component and delegate to the deprecated ones, which call the ViewDataBinding runtime and cast
 * the result to this type. Storing the model is left to the subclass through setEntrustModel.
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
import io.orange.exchange.mvp.entity.request.stopGoods.SpotGoodsOrderEntrustModel;

public abstract class ItemEntrustmentDetailBinding extends ViewDataBinding {
  /**
   * Written only through the subclass's setEntrustModel and read back by getEntrustModel; null is
   * accepted.
   */
  @Bindable
  public SpotGoodsOrderEntrustModel mEntrustModel;

  public static ItemEntrustmentDetailBinding bind(@NonNull View rootView) {
    return bindWith(rootView, DataBindingUtil.getDefaultComponent());
  }

  public ItemEntrustmentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Deprecated
  public static ItemEntrustmentDetailBinding bindWith(@NonNull View rootView,
      @Nullable Object bindingComponent) {
     // The layout id tells the runtime which binding class to build for rootView, and the result
     // is cast to this type.
     return (ItemEntrustmentDetailBinding)ViewDataBinding.bind(bindingComponent, rootView, R.layout.item_entrustment_detail);
  }

  @NonNull
  public static ItemEntrustmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEntrustmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEntrustmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
     return (ItemEntrustmentDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_entrustment_detail, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemEntrustmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
     // A null parent with false returns the inflated view unattached.
     return (ItemEntrustmentDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_entrustment_detail, null, false, bindingComponent);
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind.
   */
  public abstract void setEntrustModel(@Nullable SpotGoodsOrderEntrustModel entrustModel);

  @Nullable
  public SpotGoodsOrderEntrustModel getEntrustModel() {
    return mEntrustModel;
  }
}
