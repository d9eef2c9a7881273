/*
 * Declares the typed handle for the search-coin list row. It holds nine views taken from the
 * inflated adapter_search_coin_list layout: a content container, a status icon, six text views and
 * a divider view. The static bind and inflate overloads resolve that layout resource and return
 * the handle. The overloads without a component argument substitute DataBindingUtil's default
 * component before delegating.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.orange.exchange.R;

/**
 * Abstract; the slot-by-slot view lookup and the rebind bookkeeping are supplied by
 * AdapterSearchCoinListBindingImpl.
 */
public abstract class AdapterSearchCoinListBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clContentView;

    @NonNull
    public final ImageView ivCollectStatus;

    @NonNull
    public final TextView tvCoinName;

    @NonNull
    public final TextView tvCoinPrice;

    @NonNull
    public final TextView tvCoinRange;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvTypeTag;

    @NonNull
    public final TextView tvUnitName;

    @NonNull
    public final View viewLine;

    /**
     * Stores each view exactly as passed; a subclass decides which inflated view fills which
     * parameter.
     */
    public AdapterSearchCoinListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clContentView, ImageView ivCollectStatus, TextView tvCoinName, TextView tvCoinPrice, TextView tvCoinRange, TextView tvMore, TextView tvTypeTag, TextView tvUnitName, View viewLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clContentView = clContentView;
        this.ivCollectStatus = ivCollectStatus;
        this.tvCoinName = tvCoinName;
        this.tvCoinPrice = tvCoinPrice;
        this.tvCoinRange = tvCoinRange;
        this.tvMore = tvMore;
        this.tvTypeTag = tvTypeTag;
        this.tvUnitName = tvUnitName;
        this.viewLine = viewLine;
    }

    /**
     * Wraps a view already inflated from adapter_search_coin_list, using the default component.
     */
    public static AdapterSearchCoinListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterSearchCoinListBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to ViewDataBinding's bind with the layout id, then casts the result to this
        // type.
        return (AdapterSearchCoinListBinding)bind(component, view, R.layout.adapter_search_coin_list);
    }

    @NonNull
    public static AdapterSearchCoinListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterSearchCoinListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the row is added to root; when false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterSearchCoinListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate paths end here or in the next overload, which both call inflateInternal with
        // the same layout id.
        return (AdapterSearchCoinListBinding)inflateInternal(inflater, R.layout.adapter_search_coin_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static AdapterSearchCoinListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false, so the inflated row is returned detached and without
        // parent layout parameters.
        return (AdapterSearchCoinListBinding)inflateInternal(inflater, R.layout.adapter_search_coin_list, null, false, component);
    }
}
