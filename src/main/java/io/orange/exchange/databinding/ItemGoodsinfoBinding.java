/*
 * Abstract data-binding type for the goods-info list item that exposes seven views, six TextViews
 * and one ImageView, as public final fields. Its static factories either bind an existing view or
 * inflate R.layout.item_goodsinfo. The short bind and inflate overloads supply DataBindingUtil's
 * default component and delegate to the deprecated ones, which call the ViewDataBinding runtime
 * and cast the result to this type. No binding variables are declared, so the fields are the only
 * handles this type offers.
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

public abstract class ItemGoodsinfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView goodsStatus;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView remainAmount;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView earningAmount;

  @NonNull
  public final TextView fiveDays;

  @NonNull
  public final TextView startTime;

  public static ItemGoodsinfoBinding bind(@NonNull View rootView) {
    return bindWith(rootView, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The subclass passes each view already cast from its slot in the bindings array; the fields are
   * fixed here and never reassigned.
   */
  public ItemGoodsinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 TextView goodsStatus, ImageView statusIcon, TextView remainAmount,
                                 TextView statusText, TextView earningAmount, TextView fiveDays,
                                 TextView startTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsStatus = goodsStatus;
    this.statusIcon = statusIcon;
    this.remainAmount = remainAmount;
    this.statusText = statusText;
    this.earningAmount = earningAmount;
    this.fiveDays = fiveDays;
    this.startTime = startTime;
  }

  @Deprecated
  public static ItemGoodsinfoBinding bindWith(@NonNull View rootView,
                                              @Nullable Object bindingComponent) {
    // The layout id lets the runtime build the matching binding for rootView, which is then cast.
    return (ItemGoodsinfoBinding)ViewDataBinding.bind(bindingComponent, rootView, R.layout.item_goodsinfo);
  }

  @NonNull
  public static ItemGoodsinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGoodsinfoBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGoodsinfoBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot,
                                             @Nullable Object bindingComponent) {
    return (ItemGoodsinfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_goodsinfo, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemGoodsinfoBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable Object bindingComponent) {
    // A null parent with false returns the inflated view on its own.
    return (ItemGoodsinfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_goodsinfo, null, false, bindingComponent);
  }
}
