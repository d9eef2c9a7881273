/*
 * Declares the typed view holder for the dialog_spotgoods_history_query_filter layout, plus one
 * bindable value, selected. The constructor stores two buttons, the close icon, three
 * RecyclerViews, four tag and title TextViews and four separator views as final fields. The static
 * inflate and bind overloads create or attach an instance through ViewDataBinding, using
 * DataBindingUtil's default component when none is given. selected is read through getSelected and
 * written through the abstract setSelected, which the subclass uses to mark itself dirty and push
 * the value into its views.
 */
package io.orange.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.orange.exchange.R;

public abstract class DialogSpotgoodsHistoryQueryFilterBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final RecyclerView directionList;

  @NonNull
  public final RecyclerView statusList;

  @NonNull
  public final RecyclerView typeList;

  @NonNull
  public final TextView statusTag;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView directionTag;

  @NonNull
  public final TextView typeTag;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View divider;

  /**
   * Assigning this public field directly skips setSelected, so nothing is marked dirty and the
   * views keep their old state until some other rebind runs.
   */
  @Bindable
  public Boolean selected;

  /**
   * Views arrive already resolved and cast; several parameters share a type, so a swapped argument
   * in a subclass would still compile but fill the wrong field.
   */
  public DialogSpotgoodsHistoryQueryFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button cancelButton, Button confirmButton,
      AppCompatImageView closeIcon, RecyclerView directionList, RecyclerView statusList,
      RecyclerView typeList, TextView statusTag, TextView titleText, TextView directionTag,
      TextView typeTag, View line1, View line2, View line3, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.closeIcon = closeIcon;
    this.directionList = directionList;
    this.statusList = statusList;
    this.typeList = typeList;
    this.statusTag = statusTag;
    this.titleText = titleText;
    this.directionTag = directionTag;
    this.typeTag = typeTag;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.divider = divider;
  }

  @NonNull
  public static DialogSpotgoodsHistoryQueryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSpotgoodsHistoryQueryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false inflates the layout detached from any parent.
    return ViewDataBinding.<DialogSpotgoodsHistoryQueryFilterBinding>inflateInternal(inflater, R.layout.dialog_spotgoods_history_query_filter, null, false, component);
  }

  @NonNull
  public static DialogSpotgoodsHistoryQueryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSpotgoodsHistoryQueryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSpotgoodsHistoryQueryFilterBinding>inflateInternal(inflater, R.layout.dialog_spotgoods_history_query_filter, root, attachToRoot, component);
  }

  public static DialogSpotgoodsHistoryQueryFilterBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSpotgoodsHistoryQueryFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of this layout.
    return (DialogSpotgoodsHistoryQueryFilterBinding)bind(component, view, R.layout.dialog_spotgoods_history_query_filter);
  }

  @Nullable
  public Boolean getSelected() {
    // May be null; the subclass unboxes null as false when it applies the value.
    return selected;
  }

  /**
   * Implementations must store the value and request a rebind, otherwise the selected state never
   * reaches the views.
   */
  public abstract void setSelected(@Nullable Boolean selected);
}
