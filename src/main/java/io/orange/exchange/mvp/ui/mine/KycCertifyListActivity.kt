/*
 * Shows the user's identity-verification levels as three cards and a masked ID-number header, and
 * starts the matching verification or result screen when a card is tapped. On start it loads the
 * real-name record and the per-level limits and permission flags from MineApi. It stores both
 * results in shared fields that the views and popups read later. applyRealNameInfos turns the
 * server level into a displayed level and then calls refreshKycViews, which styles the cards.
 * RxBus events from other screens reload the record, open the level-two form or update the
 * level-three state, so the views stay current without reopening this screen.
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
import androidx.databinding.DataBindingUtil
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.jakewharton.rxbinding3.view.clicks
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import com.jalnedor.common.data.event.KycOneSuccessEvent
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import com.tbruyelle.rxpermissions2.RxPermissions
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.databinding.ActivityIdenityBinding
import io.orange.exchange.mvp.entity.KycHigher
import io.orange.exchange.mvp.entity.KycthreeSubSuc
import io.orange.exchange.mvp.entity.UserRealLevelEnum
import io.orange.exchange.mvp.entity.UserRealLevelStatusEnum
import io.orange.exchange.mvp.entity.request.CheckAccountVo
import io.orange.exchange.mvp.entity.response.IdCardInfo
import io.orange.exchange.mvp.entity.response.KycAllInfo
import io.orange.exchange.mvp.entity.response.RealNameInfos
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.mvp.ui.kyc.KycVideoActivity
import io.orange.exchange.mvp.utils.RegexMatcher
import io.orange.exchange.mvp.utils.UiUtil
import io.orange.exchange.mvp.utils.view.setOnFastClickListener
import io.orange.exchange.utils.RxUtils
import io.orange.exchange.utils.SpUtil
import io.orange.exchange.utils.SystemFunctionUtils
import io.orange.exchange.utils.TextViewUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.widget.QuickPopup
import java.util.concurrent.TimeUnit

/**
 * The screen keeps its own state in fields and calls MineApi directly, so no presenter is used.
 */
class KycCertifyListActivity : BoxExActivity<IPresenter?>(), IView {
    /**
     * The binding is created in onCreate, and every other method reaches views through it with
     * safe calls, so those calls do nothing while it is null.
     */
    private var binding: ActivityIdenityBinding? = null
    /**
     * Only refreshKycViews reads this flag, and nothing in this class sets it, so the level-three
     * card takes its not-yet-open style whenever the user is at level three.
     */
    private var certified = false
    private lateinit var requestApi: MineApi
    private lateinit var appComponent: AppComponent
    /**
     * Holds the last real-name record from loadRealNameInfo or the KycOneSuccessEvent reload;
     * while it is null, the level-one and level-two card clicks and the KycHigher event do
     * nothing.
     */
    var realNameInfos: RealNameInfos? = null
    private var c2cEnabled = false
    /**
     * Raw level key as the server returned it; it stays empty until the first record arrives, and
     * refreshKycViews matches no branch while it is empty.
     */
    private var kycLevel: String = ""
    /**
     * Displayed level, derived in applyRealNameInfos or taken from a KycthreeSubSuc event;
     * showPermissionSpecPopup uses it to choose which flag array to show.
     */
    private var currentKycLevel: String = "KYC_LEVEL_0"
    /**
     * Each array holds three permission flags per level: index 0 drives the withdraw icon, 1 the
     * contract icon and 2 the legal-currency icon in the permission popup; loadKycStatus only ever
     * sets them to true.
     */
    private val level0Boolean = booleanArrayOf(false, false, false)
    private val level1Boolean = booleanArrayOf(false, false, false)
    private val level2Boolean = booleanArrayOf(false, false, false)
    private val level3Boolean = booleanArrayOf(false, false, false)
    /**
     * Review state of the current level, set from the server record or a KycthreeSubSuc event; -1
     * means nothing has loaded yet, and setItemStatus treats any value it does not know as
     * rejected.
     */
    private var realNameState = -1
    private var idCardNo: String? = ""
    private var realName: String? = ""

