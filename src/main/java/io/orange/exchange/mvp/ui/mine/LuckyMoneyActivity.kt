/*
 * Lets the user compose a USDT red envelope, check it against server limits, send it after a
 * transaction-password prompt, and then share the result as an image. At startup, loadBalance
 * fetches the balance, the per-send limits and the available covers, and stores them in activity
 * fields. Until that reply arrives, minAmount and availableAmount stay at the -1.0 sentinel and
 * maxNum at 0. The TextWatchers on the amount and count fields read those fields together with
 * sendMode to refresh the total and the "max count" hint. The send button validates the form,
 * opens VerifyPwdPopup, and passes the encrypted password to sendRedEnvelope. On success,
 * showShareLuckmoneyPop loads the cover with Glide, clears the form, reloads limits and shows a
 * popup with a QR code that can be saved to the gallery. setupActivityComponent must run before
 * initData, because appComponent and mineApi are lateinit and loadBalance uses both.
 */
package io.orange.exchange.mvp.ui.mine

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.animation.ScaleAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.jakewharton.rxbinding3.view.clicks
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.PermissionUtil
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import com.jalnedor.common.utils.MoneyUtils
import com.jalnedor.common.utils.QRCodeUtil
import com.tbruyelle.rxpermissions2.RxPermissions
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.customview.VerifyPwdPopup
import io.orange.exchange.mvp.entity.request.RedEnvelopeVo
import io.orange.exchange.mvp.entity.response.CoverInfo
import io.orange.exchange.mvp.entity.response.LuckMoneyRes
import io.orange.exchange.mvp.entity.response.SendRedEnvelopeRes
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.utils.CommonUtils
import io.orange.exchange.utils.DESUtil
import io.orange.exchange.utils.ImageViewUtil
import io.orange.exchange.utils.RxCacheUtil
import io.orange.exchange.utils.RxUtils
import io.orange.exchange.utils.SpUtil
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import org.jetbrains.anko.textColor
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.widget.QuickPopup
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlin.math.floor

/**
 * There is no presenter: both network calls go straight through mineApi, and the results are
 * applied to the views inside the subscribers below.
 */
class LuckyMoneyActivity : BoxExActivity<IPresenter>(), IView {

    companion object {
        /**
         * A null context makes the elvis operator return before any Intent is built, so the safe
         * call on the next line always runs with a non-null context.
         */
        fun start(context: Context?) {
            val intent = Intent(context ?: return, LuckyMoneyActivity::class.java)
            context?.startActivity(intent)
        }
    }

