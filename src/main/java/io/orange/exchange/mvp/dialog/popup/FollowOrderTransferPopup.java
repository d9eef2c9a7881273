/*
 * A bottom sheet for moving an amount between a main and a sub account. The caller supplies both
 * balances and a listener, then shows it. The shown "from" label alone decides the direction:
 * swapping flips both labels and refreshes the available balance. "All" copies that balance into
 * the amount field. Confirm closes the sheet and reports the parsed amount with a fixed code and
 * an "OUT"/"IN" direction.
 */
package io.orange.exchange.mvp.dialog.popup;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ObjectUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.jalnedor.common.data.persistence.sp.SmartSpUtil;
import com.jalnedor.common.utils.ClickUtil;
import com.jalnedor.common.utils.EditTextUtils;
import com.jalnedor.common.utils.MoneyUtils;
import com.jalnedor.common.view.FocusEditText;

import io.orange.exchange.R;

/**
 * @desc 划转
 */
public class FollowOrderTransferPopup extends BottomPopupView
        implements View.OnClickListener{

    private FollowOrderTransferPopup.OnClickListener listener;
    private Context context;

    private ImageView closeView;

    private TextView sendAccountView;
    private TextView acceptAccountView;
    private ImageView swapView;
    private FocusEditText amountEdit;

    private TextView allView;
    private TextView availableView;
    private TextView confirmView;
    /**
     * These are raw balance strings from the caller; they are formatted only when displayed.
     */
    private String mainAvailable; // 主账户的可用余额
    private String subAvailable; // 子账户的可用余额


    public FollowOrderTransferPopup(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * The current state is read back from the label text. If the sender reads as the main account,
     * the labels flip to sub→main; any other text resets them to main→sub.
     */
    private void swapAccounts() {
        String sendAccountStr = sendAccountView.getText().toString().trim();
        if (context.getString(R.string.string_full_follow_main_account).equals(sendAccountStr))
        {
            sendAccountView.setText(R.string.string_full_follow_sub_account);
            acceptAccountView.setText(R.string.string_full_follow_main_account);
        } else {
            sendAccountView.setText(R.string.string_full_follow_main_account);
            acceptAccountView.setText(R.string.string_full_follow_sub_account);
        }
        updateAvailableAmount();
    }

    /**
     * This copies the formatted text shown as available, not the raw balance, into the amount
     * field.
     */
    private void fillAllAmount(View v) {
        String availableStr = availableView.getText().toString();
        amountEdit.setText(availableStr);
    }

    /**
     * The sending account's balance is shown after MoneyUtils.splitMoneyByPrecise at the USDT
     * precision from SmartSpUtil. The text "0" is kept when that balance is null or empty.
     */
    private void updateAvailableAmount() {
        String sendAccountStr1 = sendAccountView.getText().toString().trim();
        String amount = "0";
        if (context.getString(R.string.string_full_follow_main_account)
                .equals(sendAccountStr1))
        {
            if (ObjectUtils.isNotEmpty(mainAvailable))
                amount = MoneyUtils.splitMoneyByPrecise(mainAvailable, SmartSpUtil.getUsdtPrecise());
        } else {
            if (ObjectUtils.isNotEmpty(subAvailable))
                amount = MoneyUtils.splitMoneyByPrecise(subAvailable, SmartSpUtil.getUsdtPrecise());
        }
        availableView.setText(amount);
    }

    public void addListener() {
        closeView.setOnClickListener(this);
        swapView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        allView.setOnClickListener(
                v -> fillAllAmount(v)
        );
        // Formats the amount input with the same USDT precision used for the available balance.
        int precise = SmartSpUtil.getUsdtPrecise();
        EditTextUtils.format(amountEdit,precise);

        // The sheet always opens as main → sub, which loadData then uses to pick the balance to
        // show.
        sendAccountView.setText(context.getString(R.string.string_full_follow_main_account));
        acceptAccountView.setText(context.getString(R.string.string_full_follow_sub_account));
    }

    /**
     * This has to be called before the sheet is created. The balance is computed in loadData
     * during onCreate and recomputed only on a swap.
     */
    public FollowOrderTransferPopup setAvailableAmounts(String mainAvailable, String subAvailable) {
        this.mainAvailable = mainAvailable;
        this.subAvailable = subAvailable;
        return this;
    }

    public FollowOrderTransferPopup setListener(FollowOrderTransferPopup.OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void initPopupContent() {
        super.initPopupContent();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_follow_order_transfer;
    }

    /**
     * Ids come from two R classes. They must match the ones tested in onClick, or the branches
     * there never fire.
     */
    public void initView() {
        closeView = findViewById(R.id.iv_close);
        sendAccountView = findViewById(com.mix.app.R.id.tvSendAccount);
        acceptAccountView = findViewById(com.mix.app.R.id.tvAcceptAccount);
        swapView = findViewById(com.mix.app.R.id.ivchange);
        amountEdit = findViewById(com.mix.app.R.id.etTransAmount);
        allView = findViewById(com.mix.app.R.id.tvAll);
        availableView = findViewById(R.id.tv_available);
        confirmView = findViewById(R.id.tv_sure);
    }

    public void loadData() {
        // 更新可用金额
        updateAvailableAmount();
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (ClickUtil.isViewClickAble(vId)) {
            if (vId == R.id.iv_close) {
                dismiss();
            } else if (vId == com.mix.app.R.id.ivchange) {
                swapAccounts();
            } else if (vId == R.id.tv_sure) {
                // The sheet closes before the listener is considered, so it closes even when
                // nothing is reported.
                dismiss();
                if (listener != null) {
                    String sendAccount = sendAccountView.getText().toString().trim();
                    // The direction is taken from the label. Main as sender gives "OUT": for
                    // example, after one swap the sender reads as sub and the result is "IN".
                    String direction = context.getString(R.string.string_full_follow_main_account).equals(sendAccount)
                            ? "OUT" : "IN" ;
                    Editable amountEditable;
                    // An empty amount field sends no callback at all.
                    if (ObjectUtils.isNotEmpty((amountEditable = amountEdit.getText()))) {
                        String amountStr = amountEditable.toString().trim();
                        // The trimmed text goes through Double.parseDouble, so it must be a plain
                        // decimal number or a NumberFormatException is thrown.
                        listener.onConfirm(Double.parseDouble(amountStr), "RELATION_ACCOUNT", direction);
                    }
                }
            }
        }
    }

    /**
     * The views are bound first, addListener then sets the initial labels, and loadData reads
     * those labels to pick which balance to display.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        initView();
        initEvent();
        initViewModel();
        addListener();
        loadData();
    }

    public void initEvent() {}

    public void initViewModel() {}

    // 按钮点击事件
    public interface OnClickListener {
        void onConfirm(double amount, String code, String way);
    }
}
