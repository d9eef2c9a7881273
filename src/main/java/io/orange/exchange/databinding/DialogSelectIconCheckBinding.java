/*
 * Declares the typed view holder for the dialog_select_icon_check layout. Eight public final
 * fields hold the input box, root layout, list, cancel and title texts and two divider views, each
 * set once by the constructor from views a subclass has already resolved. The static inflate and
 * bind overloads are the entry points. The short forms supply DataBindingUtil's default component
 * and delegate to the deprecated forms, which pass the layout id to ViewDataBinding to inflate the
 * layout or bind an existing view.
 */
package io.orange.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.orange.exchange.R;

public abstract class DialogSelectIconCheckBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * DialogSelectIconCheckBindingImpl passes 0 because it observes nothing.
   */
  public DialogSelectIconCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout inputLayout, EditText inputEdit, LinearLayout rootLayout, RecyclerView list,
      TextView cancelText, TextView titleText, View line, View line1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputLayout = inputLayout;
    this.inputEdit = inputEdit;
    this.rootLayout = rootLayout;
    this.list = list;
    this.cancelText = cancelText;
    this.titleText = titleText;
    this.line = line;
    this.line1 = line1;
  }

  @NonNull
  public static DialogSelectIconCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectIconCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the layout is inflated detached, so the caller
    // must add the root view itself.
    return ViewDataBinding.<DialogSelectIconCheckBinding>inflateInternal(inflater, R.layout.dialog_select_icon_check, null, false, component);
  }

  @NonNull
  public static DialogSelectIconCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the container lets the root's layout params be resolved against it, and attachToRoot
    // true also adds the view to it.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectIconCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSelectIconCheckBinding>inflateInternal(inflater, R.layout.dialog_select_icon_check, root, attachToRoot, component);
  }

  public static DialogSelectIconCheckBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectIconCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a dialog_select_icon_check inflation, since bind looks
    // up the binding by that layout id.
    return (DialogSelectIconCheckBinding)bind(component, view, R.layout.dialog_select_icon_check);
  }
}
