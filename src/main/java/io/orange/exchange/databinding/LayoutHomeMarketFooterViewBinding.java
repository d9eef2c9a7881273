/*
 * Abstract binding for the home-market footer layout, exposing its single TextView as
 * footerTextView. Static factories either bind an already inflated root or inflate
 * R.layout.layout_home_market_footer_view through ViewDataBinding.bind or inflateInternal. The
 * short forms supply DataBindingUtil.getDefaultComponent() and delegate to the longer forms, and a
 * subclass passes the view to the constructor.
 */
package io.orange.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.orange.exchange.R;

public abstract class LayoutHomeMarketFooterViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView footerTextView;

  public static LayoutHomeMarketFooterViewBinding bindView(@NonNull View view) {
    // Expects the root view of this layout and uses the default binding component.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  public LayoutHomeMarketFooterViewBinding(Object _bindingComponent, View _root, int
      _localFieldCount, TextView footerTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerTextView = footerTextView;
  }

  @Deprecated
  public static LayoutHomeMarketFooterViewBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only if the binding built for this layout id is this type.
    return (LayoutHomeMarketFooterViewBinding)bind(component, view, R.layout.layout_home_market_footer_view);
  }

  @NonNull
  public static LayoutHomeMarketFooterViewBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutHomeMarketFooterViewBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params for the root, and attachToParent decides whether
    // the root is also added to it.
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHomeMarketFooterViewBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (LayoutHomeMarketFooterViewBinding)inflateInternal(inflater, R.layout.layout_home_market_footer_view, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static LayoutHomeMarketFooterViewBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses no parent and does not attach; inflateView reaches here with the default component.
    return (LayoutHomeMarketFooterViewBinding)inflateInternal(inflater, R.layout.layout_home_market_footer_view, null, false, component);
  }
}