    /**
     * Returns 0 because the layout is set through data binding in onCreate.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        return 0
    }

    private fun initView() {}
    /**
     * Loads the real-name record and the level table at the same time; the two requests can finish
     * in either order because each writes only its own fields and views.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initView()
        SystemFunctionUtils.setBarColors(this, R.color.title_background)
        initWidget()
        loadRealNameInfo()
        loadKycStatus()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // The content view is inflated before super.onCreate, so the binding exists before the
        // base class lifecycle continues.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_idenity)
        super.onCreate(savedInstanceState)
    }

    /**
     * requestApi and appComponent are lateinit, so this must run before initData and initListener
     * use them; otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        requestApi = appComponent.repositoryManager().obtainRetrofitService(MineApi::class.java)
    }

    override fun initListener() {
        super.initListener()
        // Registers the activity as the subscriber tag on the main thread, so the callbacks can
        // touch views directly.
        RxBus.getDefault().subscribe(
            this,
            AndroidSchedulers.mainThread(),
            object : RxBus.Callback<KycOneSuccessEvent?>() {
                // After level one is submitted elsewhere, the same request as loadRealNameInfo
                // runs again, so the cards and the masked ID refresh without reopening the screen.
                override fun onEvent(event: KycOneSuccessEvent?) {
                    //重新获取一级信息
                    requestApi.getUserIdInfo().compose(RxUtils.applySchedulers(this@KycCertifyListActivity, true)).map(
                        ApiFunc()
                    )
                        .subscribe(object :
                            ErrorHandleSubscriber<RealNameInfos>(appComponent.rxErrorHandler()) {
                            override fun onNext(userInfo: RealNameInfos) {
                                realNameInfos = userInfo
                                applyRealNameInfos(userInfo)
                            }
                        })
                }
            })
        RxBus.getDefault().subscribe(
            this,
            AndroidSchedulers.mainThread(),
            object : RxBus.Callback<KycHigher?>() {
                // Forwards the cached identity fields to the level-two form; if no record has
                // loaded yet, the event is dropped.
                override fun onEvent(kycHigher: KycHigher?) {
                    realNameInfos?.let { infos ->
                        KycTwoActivity.start(
                            this@KycCertifyListActivity,
                            infos.nationalName,
                            infos.realName,
                            infos.idCardType,
                            infos.idCardNo,
                            infos.surName
                        )
                    }
                }
            })


        //完成kyc3的状态更新
        RxBus.getDefault().subscribe(
            this,
            AndroidSchedulers.mainThread(),
            object : RxBus.Callback<KycthreeSubSuc>() {
                // Takes the new state and level from the event, but kycLevel is unchanged, so
                // refreshKycViews still picks its branch from the last server level.
                override fun onEvent(sucess: KycthreeSubSuc) {
                    realNameState = sucess.realNameState
                    currentKycLevel = sucess.type.key
                    refreshKycViews()
                }
            })
    }

    @SuppressLint("CheckResult")
    private fun initWidget() {
        // Tapping the ID header opens the popup that lists permissions for the displayed level.
        binding?.tvIdCardNo?.setOnFastClickListener {
            //设置权限和功能
            showPermissionSpecPopup()
        }
        // The selected state is set only by setItemStatus for a rejected review, so a rejected
        // level three opens the result screen at index 2; in any other state the camera-consent
        // popup opens.
        binding?.llKyc3?.tvCertifyFirstStatus?.setOnFastClickListener {
            if (binding?.llKyc3?.tvCertifyFirstStatus?.isSelected() == true) {
                KycResultActivity.startActivity(this, 2)
            } else {
                showEnsurePopup()
            }
        }
        // A rejected level one opens its result screen; otherwise the level-one form opens,
        // prefilled only when both the ID number and the name are non-empty, and with blank fields
        // plus the ID-card label when either is missing.
        binding?.llKyc1?.tvCertifyFirstStatus?.setOnFastClickListener {
            if (binding?.llKyc1?.tvCertifyFirstStatus?.isSelected() == true) {
                KycResultActivity.startActivity(this, 0)
            } else {
                realNameInfos?.let { infos ->
                    if (ObjectUtils.isEmpty(idCardNo) || ObjectUtils.isEmpty(realName)) {
                        KycOneActivity.startActivity(
                            this,
                            infos.realNameState,
                            "",
                            "",
                            infos.reason,
                            getString(R.string.idcard),
                            ""
                        )
                    } else {
                        KycOneActivity.startActivity(
                            this,
                            infos.realNameState,
                            realName,
                            idCardNo,
                            infos.reason,
                            infos.idCardType,
                            infos.nationalName
                        )
                    }
                }
            }
        }
        // A rejected level two opens the result at index 1; otherwise the video step opens, but
        // only once the real-name record has loaded.
        binding?.llKyc2?.tvCertifyFirstStatus?.setOnFastClickListener {
            if (binding?.llKyc2?.tvCertifyFirstStatus?.isSelected() == true) {
                KycResultActivity.startActivity(this, 1)
            } else {

                if (realNameInfos != null) {
                    KycVideoActivity.start(this)
                }
            }
        }
        binding?.llKyc1?.tvKycTitle?.setText(getString(R.string.kyc_1basci))
        binding?.llKyc2?.tvKycTitle?.setText(getString(R.string.kyc2higer))
        binding?.llKyc3?.tvKycTitle?.setText(getString(R.string.kyc_3viedo))
    }

    /**
     * 获取身份证信息后跳转到三级认证界面
     */
    private fun goToKycThree() {
        // The request carries three empty strings; an empty idNo in the reply shows a toast and
        // blocks navigation, and otherwise the ID number and name go to KycThreeActivity as extras
        // "idcardnum" and "username".
        requestApi.getKycThreeInfo(CheckAccountVo("", "", ""))
            .compose(RxUtils.applySchedulers(this, true)).map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<IdCardInfo>(appComponent.rxErrorHandler()) {
                override fun onNext(idCardInfo: IdCardInfo) {
                    if (idCardInfo.idNo.isEmpty()) {
                        ToastUtils.showShort(
                            this@KycCertifyListActivity.getString(R.string.nouserinfo)
                        )
                    } else {
                        val intent =
                            Intent(this@KycCertifyListActivity, KycThreeActivity::class.java)
                        intent.putExtra("idcardnum", idCardInfo.idNo)
                        intent.putExtra("username", idCardInfo.name)
                        this@KycCertifyListActivity.startActivity(intent)
                    }
                }
            })
    }

    private fun loadRealNameInfo() {
        requestApi.getUserIdInfo().compose(RxUtils.applySchedulers(this, true))
            .map(ApiFunc())
            .subscribe(object :
                ErrorHandleSubscriber<RealNameInfos>(appComponent.rxErrorHandler()) {
                // Caches the record for the click handlers, then derives the levels and refreshes
                // the views.
                override fun onNext(userInfo: RealNameInfos) {
                    realNameInfos = userInfo
                    applyRealNameInfos(userInfo)
                }
            })
    }

    private fun loadKycStatus() {
        requestApi.getKycLevelInfo(CheckAccountVo("", "", ""))
            .compose(RxUtils.applySchedulers(this, true)).map(ApiFunc())
            .subscribe(object :
                ErrorHandleSubscriber<KycAllInfo>(appComponent.rxErrorHandler()) {
                // c2cStatus must equal the string "1" exactly; any other value, including null,
                // hides the extra limit rows on all three cards.
                override fun onNext(kycArr: KycAllInfo) {
                    c2cEnabled = kycArr.c2cStatus == "1"
                    binding?.llKyc1?.tvSecondLimit?.setVisibility(if (c2cEnabled) View.VISIBLE else View.GONE)
                    binding?.llKyc1?.c2cView?.setVisibility(if (c2cEnabled) View.VISIBLE else View.GONE)
                    binding?.llKyc2?.tvSecondLimit?.setVisibility(if (c2cEnabled) View.VISIBLE else View.GONE)
                    binding?.llKyc3?.tvFirstLimit?.setVisibility(if (c2cEnabled) View.VISIBLE else View.GONE)
                    binding?.llKyc3?.tvSecondLimit?.setVisibility(if (c2cEnabled) View.VISIBLE else View.GONE)
                    binding?.llKyc3?.c2cView?.setVisibility(if (c2cEnabled) View.VISIBLE else View.GONE)
                    for (info in kycArr.list) {
                        // These componentN calls read the entity's properties by their position in
                        // the data class, so reordering its constructor parameters silently
                        // changes which values fill the flags and limits.
                        val infoKeys = info.component2()
                        val infoThird = info.component5()
                        val infoFirst = info.component6()
                        val infoSecond = info.component7()
                        val infoLimitOne = info.component8()
                        val infoUnitOne = info.component9()
                        val infoLimitTwo = info.component10()
                        val infoUnitTwo = info.component11()
                        // The limits and units are passed through toString() as format arguments,
                        // so a null value would show as the text "null".
                        val limitOneString = infoLimitOne.toString()
                        val unitOneString = infoUnitOne.toString()
                        val limitTwoString = infoLimitTwo.toString()
                        val unitTwoString = infoUnitTwo.toString()
                        // For each level the flag arrays are filled in the same way: component6
                        // sets index 0, component5 sets index 1 and component7 sets index 2, and
                        // only a value of exactly 1 counts as true.
                        if (infoKeys == UserRealLevelEnum.KYC_LEVEL_1.key) {
                            binding?.llKyc1?.tvFirstLimit?.setText(
                                getString(
                                    R.string.kcy1limit,
                                    limitOneString,
                                    unitOneString
                                )
                            )

                            binding?.llKyc1?.tvSecondLimit?.setText(
                                getString(
                                    R.string.kyclimit1,
                                    limitTwoString,
                                    unitTwoString
                                )
                            )
                            if (infoFirst == 1) {
                                level1Boolean[0] = true
                            }
                            if (infoThird == 1) {
                                level1Boolean[1] = true
                            }
                            if (infoSecond == 1) {
                                level1Boolean[2] = true
                            }
                        } else if (infoKeys == UserRealLevelEnum.KYC_LEVEL_2.key) {
                            // Levels two and three share the same two format strings for their
                            // limits, while level one uses its own.
                            binding?.llKyc2?.tvFirstLimit?.setText(
                                getString(
                                    R.string._500_btc_500_btc,
                                    limitOneString,
                                    unitOneString
                                )
                            )
                            binding?.llKyc2?.tvSecondLimit?.setText(
                                getString(
                                    R.string._1000000_cny_1000000_cny,
                                    limitTwoString,
                                    unitTwoString
                                )
                            )
                            if (infoFirst == 1) {
                                level2Boolean[0] = true
                            }
                            if (infoThird == 1) {
                                level2Boolean[1] = true
                            }
                            if (infoSecond == 1) {
                                level2Boolean[2] = true
                            }
                        } else if (infoKeys == UserRealLevelEnum.KYC_LEVEL_3.key) {
                            binding?.llKyc3?.tvFirstLimit?.setText(
                                getString(
                                    R.string._500_btc_500_btc,
                                    limitOneString,
                                    unitOneString
                                )
                            )
                            binding?.llKyc3?.tvSecondLimit?.setText(
                                getString(
                                    R.string._1000000_cny_1000000_cny,
                                    limitTwoString,
                                    unitTwoString
                                )
                            )
                            if (infoFirst == 1) {
                                level3Boolean[0] = true
                            }
                            if (infoThird == 1) {
                                level3Boolean[1] = true
                            }
                            if (infoSecond == 1) {
                                level3Boolean[2] = true
                            }
                        } else if (infoKeys == UserRealLevelEnum.KYC_LEVEL_0.key) {
                            if (infoFirst == 1) {
                                level0Boolean[0] = true
                            }
                            if (infoThird == 1) {
                                level0Boolean[1] = true
                            }
                            if (infoSecond == 1) {
                                level0Boolean[2] = true
                            }
                        }
                    }

                    // Builds a note of the permissions that level two grants but level one lacks.
                    // For example, if level two has flags 0 and 1 and level one has neither, i=0
                    // assigns the withdraw text and i=1 appends the contract text; if only flag 1
                    // differs, the note is just the contract text. Index 2 adds nothing.
                    var sb = ""
                    for (i in 0..2) {
                        if (level2Boolean[i] && !level1Boolean[i]) { //高级有权限，基础没有权限
                            when (i) {
                                0 -> {
                                    sb = getString(R.string.withdraws_kyc)
                                }

                                1 -> {
                                    sb += getString(R.string.and_contract)
                                }
                            }
                        }
                    }
                    // The note is stored even when it is empty, so it replaces any earlier value.
                    SpUtil.putString(
                        "newPersionStr",
                        sb
                    )
                }
            })
    }


    @SuppressLint("CheckResult")
    private fun showEnsurePopup() {
        // Confirmation popup shown before level three; cancel only closes it.
        val popup = QuickPopupBuilder.with(this)
            .contentView(R.layout.popup_kycthree_ensure)
            .config(
                QuickPopupConfig()
                    .gravity(17)
            )
            .show()

        popup.contentView.findViewById<TextView>(R.id.btnCancel).setOnClickListener { view: View ->
            dismissPopup(
                popup,
                view
            )
        }
        val btnSure = popup.contentView.findViewById<TextView>(com.mix.app.R.id.btnSure)
        // throttleFirst lets through the first tap and ignores further taps for 500 ms, so a
        // double tap does not start two permission requests.
        btnSure.clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe { o ->
            requestCameraPermissions(
                popup,
                this@KycCertifyListActivity,
                o
            )
        }
    }


    private fun dismissPopup(popup: QuickPopup, view: View?) {
        popup.dismiss()
    }


    /**
     * The popup is dismissed before the system permission dialogs appear. RxPermissions emits a
     * single Boolean here, which is true only when all three permissions are granted.
     */
    private fun requestCameraPermissions(popup: QuickPopup, activity: KycCertifyListActivity, o: Any?) {
        popup.dismiss()
        RxPermissions(activity).request(
            "android.permission.CAMERA",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.RECORD_AUDIO"
        ).subscribe { granted: Boolean -> onPermissionResult(activity, granted) }
    }

    /**
     * If any of the three permissions is refused, a short toast asks the user to grant them and
     * try again; only full consent leads to the ID lookup in goToKycThree.
     */
    private fun onPermissionResult(activity: KycCertifyListActivity, granted: Boolean) {
        if (!granted) {
            ToastUtils.showShort("请授予相机权限再试")
        } else {
            activity.goToKycThree()
        }
    }

    /**
     * Fills the permission popup from the cached fields, so it shows whatever the last loads and
     * events set; before loadKycStatus returns, no icons are green.
     */
    private fun showPermissionSpecPopup() {
        val popup = QuickPopupBuilder.with(this)
            .contentView(R.layout.popup_my_permission)
            .config(
                QuickPopupConfig()
                    .gravity(17)
            )
            .show()

        val contentView = popup.contentView
        contentView?.let {
            it.findViewById<View?>(com.mix.app.R.id.tvSure)?.setOnFastClickListener { popup.dismiss() }
            val tvStatus = it.findViewById<TextView>(com.mix.app.R.id.tvStatus)
            val ivWithdrawStatus = it.findViewById<ImageView>(R.id.ivWithdrawStatus)
            val ivContractStatus = it.findViewById<ImageView>(R.id.ivContractStatus)
            val ivLegalStatus = it.findViewById<ImageView>(R.id.ivLegalStatus)
            val llotclayout = it.findViewById<LinearLayout>(R.id.llotclayout)
            // The legal-currency row is only ever made visible here, never hidden, so the layout's
            // own default applies when c2cEnabled is false.
            if (c2cEnabled) {
                llotclayout.setVisibility(View.VISIBLE)
            }
            // Only the array for currentKycLevel is shown, and an icon turns green only when its
            // flag is true; if currentKycLevel matches none of the four keys, the status text and
            // icons keep their layout defaults.
            if (currentKycLevel == UserRealLevelEnum.KYC_LEVEL_0.key) {
                setStatusText(tvStatus, getString(R.string.not_verifyed), false)
                if (level0Boolean[0]) {
                    ivWithdrawStatus.setImageResource(R.drawable.ic_green_checked)
                }
                if (level0Boolean[1]) {
                    ivContractStatus.setImageResource(R.drawable.ic_green_checked)
                }
                if (level0Boolean[2]) {
                    ivLegalStatus.setImageResource(R.drawable.ic_green_checked)
                }
            } else if (currentKycLevel == UserRealLevelEnum.KYC_LEVEL_1.key) {
                setStatusText(
                    tvStatus,
                    UserRealLevelEnum.KYC_LEVEL_1.value,
                    true
                )
                if (level1Boolean[0]) {
                    ivWithdrawStatus.setImageResource(R.drawable.ic_green_checked)
                }
                if (level1Boolean[1]) {
                    ivContractStatus.setImageResource(R.drawable.ic_green_checked)
                }
                if (level1Boolean[2]) {
                    ivLegalStatus.setImageResource(R.drawable.ic_green_checked)
                }
            } else if (currentKycLevel == UserRealLevelEnum.KYC_LEVEL_2.key) {
                setStatusText(
                    tvStatus,
                    UserRealLevelEnum.KYC_LEVEL_2.value,
                    true
                )
                if (level2Boolean[0]) {
                    ivWithdrawStatus.setImageResource(R.drawable.ic_green_checked)
                }
                if (level2Boolean[1]) {
                    ivContractStatus.setImageResource(R.drawable.ic_green_checked)
                }
                if (level2Boolean[2]) {
                    ivLegalStatus.setImageResource(R.drawable.ic_green_checked)
                }
            } else if (currentKycLevel == UserRealLevelEnum.KYC_LEVEL_3.key) {
                if (level3Boolean[0]) {
                    ivWithdrawStatus.setImageResource(R.drawable.ic_green_checked)
                }
                if (level3Boolean[1]) {
                    ivContractStatus.setImageResource(R.drawable.ic_green_checked)
                }
                if (level3Boolean[2]) {
                    ivLegalStatus.setImageResource(R.drawable.ic_green_checked)
                }
                setStatusText(
                    tvStatus,
                    UserRealLevelEnum.KYC_LEVEL_3.value,
                    true
                )
            }
        }
    }


    /**
     * Maps the server level to the displayed level one step lower, because the server key names
     * the step being worked on: KYC_LEVEL_1 is shown as level 0 and saved as "KYC.0", and
     * KYC_LEVEL_2 as level 1. KYC_LEVEL_3 is shown as level 3 only when realNameState is 2, and
     * otherwise as level 2. An unknown key leaves both currentKycLevel and the saved value
     * unchanged.
     */
    fun applyRealNameInfos(realNameInfos: RealNameInfos) {

        kycLevel = realNameInfos.kycLevel
        if (UserRealLevelEnum.KYC_LEVEL_1.key == kycLevel) {
            currentKycLevel = UserRealLevelEnum.KYC_LEVEL_0.key
            SmartSpUtil.saveKycLevel("KYC.0")
        } else if (UserRealLevelEnum.KYC_LEVEL_2.key == kycLevel) {
            currentKycLevel = UserRealLevelEnum.KYC_LEVEL_1.key
            SmartSpUtil.saveKycLevel("KYC.1")
        } else if (UserRealLevelEnum.KYC_LEVEL_3.key == kycLevel) {
            if (realNameInfos.realNameState == 2) {
                currentKycLevel = UserRealLevelEnum.KYC_LEVEL_3.key
                SmartSpUtil.saveKycLevel("KYC.3")
            } else {
                currentKycLevel = UserRealLevelEnum.KYC_LEVEL_2.key
                SmartSpUtil.saveKycLevel("KYC.2")
            }
        }

        // The header is disabled first; setIdCardText, called through refreshKycViews, enables it
        // again only for a certified result.
        binding?.tvIdCardNo?.setEnabled(false)
        realNameState = realNameInfos.realNameState
        idCardNo = realNameInfos.idCardNo
        realName = realNameInfos.realName
        refreshKycViews()
    }

    private fun setItemStatus(realNameState: Int, tvStatus: TextView) {
        tvStatus.setVisibility(View.VISIBLE)
        if (realNameState == UserRealLevelStatusEnum.NOT_CERTIFIED.value) {
            tvStatus.setText(getString(R.string.not_verifynow))
            tvStatus.setTextColor(getColor(R.color.enable_text))
            tvStatus.setBackgroundResource(R.drawable.bg_confirm)
            tvStatus.setSelected(false)
        } else if (realNameState == UserRealLevelStatusEnum.READING_NOW.value) { // 待审核

            tvStatus.setText(getString(R.string.reading_now))
            tvStatus.setTextColor(getColor(R.color.unable_text))
            tvStatus.setBackgroundResource(R.drawable.bg_confirm)
            tvStatus.setEnabled(false)
        } else if (realNameState == UserRealLevelStatusEnum.PASSED.value) {
            setCertifiedStyle(tvStatus)
        } else {
            tvStatus.setText(getString(R.string.not_pass_detail))
            tvStatus.setTextColor(getColor(R.color.fall1))
            tvStatus.setBackgroundResource(0)
            tvStatus.setSelected(true)
        }
    }

    /**
     * Styles the cards from the server level. At level one only card one shows the review state
     * and cards two and three show their reminders. At level two card one is shown as certified
     * and card two shows the review state. At level three cards one and two are shown as
     * certified.
     */
    private fun refreshKycViews() {
        if (kycLevel == UserRealLevelEnum.KYC_LEVEL_1.key) {

            binding?.let { b ->
                setItemStatus(realNameState, b.llKyc1.tvCertifyFirstStatus)
                b.llKyc2.tvCertifyThirdRemind.setVisibility(View.VISIBLE)
                b.llKyc3.tvCertifyThirdRemind.setVisibility(View.VISIBLE)
                // A null ID number becomes the not-verified text, which is not all digits and so
                // is shown without masking; the header counts as certified only when realNameState
                // is 2.
                setIdCardText(
                    idCardNo ?: getString(R.string.not_verifyed_now), realNameState == 2
                );
            }

        } else if (kycLevel == UserRealLevelEnum.KYC_LEVEL_2.key) {

            binding?.let { b ->
                setItemStatus(realNameState, b.llKyc2.tvCertifyFirstStatus)
                setCertifiedStyle(b.llKyc1.tvCertifyFirstStatus)
                b.llKyc2.tvCertifyThirdRemind.setVisibility(View.GONE)
                b.llKyc3.tvCertifyThirdRemind.setVisibility(View.GONE)
            }
            // At levels two and three the header is always treated as certified, so it stays
            // tappable.
            setIdCardText(idCardNo ?: "", true)

        } else if (kycLevel == UserRealLevelEnum.KYC_LEVEL_3.key) {

            binding?.let { b ->
                if (certified) {
                    setItemStatus(realNameState, b.llKyc3.tvCertifyFirstStatus)
                } else {
                    // Uses the in-review styling, which disables the button, then replaces its
                    // text with the not-yet-open string.
                    setItemStatus(UserRealLevelStatusEnum.READING_NOW.value, b.llKyc3.tvCertifyFirstStatus)
                    b.llKyc3.tvCertifyFirstStatus.setText(UiUtil.getCurrentString(R.string.not_yet_open))
                }
                setCertifiedStyle(b.llKyc1.tvCertifyFirstStatus)
                setCertifiedStyle(b.llKyc2.tvCertifyFirstStatus)
                b.llKyc2.tvCertifyThirdRemind.setVisibility(View.GONE)
                b.llKyc3.tvCertifyThirdRemind.setVisibility(View.GONE)
            }
            setIdCardText(idCardNo ?: "", true)

        }
    }

    /**
     * All-digit IDs of seven or more characters keep the first three and last four digits, so
     * 12345678 shows as 123***5678 and 123456 is shown as is. Text that is not all digits is shown
     * unchanged, and an empty string ends up empty on either path.
     */
    private fun setIdCardText(idText: String, certified: Boolean) {
        if (RegexMatcher.isDigitsOnly(idText)) {
            if (idText.length >= 7) {
                val preId = idText.subSequence(0, 3)
                val subId = idText.subSequence(idText.length - 4, idText.length)
                binding?.tvIdCardNo?.setText("${preId}***${subId}");
            } else {
                binding?.tvIdCardNo?.setText(idText)
            }
        } else {
            binding?.tvIdCardNo?.setText(idText)
        }

        // A certified header loses its gray background and becomes tappable. An uncertified one is
        // disabled, so the permission popup cannot open, and gets the gray pill and real-name
        // icon.
        if (certified) {
            binding?.tvIdCardNo?.setBackgroundResource(0);
            binding?.tvIdCardNo?.setEnabled(true);
        } else {
            binding?.tvIdCardNo?.setEnabled(false)
            binding?.tvIdCardNo?.let {
                it.setBackgroundResource(R.drawable.bg_item_gray_r100);
                TextViewUtils.setLeftDrawable(it, R.drawable.ic_real_name)
            }

        }
    }


    /**
     * Passed cards are disabled and never selected by this method, so taps on them do not open any
     * flow.
     */
    private fun setCertifiedStyle(tvStatus: TextView) {
        tvStatus.setText(getString(R.string.certifyed_already))
        tvStatus.setTextColor(getColor(R.color.white))
        tvStatus.setBackgroundResource(R.drawable.bg_item_green_r100)
        tvStatus.setEnabled(false)
        tvStatus.setVisibility(View.VISIBLE)
    }


    /**
     * 针对文本特殊样式抽出set
     *
     * @param textView    要更改的textview
     * @param value       修改后的值
     * @param isCertified 是否已认证
     */
    private fun setStatusText(textView: TextView, value: String, isCertified: Boolean) {
        // Unlike setItemStatus, this styles the popup's status label and also sets a left icon,
        // certified or not.
        textView.setText(value)
        if (isCertified) {
            textView.setBackgroundResource(R.drawable.bg_confirm)
            textView.setTextColor(getColor(R.color.white))
            TextViewUtils.setLeftDrawable(textView, R.drawable.ic_real_name_certified)
        } else {
            textView.setBackgroundResource(R.drawable.bg_item_gray_r100)
            textView.setTextColor(getColor(R.color.unable_text))
            TextViewUtils.setLeftDrawable(textView, R.drawable.ic_real_name)
        }
    }

    companion object {
        fun start(context: Context?) {
            // A null context returns before any Intent is built, so nothing starts.
            val intent = Intent(context ?: return, KycCertifyListActivity::class.java)
            context?.startActivity(intent)
        }
    }

    override fun hasTitleBar(): Boolean = true
}
