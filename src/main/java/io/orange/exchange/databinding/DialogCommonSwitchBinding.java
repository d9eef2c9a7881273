/*
 * Declares the six view fields of the switch dialog layout and the static ways to get a binding
 * for it. The overloads without a component pass DataBindingUtil's default component on to the
 * component overloads, which inflate the dialog_common_switch layout through inflateInternal. bind
 * wraps a view that is already inflated, looked up by the same layout id. The fields are final and
 * set once in the constructor, and no bindable variables are declared.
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

public abstract class DialogCommonSwitchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final TextView tvLeftText;

  @NonNull
  public final TextView tvRightText;

  @NonNull
  public final TextView tvTitle;

  /**
   * Subclasses must pass the views in exactly this order; a view passed in the wrong position
   * would be stored in the wrong field if its type still matches.
   */
  public DialogCommonSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ImageView ivLeftIcon, ImageView ivRightIcon, TextView tvLeftText,
      TextView tvRightText, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivLeftIcon = ivLeftIcon;
    this.ivRightIcon = ivRightIcon;
    this.tvLeftText = tvLeftText;
    this.tvRightText = tvRightText;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogCommonSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component; the returned binding holds every view field already
    // resolved.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommonSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters; with true the inflated
    // root is also added to it.
    return ViewDataBinding.<DialogCommonSwitchBinding>inflateInternal(inflater, io.orange.exchange.R.layout.dialog_common_switch, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommonSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommonSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the root view itself.
    return ViewDataBinding.<DialogCommonSwitchBinding>inflateInternal(inflater, io.orange.exchange.R.layout.dialog_common_switch, null, false, component);
  }

  public static DialogCommonSwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonSwitchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of the dialog_common_switch layout.
    return (DialogCommonSwitchBinding)bind(component, view, io.orange.exchange.R.layout.dialog_common_switch);
  }
}
