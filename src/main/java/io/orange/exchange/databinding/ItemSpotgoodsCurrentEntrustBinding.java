/*
 * Declares the binding type for the current spot-goods entrust item layout. It holds final
 * references to the item's views, to the binding of an included entrust layout, and to a bindable
 * SpotGoodsOrderEntrustModel that the concrete subclass fills in through setModel. The static
 * inflate, inflateInGroup and bind factories all resolve to item_spotgoods_current_entrust through
 * ViewDataBinding. The overloads without a component argument pass DataBindingUtil's default
 * component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.orange.exchange.R;
import io.orange.exchange.mvp.entity.request.stopGoods.SpotGoodsOrderEntrustModel;

public abstract class ItemSpotgoodsCurrentEntrustBinding extends ViewDataBinding {
  @NonNull
  public final LayoutEntrustSpotgoodsBinding entrustLayout;

  @NonNull
  public final AppCompatImageView checkIcon;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvTypeTag;

  @NonNull
  public final TextView tvEntrustType;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvMarketName;

  @NonNull
  public final View viewLine;

  /**
   * Written by the subclass's setModel and read by its bind pass; stays null until a model is set,
   * and getModel returns it as is.
   */
  @Bindable
  public SpotGoodsOrderEntrustModel mModel;

  public ItemSpotgoodsCurrentEntrustBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutEntrustSpotgoodsBinding entrustLayout,
      AppCompatImageView checkIcon, ConstraintLayout rootLayout, TextView tvTypeTag,
      TextView tvEntrustType, TextView tvStatus, TextView tvMarketName, View viewLine) {
    // _localFieldCount is how many observed objects the binding tracks; the subclass passes 1, for
    // the included entrustLayout.
    super(_bindingComponent, _root, _localFieldCount);
    this.entrustLayout = entrustLayout;
    this.checkIcon = checkIcon;
    this.rootLayout = rootLayout;
    this.tvTypeTag = tvTypeTag;
    this.tvEntrustType = tvEntrustType;
    this.tvStatus = tvStatus;
    this.tvMarketName = tvMarketName;
    this.viewLine = viewLine;
  }

  /**
   * The subclass stores the model, marks it dirty and requests a rebind, so views update on the
   * next bind pass rather than immediately.
   */
  public abstract void setModel(@Nullable SpotGoodsOrderEntrustModel model);

  @Nullable
  public SpotGoodsOrderEntrustModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemSpotgoodsCurrentEntrustBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil's default component to the component-taking overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSpotgoodsCurrentEntrustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return (ItemSpotgoodsCurrentEntrustBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_spotgoods_current_entrust, null, false, component);
  }

  @NonNull
  public static ItemSpotgoodsCurrentEntrustBinding inflateInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged, using the default component.
    return inflateInGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSpotgoodsCurrentEntrustBinding inflateInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Same layout id as the other factories; root and attachToRoot go straight to the inflation
    // call.
    return (ItemSpotgoodsCurrentEntrustBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_spotgoods_current_entrust, root, attachToRoot, component);
  }

  public static ItemSpotgoodsCurrentEntrustBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSpotgoodsCurrentEntrustBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which layout the view came from, and the result is cast
    // to this type.
    return (ItemSpotgoodsCurrentEntrustBinding)bind(component, view, R.layout.item_spotgoods_current_entrust);
  }
}
