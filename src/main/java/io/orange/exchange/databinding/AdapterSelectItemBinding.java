/*
 * Declares the typed handle for the select-item row, whose single exposed view is a TabItemTitle.
 * Static bind and inflate overloads resolve adapter_select_item and cast the result to this type.
 * The overloads without a component argument use DataBindingUtil's default component.
 */
package io.orange.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.orange.exchange.R;
import io.orange.exchange.mvp.utils.view.TabItemTitle;

public abstract class AdapterSelectItemBinding extends ViewDataBinding {

    @NonNull
    public final TabItemTitle tabItemTitle;

    /**
     * Stores the one view the subclass finds at the root of the row.
     */
    public AdapterSelectItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TabItemTitle tabItemTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabItemTitle = tabItemTitle;
    }

    /**
     * Binds an existing view inflated from adapter_select_item with the default component.
     */
    public static AdapterSelectItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterSelectItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (AdapterSelectItemBinding)bind(component, view, R.layout.adapter_select_item);
    }

    @NonNull
    public static AdapterSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterSelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the row to root; false lets root supply only layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterSelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AdapterSelectItemBinding)inflateInternal(inflater, R.layout.adapter_select_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static AdapterSelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with a null parent and no attachment.
        return (AdapterSelectItemBinding)inflateInternal(inflater, R.layout.adapter_select_item, null, false, component);
    }
}
