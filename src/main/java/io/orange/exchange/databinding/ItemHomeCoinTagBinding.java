/*
 * Abstract data-binding type for the home coin tag item that exposes a Guideline, the root
 * ConstraintLayout and three TextViews as public final fields. Its static factories either bind an
 * existing view or inflate R.layout.item_home_coin_tag. The short overloads supply
 * DataBindingUtil's default component and delegate to the deprecated ones, which call the
 * ViewDataBinding runtime and cast the result to this type.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.orange.exchange.R;

public abstract class ItemHomeCoinTagBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideLine;

  /**
   * The subclass fills this with slot 0, the binding's root view, so code can reach the root as a
   * ConstraintLayout without a cast.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView changeTag;

  @NonNull
  public final TextView nameTag;

  @NonNull
  public final TextView priceTag;

  public static ItemHomeCoinTagBinding bind(@NonNull View rootView) {
    return bindWith(rootView, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Views arrive already cast by the subclass, in this parameter order, and are stored once
   * without being reassigned.
   */
  public ItemHomeCoinTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   Guideline guideLine, ConstraintLayout rootLayout,
                                   TextView changeTag, TextView nameTag, TextView priceTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideLine = guideLine;
    this.rootLayout = rootLayout;
    this.changeTag = changeTag;
    this.nameTag = nameTag;
    this.priceTag = priceTag;
  }

  @Deprecated
  public static ItemHomeCoinTagBinding bindWith(@NonNull View rootView,
                                                @Nullable Object bindingComponent) {
    // The layout id lets the runtime pick the binding class for rootView before the cast.
    return (ItemHomeCoinTagBinding)ViewDataBinding.bind(bindingComponent, rootView, R.layout.item_home_coin_tag);
  }

  @NonNull
  public static ItemHomeCoinTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeCoinTagBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new view to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeCoinTagBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot,
                                               @Nullable Object bindingComponent) {
    return (ItemHomeCoinTagBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_home_coin_tag, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemHomeCoinTagBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable Object bindingComponent) {
    // A null parent with false returns the inflated view unattached.
    return (ItemHomeCoinTagBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_home_coin_tag, null, false, bindingComponent);
  }
}
