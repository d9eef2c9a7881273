/*
 * Shows a bottom popup with a captcha image, a captcha input, a phone-code input and a send-code
 * countdown view, and passes each user action to a caller-supplied OnClickListener. onCreate binds
 * the views and wires the clicks, onShow empties both inputs every time the popup appears, and
 * setImageCaptcha loads a captcha URL into the image through Glide. The popup makes no requests of
 * its own: refreshing the captcha and sending the code are left to the listener. Confirming checks
 * that both inputs are non-empty, dismisses, then hands only the phone code to onSubmit.
 */
package io.orange.exchange.mvp.dialog;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lxj.xpopup.core.BottomPopupView;
import com.jalnedor.common.utils.ClickUtil;
import com.jalnedor.common.view.CountDownTextView;

import io.orange.exchange.R;

public class ConfirmFollowPopup extends BottomPopupView implements View.OnClickListener{

    /**
     * Kept for the toast strings and as the Glide request context.
     */
    private Context context;
    private View closeView;
    private EditText imageCodeEdit;
    private ImageView imageCodeView;
    private EditText phoneCodeEdit;
    private CountDownTextView sendCodeView;
    private TextView sureView;

    /**
     * Optional; every branch except close checks it for null, so with no listener those taps do
     * nothing.
     */
    private OnClickListener listener;



    public ConfirmFollowPopup(@NonNull Context context) {
        super(context);
        this.context =context;
    }


    /**
     * Returns this so it can be chained after construction.
     */
    public ConfirmFollowPopup setListener(OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * onSendCodeClick gets the countdown view and the captcha field themselves rather than their
     * text.
     */
    public interface OnClickListener {
        void onImageCodeClick();
        void onSendCodeClick(CountDownTextView sendCodeView, EditText imageCodeEdit);
        void onSubmit(String inputPhoneCode);
    }

    /**
     * Dereferences the fields filled by initView, so it must run after it; onCreate keeps that
     * order.
     */
    public void addListener() {
        closeView.setOnClickListener(this);
        imageCodeView.setOnClickListener(this);
        sendCodeView.setOnClickListener(this);
        sureView.setOnClickListener(this);

    }

    @Override
    public void initPopupContent() {
        super.initPopupContent();
    }



    /**
     * Ids come from two R classes, com.mix.app.R for the code views and the app's R for close and
     * confirm; onClick compares against the same ids, so moving a view between layouts means
     * changing both places.
     */
    public void initView() {
        closeView = findViewById(R.id.iv_close);
        imageCodeEdit = findViewById(com.mix.app.R.id.etImageCode);
        imageCodeView = findViewById(com.mix.app.R.id.ivImageCode);
        phoneCodeEdit = findViewById(com.mix.app.R.id.etPhoneCode);
        sendCodeView = findViewById(com.mix.app.R.id.tvSendCode);
        sureView = findViewById(R.id.tv_sure);
    }

    public void initEvent() {

    }

    public void loadData() {

    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_confirm_follow;
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Taps that ClickUtil.isViewClickAble rejects are dropped for every button, close
        // included.
        if (ClickUtil.isViewClickAble(id)) {
            if (id == R.id.iv_close) {
                dismiss();
            } else if (id == com.mix.app.R.id.ivImageCode) {
                if (listener != null){
                    listener.onImageCodeClick();
                }
            } else if (id == com.mix.app.R.id.tvSendCode) {
                if (listener != null){
                    listener.onSendCodeClick(sendCodeView,imageCodeEdit);
                }
            } else if (id == R.id.tv_sure) {
                // Validation runs only when a listener is set; without one, confirm shows no toast
                // either.
                if (listener != null){
                    Editable imageCode = imageCodeEdit.getText();
                    Editable phoneCode = phoneCodeEdit.getText();
                    // The captcha is checked first, so with both inputs empty only the captcha
                    // toast appears.
                    if (ObjectUtils.isEmpty(imageCode)){
                        ToastUtils.showShort(context.getString(R.string.pinputimgcode));
                        return;
                    }
                    if (ObjectUtils.isEmpty(phoneCode)){
                        ToastUtils.showShort(context.getString(R.string.input_symcode));
                        return;
                    }
                    // The popup is dismissed before the callback, and the captcha text is not
                    // passed on.
                    dismiss();
                    listener.onSubmit(phoneCode.toString());
                }
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Order matters: views are bound before addListener wires them.
        initView();
        initEvent();
        initViewModel();
        addListener();
        loadData();
    }

    @Override
    public void onShow() {
        super.onShow();
        // The null checks cover onShow running before the views are bound.
        if(imageCodeEdit!=null){
            Editable text = imageCodeEdit.getText();
            text.clear();
        }
        if(phoneCodeEdit!=null){
            Editable text = phoneCodeEdit.getText();
            text.clear();
        }
    }

    public void setImageCaptcha(String url){
        // Does nothing if the image view is not yet bound or the URL is empty;
        // DiskCacheStrategy.RESOURCE keeps only the decoded image in Glide's disk cache.
        if (ObjectUtils.isNotEmpty(imageCodeView) && ObjectUtils.isNotEmpty(url)) {
            Glide.with(context)
                    .load(url)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                    .into(imageCodeView);
        }
    }

    public void initViewModel() {

    }
    public ConfirmFollowPopup submit(String url){
        return this;
    }
}
