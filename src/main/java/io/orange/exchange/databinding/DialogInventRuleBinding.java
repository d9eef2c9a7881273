/*
 * Declares the view fields of the dialog_invent_rule layout: an icon, title, message, two text
 * views used as left and right buttons, a content text and a footer text. The static inflate
 * overloads pass DataBindingUtil's default component when none is given and inflate the layout
 * through inflateInternal. bind wraps a view that is already inflated. No bindable variables are
 * declared, so callers work with the views directly.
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

public abstract class DialogInventRuleBinding extends ViewDataBinding {
  @NonNull
  public final TextView leftButton;

  @NonNull
  public final TextView rightButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView footerText;

  /**
   * Subclasses must supply the views in this parameter order, which differs from the order the
   * fields are declared in.
   */
  public DialogInventRuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView title, TextView message, TextView leftButton, TextView rightButton,
      TextView contentText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is taken from the parameter of the same name, so the differing orders do not mix
    // up the views.
    this.icon = icon;
    this.title = title;
    this.message = message;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.contentText = contentText;
    this.footerText = footerText;
  }

  @NonNull
  public static DialogInventRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the inflated root is added to the
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInventRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated, and the result is cast to this binding type.
    return ViewDataBinding.<DialogInventRuleBinding>inflateInternal(inflater, io.orange.exchange.R.layout.dialog_invent_rule, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInventRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInventRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<DialogInventRuleBinding>inflateInternal(inflater, io.orange.exchange.R.layout.dialog_invent_rule, null, false, component);
  }

  public static DialogInventRuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInventRuleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of the dialog_invent_rule layout.
    return (DialogInventRuleBinding)bind(component, view, io.orange.exchange.R.layout.dialog_invent_rule);
  }
}
