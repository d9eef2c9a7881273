/*
 * Binds the date selection dialog layout to DialogDateSelectBinding and updates views from two of
 * its variables. Setting selected or type stores the value, sets a dirty bit and requests a
 * rebind. executeBindings then takes the dirty bits under the lock and recolors the title and
 * description when selected or a full refresh is dirty. When type or a full refresh is dirty, it
 * instead toggles the visibility of the cancel button and the title row. tip and value are only
 * stored.
 */
package io.orange.exchange.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.orange.exchange.R;
import io.orange.exchange.mvp.dialog.TYPE;
import io.orange.exchange.mvp.utils.BindingAdapters;

public class DialogDateSelectBindingImpl extends DialogDateSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds slots 5 to 11 only; slots 1 to 4 go to the four views that carry bound expressions,
     * whose tags are cleared in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvLimitPrompt, 5);
        sViewsWithIds.put(R.id.tv_left_tip, 6);
        sViewsWithIds.put(R.id.llDateView, 7);
        sViewsWithIds.put(R.id.year, 8);
        sViewsWithIds.put(R.id.month, 9);
        sViewsWithIds.put(R.id.day, 10);
        sViewsWithIds.put(R.id.btnConfirm, 11);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public DialogDateSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root at 0, four expression views at 1 to 4, and seven identified views
        // at 5 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogDateSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the parent's parameters; for example cancelButton comes from slot
        // 4 and confirmButton from slot 11.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[11]
            , (com.contrarywind.view.WheelView) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (com.contrarywind.view.WheelView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (com.contrarywind.view.WheelView) bindings[8]
            );
        // Tags are cleared on the root and the four views that executeBindings writes to.
        this.cancelButton.setTag(null);
        this.titleLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.descText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is the full-refresh bit; both masks in executeBindings include it, so
                // an invalidate reapplies colors and visibility.
                mDirtyFlags = 0x10L;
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
        // Matches the id to one of the four variables; an unknown id leaves everything unchanged
        // and returns false.
        boolean variableSet = true;
        // generated variable ids of the layout
        if (7 == variableId) {
            setTip((String) variable);
        }
        else if (2 == variableId) {
            setValue((String) variable);
        }
        else if (4 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (8 == variableId) {
            setType((TYPE) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTip(@Nullable String Tip) {
        // Only stores the value; no dirty bit or rebind follows, and executeBindings reads neither
        // tip nor value.
        this.tip = Tip;
    }

    @Override
    public void setValue(@Nullable String Value) {
        this.value = Value;
    }

    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            // Bit 0x4 marks selected as changed; the next pass recolors the title and description.
            mDirtyFlags |= 0x4L;
        }
        // Uses the same id that setVariable matches for selected, so listeners on property 4 hear
        // of the change.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setType(@Nullable TYPE Type) {
        this.type = Type;
        synchronized(this) {
            // Bit 0x8 marks type as changed; the next pass updates the visibility of the cancel
            // button and title row.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting under the lock lets setters that run during this pass set fresh
        // bits for the next pass, so none are lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read once into locals, so one pass uses a single consistent value even if
        // a setter runs meanwhile.
        java.lang.Boolean selected = this.selected;
        TYPE type = this.type;
        boolean androidDatabindingViewDataBindingSafeUnboxSelected = false;
        int selectedDescTextColor = 0;
        int selectedTitleTextColor = 0;
        boolean isStartEndCancel = false;
        boolean isStartEnd = false;
        boolean isStartEndOrStartEndCancel = false;

        // Mask 0x14 is selected (0x4) plus full refresh (0x10).
        if ((dirtyFlags & 0x14L) != 0) {
            // A null selected unboxes to false, so the title gets app_main_color and the
            // description grey_999999.
            androidDatabindingViewDataBindingSafeUnboxSelected = androidx.databinding.ViewDataBinding.safeUnbox(selected);
            if((dirtyFlags & 0x14L) != 0) {
                if(androidDatabindingViewDataBindingSafeUnboxSelected) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }


            // read selected ? @color/app_main_color : @color/grey_999999
            selectedDescTextColor = androidDatabindingViewDataBindingSafeUnboxSelected ? androidx.databinding.ViewDataBinding.getColorFromResource(this.descText, R.color.app_main_color) : androidx.databinding.ViewDataBinding.getColorFromResource(this.descText, R.color.grey_999999);
            // read selected ? @color/grey_999999 : @color/app_main_color
            selectedTitleTextColor = androidDatabindingViewDataBindingSafeUnboxSelected ? androidx.databinding.ViewDataBinding.getColorFromResource(this.titleText, R.color.grey_999999) : androidx.databinding.ViewDataBinding.getColorFromResource(this.titleText, R.color.app_main_color);
        }
        // Mask 0x18 is type (0x8) plus full refresh (0x10).
        if ((dirtyFlags & 0x18L) != 0) {
            // read type == TYPE.START_END_CANCEL
            isStartEndCancel = (type) == (TYPE.START_END_CANCEL);
            // read type == TYPE.START_END
            isStartEnd = (type) == (TYPE.START_END);
            if((dirtyFlags & 0x18L) != 0) {
                if(isStartEnd) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // read type == TYPE.START_END ? true : type == TYPE.START_END_CANCEL
            isStartEndOrStartEndCancel = ((isStartEnd) ? (true) : (isStartEndCancel));
        }

        // Example: setSelected(true) sets 0x4, so this branch gives the title grey_999999 and the
        // description app_main_color.
        if ((dirtyFlags & 0x14L) != 0) {
            this.titleText.setTextColor(selectedTitleTextColor);
            this.descText.setTextColor(selectedDescTextColor);
        }
        // Example: type START_END passes false for the cancel button and true for the title row; a
        // null type passes false for both.
        if ((dirtyFlags & 0x18L) != 0) {
            BindingAdapters.setVisible(this.cancelButton, isStartEndCancel);
            BindingAdapters.setVisible(this.titleLayout, isStartEndOrStartEndCancel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 2 (0x4L): selected
        flag 3 (0x8L): type
        flag 4 (0x10L): null
    flag mapping end*/
}
