/*
 * Declares the binding type for the history spot-goods entrust item layout. It keeps final
 * references to the item's views (expand icon, deal text, status text, market name, entrust type,
 * divider), to the binding of an included history entrust layout, and to a bindable
 * SpotGoodsOrderEntrustModel. Only the concrete subclass assigns that model. Every static factory
 * resolves to item_spotgoods_history_entrust through ViewDataBinding, and the overloads without a
 * component use DataBindingUtil's default one.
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

public abstract class ItemSpotgoodsHistoryEntrustBinding extends ViewDataBinding {
  @NonNull
  public final LayoutEntrustSpotgoodsHistoryBinding entrustLayout;

  @NonNull
  public final AppCompatImageView ivExpand;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvDeal;

  @NonNull
  public final TextView tvEntrustType;

  @NonNull
  public final TextView tvStatusText;

  @NonNull
  public final TextView tvMarketName;

  @NonNull
  public final View viewLine;

  /**
   * Set only through the subclass's setModel; null until then, and getModel returns it unchanged.
   */
  @Bindable
  public SpotGoodsOrderEntrustModel mModel;

  public ItemSpotgoodsHistoryEntrustBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutEntrustSpotgoodsHistoryBinding entrustLayout,
      AppCompatImageView ivExpand, ConstraintLayout rootLayout, TextView tvDeal,
      TextView tvEntrustType, TextView tvStatusText, TextView tvMarketName, View viewLine) {
    // The subclass passes 1 here, for the single observed field, entrustLayout.
    super(_bindingComponent, _root, _localFieldCount);
    this.entrustLayout = entrustLayout;
    this.ivExpand = ivExpand;
    this.rootLayout = rootLayout;
    this.tvDeal = tvDeal;
    this.tvEntrustType = tvEntrustType;
    this.tvStatusText = tvStatusText;
    this.tvMarketName = tvMarketName;
    this.viewLine = viewLine;
  }

  /**
   * The subclass marks the model dirty and schedules a rebind, so views change on the next bind
   * pass.
   */
  public abstract void setModel(@Nullable SpotGoodsOrderEntrustModel model);

  @Nullable
  public SpotGoodsOrderEntrustModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemSpotgoodsHistoryEntrustBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSpotgoodsHistoryEntrustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the caller places the returned root in its hierarchy.
    return (ItemSpotgoodsHistoryEntrustBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_spotgoods_history_entrust, null, false, component);
  }

  @NonNull
  public static ItemSpotgoodsHistoryEntrustBinding inflateInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, passing root and attachToRoot through.
    return inflateInGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSpotgoodsHistoryEntrustBinding inflateInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the same history layout, honouring root and attachToRoot.
    return (ItemSpotgoodsHistoryEntrustBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_spotgoods_history_entrust, root, attachToRoot, component);
  }

  public static ItemSpotgoodsHistoryEntrustBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSpotgoodsHistoryEntrustBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding by this layout id and casts the result to this type.
    return (ItemSpotgoodsHistoryEntrustBinding)bind(component, view, R.layout.item_spotgoods_history_entrust);
  }
}
