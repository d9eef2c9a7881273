/*
 * Fills a selectable list row from a MenuViewModel. setMenuViewModel, or setVariable with the
 * model's id, stores the model, sets dirty bit 0x1 and requests a rebind. invalidateAll sets 0x2
 * to force the same work without a new model. executeBindings copies and clears the dirty bits
 * under the lock, reads title, tip and selection from the model, and writes texts and colors into
 * tvTitle and tvTip. A selected row shows both texts in orange_8500, and an unselected row shows
 * the tip in unable_text and the title in enable_text.
 */
package io.orange.exchange.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import io.orange.exchange.R;
import io.orange.exchange.mvp.entity.MenuViewModel;

public class AdapterCheckItemBindingImpl extends AdapterCheckItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 2 (root, tvTitle, tvTip) are absent because those views are located through
        // their layout tags. The constructor clears those tags afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llContent, 3);
        sViewsWithIds.put(R.id.ivSelectStatus, 4);
        sViewsWithIds.put(R.id.viewLine, 5);
    }

    public AdapterCheckItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indexes 0 through 5, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AdapterCheckItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[4]
            , (LinearLayout) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (View) bindings[5]
            );
        // Clears the marker tags on the three tag-located views once the references are held.
        this.rootLayout.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTip.setTag(null);
        setRootTag(root);
        // Ensures the row is populated on the first pass even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the "null" flag that invalidates everything, and executeBindings tests
                // 0x3, so either this bit or a model change triggers the full write.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the binding id of menuViewModel
        if (5 == variableId) {
            setMenuViewModel((MenuViewModel) variable);
        }
        else {
            // Any other id is reported as not handled.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMenuViewModel(@Nullable MenuViewModel menuViewModel) {
        // Only the flag update is locked. The field itself is written outside the lock.
        this.mMenuViewModel = menuViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of the binding, and the rebind request defers the view
        // writes to executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The model is not observed, so changing its values after setMenuViewModel does not
        // refresh the row until setMenuViewModel or invalidateAll is called again.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under one lock means a setter call during this pass
            // sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so the whole pass works on a single model instance.
        MenuViewModel menuViewModel = mMenuViewModel;
        String menuViewModelTitleValue = null;
        String menuViewModelTipValue = null;
        boolean menuViewModelIsSelect = false;
        int tvTipAndroidColorOrangeR8500TvTipAndroidColorUnableText = 0;
        int tvTitleAndroidColorOrangeR8500TvTitleAndroidColorEnableText = 0;

        // 0x3 covers a model change (0x1) and full invalidation (0x2), and the initial all-ones
        // value passes as well.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the defaults remain: null title and tip, not selected.
                if (menuViewModel != null) {
                    menuViewModelTitleValue = menuViewModel.getTitleValue();
                    menuViewModelTipValue = menuViewModel.getTipValue();
                    menuViewModelIsSelect = menuViewModel.isSelected();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(menuViewModelIsSelect) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // selected items are drawn in orange, others in the tip and title colors
                tvTipAndroidColorOrangeR8500TvTipAndroidColorUnableText = menuViewModelIsSelect ? getColorFromResource(tvTip, R.color.orange_8500) : getColorFromResource(tvTip, R.color.unable_text);
                // Colors are resolved through each view's context on every qualifying pass. For
                // example, isSelected true gives orange_8500 for both texts, while false or a null
                // model gives unable_text for the tip and enable_text for the title.
                tvTitleAndroidColorOrangeR8500TvTitleAndroidColorEnableText = menuViewModelIsSelect ? getColorFromResource(tvTitle, R.color.orange_8500) : getColorFromResource(tvTitle, R.color.enable_text);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Texts and colors are written together under the same flag test, so a row never shows
            // new text in a stale color.
            TextViewBindingAdapter.setText(this.tvTitle, menuViewModelTitleValue);
            this.tvTitle.setTextColor(tvTitleAndroidColorOrangeR8500TvTitleAndroidColorEnableText);
            TextViewBindingAdapter.setText(this.tvTip, menuViewModelTipValue);
            this.tvTip.setTextColor(tvTipAndroidColorOrangeR8500TvTipAndroidColorUnableText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): menuViewModel
        flag 1 (0x2L): null
        flags 2 and 4 (0x4L, 0x10L): menuViewModel not selected
        flags 3 and 5 (0x8L, 0x20L): menuViewModel selected
    flag mapping end*/
}
