/*
 * A preferences screen that reads each setting from SmartSpUtil when initData runs, paints the
 * matching labels and switch icons, and wires click handlers that write changes back. Three choice
 * settings (theme, up/down color, trade style) go through lazily built CommonSwitchDialog
 * instances. Their callbacks save the choice and post an RxBus event carrying the new value; the
 * kline and trade style callbacks also update their label, while the theme callback restarts
 * MainActivity in a fresh task. Three boolean switches flip their stored value and redraw their
 * icon, and the test switch row is shown only after an authority query. setupActivityComponent
 * must run before initData because that query uses the stored appComponent.
 */
package io.orange.exchange.mvp.ui.mine

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.blankj.rxbus.RxBus
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import io.orange.exchange.R
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.app.MyApplication
import io.orange.exchange.manager.BusEvent
import io.orange.exchange.manager.RxBusUtils
import io.orange.exchange.manager.UserInfoDataManager
import io.orange.exchange.module.main.MainActivity
import io.orange.exchange.mvp.dialog.CommonSwitchDataModel
import io.orange.exchange.mvp.dialog.CommonSwitchDialog
import io.orange.exchange.mvp.dialog.SwitchConfirmTypeEnum
import io.orange.exchange.mvp.entity.ChangeUpColor
import io.orange.exchange.mvp.entity.IsNightVersion
import io.orange.exchange.mvp.entity.response.LsTogether
import io.orange.exchange.mvp.entity.response.UserAuthority
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.mvp.utils.view.setOnFastClickListener

class SettingActivity : BoxExActivity<IPresenter>(),IView {

    private lateinit var  mineApi : MineApi
    /**
     * Kept from setupActivityComponent so updateTestSwitchVisibility can pass it to
     * queryAuthority; it is lateinit, so reading it before that assignment throws.
     */
    private lateinit var  appComponent : AppComponent

    /**
     * Each dialog stays null until its first show and is then reused, so its confirm callback is
     * fixed when it is built, while its options are rebound on every show.
     */
    private var tradeStyleDialog: CommonSwitchDialog? = null
    private var themeDialog: CommonSwitchDialog? = null
    private var klineColorDialog: CommonSwitchDialog? = null

