/*
 * Abstract binding for the about-screen layout that exposes its views as final fields, so code
 * reaches them without findViewById. Every inflate and bind overload ends in inflateInternal or
 * the base bind call with R.layout.activity_about. DataBindingUtil's default component is used
 * whenever the caller passes none. ActivityAboutBindingImpl supplies the dirty-flag and rebind
 * behaviour.
 */
package io.orange.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.orange.exchange.R;
import io.orange.exchange.mvp.utils.view.TabBarView;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout checkVersionLayout;

  @NonNull
  public final LinearLayout privacyPolicyLayout;

  @NonNull
  public final LinearLayout prohibitionPolicyLayout;

  @NonNull
  public final LinearLayout termsOfServiceLayout;

  @NonNull
  public final TabBarView titleBar;

  @NonNull
  public final TextView versionText;

  /**
   * The subclass has already looked up the views. _localFieldCount tells the base class how many
   * observable fields to track, and the subclass passes 0.
   */
  public ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout checkVersionLayout, LinearLayout privacyPolicyLayout,
      LinearLayout prohibitionPolicyLayout, LinearLayout termsOfServiceLayout,
      TabBarView titleBar, TextView versionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkVersionLayout = checkVersionLayout;
    this.privacyPolicyLayout = privacyPolicyLayout;
    this.prohibitionPolicyLayout = prohibitionPolicyLayout;
    this.termsOfServiceLayout = termsOfServiceLayout;
    this.titleBar = titleBar;
    this.versionText = versionText;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so a component installed through DataBindingUtil still
    // applies.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only lends its layout params and the view comes
    // back unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding tied to it.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and no attach, so the inflated view gets no parent layout params.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view is expected to be the root of activity_about.
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
