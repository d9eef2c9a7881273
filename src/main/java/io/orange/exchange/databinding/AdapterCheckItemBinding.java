/*
 * Gives typed access to six views of the adapter_check_item row layout and holds a bindable
 * MenuViewModel that fills the row. The setter is abstract. The subclass stores the model in
 * mMenuViewModel, marks it dirty and schedules a rebind, while getMenuViewModel returns whatever
 * was last stored. The static factories inflate or bind the layout, and the overloads without a
 * component forward DataBindingUtil's default component to their deprecated twins, which cast the
 * library's result to this type.
 */
package io.orange.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.orange.exchange.R;
import io.orange.exchange.mvp.entity.MenuViewModel;

public abstract class AdapterCheckItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivSelectStatus;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final View viewLine;

  /**
   * Stays null until a model is set. With null, the subclass writes null texts and the unselected
   * colors.
   */
  @Bindable
  public MenuViewModel mMenuViewModel;

  public AdapterCheckItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivSelectStatus, LinearLayout llContent, ConstraintLayout rootLayout,
      TextView tvTitle, TextView tvTip, View viewLine) {
    // Parent state is set up before the six view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelectStatus = ivSelectStatus;
    this.llContent = llContent;
    this.rootLayout = rootLayout;
    this.tvTitle = tvTitle;
    this.tvTip = tvTip;
    this.viewLine = viewLine;
  }

  /**
   * Implementations store the model and request a rebind, so the views update on the next
   * executeBindings pass rather than immediately.
   */
  public abstract void setMenuViewModel(@Nullable MenuViewModel menuViewModel);

  @Nullable
  public MenuViewModel getMenuViewModel() {
    return mMenuViewModel;
  }

  @NonNull
  public static AdapterCheckItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterCheckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, and casts to this binding type for adapter_check_item.
    return (AdapterCheckItemBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.adapter_check_item, null, false, component);
  }

  @NonNull
  public static AdapterCheckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterCheckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root. Otherwise root only supplies layout
    // parameters.
    return (AdapterCheckItemBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.adapter_check_item, root, attachToRoot, component);
  }

  public static AdapterCheckItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterCheckItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root of a tree inflated from adapter_check_item.
    return (AdapterCheckItemBinding) ViewDataBinding.bind(component, view, R.layout.adapter_check_item);
  }
}
