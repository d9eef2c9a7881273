/*
 * Runs a contract calculator screen with three tab modes: profit and return from open and close
 * prices, the close price needed for a target profit, and the forced-close price. Each edit field
 * feeds a debounced RxBinding stream into calculate(), which reads every input as text, puts "--"
 * placeholders in the results when a required input is missing, and otherwise writes figures for
 * the current tabIndex and direction. The tab and direction handlers share those two fields with
 * calculate(), and each tab switch clears every input before it updates tabIndex. The forced-close
 * mode depends on riskForCalculator, which loadRate fills asynchronously from ContractApi; until
 * it arrives that mode shows only placeholders.
 */
package io.orange.exchange.mvp.ui.contract

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.jakewharton.rxbinding3.widget.textChanges
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import com.jalnedor.common.utils.MoneyUtils
import com.jalnedor.common.view.EditInputFilter

import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.customview.EditInputFilterForCalculator
import io.orange.exchange.mvp.entity.response.RiskForCalculator
import io.orange.exchange.mvp.model.api.ContractApi
import io.orange.exchange.mvp.ui.main.market.getFixedContractKind
import io.orange.exchange.mvp.utils.view.TabItemTitle
import io.orange.exchange.utils.RxUtils
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * Activity with no presenter of its own; it implements IView itself and does all its arithmetic in
 * calculate(), which is reached only from click handlers and main-thread subscriptions.
 */
class CalculatorActivity : BoxExActivity<IPresenter>(), IView {

    /**
     * Both lateinit fields are set in setupActivityComponent and must be set before initData calls
     * loadRate, which reads contractApi and the rx error handler from appComponent.
     */
    private lateinit var appComponent: AppComponent
    private lateinit var contractApi: ContractApi
    /**
     * 0 is profit and return, 1 is the close price for a target profit, 2 is the forced-close
     * price; the three tab handlers set it and calculate() switches on it.
     */
    private var tabIndex = 0
    /**
     * Read from the intent; in tab 2 a value of 0 selects the balance-based formula and any other
     * value the multiple-based one, and a value of 1 also lets tab 2 run with an empty balance.
     */
    private var accountType = 0
    private var direction = 0 //0 看涨，1 买跌
    private var coinName: String = ""
    /**
     * Null until loadRate's request succeeds; tab 2 keeps its outputs cleared while it is null.
     */
    private var riskForCalculator: RiskForCalculator? = null

    @SuppressLint("CheckResult")
    override fun initData(savedInstanceState: Bundle?) {
        // These keys must match the ones that start() in the companion writes.
        coinName = intent.getStringExtra("coinname").toString()
        accountType = intent.getIntExtra("accountType", 0)
        bindOnClickListener()
        // The request runs in the background and initData does not wait for it, so the user may
        // type before the rate arrives.
        loadRate()
        // Four decimal places for the balance, count, price and unwind fields; etMultiple gets no
        // filter here.
        setInputFilters(4)
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        contractApi = appComponent.repositoryManager().obtainRetrofitService(ContractApi::class.java)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_calculator
    }

