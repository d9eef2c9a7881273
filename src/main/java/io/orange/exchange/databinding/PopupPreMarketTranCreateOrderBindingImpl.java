/*
 * Binds the pre-market create-order popup layout. A static table gives each view id a slot,
 * mapBindings fills an 18-slot array from the root, and the private constructor hands slots 1 to
 * 17 to the superclass while keeping slot 0 as the root LinearLayout. The layout has no variables
 * or observable fields, so the only state is mDirtyFlags. invalidateAll sets it and
 * executeBindings clears it, both while holding the object's lock.
 */
package io.orange.exchange.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import io.orange.exchange.R;

/**
 * This layout binds no expressions, so a rebind only clears the dirty flags.
 */
public class PopupPreMarketTranCreateOrderBindingImpl extends PopupPreMarketTranCreateOrderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. The ids take slots 1 to 17 because slot
    // 0 holds the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvTotalAmount, 1);
    sViewsWithIds.put(R.id.tvBuy, 2);
    sViewsWithIds.put(R.id.btnConfirm, 3);
    sViewsWithIds.put(R.id.tvSell, 4);
    sViewsWithIds.put(R.id.etPrice, 5);
    sViewsWithIds.put(R.id.etQuantity, 6);
    sViewsWithIds.put(R.id.ivClose, 7);
    sViewsWithIds.put(R.id.tvAvailable, 8);
    sViewsWithIds.put(R.id.tvFee, 9);
    sViewsWithIds.put(R.id.tvMortgageAmount, 10);
    sViewsWithIds.put(R.id.tvMortgageAmountTag, 11);
    sViewsWithIds.put(R.id.tvOrderAmount, 12);
    sViewsWithIds.put(R.id.tvPrompt, 13);
    sViewsWithIds.put(R.id.tvProtocol, 14);
    sViewsWithIds.put(R.id.tvSymbol, 15);
    sViewsWithIds.put(R.id.tvSalability, 16);
    sViewsWithIds.put(R.id.tvSalabilityTag, 17);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public PopupPreMarketTranCreateOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 18 is the array size: the root in slot 0 plus the 17 mapped ids. sIncludes is null, so no
    // included layouts are bound.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private PopupPreMarketTranCreateOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observable fields are tracked. The casts follow the slot numbers in
    // sViewsWithIds; for example, slot 5 is R.id.etPrice and is cast to EditText. A view of
    // another type at that id makes construction throw ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.EditText) bindings[5]
        , (android.widget.EditText) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's tag is cleared once the tree has been mapped. setRootTag then stores this binding
    // on the root, so later lookups from the view find the same binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first rebind, so hasPendingBindings reports true until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Writing 0x1 replaces the all-ones start value; any non-zero value counts as pending.
      mDirtyFlags = 0x1L;
    }
    // Asks the library to run executeBindings later rather than binding inline.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // With no variables in the layout, the value is not stored, and true is returned for any id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false means a field change never triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flags under the lock stops hasPendingBindings from reporting work that has
      // already run.
      mDirtyFlags = 0;
    }
  }

  // dirty flags
  private long mDirtyFlags = 0xffffffffffffffffL;
}
