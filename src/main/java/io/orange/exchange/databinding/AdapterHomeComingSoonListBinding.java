/*
 * Declares handles to one row of an upcoming-listing list and the static factories that inflate or
 * bind that row layout. The row holds a coin name, a date, an icon and a status text. The
 * factories pass the layout id to ViewDataBinding, filling in the default component when the
 * caller gives none. Subclasses provide the views through the protected constructor.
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
 * Binding for R.layout.adapter_home_coming_soon_list. It holds one final field per view the code reaches, each set once in the constructor.
 */
public abstract class AdapterHomeComingSoonListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView coinName;

  @NonNull
  public final android.widget.TextView date;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.TextView status;

  /**
   * Views arrive in the order coinName, date, icon, status, and subclasses must keep that order
   * when passing slots.
   */
  protected AdapterHomeComingSoonListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView coinName,
      android.widget.TextView date,
      android.widget.ImageView icon,
      android.widget.TextView status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coinName = coinName;
    this.date = date;
    this.icon = icon;
    this.status = status;
  }

  /**
   * With a parent and attachToRoot false, the row gets layout params from the parent without being
   * added to it.
   */
  @NonNull
  public static AdapterHomeComingSoonListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHomeComingSoonListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterHomeComingSoonListBinding>inflateInternal(inflater, R.layout.adapter_home_coming_soon_list, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterHomeComingSoonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHomeComingSoonListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the layout params set on the row's root element are not applied.
    return ViewDataBinding.<AdapterHomeComingSoonListBinding>inflateInternal(inflater, R.layout.adapter_home_coming_soon_list, null, false, component);
  }

  public static AdapterHomeComingSoonListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterHomeComingSoonListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from this row layout.
    return (AdapterHomeComingSoonListBinding)bind(component, view, R.layout.adapter_home_coming_soon_list);
  }
}