    private fun bindOnClickListener() {
        findViewById<TabItemTitle>(R.id.titTabPnl).setOnClickListener { v -> onTabPnlClick(v) }
        findViewById<TabItemTitle>(R.id.titUnwindPrice).setOnClickListener { v -> onTabUnwindPriceClick(v) }
        findViewById<TabItemTitle>(R.id.titForceUnwindPrice).setOnClickListener { v -> onTabForceUnwindPriceClick(v) }
        // Rise starts selected to match direction's initial value of 0.
        findViewById<RadioButton>(R.id.tvRise).setSelected(true)
        findViewById<RadioButton>(R.id.tvRise).setOnClickListener { v -> onRiseClick(v) }
        findViewById<RadioButton>(R.id.tvFall).setOnClickListener { v -> onFallClick(v) }

        /**
         * 监听输入框变动，改变额度，盈亏，盈利率
         */
        findViewById<EditText>(R.id.etMultiple).textChanges()
            .debounce(500, TimeUnit.MILLISECONDS)
            .skip(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { text: CharSequence -> calculate() }
        // Every stream works the same way: textChanges emits the current text on subscription,
        // debounce waits for 500 ms without typing, and skip(1) drops the first value that gets
        // through, normally that initial text. observeOn is needed because debounce emits on a
        // background scheduler and calculate() touches views. Balance feeds only the forced-close
        // formula, so edits here recalculate only in tab 2.
        findViewById<EditText>(R.id.etAccountBalance).textChanges()
            .debounce(500, TimeUnit.MILLISECONDS)
            .skip(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (tabIndex == 2) {
                    calculate()
                }
            }
        findViewById<EditText>(R.id.etOpenCount).textChanges()
            .debounce(500, TimeUnit.MILLISECONDS)
            .skip(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { text: CharSequence -> calculate() }
        findViewById<EditText>(R.id.etOpenPrice).textChanges()
            .debounce(500, TimeUnit.MILLISECONDS)
            .skip(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { text: CharSequence -> calculate() }
        findViewById<EditText>(R.id.etUnwindPrice).textChanges()
            .debounce(500, TimeUnit.MILLISECONDS)
            .skip(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { text: CharSequence -> calculate() }
    }

    private fun onTabPnlClick(view: View) {
        // resetView runs before tabIndex changes, so its performClick triggers calculate() with
        // the old tab and old text; the getResetView at its end then overwrites whatever that
        // wrote.
        resetView()
        tabIndex = 0
        findViewById<TabItemTitle>(R.id.titTabPnl).setSelected(true)
        findViewById<TabItemTitle>(R.id.titUnwindPrice).setSelected(false)
        findViewById<TabItemTitle>(R.id.titForceUnwindPrice).setSelected(false)
        findViewById<LinearLayout>(R.id.llAccountBalance).setVisibility(View.GONE)
        findViewById<View>(R.id.includeLine).setVisibility(View.GONE)

        findViewById<LinearLayout>(R.id.llUnwindPrice).setVisibility(View.VISIBLE)
        findViewById<View>(R.id.viewLineForEarning).setVisibility(View.VISIBLE)
        findViewById<TextView>(R.id.tvUnwind).setText(getString(R.string.string_close_price))
        findViewById<EditText>(R.id.etUnwindPrice).setHint(getString(R.string.input_unwind_price))
        findViewById<TextView>(R.id.tvEarning).setText(getString(R.string.earning_usdt))
        findViewById<LinearLayout>(R.id.llDeposit).setVisibility(View.VISIBLE)
        findViewById<LinearLayout>(R.id.llTabForceUnwind).setVisibility(View.VISIBLE)
        findViewById<LinearLayout>(R.id.llEarningRate).setVisibility(View.VISIBLE)
        findViewById<EditText>(R.id.etUnwindPrice).setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
    }

    /**
     * Reuses etUnwindPrice as the target profit input and tvPnl as the resulting close price; the
     * signed flag allows a negative profit, which is why calculate() guards against a lone "-".
     */
    private fun onTabUnwindPriceClick(view: View) {
        resetView()
        tabIndex = 1
        findViewById<TabItemTitle>(R.id.titTabPnl).setSelected(false)
        findViewById<TabItemTitle>(R.id.titUnwindPrice).setSelected(true)
        findViewById<TabItemTitle>(R.id.titForceUnwindPrice).setSelected(false)
        findViewById<LinearLayout>(R.id.llAccountBalance).setVisibility(View.GONE)
        findViewById<View>(R.id.includeLine).setVisibility(View.GONE)

        findViewById<LinearLayout>(R.id.llUnwindPrice).setVisibility(View.VISIBLE)
        findViewById<View>(R.id.viewLineForEarning).setVisibility(View.VISIBLE)
        findViewById<TextView>(R.id.tvUnwind).setText(getString(R.string.earning_usdt))
        findViewById<EditText>(R.id.etUnwindPrice).setHint(getString(R.string.input_earning_price))
        findViewById<TextView>(R.id.tvEarning).setText(getString(R.string.unwind_price_usdt))
        findViewById<LinearLayout>(R.id.llDeposit).setVisibility(View.VISIBLE)
        findViewById<LinearLayout>(R.id.llTabForceUnwind).setVisibility(View.VISIBLE)
        findViewById<LinearLayout>(R.id.llEarningRate).setVisibility(View.GONE)
        findViewById<EditText>(R.id.etUnwindPrice).setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_NUMBER_FLAG_DECIMAL)
    }

    /**
     * The close-price row is hidden, so calculate() accepts an empty etUnwindPrice in this mode;
     * the balance row appears instead, and only tvPnl gets a result because the deposit and return
     * rows are hidden.
     */
    private fun onTabForceUnwindPriceClick(view: View) {
        resetView()
        tabIndex = 2
        findViewById<TabItemTitle>(R.id.titTabPnl).setSelected(false)
        findViewById<TabItemTitle>(R.id.titUnwindPrice).setSelected(false)
        findViewById<TabItemTitle>(R.id.titForceUnwindPrice).setSelected(true)
        findViewById<LinearLayout>(R.id.llAccountBalance).setVisibility(View.VISIBLE)
        findViewById<View>(R.id.includeLine).setVisibility(View.VISIBLE)
        findViewById<TextView>(R.id.tvEarning).setText(getString(R.string.force_unwind_price_usdt))

        findViewById<LinearLayout>(R.id.llUnwindPrice).setVisibility(View.GONE)
        findViewById<View>(R.id.viewLineForEarning).setVisibility(View.GONE)
        findViewById<LinearLayout>(R.id.llTabForceUnwind).setVisibility(View.VISIBLE)
        findViewById<LinearLayout>(R.id.llDeposit).setVisibility(View.GONE)
        findViewById<LinearLayout>(R.id.llEarningRate).setVisibility(View.GONE)
        findViewById<EditText>(R.id.etUnwindPrice).setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
    }

    /**
     * direction is set before calculate() because calculate reads it to pick the sign of each
     * formula; onFallClick mirrors this with 1.
     */
    private fun onRiseClick(view: View) {
        direction = 0
        findViewById<RadioButton>(R.id.tvFall).setSelected(false)
        findViewById<RadioButton>(R.id.tvRise).setSelected(true)
        calculate()
    }

    private fun onFallClick(view: View) {
        direction = 1
        findViewById<RadioButton>(R.id.tvFall).setSelected(true)
        findViewById<RadioButton>(R.id.tvRise).setSelected(false)
        calculate()
    }

    /**
     * 重置kView
     */
    private fun resetView() {
        // Focus moves to etMultiple, and performClick on rise puts direction back to 0 and fires
        // calculate() before the fields are cleared.
        findViewById<EditText>(R.id.etMultiple).requestFocus()
        findViewById<RadioButton>(R.id.tvRise).performClick() //默认看涨

        // Each setText("") emits on its text stream, so a debounced calculate() follows about 500
        // ms later and finds the fields empty.
        findViewById<EditText>(R.id.etMultiple).setText("")
        findViewById<EditText>(R.id.etAccountBalance).setText("")
        findViewById<EditText>(R.id.etOpenCount).setText("")
        findViewById<EditText>(R.id.etOpenPrice).setText("")
        findViewById<EditText>(R.id.etUnwindPrice).setText("")
        getResetView()
    }

    /**
     * 重置kView
     */
    private fun getResetView() {
        // Placeholders that every early return in calculate() restores.
        findViewById<TextView>(R.id.tvDepositNum).setText("--")
        findViewById<TextView>(R.id.tvPnl).setText("--")
        findViewById<TextView>(R.id.tvEarningRate).setText("--%")
    }

    /**
     * 额度，盈亏，盈利率
     */
    private fun calculate() {
        // All inputs are read fresh on each call, so the result reflects the current fields
        // whichever stream or click triggered it.
        val multiple: String = findViewById<EditText>(R.id.etMultiple).getText().toString()
        val accountBalance: String = findViewById<EditText>(R.id.etAccountBalance).getText().toString()
        val openCount: String = findViewById<EditText>(R.id.etOpenCount).getText().toString()
        val openPrice: String = findViewById<EditText>(R.id.etOpenPrice).getText().toString()
        val unwindPrice: String = findViewById<EditText>(R.id.etUnwindPrice).getText().toString()

        // Returning on a zero value keeps the deposit from dividing by a zero multiple.
        if (multiple.isEmpty() || multiple.toDoubleOrNull() == 0.0) {
            getResetView()
            return
        }
        // In tab 2 an empty balance clears the outputs; with accountType 1 the code goes on with a
        // balance of 0, which the multiple-based formula never reads.
        if (accountBalance.isEmpty() && tabIndex == 2) {
            getResetView()
            if (this.accountType != 1) return
        }
        if (openCount.isEmpty()) {
            getResetView()
            return
        }
        if (openPrice.isEmpty()) {
            getResetView()
            return
        }
        // Tab 2 hides etUnwindPrice, so only tabs 0 and 1 require it.
        if (unwindPrice.isEmpty() && tabIndex != 2) {
            getResetView()
            return
        }
        // A lone minus typed into the signed field in tab 1 cannot be parsed, so this returns and
        // leaves the previous results shown until a digit follows.
        if (unwindPrice == "-") {
            return
        }
        var mAccountBalance: Double = 0.0
        if (accountBalance.isNotEmpty()) {
            mAccountBalance = accountBalance.toDouble()
        }
        var mMultiple: Double = 0.0
        mMultiple = multiple.toDouble()
        val mOpenCount: Double = openCount.toDouble()
        val mOpenPrice: Double = openPrice.toDouble()
        var mUnwindPrice: Double = 0.0
        if (unwindPrice.isNotEmpty()) {
            mUnwindPrice = unwindPrice.toDouble()
        }
        // Order value is open price times count, and deposit is that value divided by the
        // multiple; for example price 100, count 2 and multiple 10 give 200 and 20.
        val mOrderPrice: Double = mOpenPrice * mOpenCount
        var mPnl: Double = 0.0
        var mDepositNum: Double = mOrderPrice / mMultiple
        var mEarningRate: Double = 0.0
        var mForceUnwindPrice: Double = 0.0
        when (tabIndex) {
            0 -> {
                run {

                    //盈亏info
                    //入金额
                    //盈利率
                    mPnl = if (direction == 0) {
                        (mUnwindPrice - mOpenPrice) * mOpenCount
                    } else {
                        (mOpenPrice - mUnwindPrice) * mOpenCount
                    }
                    // With the numbers above and a close of 110 on rise: profit (110 - 100) × 2 =
                    // 20 and return 20 / 20 × 100 = 100%; on fall the profit is -20 and the return
                    // -100%.
                    mEarningRate = mPnl / mDepositNum * 100
                    // NaN comes from 0/0, for example an order value of 0; a nonzero value divided
                    // by zero gives Infinity, which these checks do not replace.
                    if (java.lang.Double.isNaN(mDepositNum)) {
                        mDepositNum = 0.0
                    }
                    if (java.lang.Double.isNaN(mPnl)) {
                        mPnl = 0.0
                    }
                    if (java.lang.Double.isNaN(mEarningRate)) {
                        mEarningRate = 0.0
                    }

                    findViewById<TextView>(R.id.tvDepositNum).setText(MoneyUtils.splitMoney4ExZero(mDepositNum))
                    // A profit of exactly zero takes the rise colour.
                    if (mPnl < 0) {
                        findViewById<TextView>(R.id.tvPnl).setTextColor(ContextCompat.getColor(this, R.color.fall))
                        findViewById<TextView>(R.id.tvEarningRate).setTextColor(ContextCompat.getColor(this, R.color.fall))
                    } else {
                        findViewById<TextView>(R.id.tvPnl).setTextColor(ContextCompat.getColor(this, R.color.rise))
                        findViewById<TextView>(R.id.tvEarningRate).setTextColor(ContextCompat.getColor(this, R.color.rise))
                    }
                    findViewById<TextView>(R.id.tvPnl).setText(MoneyUtils.splitMoney4ExZero(mPnl))
                    findViewById<TextView>(R.id.tvEarningRate).setText(MoneyUtils.splitMoney(mEarningRate) + "%")
                }
            }
            // In this tab mUnwindPrice holds the target profit and mPnl becomes the close price
            // that yields it: with profit 20, order value 200 and count 2, rise gives (20 + 200) /
            // 2 = 110 and fall gives (200 - 20) / 2 = 90, reversing tab 0.
            1 -> {

                //所有权益
                // 额度计算
                mPnl = if (direction == 0) {
                    (mUnwindPrice + mOrderPrice) / mOpenCount
                } else {
                    (mOrderPrice - mUnwindPrice) / mOpenCount
                }
                if (java.lang.Double.isNaN(mDepositNum)) {
                    mDepositNum = 0.0
                }
                if (java.lang.Double.isNaN(mPnl)) {
                    mPnl = 0.0
                }

                // The deposit still shows in this tab, and tvPnl, relabelled by
                // onTabUnwindPriceClick, shows the close price.
                findViewById<TextView>(R.id.tvDepositNum).setText(MoneyUtils.splitMoney4ExZero(mDepositNum))
                findViewById<TextView>(R.id.tvPnl).setText(MoneyUtils.splitMoney4ExZero(mPnl))
            }
            else -> {
                //强平额度计算
                if (riskForCalculator == null) {
                    getResetView()
                    return
                }
                // accountType 0 takes the balance-based formula; every other type ignores the
                // balance and derives the price from the open price, the multiple and
                // cfdFixedUnwindRisk.
                if (this.accountType == 0) {
                    // Needs riskForCalculator from loadRate; the outputs stay cleared while it is null.
                    // Example with cfdUnwindRisk 0.5, balance 100, order value 200 and count 2:
                    // rise gives (50 - 100 + 200) / 2 = 75, fall gives (200 + 100 - 50) / 2 = 125.
                    mForceUnwindPrice = if (direction == 0) {
                        (riskForCalculator?.cfdUnwindRisk!! * mAccountBalance - mAccountBalance + mOrderPrice) / mOpenCount
                    } else {
                        (mOrderPrice + mAccountBalance - mAccountBalance * riskForCalculator?.cfdUnwindRisk!!) / mOpenCount
                    }
                } else {
                    // Example with cfdFixedUnwindRisk 0.5, open 100 and multiple 10: rise gives
                    // (0.5 - 1) × 100 / 10 + 100 = 95, and fall gives (1 - 0.5) × 100 / 10 + 100 =
                    // 105.
                    mForceUnwindPrice = if (direction == 0) {
                        (riskForCalculator?.cfdFixedUnwindRisk!! - 1) * mOpenPrice / mMultiple + mOpenPrice
                    } else {
                        (1 - riskForCalculator?.cfdFixedUnwindRisk!!) * mOpenPrice / mMultiple + mOpenPrice
                    }
                }
                if (java.lang.Double.isNaN(mForceUnwindPrice)) {
                    mForceUnwindPrice = 0.0
                }
                // Only tvPnl, which onTabForceUnwindPriceClick relabels as the forced-close price,
                // receives the result in this mode.
                findViewById<TextView>(R.id.tvPnl).setText(MoneyUtils.splitMoney4ExZero(mForceUnwindPrice))
            }
        }
    }

    override fun hasTitleBar(): Boolean {
        return true
    }

    /**
     * Fetches the risk ratios for this coin against USDT, with the contract kind taken from
     * accountType through getFixedContractKind; with no coin name no request is made, and tab 2
     * stays at placeholders.
     */
    private fun loadRate() {
        if (this.coinName.isEmpty()) return
        contractApi.getCfdBench(
            getFixedContractKind(accountType),
            "USDT", this.coinName
        )
            .compose(RxUtils.applySchedulers(this, false))
            .map(
                ApiFunc()
            )
            .subscribe(object : ErrorHandleSubscriber<RiskForCalculator>(appComponent.rxErrorHandler()) {
                // This only stores the value and does not recalculate, so tab 2 shows a figure
                // only after the next input change or direction tap; on error the shared handler
                // takes over and the field stays null.
                override fun onNext(t: RiskForCalculator) {
                    riskForCalculator = t
                }
            })
    }

    /**
     * One EditInputFilter instance is shared by three fields, while etUnwindPrice, which tab 1
     * makes signed, gets EditInputFilterForCalculator instead; setFilters replaces any filters
     * that the layout declared.
     */
    private fun setInputFilters(decimals: Int) {
        val filter = EditInputFilter()
        filter.setPointerLength(decimals)
        val filterForCalculator = EditInputFilterForCalculator()
        filterForCalculator.setDecimalDigits(decimals)
        findViewById<EditText>(R.id.etAccountBalance).setFilters(arrayOf<InputFilter>(filter))
        findViewById<EditText>(R.id.etOpenCount).setFilters(arrayOf<InputFilter>(filter))
        findViewById<EditText>(R.id.etOpenPrice).setFilters(arrayOf<InputFilter>(filter))
        findViewById<EditText>(R.id.etUnwindPrice).setFilters(arrayOf<InputFilter>(filterForCalculator))
    }

    companion object {
        /**
         * Returns without launching when context is null; the extras carry the coin name and
         * account type that initData reads back.
         */
        fun start(context: Context?, coinname: String, accountType: Int) {
            val intent = Intent(context ?: return, CalculatorActivity::class.java)
            intent.putExtra("accountType", accountType)
            intent.putExtra("coinname", coinname)
            context?.startActivity(intent)
        }
    }
}
