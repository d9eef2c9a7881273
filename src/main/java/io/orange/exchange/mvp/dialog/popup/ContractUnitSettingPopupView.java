/*
 * A bottom sheet for choosing the contract unit: a quantity row showing a coin name, or a cost
 * row. The caller sets the coin text, the current choice and a Listener before showing it.
 * initPopupContent binds the views, applies the selected state and wires clicks. A tap reports the
 * choice to the listener and closes the sheet without changing the stored selection itself.
 */
package io.orange.exchange.mvp.dialog.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ObjectUtils;
import com.lxj.xpopup.core.BottomPopupView;

import io.orange.exchange.R;

/**
 * @desc 弹窗位置  合约-- 弹窗  合约单位设置
 */
public class ContractUnitSettingPopupView extends BottomPopupView
        implements View.OnClickListener {

    public CharSequence coinText;
    public TextView titleView;
    public ImageView closeIcon;
    public TextView quantityNameView;
    public TextView coinView;
    public ImageView quantityCheckedIcon;
    public ConstraintLayout costLayout;
    public TextView costNameView;
    public TextView costContentView;
    public ImageView costCheckedIcon;
    /**
     * This holds the requested selection until the views exist; initPopupContent applies it then.
     */
    private boolean costSelected = false;
    public ContractUnitSettingPopupView.Listener listener;

    public ContractUnitSettingPopupView(@NonNull Context context) {
        super(context);
    }

    public ContractUnitSettingPopupView setCoinText(CharSequence text) {
        coinText = text;
        return this;
    }

    public ContractUnitSettingPopupView setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The Boolean is unboxed into the primitive field, so null throws. Before the views are bound,
     * only the flag is stored.
     */
    public ContractUnitSettingPopupView setCostSelected(Boolean selected) {
        costSelected = selected;
        // quantityNameView is used as the sign that the views have been bound. The two rows always
        // get opposite selected states, so exactly one appears chosen.
        if (quantityNameView != null) {
            quantityNameView.setSelected(!selected);
            costLayout.setSelected(selected);
        }
        return this;
    }

    @Override
    public void initPopupContent() {
        super.initPopupContent();
        titleView = findViewById(R.id.tv_title);
        closeIcon = findViewById(R.id.iv_close);
        quantityNameView = findViewById(R.id.tv_quantity_name);
        coinView = findViewById(R.id.tv_coin);
        quantityCheckedIcon = findViewById(R.id.iv_quantity_checked);
        costLayout = findViewById(R.id.cl_cost);
        costNameView = findViewById(R.id.tv_cost_name);
        costContentView = findViewById(R.id.tv_cost_content);
        costCheckedIcon = findViewById(R.id.iv_cost_checked);

        // Re-applies the flag stored by an earlier setCostSelected call, now that the views exist.
        setCostSelected(costSelected);
        closeIcon.setOnClickListener(this);
        quantityNameView.setOnClickListener(this);
        coinView.setOnClickListener(this);
        costLayout.setOnClickListener(this);
        costNameView.setOnClickListener(this);
        costContentView.setOnClickListener(this);

        // When coinText is empty, the coin view keeps the text from the layout.
        if (ObjectUtils.isNotEmpty(coinText))
            coinView.setText(coinText);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_contract_unit_setting;
    }

    // 按钮点击事件
    @Override
    public void onClick(View v) {
        // Each branch calls the optional listener and then dismisses. No branch updates
        // costSelected, so the caller decides what the new unit is.
        if (v == closeIcon) {
            if (listener!=null)
                listener.onCancel();
            dismiss();
        } else if (v == quantityNameView || v == coinView) {
            if (listener!=null)
                listener.onQuantityClick();
            dismiss();
        } else if (v == costLayout|| v == costNameView|| v == costContentView) {
            if (listener!=null)
                listener.onCostClick();
            dismiss();
        }
    }

    public interface Listener {
        void onCancel();
        void onQuantityClick();
        void onCostClick();
    }

}
