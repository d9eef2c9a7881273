/*
 * Exposes the eight views of the dialog_common_prompt layout: five TextViews, two plain Views and
 * one LinearLayout. A concrete subclass fills them through the protected constructor. Callers get
 * an instance from the inflate overloads, which funnel into ViewDataBinding.inflateInternal with
 * R.layout.dialog_common_prompt, or from bind on an already inflated root.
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
 * Binding for R.layout.dialog_common_prompt. It holds one final field per view the code reaches, each set once in the constructor.
 */
public abstract class DialogCommonPromptBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnCancel;

  /**
   * bottomDivider and lineView are typed only as View, so widget-specific methods need a cast.
   */
  @NonNull
  public final android.view.View bottomDivider;

  @NonNull
  public final android.view.View lineView;

  @NonNull
  public final android.widget.LinearLayout buttonBar;

  @NonNull
  public final android.widget.TextView tvCancel;

  @NonNull
  public final android.widget.TextView cancelButton;

  @NonNull
  public final android.widget.TextView tvSure;

  @NonNull
  public final android.widget.TextView hintText;

  /**
   * Arguments are stored by position, so a caller that passes two TextViews in swapped order fills
   * the wrong fields without any error, because the types still agree.
   */
  protected DialogCommonPromptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnCancel,
      android.view.View bottomDivider,
      android.view.View lineView,
      android.widget.LinearLayout buttonBar,
      android.widget.TextView tvCancel,
      android.widget.TextView cancelButton,
      android.widget.TextView tvSure,
      android.widget.TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.bottomDivider = bottomDivider;
    this.lineView = lineView;
    this.buttonBar = buttonBar;
    this.tvCancel = tvCancel;
    this.cancelButton = cancelButton;
    this.tvSure = tvSure;
    this.hintText = hintText;
  }

  @NonNull
  public static DialogCommonPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil, which is null if none was ever set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCommonPromptBinding>inflateInternal(inflater, R.layout.dialog_common_prompt, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommonPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is created standalone, and the caller
    // must add it, for example as a dialog's content view.
    return ViewDataBinding.<DialogCommonPromptBinding>inflateInternal(inflater, R.layout.dialog_common_prompt, null, false, component);
  }

  public static DialogCommonPromptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonPromptBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the base class bind with this layout id; the view should be the root of
    // R.layout.dialog_common_prompt.
    return (DialogCommonPromptBinding)bind(component, view, R.layout.dialog_common_prompt);
  }
}