    /**
     * Set only in setupActivityComponent; loadBalance and sendRedEnvelope take rxErrorHandler from
     * it, so reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var appComponent: AppComponent

    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        // mineApi is created here rather than in initData because loadBalance, which initData
        // calls last, needs it already set.
        this.mineApi = appComponent.repositoryManager().obtainRetrofitService(MineApi::class.java)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_luckymoney
    }

    /**
     * Any RESULT_OK reply that carries data is treated as a cover choice, whatever the
     * requestCode; the only launcher here is SelectCoverActivity at the cover click. The id and
     * name are saved through SpUtil so the next initData restores them before loadBalance picks a
     * default.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            coverId = data.getStringExtra("coverId").toString()
            SpUtil.putString("coverId", coverId)
            this.findViewById<TextView>(R.id.tv_redmsg).text = data.getStringExtra("coverName")
            coverName = data.getStringExtra("coverName").toString()
            SpUtil.putString("coverName", data.getStringExtra("coverName"))
        }
    }


    @SuppressLint("CheckResult")
    override fun initData(savedInstanceState: Bundle?) {
        inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Restores the last cover chosen on this device; an empty coverId later tells loadBalance
        // to fall back to the first cover returned by the server.
        coverId = SpUtil.getString("coverId")
        coverName = SpUtil.getString("coverName")
        // This precision is read once and captured by onTextChanged below, while afterTextChanged
        // re-reads SmartSpUtil on every edit.
        val usdtPrecise = SmartSpUtil.getUsdtPrecise()

        // tvusdtamout holds the total amount in SPELL_LUCK mode and the amount per envelope in
        // SHARING mode, which is why both watcher methods branch on sendMode.
        this.findViewById<EditText>(R.id.tvusdtamout).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Every setText below re-enters this watcher with the already-normalised text, so each
            // rule applies at most once before the text is stable. Rules run in this order: trim
            // decimals, then fix a lone dot, then fix a leading zero.
            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                var s = text
                if (s.toString().contains(".")) {
                    // Cut the decimals down to the USDT precision
                    if (s.length - 1 - s.toString().indexOf(".") > usdtPrecise) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + usdtPrecise + 1)
                        this@LuckyMoneyActivity.findViewById<EditText>(R.id.tvusdtamout)
                            .setText(s)
                        this@LuckyMoneyActivity.findViewById<EditText>(R.id.tvusdtamout)
                            .setSelection(s.length)
                    }
                }
                // A bare "." becomes "0.", and the cursor is placed after the dot at index 2.
                if (s.toString().trim { it <= ' ' } == ".") {
                    s = "0" + s
                    this@LuckyMoneyActivity.findViewById<EditText>(R.id.tvusdtamout)
                        .setText(s)
                    this@LuckyMoneyActivity.findViewById<EditText>(R.id.tvusdtamout)
                        .setSelection(2)
                }
                // "05" is cut back to "0" with the cursor at 1, while "0.5" passes because its
                // second character is the dot. A lone "0" returns early since there is nothing to
                // check.
                if (s.toString().startsWith("0")) {
                    // A leading zero may only be followed by a decimal point
                    if (s.toString().trim { it <= ' ' }.length > 1) {
                        val secondChar = s.toString().substring(1, 2)
                        if (secondChar != ".") {
                            this@LuckyMoneyActivity.findViewById<EditText>(R.id.tvusdtamout)
                                .setText(s.subSequence(0, 1))
                            this@LuckyMoneyActivity.findViewById<EditText>(R.id.tvusdtamout)
                                .setSelection(1)
                            return
                        }
                    } else {
                        return
                    }
                }
            }

            // Refreshes tvfinalusdt1, the amount actually spent. In SPELL_LUCK it is the typed
            // total as-is. In SHARING it is amount × count, formatted with the USDT precision: 1.5
            // per envelope × 4 envelopes gives 6.0 passed to splitMoneyByPrecise. Any empty field
            // shows "0.00".
            override fun afterTextChanged(editable: Editable) {
                if (editable.toString().length > 0) {
                    if (this@LuckyMoneyActivity.sendMode == "SPELL_LUCK") {
                        if (this@LuckyMoneyActivity.findViewById<EditText>(R.id.tvusdtamout).text.toString().length > 0) {
                            this@LuckyMoneyActivity.findViewById<TextView>(R.id.tvfinalusdt1).text =
                                this@LuckyMoneyActivity.findViewById<EditText>(R.id.tvusdtamout).text.toString()
                        } else {
                            this@LuckyMoneyActivity.findViewById<TextView>(R.id.tvfinalusdt1).text =
                                "0.00"
                        }
                    } else {
                        try {
                            if (editable.toString().length > 0) {
                                if (this@LuckyMoneyActivity.findViewById<EditText>(R.id.etamouts).text.toString().length > 0) {
                                    this@LuckyMoneyActivity.findViewById<TextView>(R.id.tvfinalusdt1).text =
                                        MoneyUtils.splitMoneyByPrecise(
                                            (editable.toString().toDouble() *
                                                this@LuckyMoneyActivity.findViewById<EditText>(R.id.etamouts).text.toString()
                                                    .toDouble()),
                                            SmartSpUtil.getUsdtPrecise()
                                        )
                                } else {
                                    this@LuckyMoneyActivity.findViewById<TextView>(R.id.tvfinalusdt1).text =
                                        "0.00"
                                }
                            } else {
                                this@LuckyMoneyActivity.findViewById<TextView>(R.id.tvfinalusdt1).text =
                                    "0.00"
                            }
                        } catch (e: java.lang.Exception) {
                            ToastUtils.showShort(this@LuckyMoneyActivity.getString(R.string.input_rightnum))
                        }
                    }
                } else {
                    this@LuckyMoneyActivity.findViewById<TextView>(R.id.tvfinalusdt1).text =
                        "0.00"
                }

                // Recomputes the count hint. In SPELL_LUCK it is floor(total / minAmount), capped
                // at maxNum: total 10 with minAmount 0.5 gives 20, and with maxNum 15 the hint
                // shows 15. A -1.0 minAmount means limits are not loaded yet, so the hint stays
                // "0". The uncapped branch formats a Double, so it reads "20.0" where the capped
                // branch reads "15".
                if (this@LuckyMoneyActivity.sendMode == "SPELL_LUCK") {
                    if (this@LuckyMoneyActivity.minAmount != -1.0) {
                        if (this@LuckyMoneyActivity.findViewById<EditText>(R.id.tvusdtamout).text.toString().length > 0) {
                            if (floor(
                                    this@LuckyMoneyActivity.findViewById<EditText>(R.id.tvusdtamout).text.toString()
                                        .toDouble()/this@LuckyMoneyActivity.minAmount
                                ) > this@LuckyMoneyActivity.maxNum
                            ) {
                                this@LuckyMoneyActivity.findViewById<TextView>(R.id.tvmaxamout).text =
                                    this@LuckyMoneyActivity.getString(
                                        R.string.maxamount, this@LuckyMoneyActivity.maxNum.toString()
                                    )
                            } else {
                                this@LuckyMoneyActivity.findViewById<TextView>(R.id.tvmaxamout).text =
                                    this@LuckyMoneyActivity.getString(
                                        R.string.maxamount, floor(
                                            this@LuckyMoneyActivity.findViewById<EditText>(R.id.tvusdtamout).text.toString()
                                                .toDouble()/this@LuckyMoneyActivity.minAmount
                                        ).toString()
                                    )
                            }
                        } else {
                            this@LuckyMoneyActivity.findViewById<TextView>(R.id.tvmaxamout).text =
                                this@LuckyMoneyActivity.getString(R.string.maxamount, "0")
                        }
                    } else {
                        this@LuckyMoneyActivity.findViewById<TextView>(R.id.tvmaxamout).text =
                            this@LuckyMoneyActivity.getString(R.string.maxamount, "0")
                    }
                } else {
                    // In SHARING the hint is how many envelopes of the typed size the balance
                    // covers, again capped at maxNum: availableAmount 100 with 3 per envelope
                    // gives floor(33.33) = 33.
                    if (this@LuckyMoneyActivity.availableAmount != -1.0) {
                        if (this@LuckyMoneyActivity.findViewById<EditText>(R.id.tvusdtamout).text.toString().trim().length > 0) {
                            if (floor(
                                    this@LuckyMoneyActivity.availableAmount/
                                        this@LuckyMoneyActivity.findViewById<EditText>(R.id.tvusdtamout).text.toString()
                                        .toDouble()
                                ) > this@LuckyMoneyActivity.maxNum
                            ) {
                                this@LuckyMoneyActivity.findViewById<TextView>(R.id.tvmaxamout).text =
                                    this@LuckyMoneyActivity.getString(
                                        R.string.maxamount, this@LuckyMoneyActivity.maxNum.toString()
                                    )
                            } else {
                                this@LuckyMoneyActivity.findViewById<TextView>(R.id.tvmaxamout).text =
                                    this@LuckyMoneyActivity.getString(
                                        R.string.maxamount,
                                        floor(this@LuckyMoneyActivity.availableAmount/
                                            this@LuckyMoneyActivity.findViewById<EditText>(R.id.tvusdtamout).text.toString()
                                                .toDouble()
                                        ).toString()
                                    )
                            }
                        } else {
                            this@LuckyMoneyActivity.findViewById<TextView>(R.id.tvmaxamout).text =
                                this@LuckyMoneyActivity.getString(R.string.maxamount, "0")
                        }
                    } else {
                        this@LuckyMoneyActivity.findViewById<TextView>(R.id.tvmaxamout).text =
                            this@LuckyMoneyActivity.getString(R.string.maxamount, "0")
                    }
                }
            }
        })

        // All three focus listeners follow one pattern: clear the placeholder while the field is
        // focused, put it back on blur, then call toggleSoftInput with HIDE_IMPLICIT_ONLY.
        this.findViewById<EditText>(R.id.tvusdtamout)!!
            .onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                //有焦点
                this@LuckyMoneyActivity.findViewById<EditText>(R.id.tvusdtamout)!!.hint = ""
            } else {
                //没有焦点
                this@LuckyMoneyActivity.findViewById<EditText>(R.id.tvusdtamout)!!.hint = "0.00"
            }
            inputMethodManager!!.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY)
        }
        this.findViewById<EditText>(R.id.etamouts)!!
            .onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                //有焦点
                this@LuckyMoneyActivity.findViewById<EditText>(R.id.etamouts)!!.hint = ""
            } else {
                //没有焦点
                this@LuckyMoneyActivity.findViewById<EditText>(R.id.etamouts)!!.hint =
                    this@LuckyMoneyActivity.getString(R.string.lk_amount)
            }
            inputMethodManager!!.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY)
        }
        // The tvnotes placeholder is the same congradulation string that sendRedEnvelope and the
        // cover click fall back to when the note is blank.
        this.findViewById<EditText>(R.id.tvnotes).onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                //有焦点
                this@LuckyMoneyActivity.findViewById<EditText>(R.id.tvnotes)!!.hint = ""
            } else {
                //没有焦点
                this@LuckyMoneyActivity.findViewById<EditText>(R.id.tvnotes)!!.hint =
                    this@LuckyMoneyActivity.getString(R.string.congradulation)
            }
            inputMethodManager!!.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY)
        }


        // Clicks are wired before the balance request, but the send button stays inert until
        // loadBalance sets maxNum, because of the maxNum == 0 check in the send handler.
        bindEvents()
        this.loadBalance()
    }

    private lateinit var mineApi: MineApi
    /**
     * Assigned at the start of initData; the focus listeners dereference it with !!, so they rely
     * on that order.
     */
    private var inputMethodManager: InputMethodManager? = null
    /**
     * Upper bound on envelopes per send, taken from currencyList[0].singleMaxNum in loadBalance.
     * It is 0 until then, and a send click does nothing while it is 0.
     */
    var maxNum:Int=0
    @SuppressLint("CheckResult")
    private fun bindEvents() {
        this.findViewById<TextView>(R.id.tvRight).text = this.getString(R.string.lkrecord)
        this.findViewById<TextView>(R.id.tvRight).textColor = this.resources.getColor(R.color.orange_8500)
        this.findViewById<TextView>(R.id.tvRight)?.setOnClickListener {
            LuckMoneyRecordActivity.start(this)
        }
        this.findViewById<TextView>(R.id.tvmaxamout).text = this.getString(R.string.maxamount, "0")

        // Flips sendMode between "SPELL_LUCK" and "SHARING", relabels the screen, and shows
        // rl_trybest only in SPELL_LUCK. Both inputs are then cleared, because the amount field
        // means a total in one mode and a per-envelope amount in the other. Those setText calls
        // fire the watchers, which reset the count hint.
        this.findViewById<TextView>(R.id.changelktype)?.setOnClickListener {
            if (this.sendMode == "SPELL_LUCK") {
                this.sendMode = "SHARING"
                this.findViewById<TextView>(R.id.tvlkmoneymode).text =
                    this.getString(R.string.current_normal)
                this.findViewById<TextView>(R.id.changelktype).text =
                    this.getString(R.string.changelktypes)
                this.findViewById<TextView>(R.id.tvtotal).text =
                    this.getString(R.string.single_lkamout)
                this.findViewById<RelativeLayout>(R.id.rl_trybest).visibility =
                    View.GONE
            } else {
                this.sendMode = "SPELL_LUCK"
                this.findViewById<TextView>(R.id.tvlkmoneymode).text =
                    this.getString(R.string.tv_lkmoney_type)
                this.findViewById<TextView>(R.id.changelktype).text =
                    this.getString(R.string.tv_nmmoney)
                this.findViewById<TextView>(R.id.tvtotal).text =
                    this.getString(R.string.single_lkamout)
                this.findViewById<TextView>(R.id.tvtotal).text =
                    this.getString(R.string.total_assets)
                this.findViewById<RelativeLayout>(R.id.rl_trybest).visibility =
                    View.VISIBLE
            }
            this.findViewById<EditText>(R.id.tvusdtamout).setText("")
            this.findViewById<EditText>(R.id.tvusdtamout).hint = ""
            this.findViewById<TextView>(R.id.tvfinalusdt1).text = "0.00"
            this.findViewById<EditText>(R.id.etamouts).setText("")
        }

        // Mirrors the amount watcher, but for edits of the count field. It recomputes the SHARING
        // total from amount × count and redraws the count hint, which depends only on the amount
        // and the loaded limits. An emptied count field only gets its lk_amount placeholder back.
        this.findViewById<EditText>(R.id.etamouts).addTextChangedListener(object : (TextWatcher) {
            override fun afterTextChanged(editable: Editable) {
                if (editable.toString().length > 0) {
                    if (this@LuckyMoneyActivity.sendMode == "SPELL_LUCK") {
                        if (this@LuckyMoneyActivity.findViewById<EditText>(R.id.tvusdtamout).text.toString().length > 0) {
                            this@LuckyMoneyActivity.findViewById<TextView>(R.id.tvfinalusdt1).text =
                                this@LuckyMoneyActivity.findViewById<EditText>(R.id.tvusdtamout).text.toString()
                        } else {
                            this@LuckyMoneyActivity.findViewById<TextView>(R.id.tvfinalusdt1).text =
                                "0.00"
                        }
                    } else {
                        try {
                            if (editable.toString().length > 0) {
                                if (this@LuckyMoneyActivity.findViewById<EditText>(R.id.tvusdtamout).text.toString().length > 0) {
                                    this@LuckyMoneyActivity.findViewById<TextView>(R.id.tvfinalusdt1).text =
                                        MoneyUtils.splitMoneyByPrecise(
                                            (this@LuckyMoneyActivity.findViewById<EditText>(R.id.tvusdtamout).text.toString()
                                                .toDouble() * editable.toString().toDouble()),
                                            SmartSpUtil.getUsdtPrecise()
                                        )
                                } else {
                                    this@LuckyMoneyActivity.findViewById<TextView>(R.id.tvfinalusdt1).text =
                                        "0.00"
                                }
                            } else {
                                this@LuckyMoneyActivity.findViewById<TextView>(R.id.tvfinalusdt1).text =
                                    "0.00"
                            }
                        } catch (e: java.lang.Exception) {
                            ToastUtils.showShort(this@LuckyMoneyActivity.getString(R.string.input_rightnum))
                        }
                    }
                } else {
                    this@LuckyMoneyActivity.findViewById<EditText>(R.id.etamouts)!!.hint =
                        this@LuckyMoneyActivity.getString(R.string.lk_amount)
                }

                if (this@LuckyMoneyActivity.sendMode == "SPELL_LUCK") {
                    if (this@LuckyMoneyActivity.minAmount != -1.0) {
                        if (this@LuckyMoneyActivity.findViewById<EditText>(R.id.tvusdtamout).text.toString().length > 0) {
                            if (floor(
                                    this@LuckyMoneyActivity.findViewById<EditText>(R.id.tvusdtamout).text.toString()
                                        .toDouble()/this@LuckyMoneyActivity.minAmount
                                ) > this@LuckyMoneyActivity.maxNum
                            ) {
                                this@LuckyMoneyActivity.findViewById<TextView>(R.id.tvmaxamout).text =
                                    this@LuckyMoneyActivity.getString(
                                        R.string.maxamount, this@LuckyMoneyActivity.maxNum.toString()
                                    )
                            } else {
                                this@LuckyMoneyActivity.findViewById<TextView>(R.id.tvmaxamout).text =
                                    this@LuckyMoneyActivity.getString(
                                        R.string.maxamount, floor(
                                            this@LuckyMoneyActivity.findViewById<EditText>(R.id.tvusdtamout).text.toString()
                                                .toDouble()/this@LuckyMoneyActivity.minAmount
                                        ).toString()
                                    )
                            }
                        } else {
                            this@LuckyMoneyActivity.findViewById<TextView>(R.id.tvmaxamout).text =
                                this@LuckyMoneyActivity.getString(R.string.maxamount, "0")
                        }
                    } else {
                        this@LuckyMoneyActivity.findViewById<TextView>(R.id.tvmaxamout).text =
                            this@LuckyMoneyActivity.getString(R.string.maxamount, "0")
                    }
                } else {
                    if (this@LuckyMoneyActivity.availableAmount != -1.0) {
                        if (this@LuckyMoneyActivity.findViewById<EditText>(R.id.tvusdtamout).text.toString().trim().length > 0) {
                            if (floor(
                                    this@LuckyMoneyActivity.availableAmount/
                                        this@LuckyMoneyActivity.findViewById<EditText>(R.id.tvusdtamout).text.toString()
                                        .toDouble()
                                ) > this@LuckyMoneyActivity.maxNum
                            ) {
                                this@LuckyMoneyActivity.findViewById<TextView>(R.id.tvmaxamout).text =
                                    this@LuckyMoneyActivity.getString(
                                        R.string.maxamount, this@LuckyMoneyActivity.maxNum.toString()
                                    )
                            } else {
                                this@LuckyMoneyActivity.findViewById<TextView>(R.id.tvmaxamout).text =
                                    this@LuckyMoneyActivity.getString(
                                        R.string.maxamount,
                                        floor(this@LuckyMoneyActivity.availableAmount/
                                            this@LuckyMoneyActivity.findViewById<EditText>(R.id.tvusdtamout).text.toString()
                                                .toDouble()
                                        ).toString()
                                    )
                            }
                        } else {
                            this@LuckyMoneyActivity.findViewById<TextView>(R.id.tvmaxamout).text =
                                this@LuckyMoneyActivity.getString(R.string.maxamount, "0")
                        }
                    } else {
                        this@LuckyMoneyActivity.findViewById<TextView>(R.id.tvmaxamout).text =
                            this@LuckyMoneyActivity.getString(R.string.maxamount, "0")
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

        })


        // Puts the default greeting back as the placeholder whenever the note is emptied, so the
        // hint always shows what will be sent for a blank note.
        this.findViewById<EditText>(R.id.tvnotes).addTextChangedListener(object : (TextWatcher) {
            override fun afterTextChanged(editable: Editable) {
                if (editable.toString().length == 0) {
                    this@LuckyMoneyActivity.findViewById<EditText>(R.id.tvnotes)!!.hint =
                        this@LuckyMoneyActivity.getString(R.string.congradulation)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

        })

        // throttleFirst passes the first tap and drops taps in the next 500 ms, so a double tap
        // cannot open two password popups. Checks run in this order: phone bound, transaction
        // password set, amount and count filled, limits loaded, count within maxNum, count not
        // zero. Only then is the password popup shown. Example: count 20 with maxNum 15 stops at
        // the overmaxamout toast.
        this.findViewById<RelativeLayout>(R.id.sendRedEnvelope)
            .clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                if (!RxCacheUtil.instance.userInfo?.mobileAuth!!) {
                    showBindPhonePopup()
                    return@subscribe
                }
                // A null user info or a null transPassState is treated the same as a password that
                // is not set.
                if (RxCacheUtil.instance.userInfo?.transPassState != true) {
                    showTransPwdPopup()
                    return@subscribe
                }
                if (this.findViewById<EditText>(R.id.tvusdtamout).text.toString().trim().isEmpty()) {
                    ToastUtils.showShort(this.getString(R.string.input_money))
                    return@subscribe
                }
                if (this.findViewById<EditText>(R.id.etamouts).text.toString().trim()
                        .isEmpty()
                ) {
                    ToastUtils.showShort(this.getString(R.string.input_lkamout))
                    return@subscribe
                }
                if(this.maxNum==0){
                    return@subscribe
                }
                if (this.findViewById<EditText>(R.id.etamouts).text.toString().toInt()>this.maxNum) {
                    ToastUtils.showShort(this.getString(R.string.overmaxamout))
                    return@subscribe
                }
                if(this.findViewById<EditText>(R.id.etamouts).text.toString().toInt().equals(0)){
                    ToastUtils.showShort(this.getString(R.string.input_right_num))
                    return@subscribe
                }
                showGooglePopup()
            }
        // Before opening the cover picker, writes the current note into every CoverInfo's
        // mineContents, or the greeting placeholder if the note is blank, so each cover can show
        // the text that will be sent. If this runs before loadBalance has returned, an empty list
        // is passed. The choice comes back through onActivityResult.
        this.findViewById<RelativeLayout>(R.id.cvselectcover)
            .clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                for (coverInfo in coverList) {
                    if (this@LuckyMoneyActivity.findViewById<EditText>(R.id.tvnotes).text.toString()
                            .trim().equals("")
                    ) {
                        coverInfo.mineContents =
                            this.findViewById<EditText>(R.id.tvnotes).hint.toString().trim()
                    } else {
                        coverInfo.mineContents =
                            this.findViewById<EditText>(R.id.tvnotes).text.toString().trim()
                    }

                }
                SelectCoverActivity.start(this, this.coverList, coverId)
            }
    }

    /**
     * Replaced by loadBalance with the server's covers after dropping null entries; it is handed
     * to SelectCoverActivity unchanged.
     */
    private var coverList: MutableList<CoverInfo> = ArrayList<CoverInfo>()
    /**
     * Either "SPELL_LUCK" or "SHARING". It decides how both watchers read the amount field and is
     * sent unchanged in RedEnvelopeVo.
     */
    private var sendMode = "SPELL_LUCK"
    /**
     * Fetches the "USDT" red-envelope details. It runs at start-up and again after every completed
     * send, so the balance and limits reflect the last transfer. Errors go to the app's
     * RxErrorHandler via ErrorHandleSubscriber, and the fields then keep their previous values.
     */
    private fun loadBalance() {
        this.appComponent.rxErrorHandler().run {
            mineApi.getRedEnvelopeDetail(
                "USDT"
            )
                .compose(RxUtils.applySchedulers(this@LuckyMoneyActivity, true))
                .map(ApiFunc<LuckMoneyRes>())
                .subscribe(object : ErrorHandleSubscriber<LuckMoneyRes>(this) {
                    override fun onNext(t: LuckMoneyRes) {
                        this@LuckyMoneyActivity.findViewById<TextView>(R.id.tvassets)!!.text =
                            this@LuckyMoneyActivity.getString(
                                R.string.cur_able, MoneyUtils.splitMoneyByPrecise(
                                    t.availableAmount?.toDouble(),
                                    SmartSpUtil.getUsdtPrecise()
                                )
                            ) + "USDT"
                        // The balance shown on screen and the balance used by the SHARING count
                        // hint come from the same availableAmount value.
                        this@LuckyMoneyActivity.availableAmount = t.availableAmount?.toDouble()!!
                        // Only the first currency entry sets the limits. With an empty list,
                        // minAmount and maxNum keep their previous values: -1.0 and 0 on the first
                        // load, which keeps sending blocked.
                        if (t.currencyList.isNotEmpty()) {
                            this@LuckyMoneyActivity.minAmount =
                                t.currencyList[0]!!.singleMinAmount.toDouble()
                            this@LuckyMoneyActivity.maxNum = Integer.parseInt(t.currencyList[0]!!.singleMaxNum)
                        }
                       if(t.coverList.isNotEmpty()) {

                            // A cover restored from SpUtil keeps priority and shows its saved
                            // name; only when none is stored does the first server cover become
                            // the default.
                            if (this@LuckyMoneyActivity.coverId.length == 0) {
                                this@LuckyMoneyActivity.coverId = t.coverList[0]!!.id
                                this@LuckyMoneyActivity.findViewById<TextView>(R.id.tv_redmsg).text =
                                    t.coverList[0]!!.coverName
                            } else {
                                this@LuckyMoneyActivity.findViewById<TextView>(R.id.tv_redmsg).text =
                                    this@LuckyMoneyActivity.coverName
                            }
                           // The count hint is not redrawn here; it picks up the new limits on the
                           // next edit of either input.
                           this@LuckyMoneyActivity.coverList=t.coverList.filterNotNull().toMutableList()
                        }
                    }
                })

        }
    }

    /**
     * -1.0 marks "limits not loaded"; both watchers test for it exactly and then show a count hint
     * of "0".
     */
    var minAmount: Double = -1.0
    var availableAmount: Double = -1.0

    /**
     * Sent as the envelope's cover. It is filled from SpUtil, from loadBalance's default, or from
     * the picker result, in that order of precedence.
     */
    private var coverId: String = ""
    private var coverName: String = ""
    override fun hasTitleBar(): Boolean {
        return false
    }

    var sharePopup: QuickPopup? = null
    /**
     * pwd is the encrypted transaction password from the popup, and a null pwd is sent as "". A
     * blank note is replaced by the congradulation string, the same text shown as its placeholder.
     * The loading indicator shown here is hidden in onError on failure. On success it stays up
     * until showShareLuckmoneyPop has the cover bitmap.
     */
    fun sendRedEnvelope(pwd: String?) {
        var tvnotes = if (this.findViewById<EditText>(R.id.tvnotes).text.toString().trim()
                .equals("")
        ) {
            (this.getString(R.string.congradulation))
        } else
            this.findViewById<EditText>(R.id.tvnotes).text.toString().trim()
        this.showLoading()
        this.appComponent.rxErrorHandler().run {
            this@LuckyMoneyActivity.mineApi.sendRedEnvelope(
                RedEnvelopeVo(
                    this@LuckyMoneyActivity.findViewById<EditText>(R.id.etamouts).text.toString(),
                    this@LuckyMoneyActivity.coverId,
                    "USDT",
                    tvnotes,
                    this@LuckyMoneyActivity.findViewById<EditText>(R.id.tvusdtamout).text.toString(),
                    this@LuckyMoneyActivity.sendMode,
                    pwd.orEmpty()
                )
            )
                .compose(RxUtils.applySchedulers(this@LuckyMoneyActivity, false))
                .map(ApiFunc<SendRedEnvelopeRes>())
                .subscribe(object : ErrorHandleSubscriber<SendRedEnvelopeRes>(this) {
                    override fun onNext(t: SendRedEnvelopeRes) {
                        showShareLuckmoneyPop(t)
                    }

                    // The loading indicator is hidden before delegating, so the global handler's
                    // error display is not hidden behind the spinner.
                    override fun onError(t: Throwable) {
                        this@LuckyMoneyActivity.hideLoading()
                        super.onError(t)
                    }
                })
        }
    }

    @SuppressLint("CheckResult")
    private fun showBindPhonePopup() {
        val popup = QuickPopupBuilder.with(this)
            .contentView(R.layout.popup_follow_unwind_new)
            .config(
                QuickPopupConfig()
                    .gravity(Gravity.CENTER)
            )
            .show()
        val tvSure = popup?.contentView?.findViewById<TextView>(R.id.tvSure)
        val tvCancel = popup?.contentView?.findViewById<TextView>(R.id.tvCancel)
        val tvTitle = popup?.contentView?.findViewById<TextView>(R.id.tvTitle)
        val tvDesc = popup?.contentView?.findViewById<TextView>(R.id.tvDesc)
        tvTitle?.text = getString(R.string.remind)
        tvDesc?.text = this.getString(R.string.had_not_bindtel)
        tvSure?.text = this.getString(R.string.setting)
        tvSure?.setOnClickListener {
            BindPhoneActivity.start(this)
            popup.dismiss()
        }
        tvCancel?.setOnClickListener {
            popup.dismiss()
        }

    }

    /**
     * Held in a field so both Glide callbacks in showShareLuckmoneyPop can dismiss it; each send
     * click replaces it with a new instance.
     */
    private var verifyPwdPopup: VerifyPwdPopup? = null

    @SuppressLint("CheckResult")
    private fun showGooglePopup() {
        this.verifyPwdPopup = VerifyPwdPopup(this)
        var rlPopupRoot = this.verifyPwdPopup?.contentView?.findViewById<RelativeLayout>(
            R.id.rl1)
        var etCode = this.verifyPwdPopup?.contentView?.findViewById<TextView>(
            R.id.etGoogleCode)
        var fullName = this.verifyPwdPopup?.contentView?.findViewById<TextView>(
            R.id.tv1)
        var idCardNo = this.verifyPwdPopup?.contentView?.findViewById<TextView>(
            R.id.tv2)
        var userCountry = this.verifyPwdPopup?.contentView?.findViewById<TextView>(
            R.id.tv3)
        var btnNext = this.verifyPwdPopup?.contentView?.findViewById<Button>(
            R.id.btnNext)
        fullName?.text = "${this.findViewById<EditText>(R.id.tvusdtamout).text} ${"USDT"}"
        if (sendMode == "SPELL_LUCK")
            idCardNo?.text = this.getString(R.string.random_lk)
        else
            idCardNo?.text = this.getString(R.string.normal_lk)
        userCountry?.text =
            "${this.findViewById<EditText>(R.id.etamouts).text}${this.getString(R.string.ge)}"
        fullName?.text = "${this.findViewById<EditText>(R.id.tvusdtamout).text} ${"USDT"}"

        rlPopupRoot?.setOnClickListener {
            this.verifyPwdPopup?.dismiss()
        }
        if (null != btnNext) {
            // Throttled like the send button. An empty entry shows a toast; otherwise the text is
            // encrypted with DESUtil.encryptDesEdeHex before it reaches sendRedEnvelope, so the
            // plain password is never placed in RedEnvelopeVo.
            btnNext.clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
                val googleCode = "${etCode?.text}"
                if (googleCode.isEmpty()) {
                    ToastUtils.showShort(this.getString(R.string.please_input_pwd))
                } else {
                    this.sendRedEnvelope(DESUtil.encryptDesEdeHex(googleCode, true))
                }
            }
        }


        // Scales only along Y, from 0 to full height on show and back to 0 on dismiss, so the
        // full-width popup grows from and shrinks toward the bottom edge.
        val alphaAnimation = ScaleAnimation(1f, 1f, 0f, 1f)
        val dismissAlphaAnimation = ScaleAnimation(1f, 1f, 1f, 0f)
        this.verifyPwdPopup?.setPopupGravity(Gravity.BOTTOM)
        this.verifyPwdPopup?.setWidth(ScreenUtils.getScreenWidth())
        this.verifyPwdPopup?.setShowAnimation(alphaAnimation)
        this.verifyPwdPopup?.setDismissAnimation(dismissAlphaAnimation)
        this.verifyPwdPopup?.showPopupWindow()
    }

    /**
     * Same dialog layout as the bind-phone prompt, with texts for a missing transaction password;
     * "go setting" opens TransPwdActivity.
     */
    private fun showTransPwdPopup() {
        val popup = QuickPopupBuilder.with(this)
            .contentView(R.layout.popup_follow_unwind_new)
            .config(
                QuickPopupConfig()
                    .gravity(Gravity.CENTER)
            )
            .show()
        val tvSure = popup?.contentView?.findViewById<TextView>(R.id.tvSure)
        val tvCancel = popup?.contentView?.findViewById<TextView>(R.id.tvCancel)
        val tvTitle = popup?.contentView?.findViewById<TextView>(R.id.tvTitle)
        val tvDesc = popup?.contentView?.findViewById<TextView>(R.id.tvDesc)
        tvTitle?.text = getString(R.string.remind)
        tvDesc?.text = getString(R.string.notsettingpwd)
        tvSure?.text = this.getString(R.string.go_setting)
        tvSure?.setOnClickListener {
            TransPwdActivity.start(this)
            popup.dismiss()
        }
        tvCancel?.setOnClickListener {
            popup.dismiss()
        }
    }

    /**
     * Loads the returned cover as a Bitmap, with Glide caching the decoded result on disk. Both
     * callbacks hide the loading indicator, close the password popup, clear the form and reload
     * limits. Only a successful load builds the share popup; a failed load shows a toast instead.
     * The clearing setText calls also fire the watchers, which reset the total and count hint.
     */
    private fun showShareLuckmoneyPop(c: SendRedEnvelopeRes) {
        Glide.with(this)
            .asBitmap()
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE).load(c.cover)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    this@LuckyMoneyActivity.hideLoading()
                    this@LuckyMoneyActivity.verifyPwdPopup?.dismiss()
                    this@LuckyMoneyActivity.findViewById<EditText>(R.id.tvnotes).setText("")
                    this@LuckyMoneyActivity.findViewById<EditText>(R.id.tvusdtamout).setText("")
                    this@LuckyMoneyActivity.findViewById<EditText>(R.id.etamouts)
                        .setText("")
                    this@LuckyMoneyActivity.findViewById<TextView>(R.id.tvfinalusdt1).text =
                        "0.00"
                    loadBalance()
                    ToastUtils.showShort(this@LuckyMoneyActivity.getString(R.string.str_loadfail))
                    super.onLoadFailed(errorDrawable)
                }

                @SuppressLint("CheckResult")
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    this@LuckyMoneyActivity.hideLoading()

                    this@LuckyMoneyActivity.verifyPwdPopup?.dismiss()
                    this@LuckyMoneyActivity.findViewById<EditText>(R.id.tvnotes).setText("")
                    this@LuckyMoneyActivity.findViewById<EditText>(R.id.tvusdtamout).setText("")
                    this@LuckyMoneyActivity.findViewById<EditText>(R.id.tvusdtamout).hint =
                        ""
                    this@LuckyMoneyActivity.findViewById<EditText>(R.id.etamouts)
                        .setText("")
                    this@LuckyMoneyActivity.findViewById<TextView>(R.id.tvfinalusdt1).text =
                        "0.00"
                    loadBalance()
                    // The share popup shows the sender's avatar, a QR code for c.link, the note,
                    // and the nickname with a "'s lucky money" suffix over the cover image.
                    sharePopup = QuickPopupBuilder.with(this@LuckyMoneyActivity)
                        .contentView(R.layout.popup_savelcmoney)
                        .config(QuickPopupConfig().gravity(Gravity.CENTER))
                        .show()
                    val layout =
                        this@LuckyMoneyActivity.sharePopup?.contentView?.findViewById<RelativeLayout>(
                            R.id.rlRootView
                        )

                    val ivhead =
                        this@LuckyMoneyActivity.sharePopup?.contentView?.findViewById<ImageView>(R.id.ivhead)

                    val ivQrcode =
                        this@LuckyMoneyActivity.sharePopup?.contentView?.findViewById<ImageView>(R.id.ivQrcode)
                    val tvcontens =
                        this@LuckyMoneyActivity.sharePopup?.contentView
                            ?.findViewById<TextView>(
                                R.id.tvcontens
                            )
                    val tvname =
                        this@LuckyMoneyActivity.sharePopup?.contentView?.findViewById<TextView>(
                            R.id.tvname
                        )
                    ImageViewUtil.loadImageIfNotEmpty(
                        this@LuckyMoneyActivity,
                        ivhead!!,
                        c.icon
                    )
                    if (c.link != null) {
                        // The QR code is drawn only when the response has a link, at
                        // ConvertUtils.dp2px(600f) pixels square; otherwise the ImageView keeps
                        // its layout default.
                        val bitmap = QRCodeUtil.createQRCodeBitmap(
                            c.link,
                            ConvertUtils.dp2px(600f)
                        )
                        ivQrcode?.setImageBitmap(bitmap)
                    }
                    tvcontens?.text = c.note
                    tvname?.text =
                        c.nickName + this@LuckyMoneyActivity.getString(R.string.sluckmoney)
                    this@LuckyMoneyActivity.sharePopup?.contentView
                        ?.findViewById<ImageView>(R.id.ivclose)?.clicks()
                        ?.subscribe() {
                            this@LuckyMoneyActivity.sharePopup?.dismiss()
                        }


                    // The cover becomes the background of rlRootView, the same view that is
                    // rendered to a bitmap on save, so the saved image includes the cover, QR code
                    // and texts.
                    val coverDrawable = BitmapDrawable(resource)
                    layout?.background = coverDrawable

                    this@LuckyMoneyActivity.sharePopup?.contentView
                        ?.findViewById<TextView>(R.id.svaenew)?.clicks()
                        ?.subscribe() {
                            val rlImage = layout
                            // Saving needs external-storage permission, so the view is rendered
                            // and written only in the success callback. The popup then closes and
                            // a "saved to gallery" toast appears.
                            PermissionUtil.externalStorage(
                                object : PermissionUtil.RequestPermission {
                                    override fun onRequestPermissionSuccess() {
                                        val bitmap =
                                            ImageViewUtil.drawViewToBitmap(
                                                rlImage!!
                                            )
                                        CommonUtils.saveBitmap(
                                            this@LuckyMoneyActivity,
                                            bitmap!!
                                        )
                                        this@LuckyMoneyActivity.sharePopup?.dismiss()
                                        ToastUtils.showShort(this@LuckyMoneyActivity.getString(R.string.saved_grallery))
                                    }

                                    // Denial only shows a failure toast. The never-ask-again
                                    // callback does nothing, so the user gets no message in that
                                    // case.
                                    override fun onRequestPermissionFailure(permissions: MutableList<String>?) {
                                        ToastUtils.showShort(this@LuckyMoneyActivity.getString(R.string.saved_gallery_fail))
                                    }

                                    override fun onRequestPermissionFailureWithAskNeverAgain(
                                        permissions: MutableList<String>?
                                    ) {

                                    }

                                },
                                RxPermissions(this@LuckyMoneyActivity),
                                ArmsUtils.obtainAppComponentFromContext(this@LuckyMoneyActivity)
                                    .rxErrorHandler()
                            )

                        }
                }
            })
    }

}
