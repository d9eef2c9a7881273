/*
 * Declares the view fields of the date selection dialog, with its three year, month and day
 * WheelViews, and four bindable variables: tip, value, selected and type. The static inflate and
 * bind methods resolve the dialog_date_select layout, the ones without a component using
 * DataBindingUtil's default. The variable setters are abstract, so a subclass decides whether
 * setting one marks views dirty; the getters here just return the stored field.
 */
package io.orange.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.contrarywind.view.WheelView;

import io.orange.exchange.mvp.dialog.TYPE;

public abstract class DialogDateSelectBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final WheelView dayWheel;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final WheelView monthWheel;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView leftTipText;

  @NonNull
  public final TextView limitPromptText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final WheelView yearWheel;

  /**
   * Tip text variable; read back through getTip and written only through the subclass's setTip.
   */
  @Bindable
  public String tip;

  @Bindable
  public String value;

  /**
   * Boxed, so it can be null; a binding reading it must unbox null as false or risk a
   * NullPointerException.
   */
  @Bindable
  public Boolean selected;

  /**
   * Dialog mode; a subclass compares it against TYPE constants, so null matches none of them.
   */
  @Bindable
  public TYPE type;

  /**
   * The parameter order differs from the field declaration order; for example titleLayout comes
   * before dateLayout here, so subclasses must follow this list and not the field list.
   */
  public DialogDateSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, Button confirmButton, WheelView dayWheel, LinearLayout titleLayout,
      LinearLayout dateLayout, WheelView monthWheel, TextView titleText, TextView leftTipText,
      TextView limitPromptText, TextView descText, WheelView yearWheel) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is assigned from the parameter with the same name, so the swapped order above
    // does not swap the views.
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.dayWheel = dayWheel;
    this.dateLayout = dateLayout;
    this.titleLayout = titleLayout;
    this.monthWheel = monthWheel;
    this.titleText = titleText;
    this.leftTipText = leftTipText;
    this.limitPromptText = limitPromptText;
    this.descText = descText;
    this.yearWheel = yearWheel;
  }

  @NonNull
  public static DialogDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the inflated root is added to the
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDateSelectBinding>inflateInternal(inflater, io.orange.exchange.R.layout.dialog_date_select, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<DialogDateSelectBinding>inflateInternal(inflater, io.orange.exchange.R.layout.dialog_date_select, null, false, component);
  }

  public static DialogDateSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDateSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of the dialog_date_select layout.
    return (DialogDateSelectBinding)bind(component, view, io.orange.exchange.R.layout.dialog_date_select);
  }

  /**
   * Implementations decide whether storing a tip also schedules a rebind.
   */
  public abstract void setTip(@Nullable String tip);

  @Nullable
  public String getTip() {
    return tip;
  }

  public abstract void setValue(@Nullable String value);

  @Nullable
  public String getValue() {
    return value;
  }

  /**
   * Implementations may mark the binding dirty so the views recolor on the next pass.
   */
  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    return selected;
  }

  public abstract void setType(@Nullable TYPE type);

  @Nullable
  public TYPE getType() {
    return type;
  }
}
