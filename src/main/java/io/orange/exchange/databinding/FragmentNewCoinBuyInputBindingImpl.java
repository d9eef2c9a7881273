/*
 * Concrete binding for the buy input layout. It finds twelve views by id, hands eleven to the
 * parent constructor, keeps the root ConstraintLayout privately, and then marks itself dirty. With
 * no variables or observed fields, executing bindings only clears the dirty flags.
 */
package io.orange.exchange.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.orange.exchange.R;

public class FragmentNewCoinBuyInputBindingImpl extends FragmentNewCoinBuyInputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each number is the view's slot in the bindings array. Slot 0 is the root, which is why
        // the array size below is 12, covering slots 0 to 11.
        sViewsWithIds.put(R.id.llTitleView, 1);
        sViewsWithIds.put(R.id.btnMoney, 2);
        sViewsWithIds.put(R.id.btnAmount, 3);
        sViewsWithIds.put(R.id.clInputVIew, 4);
        sViewsWithIds.put(R.id.llInputVIew, 5);
        sViewsWithIds.put(R.id.etInput, 6);
        sViewsWithIds.put(com.mix.app.R.id.tvUnit, 7);
        sViewsWithIds.put(R.id.tvConvertValue, 8);
        sViewsWithIds.put(R.id.tvRange, 9);
        sViewsWithIds.put(R.id.tvAvailableValue, 10);
        sViewsWithIds.put(com.mix.app.R.id.btnBuy, 11);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentNewCoinBuyInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentNewCoinBuyInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of numeric order to match the parameter list. For example,
        // btnAmount takes slot 3 and btnBuy takes slot 11, as set in the id table above. The 0
        // declares no observed fields.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[11]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[4]
            , (EditText) bindings[6]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root view's tag is cleared before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit in use, and it stays set until executeBindings resets
                // it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked, because this layout holds no nested
            // bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flags
    private  long mDirtyFlags = -1L;
}
