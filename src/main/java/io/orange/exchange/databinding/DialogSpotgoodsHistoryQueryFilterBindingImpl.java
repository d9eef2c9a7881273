/*
 * Connects the filter dialog's fields to its inflated tree and applies the selected value to three
 * of its views. mapBindings fills a fifteen-slot array: slot 0 is the root, slots 4 to 14 come
 * from the id table, and slots 1 to 3 are the views that carry binding expressions, found by their
 * binding tags. setSelected, or setVariable with id 6, stores the value, sets dirty bit 0 and
 * schedules a rebind. executeBindings then snapshots and clears the flags and, if bit 0 or 1 is
 * set, passes the unboxed value to BindingAdapters.setSelectedState for statusList, directionTag
 * and divider.
 */
package io.orange.exchange.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.mix.app.R;

import io.orange.exchange.mvp.utils.BindingAdapters;

public class DialogSpotgoodsHistoryQueryFilterBindingImpl extends DialogSpotgoodsHistoryQueryFilterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(io.orange.exchange.R.id.ivClose, 5);
        sViewsWithIds.put(io.orange.exchange.R.id.viewLine1, 6);
        sViewsWithIds.put(io.orange.exchange.R.id.tvStatusTag, 7);
        sViewsWithIds.put(io.orange.exchange.R.id.rlDirectionList, 8);
        sViewsWithIds.put(io.orange.exchange.R.id.viewLine2, 9);
        sViewsWithIds.put(io.orange.exchange.R.id.tvTypeTag, 10);
        sViewsWithIds.put(io.orange.exchange.R.id.rlTypeList, 11);
        sViewsWithIds.put(io.orange.exchange.R.id.viewLine3, 12);
        sViewsWithIds.put(io.orange.exchange.R.id.btnCancel, 13);
        sViewsWithIds.put(io.orange.exchange.R.id.btnConfirm, 14);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogSpotgoodsHistoryQueryFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 15 = slot 0 for the root plus slots 1 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DialogSpotgoodsHistoryQueryFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // statusList, directionTag and divider are slots 2, 1 and 3, the views located by binding
        // tag; their tags are cleared once mapping no longer needs them.
        this.statusList.setTag(null);
        this.directionTag.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks a full rebind, and executeBindings tests it together with bit 0 via
                // mask 0x3. So after construction the selected state is applied once even if
                // setSelected is never called, with a null value taken as false.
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
        // 6 is the same property id setSelected passes to notifyPropertyChanged, and any other id
        // returns false; a variable that is not a Boolean makes this cast throw
        // ClassCastException.
        if (6 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            // OR keeps a pending bit 1 from invalidateAll: for example, flags 0x2 become 0x3 and
            // the next pass still applies the value.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the binding are told first; the views themselves only change later, when
        // executeBindings runs.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setSelected that races with this pass
            // sets bit 0 again and causes another pass, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean selected = this.selected;
        boolean selectedGetValue = false;

        // bit 0: selected changed, bit 1: full rebind
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns null into false, so a cleared selection puts all three views in the
            // unselected state.
            selectedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(selected);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // One value drives three views of different types: the status RecyclerView, the
            // direction TextView and the divider View.
            BindingAdapters.setSelectedState(this.statusList, selectedGetValue);
            BindingAdapters.setSelectedState(this.directionTag, selectedGetValue);
            BindingAdapters.setSelectedState(this.divider, selectedGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
