/*
 * Holds typed references to the fourteen views of the market edit-collect layout, and offers
 * static entry points that either inflate that layout or attach to a view that is already
 * inflated. Every entry point ends in the ViewDataBinding helpers bind or inflateInternal, called
 * with the activity_market_edit_collect layout id. The result is then cast to this type, so the
 * concrete subclass returned by the library decides how the views are found. The public fields are
 * final and set once in the constructor, so the views are reached through them without any more
 * lookups.
 */
package io.orange.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.orange.exchange.R;
import io.orange.exchange.mvp.utils.view.TabBarView;

public abstract class ActivityMarketEditCollectBinding extends ViewDataBinding {
    /**
     * Like every field below, this is filled from one slot of the subclass's bindings array and
     * never reassigned, so it stays the same view object for the life of the binding.
     */
    @NonNull
    public final ConstraintLayout titleContainer;

    @NonNull
    public final Guideline titleGuideline;

    @NonNull
    public final ImageView deleteIcon;

    @NonNull
    public final ImageView selectAllIcon;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final TabBarView titleBar;

    @NonNull
    public final TextView deleteText;

    @NonNull
    public final TextView perpetualContractText;

    @NonNull
    public final TextView selectAllText;

    @NonNull
    public final TextView spotGoodsText;

    @NonNull
    public final TextView superContractText;

    @NonNull
    public final View perpetualContractLine;

    @NonNull
    public final View spotGoodsLine;

    @NonNull
    public final View superContractLine;

    /**
     * Looks up or creates the binding for an existing view through the given component. The cast
     * to this type throws ClassCastException if the binding returned is of another class.
     */
    @Deprecated
    public static ActivityMarketEditCollectBinding bindViewWithComponent(@NonNull View view,
            @Nullable Object component) {
        return (ActivityMarketEditCollectBinding)bind(component, view, R.layout.activity_market_edit_collect);
    }

    /**
     * Does the same as bindViewWithComponent, using the process-wide default component from
     * DataBindingUtil, which may be null.
     */
    public static ActivityMarketEditCollectBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Stores the views that the subclass has already located. Several parameters share a type
     * (five TextViews, three plain Views, two ImageViews), so passing them in the wrong order
     * would still compile but wire the wrong views. The subclass must keep exactly this order.
     * localFieldCount sizes ViewDataBinding's observable-field tracking, and the subclass passes
     * 0.
     */
    public ActivityMarketEditCollectBinding(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout titleContainer, Guideline titleGuideline, ImageView deleteIcon,
            ImageView selectAllIcon, RecyclerView itemList, TabBarView titleBar, TextView deleteText,
            TextView perpetualContractText, TextView selectAllText, TextView spotGoodsText, TextView superContractText,
            View perpetualContractLine, View spotGoodsLine, View superContractLine) {
        super(bindingComponent, root, localFieldCount);
        this.titleContainer = titleContainer;
        this.titleGuideline = titleGuideline;
        this.deleteIcon = deleteIcon;
        this.selectAllIcon = selectAllIcon;
        this.itemList = itemList;
        this.titleBar = titleBar;
        this.deleteText = deleteText;
        this.perpetualContractText = perpetualContractText;
        this.selectAllText = selectAllText;
        this.spotGoodsText = spotGoodsText;
        this.superContractText = superContractText;
        this.perpetualContractLine = perpetualContractLine;
        this.spotGoodsLine = spotGoodsLine;
        this.superContractLine = superContractLine;
    }

    /**
     * Inflates a fresh instance with no parent and attachToRoot false. The root view then gets no
     * layout params from a parent, and the caller must add it to a view tree.
     */
    @NonNull
    public static ActivityMarketEditCollectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateComponentNoParent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates against the optional parent. With attachToRoot true the new root is added to that
     * parent. With false the parent only supplies layout params. A null parent behaves like
     * inflate.
     */
    @NonNull
    public static ActivityMarketEditCollectBinding inflateAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Shared inflation path: inflateInternal inflates the layout id through the given component,
     * and the cast assumes the binding built for that layout is of this type.
     */
    @Deprecated
    @NonNull
    public static ActivityMarketEditCollectBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityMarketEditCollectBinding)inflateInternal(inflater, R.layout.activity_market_edit_collect, root, attachToRoot, component);
    }

    /**
     * Shortcut for inflateWithComponent with a null parent and attachToRoot false.
     */
    @Deprecated
    @NonNull
    public static ActivityMarketEditCollectBinding inflateComponentNoParent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ActivityMarketEditCollectBinding)inflateInternal(inflater, R.layout.activity_market_edit_collect, null, false, component);
    }
}
