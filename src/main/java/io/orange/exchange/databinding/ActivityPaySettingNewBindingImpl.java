/*
 * Wires the pay-setting layout's views into the superclass fields and tracks one dirty-flag word.
 * A static id table gives each view a slot, mapBindings fills an array by those slots, and the
 * constructor casts each slot to the type the superclass expects. invalidateAll sets the flag and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is still
 * set.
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
public class ActivityPaySettingNewBindingImpl extends ActivityPaySettingNewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 belongs to the root, so ids are numbered from 1; here 15 ids take slots 1 to 15.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnSure, 1);
    sViewsWithIds.put(R.id.llBankView, 2);
    sViewsWithIds.put(R.id.etAccount, 3);
    sViewsWithIds.put(R.id.etBankAddress, 4);
    sViewsWithIds.put(R.id.tvBankName, 5);
    sViewsWithIds.put(R.id.etName, 6);
    sViewsWithIds.put(R.id.etConfirmAccount, 7);
    sViewsWithIds.put(R.id.etPayPwd, 8);
    sViewsWithIds.put(R.id.ivQrCode, 9);
    sViewsWithIds.put(R.id.llQrCodeView, 10);
    sViewsWithIds.put(R.id.tvAlipay, 11);
    sViewsWithIds.put(R.id.tvBank, 12);
    sViewsWithIds.put(R.id.tvWechat, 13);
    sViewsWithIds.put(R.id.tvAccountTag, 14);
    sViewsWithIds.put(R.id.tvNameTag, 15);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityPaySettingNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size 16 is the root slot plus the 15 id slots, and it must grow with the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private ActivityPaySettingNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields are observed. Each cast must match the slot in the id table: btnSure sits
    // in slot 1 and is cast to TextView, so a reordered table gives wrong views or a
    // ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.EditText) bindings[3]
        , (android.widget.EditText) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.EditText) bindings[6]
        , (android.widget.EditText) bindings[7]
        , (android.widget.EditText) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after the dirty-flag field initializer, which Java applies once super returns, so the
    // all-ones start value is replaced by 1 before the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
  private long mDirtyFlags = 0xffffffffffffffffL;
}
