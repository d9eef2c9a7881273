/*
 * Exposes the new-coin-buy layout's fragment container FrameLayout and its TabBarView through two
 * final fields. Static bind and inflate methods pass the activity_new_coin_buy layout id to
 * ViewDataBinding's bind or inflateInternal, then cast the binding returned to this type.
 */
package io.orange.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.orange.exchange.R;
import io.orange.exchange.mvp.utils.view.TabBarView;

public abstract class ActivityNewCoinBuyBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final TabBarView titleBar;

    /**
     * Binds an already inflated view. The cast throws ClassCastException if the binding returned
     * is of another class.
     */
    @Deprecated
    public static ActivityNewCoinBuyBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        return (ActivityNewCoinBuyBinding)bind(component, view, R.layout.activity_new_coin_buy);
    }

    /**
     * Calls bindViewWithComponent with DataBindingUtil's default component, which may be null.
     */
    public static ActivityNewCoinBuyBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Parameter order is fragmentContainer then titleBar, and the subclass casts its slots in that
     * order.
     */
    public ActivityNewCoinBuyBinding(Object bindingComponent, View root, int localFieldCount,
            FrameLayout fragmentContainer, TabBarView titleBar) {
        super(bindingComponent, root, localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.titleBar = titleBar;
    }

    /**
     * Inflates with no parent and no attachment. The caller adds the root to a view tree.
     */
    @NonNull
    public static ActivityNewCoinBuyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateComponentNoParent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot true adds the new root to the parent. With false the parent only gives layout
     * params, and a null parent gives the same result as inflate.
     */
    @NonNull
    public static ActivityNewCoinBuyBinding inflateAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal inflates activity_new_coin_buy with the given component, and the cast
     * expects the binding created for it to be this type.
     */
    @Deprecated
    @NonNull
    public static ActivityNewCoinBuyBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityNewCoinBuyBinding)inflateInternal(inflater, R.layout.activity_new_coin_buy, root, attachToRoot, component);
    }

    /**
     * Calls inflateInternal with a null parent and attachToRoot false.
     */
    @Deprecated
    @NonNull
    public static ActivityNewCoinBuyBinding inflateComponentNoParent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ActivityNewCoinBuyBinding)inflateInternal(inflater, R.layout.activity_new_coin_buy, null, false, component);
    }
}
