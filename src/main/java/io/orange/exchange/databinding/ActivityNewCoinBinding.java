/*
 * Exposes the new-coin layout's NoScrollViewPager, a bottom ConstraintLayout and three
 * CustomButtonView buttons through final fields. Static bind and inflate methods pass the
 * activity_new_coin layout id to ViewDataBinding and cast the binding they get back to this type.
 */
package io.orange.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnedor.common.view.NoScrollViewPager;

import io.orange.exchange.R;
import io.orange.exchange.mvp.utils.view.CustomButtonView;

public abstract class ActivityNewCoinBinding extends ViewDataBinding {
    @NonNull
    public final CustomButtonView historyButton;

    @NonNull
    public final CustomButtonView launchpadButton;

    @NonNull
    public final CustomButtonView tranButton;

    @NonNull
    public final ConstraintLayout bottomView;

    @NonNull
    public final NoScrollViewPager viewPager;

    /**
     * Binds an existing view with the given component. The cast throws ClassCastException if the
     * binding returned is not of this class.
     */
    @Deprecated
    public static ActivityNewCoinBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        return (ActivityNewCoinBinding)bind(component, view, R.layout.activity_new_coin);
    }

    /**
     * Uses DataBindingUtil's default component, which may be null.
     */
    public static ActivityNewCoinBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The three buttons share a type, so the subclass must pass them in exactly this order
     * (history, launchpad, tran), or they would be swapped without any compile error.
     */
    public ActivityNewCoinBinding(Object bindingComponent, View root, int localFieldCount,
            CustomButtonView historyButton, CustomButtonView launchpadButton, CustomButtonView tranButton,
            ConstraintLayout bottomView, NoScrollViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.historyButton = historyButton;
        this.launchpadButton = launchpadButton;
        this.tranButton = tranButton;
        this.bottomView = bottomView;
        this.viewPager = viewPager;
    }

    /**
     * Inflates detached with no parent. The caller must add the returned root to a view tree.
     */
    @NonNull
    public static ActivityNewCoinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateComponentNoParent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot true adds the new root to the given parent. With false the parent only supplies
     * layout params, and a null parent gives the same result as inflate.
     */
    @NonNull
    public static ActivityNewCoinBinding inflateAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal inflates activity_new_coin through the given component, and the cast expects
     * the matching binding class.
     */
    @Deprecated
    @NonNull
    public static ActivityNewCoinBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityNewCoinBinding)inflateInternal(inflater, R.layout.activity_new_coin, root, attachToRoot, component);
    }

    /**
     * Calls inflateInternal with a null parent and attachToRoot false.
     */
    @Deprecated
    @NonNull
    public static ActivityNewCoinBinding inflateComponentNoParent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ActivityNewCoinBinding)inflateInternal(inflater, R.layout.activity_new_coin, null, false, component);
    }
}
