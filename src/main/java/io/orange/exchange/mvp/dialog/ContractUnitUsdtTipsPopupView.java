/*
 * Shows a centered tip popup whose check icon and label both flip one "no more remind" state. On
 * confirm, a ticked box stores a no-remind flag through SmartSpUtil, and the type set by setType
 * picks the key: the crazy-contract key when MarketDataManagerKt.isSuperContract(type) is true,
 * the plain contract key otherwise.
 */
package io.orange.exchange.mvp.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.jalnedor.common.data.persistence.sp.SmartSpUtil;

import io.orange.exchange.R;
import io.orange.exchange.mvp.ui.main.market.MarketDataManagerKt;

public class ContractUnitUsdtTipsPopupView extends CenterPopupView implements View.OnClickListener {
    public ImageView checkView;
    public TextView noMoreRemindView;
    public TextView confirmView;
    public CharSequence content;

    /**
     * Starts false for each new instance; toggleCheck mirrors it into checkView's selected state.
     */
    private boolean checked = false;
    /**
     * Should be set through setType before the popup is shown; it is read only on confirm.
     */
    private int type = 0;

    public ContractUnitUsdtTipsPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initPopupContent() {
        super.initPopupContent();
        checkView = findViewById(R.id.iv_check);
        noMoreRemindView = findViewById(R.id.tv_no_more_remind);
        confirmView = findViewById(R.id.tv_confirm);

        checkView.setOnClickListener(view -> toggleCheck(view));

        noMoreRemindView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_contract_unit_tips;
    }

    private void toggleCheck(View view) {
        checked = !checked;
        checkView.setSelected(checked);
    }

    public ContractUnitUsdtTipsPopupView setType(int type) {
        this.type = type;
        return this;
    }

    @Override
    public void onClick(View view) {
        if (view == confirmView){
            // An unticked confirm only dismisses; this popup never writes the flag back to false.
            if (checked) {
                if (MarketDataManagerKt.isSuperContract(type)){
                    SmartSpUtil.saveCrazyContractUnitUsdtNoRemind(true);
                } else {
                    SmartSpUtil.saveContractUnitUsdtNoRemind(true);
                }
            }
            dismiss();
        } else if (view == noMoreRemindView) {
            toggleCheck(view);
        }
    }
}