    /**
     * Visibility is set inside the callback, so the row keeps its layout default until
     * queryAuthority answers; it becomes VISIBLE only when analogAuth is true and isNode is false,
     * e.g. analogAuth true with isNode true gives GONE.
     */
    private fun updateTestSwitchVisibility() {
        UserInfoDataManager.instance.queryAuthority(this, appComponent) { it: UserAuthority ->
            val llTestSwitch = findViewById<LinearLayout>(R.id.llTestSwitch)
            val show = it.analogAuth == true && it.isNode == false
            llTestSwitch.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    private fun showKlineColorDialog() {
        if (klineColorDialog == null) {
            // LEFT means green up / red down; every other confirm value, including RIGHT, is
            // treated as red up, so the label, the stored flag and the posted ChangeUpColor always
            // agree.
            klineColorDialog = CommonSwitchDialog(this@SettingActivity) {
                when (it) {
                    SwitchConfirmTypeEnum.LEFT -> {
                        findViewById<TextView>(R.id.tvVersionCode111).text = getString(R.string.greenup_reddown)
                        SmartSpUtil.saveKlineColorGreenUp(true)
                        RxBus.getDefault().post(ChangeUpColor(true))
                    }
                    else -> {
                        findViewById<TextView>(R.id.tvVersionCode111).text = getString(R.string.redup)
                        SmartSpUtil.saveKlineColorGreenUp(false)
                        RxBus.getDefault().post(ChangeUpColor(false))
                    }
                }
            }
        }
        // Options are rebound from the stored flag on each show, so exactly one is marked checked:
        // green up when getKlineColorGreenUp is true, red up otherwise.
        klineColorDialog?.bindData(
            getString(R.string.updowncolor),
            CommonSwitchDataModel(R.mipmap.ic_kline_green_up, getString(R.string.greenup_reddown), SmartSpUtil.getKlineColorGreenUp()),
            CommonSwitchDataModel(R.mipmap.ic_kline_red_up, getString(R.string.redup), !SmartSpUtil.getKlineColorGreenUp())
        )
        klineColorDialog?.showWindow()
    }

    private fun showThemeDialog() {
        if (themeDialog == null) {
            themeDialog = CommonSwitchDialog(this@SettingActivity) {
                // RIGHT selects night mode; any other value saves day mode.
                val isRightChecked = it == SwitchConfirmTypeEnum.RIGHT
                SmartSpUtil.saveNightTheme(isRightChecked)
                RxBus.getDefault().post(IsNightVersion(isRightChecked))
                // The new theme takes effect by relaunching MainActivity; NEW_TASK with CLEAR_TASK
                // drops the existing back stack, and this screen is finished explicitly as well.
                Intent(MyApplication.application, MainActivity::class.java).apply {
                    this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(this)
                }
                this@SettingActivity.finish()
            }
        }
        // Day is checked when isNightTheme is false and night when it is true, mirroring the
        // RIGHT-means-night rule in the callback.
        themeDialog?.bindData(
            getString(R.string.topic_mode),
            CommonSwitchDataModel(R.mipmap.ic_mine_day_mode, getString(R.string.mine_day_mode), !SmartSpUtil.isNightTheme()),
            CommonSwitchDataModel(R.mipmap.ic_mine_night_mode, getString(R.string.night_mode), SmartSpUtil.isNightTheme())
        )
        themeDialog?.showWindow()
    }

    private fun showTradeStyleDialog() {
        if (tradeStyleDialog == null) {
            tradeStyleDialog = CommonSwitchDialog(this@SettingActivity) {
                // RIGHT stores same-screen (true) and any other value stores split-screen (false);
                // each label set here matches what initData shows for the same stored value.
                when (it) {
                    SwitchConfirmTypeEnum.RIGHT -> {
                        findViewById<TextView>(R.id.tvtradstyle).text = getString(R.string.str_ls_same)
                        SmartSpUtil.saveBullishBearishSameScreen(true)
                        RxBus.getDefault().post(LsTogether(true))
                    }
                    else -> {
                        findViewById<TextView>(R.id.tvtradstyle).text = getString(R.string.ls_switch)
                        SmartSpUtil.saveBullishBearishSameScreen(false)
                        RxBus.getDefault().post(LsTogether(false))
                    }
                }
            }
        }
        // The left option is split-screen and checked when the stored same-screen flag is false;
        // the right option is same-screen, matching the callback's RIGHT branch.
        tradeStyleDialog?.bindData(
            getString(R.string.str_tradestyle),
            CommonSwitchDataModel(R.mipmap.ls_change, getString(R.string.ls_switch), !SmartSpUtil.getBullishBearishSameScreen()),
            CommonSwitchDataModel(R.mipmap.ls_together, getString(R.string.str_ls_same), SmartSpUtil.getBullishBearishSameScreen())
        )
        tradeStyleDialog?.showWindow()
    }


    /**
     * Only the drawable changes; callers pass the value they just saved or read, so the icon
     * tracks storage.
     */
    private fun updateConfirmOrderIcon(on: Boolean) {
        if (on) {
            findViewById<ImageView>(R.id.iv_switch).setImageResource(R.drawable.icon_switch_on)
        } else {
            findViewById<ImageView>(R.id.iv_switch).setImageResource(R.drawable.icon_switch_off)
        }
    }

    private fun updateSpotOrderIcon(on: Boolean) {
        if (on) {
            findViewById<ImageView>(R.id.ivSpotSwitch).setImageResource(R.drawable.icon_switch_on)
        } else {
            findViewById<ImageView>(R.id.ivSpotSwitch).setImageResource(R.drawable.icon_switch_off)
        }
    }

    private fun updateTestSwitchIcon(on: Boolean) {
        if (on) {
            findViewById<ImageView>(R.id.ivTestSwitch).setImageResource(R.drawable.icon_switch_on)
        } else {
            findViewById<ImageView>(R.id.ivTestSwitch).setImageResource(R.drawable.icon_switch_off)
        }
    }

    companion object {
        /**
         * A null context makes the function return without starting anything; otherwise it
         * launches this screen with no extras.
         */
        fun start(context: Context?) {
            var intent = Intent(context ?: return, SettingActivity::class.java)
            context?.startActivity(intent)
        }
    }


    @SuppressLint("CheckResult")
    override fun initData(savedInstanceState: Bundle?) {
        setStatusBar()
        findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.preferences_setting)
        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(getColor(R.color.title_background));
        if (!SmartSpUtil.getBullishBearishSameScreen()){//多空分屏显示
            findViewById<TextView>(R.id.tvtradstyle).text = getString(R.string.ls_switch)
        }else{//多空同屏显示
            findViewById<TextView>(R.id.tvtradstyle).text = getString(R.string.str_ls_same)
        }
        if(SmartSpUtil.isNightTheme()){
            findViewById<TextView>(R.id.tvVersionCode).text = getString(R.string.night_mode)
        }else{
            findViewById<TextView>(R.id.tvVersionCode).text = getString(R.string.mine_day_mode)
        }
        if(SmartSpUtil.getKlineColorGreenUp()){
            findViewById<TextView>(R.id.tvVersionCode111).text = getString(R.string.greenup_reddown)
        }else{
            findViewById<TextView>(R.id.tvVersionCode111).text = getString(R.string.redup)
        }
        // Each switch icon shows the current stored flag; the listeners below keep icon and
        // storage in step after every tap.
        updateTestSwitchIcon(SmartSpUtil.isTestAccountType())
        updateConfirmOrderIcon(SmartSpUtil.getIsNeedConfirmOrder())
        updateSpotOrderIcon(SmartSpUtil.getIsNeedConfirmOrderBySpotGoods())

        findViewById<LinearLayout>(R.id.llVersion1).setOnFastClickListener {
            showThemeDialog()
        }
        findViewById<TextView>(R.id.tvVersionCode111).setOnFastClickListener {
            showKlineColorDialog()
        }
        findViewById<ImageView>(R.id.iv_switch).setOnFastClickListener {
            // Toggle pattern: read the stored flag, invert it, save it, then repaint; e.g. stored
            // true gives newValue false, which saves false and shows icon_switch_off.
            val newValue = !SmartSpUtil.getIsNeedConfirmOrder()
            SmartSpUtil.saveIsNeedConfirmOrder(newValue)
            updateConfirmOrderIcon(newValue)
        }

        findViewById<ImageView>(R.id.ivSpotSwitch).setOnFastClickListener {
            val newValue = !SmartSpUtil.getIsNeedConfirmOrderBySpotGoods()
            SmartSpUtil.saveIsNeedConfirmOrderBySpotGoods(newValue)
            updateSpotOrderIcon(newValue)
        }

        findViewById<TextView>(R.id.tvtradstyle).setOnFastClickListener {
            showTradeStyleDialog()
        }

        findViewById<ImageView>(R.id.ivTestSwitch).setOnFastClickListener {
            val newValue = !SmartSpUtil.isTestAccountType()
            SmartSpUtil.saveTestAccountType(newValue)
            updateTestSwitchIcon(newValue)
            // Unlike the other two switches, a test account change is also broadcast as an
            // update_test_account BusEvent carrying the new value.
            RxBusUtils.instance.post(BusEvent("update_test_account", newValue))
        }
        updateTestSwitchVisibility()
    }

    /**
     * Refreshes only the theme label, which initData already set once; the other labels are
     * updated directly in their dialog callbacks.
     */
    override fun onResume() {
        super.onResume()
        if(SmartSpUtil.isNightTheme()){
            findViewById<TextView>(R.id.tvVersionCode).text = getString(R.string.night_mode)
        }else{
            findViewById<TextView>(R.id.tvVersionCode).text = getString(R.string.mine_day_mode)
        }
    }

    /**
     * Keeps the component for the authority query and obtains the MineApi Retrofit service from
     * its repository manager.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        mineApi =  appComponent.repositoryManager().obtainRetrofitService(MineApi::class.java)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_setting
    }

    override fun hasTitleBar(): Boolean {
        return true
    }
}
