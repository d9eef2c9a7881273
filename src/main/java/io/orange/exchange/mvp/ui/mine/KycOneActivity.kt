/*
 * Collects first-level identity verification data: country, card type, ID number, name, and then
 * three photos (front, reverse, holding). The entry forms and the photo form (realNameLayout)
 * share one screen. The next-style buttons validate input, set fromAndroid and useRealNameOnly,
 * and swap the photo form into view; back swaps it out again. Each picked image goes into
 * uploadFileMap under its slot index and is uploaded through FileUploadManager, whose callback
 * copies the returned URL back into the map and can chain further uploads or the final
 * submitRealName call. Country changes arrive either as RxBus NationalNew events or through
 * onActivityResult, and both switch between the single-name mainland layout and the
 * given/family-name layout with a card type row.
 */
package io.orange.exchange.mvp.ui.mine

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc1
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.mvp.adapter.localizedCountryName
import io.orange.exchange.mvp.dialog.SelectCheckDialog
import io.orange.exchange.mvp.entity.KycthreeSubSuc
import io.orange.exchange.mvp.entity.MenuViewModel
import io.orange.exchange.mvp.entity.UploadFileModel
import io.orange.exchange.mvp.entity.UserRealLevelEnum
import io.orange.exchange.mvp.entity.UserRealLevelStatusEnum
import io.orange.exchange.mvp.entity.kyc.SaveKyc1FileModel
import io.orange.exchange.mvp.entity.response.NationalNew
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.mvp.utils.FileUploadManager
import io.orange.exchange.mvp.utils.view.setOnFastClickListener
import io.orange.exchange.utils.ImageViewUtil
import io.orange.exchange.utils.RxUtils
import io.orange.exchange.utils.TextFontUtil
import java.io.File
import java.util.Locale
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * Uses a bare IPresenter, so all network work goes through the MineApi built in
 * setupActivityComponent. appComponent and mineApi are lateinit, and reading either before that
 * method has run throws.
 */
class KycOneActivity : BoxExActivity<IPresenter>(), IView {

    /**
     * Root of a separate KYC1 entry form, the views whose names end in Kyc1. It is hidden whenever
     * the photo form is shown.
     */
    private var kyc1Layout: LinearLayout? =
        null

    private var countryKyc1Text: TextView? = null

    private var idTypeKyc1Text: TextView? = null

    private var idNumKyc1Edit: EditText? = null
    private var realNameKyc1Edit: EditText? = null
    private var kyc1Label: TextView? = null
    private var surnameKyc1Edit: EditText? = null

    private var nextKyc1Button: Button? = null

    private var realNameLayout: NestedScrollView? = null

    /**
     * Created at the end of initData. Until then, the requestUploadUrl calls made through ?. do
     * nothing.
     */
    private var uploadManager: FileUploadManager? = null
    /**
     * Set true only by the submit button, and only when no upload is pending. Every new album pick
     * sets it back to false, so picking an image never submits by itself.
     */
    private var submitAfterUpload = false

    private lateinit var appComponent: AppComponent
    private lateinit var mineApi: MineApi

    /**
     * Slot for the next picked photo: 0 front, 1 reverse, 2 holding. The same number is the key
     * used in uploadFileMap and in submitRealName.
     */
    private var selectedImageIndex = 0

    /**
     * Set true whenever a validated button opens the photo form, and reset to false by back.
     * submitRealName sends "android" as the source only while it is true, and an empty string
     * otherwise.
     */
    private var fromAndroid : Boolean = false
    /**
     * True only when the orangeCheckText path opened the photo form for a mainland country.
     * submitRealName then takes the name from realNameEdit and forces card type "0".
     */
    private var useRealNameOnly: Boolean = false


    private var unRealNameLayout: View? = null

    private var nextButton: Button? = null

    private var specText: TextView? = null

    private var frontImage: ImageView? = null
    private var frontLayout: LinearLayout? = null
    private var tip1Text: TextView? = null
    private var tip1Title: TextView? = null

    private var reverseImage: ImageView? = null
    private var reverseLayout: LinearLayout? = null
    private var tip2Text: TextView? = null

    private var handImage: ImageView? = null
    private var handLayout: LinearLayout? = null
    private var tip3Text: TextView? = null

    private var submitButton: Button? = null


    private var countryText: TextView? = null
    private var label2Text: TextView? = null
    private var idCardTypeText: TextView? = null
    private var label1Text: TextView? = null
    private var cardTypeText: TextView? = null

    private var cardTypeLayout: LinearLayout? = null

    private var label3Text: TextView? = null
    private var realNameEdit: EditText? = null
    private var usernameCnLayout: LinearLayout? = null
    private var cardNoLabel: TextView? = null
    private var idNumEdit: EditText? = null
    private var horizontalLine: View? = null

    private var surnameLabel: TextView? = null

    private var realNameKyc11Edit: EditText? = null

    private var givenNameLabel: TextView? = null

    private var surnameKyc11Edit: EditText? = null

    private var usernameLayout: LinearLayout? = null
    private var tipText: TextView? = null

    private var autoCheckTip: TextView? = null

    private var orangeCheckText: TextView? = null

    private var bottomLayout: RelativeLayout? = null

    /**
     * Keyed by slot index, so a second pick for the same slot replaces the old entry and the map
     * holds at most three entries. An entry whose fileUrl is null or empty still counts as pending
     * upload.
     */
    private val uploadFileMap = HashMap<Int, UploadFileModel>()
    /**
     * Sent as a string in the submitted form. It stays 1 until a NationalNew event or a picker
     * result replaces it.
     */
    private var countryId: Int = 1


    /**
     * While the photo form is visible, back returns to the entry form and clears fromAndroid
     * instead of leaving. Otherwise the activity finishes. Picked photos and their URLs stay in
     * uploadFileMap across this switch.
     */
    private fun handleBack() {
        val layout = realNameLayout!!
        if (layout.visibility == View.VISIBLE) {
            layout.visibility = View.GONE
            unRealNameLayout!!.visibility = View.VISIBLE
            fromAndroid = false
        } else {
            finish()
        }
    }


    /**
     * Starts an upload for the first entry that still lacks a URL and returns true. It returns
     * false once every entry has a URL, including when the map is empty. Only one upload starts
     * per call; the upload manager's callback calls this again to move on. HashMap iteration order
     * decides which pending slot goes first.
     */
    private fun uploadNextPending(): Boolean {
        val pending = uploadFileMap.values.firstOrNull { it.fileUrl.isNullOrEmpty() }
        if (pending != null) {
            uploadManager?.requestUploadUrl(pending, "KYC1")
            return true
        }
        return false
    }

    private fun textBody(value: String): RequestBody {
        return RequestBody.create("text/plain".toMediaTypeOrNull(), value)
    }


    /**
     * Decides from the displayed country label, not from countryId. It is true when the label
     * contains the main_land string, or contains CHINA after upper-casing with Locale.ROOT. For
     * example, "China" becomes "CHINA" and matches; an empty label returns false.
     */
    private fun isMainlandChina(): Boolean {
        val country = countryText!!.text.toString()
        return !TextUtils.isEmpty(country) && (
            country.contains(getString(R.string.main_land))
                || country.uppercase(Locale.ROOT).contains("CHINA")
            )
    }

    /**
     * On each chosen path, shows the bitmap in the ImageView for the current slot, stores a new
     * UploadFileModel (file name and absolute path, no URL yet) under selectedImageIndex, and
     * starts its upload at once. The index is read inside the callback, so the slot is the one set
     * by the layout tapped last.
     */
    private fun selectImageFromAlbum() {
        submitAfterUpload = false
        ImageViewUtil.selectImageFromAlbum(this, appComponent) { filePath ->
            val file = File(filePath)
            when (selectedImageIndex) {
                0 -> frontImage!!.setImageBitmap(ImageUtils.getBitmap(file))
                1 -> reverseImage!!.setImageBitmap(ImageUtils.getBitmap(file))
                2 -> handImage!!.setImageBitmap(ImageUtils.getBitmap(file))
            }
            val uploadModel = UploadFileModel(
                file.name,
                file.absolutePath
            )
            uploadFileMap[selectedImageIndex] = uploadModel
            uploadManager?.requestUploadUrl(uploadModel, "KYC1")
        }
    }


    /**
     * Builds SaveKyc1FileModel from the visible form and posts it. On success it opens the waiting
     * screen, posts a KYC level 1 READING_NOW status over RxBus, and finishes. Errors are handled
     * by the app's RxErrorHandler through ErrorHandleSubscriber.
     */
    private fun submitRealName() {
        // Mainland users fill one name field, while other countries use separate given-name and
        // surname fields. For mainland, the surname is therefore sent as an empty string.
        var nameMain = if (isMainlandChina()) {
            realNameEdit!!.text.toString()
        } else {
            realNameKyc11Edit!!.text.toString()
        }
        val surname = if (isMainlandChina()) {
            ""
        } else {
            surnameKyc11Edit!!.text.toString()
        }
        val idCardNo = idNumEdit!!.text.toString()
        // Maps the card type label to a code: the idcard string gives "0", the passports string
        // gives "1", and any other text, including an empty label, gives "2".
        var cardType = if (cardTypeText!!.text.toString() == getString(R.string.idcard)) {
            "0"
        } else if (cardTypeText!!.text.toString() == getString(R.string.passports)) {
            "1"
        } else {
            "2"
        }

        // The orangeCheckText path overrides both the name source and the code chosen above.
        if (useRealNameOnly) {
            nameMain = realNameEdit!!.text.toString()
            cardType = "0"
        }


        // Applied last. Any country label containing main_land forces "0", overriding both rules
        // above; for example, a passport picked earlier still submits "0" once a mainland country
        // is shown.
        cardType = if (countryText!!.text.toString().contains(getString(R.string.main_land))) "0" else cardType

        val source = if (fromAndroid) {
            "android"
        } else {
            ""
        }

        // 读取刚上传好的图片
        val frontSramUrl = uploadFileMap[0]?.fileUrl
        // This method runs only after uploadNextPending finds no entry without a URL, so every
        // slot the submit button required already carries its URL here.
        val reverseSramUrl = uploadFileMap[1]?.fileUrl
        val holdSramUrl = uploadFileMap[2]?.fileUrl

        val saveKyc1FileModel = SaveKyc1FileModel(
            countryId.toString(),
            nameMain,
            surname,
            idCardNo,
            cardType,
            source,
            frontSramUrl,
            reverseSramUrl,
            holdSramUrl
        )

        // ApiFunc1 turns the response into the String that onNext receives. Nothing happens on
        // this screen until the request succeeds.
        mineApi.submitKycLevelOneInfoV2(saveKyc1FileModel)
            .compose(RxUtils.applySchedulers(this, true))
            .map(ApiFunc1())
            .subscribe(object : ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                override fun onNext(s: String) {
                    val intent = Intent(this@KycOneActivity, IdentifyWaitKycOneActivity::class.java)
                    intent.putExtra("isgoogle", false)
                    startActivity(intent)
                    // Posted after starting the waiting screen and before finish, for any RxBus
                    // subscriber of KycthreeSubSuc.
                    RxBus.getDefault().post(
                        KycthreeSubSuc(
                            UserRealLevelEnum.KYC_LEVEL_1,
                            UserRealLevelStatusEnum.READING_NOW.value
                        )
                    )
                    finish()
                }
            })
    }

    /**
     * Offers two entries: ID card at position 0 and passport at 1. Picking one rewrites the card
     * type label, the number label, and the front and reverse photo tips. The submit button later
     * compares tip1Text against upload_face to choose which missing-photo message to show.
     */
    private fun showIdTypePopup() {
        val popupWindow = SelectCheckDialog<MenuViewModel>(this)
        popupWindow.setItemClickListener { _, postion ->
            if (postion == 0) {
                cardTypeText!!.text = getString(R.string.ID_card)
                cardNoLabel!!.text = getString(R.string.idcardno)
                tip1Title!!.text = getString(R.string.upload_face_title)
                tip1Text!!.text = resources.getString(R.string.upload_face)
                tip2Text!!.text = resources.getString(R.string.upload_bg_face)
            } else {
                cardTypeText!!.text = getString(R.string.passport)
                cardNoLabel!!.text = getString(R.string.card_nums)
                tip1Title!!.text = getString(R.string.upload_face_up_title)
                tip1Text!!.text = resources.getString(R.string.upload_face_pp)
                tip2Text!!.text = resources.getString(R.string.upload_bg_face_pp)
            }
        }
        val idTypeList: MutableList<MenuViewModel> = ArrayList()
        idTypeList.add(MenuViewModel(getString(R.string.ID_card), false, false))
        idTypeList.add(MenuViewModel(getString(R.string.passport), false, false))
        popupWindow.setItems(idTypeList)
        popupWindow.showWindow()
    }


    /**
     * Hides both entry forms and shows the photo form. handleBack restores only unRealNameLayout,
     * not kyc1Layout.
     */
    private fun showRealNameForm() {
        unRealNameLayout!!.visibility = View.GONE
        kyc1Layout!!.visibility = View.GONE
        realNameLayout!!.visibility = View.VISIBLE
    }


    private fun enableNextButton() {
        nextButton!!.isEnabled = true
    }

    /**
     * Binds every view field once. It must run before anything else touches the views, since the
     * rest of the class dereferences them with !!. A few IDs come from com.mix.app.R rather than
     * this module's R.
     */
    private fun initView() {
        countryText = findViewById(com.mix.app.R.id.tvCountry)
        label2Text = findViewById(R.id.tv2)
        idCardTypeText = findViewById(R.id.tvID)
        label1Text = findViewById(com.mix.app.R.id.tv1)
        cardTypeText = findViewById(R.id.tvIDTypeKyc11)
        cardTypeLayout = findViewById(R.id.cardtype_ll)
        label3Text = findViewById(R.id.tv3)
        realNameEdit = findViewById(R.id.etRealName)
        usernameCnLayout = findViewById(R.id.ll_usernamecn)
        cardNoLabel = findViewById(R.id.tv41)
        idNumEdit = findViewById(R.id.etIdNum)
        horizontalLine = findViewById<View>(R.id.view_horizontal_line1)
        surnameLabel = findViewById(R.id.tv_xing)
        realNameKyc11Edit = findViewById(R.id.etRealNameKyc11)
        givenNameLabel = findViewById(R.id.tv_ming)
        surnameKyc11Edit = findViewById(R.id.etSurnameKyc11)
        usernameLayout = findViewById(R.id.username_ll)
        tipText = findViewById(com.mix.app.R.id.tv_tip)
        nextButton = findViewById(com.mix.app.R.id.btnNext)
        autoCheckTip = findViewById(R.id.autochektip)
        orangeCheckText = findViewById(R.id.tv_orangecheck)
        bottomLayout = findViewById(R.id.rlbottomview)
        unRealNameLayout = findViewById(R.id.llUnRealName)
        frontImage = findViewById(R.id.ivFront)
        frontLayout = findViewById(R.id.llFront)
        tip1Text = findViewById(R.id.tvtip1)
        tip1Title = findViewById(R.id.tvtip1Title)
        reverseImage = findViewById(R.id.ivReverse)
        reverseLayout = findViewById(R.id.llReverse)
        tip2Text = findViewById(R.id.tvtip2)
        handImage = findViewById(R.id.ivHand)
        handLayout = findViewById(R.id.llHand)
        tip3Text = findViewById(R.id.tvtip3)
        specText = findViewById(R.id.tvSpec)
        submitButton = findViewById(R.id.btnSubmit)
        realNameLayout = findViewById<View>(R.id.llRealName) as NestedScrollView
        countryKyc1Text = findViewById<View>(R.id.tvCountryKyc1) as TextView
        idTypeKyc1Text = findViewById<View>(R.id.tvIDTypeKyc1) as TextView
        idNumKyc1Edit = findViewById<View>(R.id.tvIDNumKyc1) as EditText
        realNameKyc1Edit = findViewById<View>(R.id.etRealNameKyc1) as EditText
        kyc1Label = findViewById<View>(R.id.tv4) as TextView
        surnameKyc1Edit = findViewById<View>(R.id.etSurnameKyc1) as EditText
        nextKyc1Button = findViewById<View>(R.id.btnNextKyc1) as Button
        kyc1Layout = findViewById<View>(R.id.llKyc1) as LinearLayout

    }

    /**
     * Subscribes with this activity as the RxBus subscriber. Each NationalNew event sets the
     * country label and countryId. An area code containing "86" shows the single-name layout and
     * hides the card type row; any other or empty area code shows the given/family-name fields and
     * the card type row. toInt throws NumberFormatException if the id is not numeric.
     */
    override fun initListener() {
        super.initListener()

        RxBus.getDefault().subscribe(this, object : RxBus.Callback<NationalNew>() {
            override fun onEvent(nationalNew: NationalNew) {
                countryText!!.text = nationalNew.localizedCountryName()
                countryId = nationalNew.id.toInt()
                if (!TextUtils.isEmpty(nationalNew.areaCode)
                    && nationalNew.areaCode.contains("86")
                ) {
                    usernameLayout!!.visibility = View.GONE
                    tipText!!.visibility = View.GONE
                    cardTypeLayout!!.visibility = View.GONE
                    usernameCnLayout!!.visibility = View.VISIBLE
                    horizontalLine!!.visibility = View.GONE
                } else {
                    usernameLayout!!.visibility = View.VISIBLE
                    tipText!!.visibility = View.VISIBLE
                    cardTypeLayout!!.visibility = View.VISIBLE
                    usernameCnLayout!!.visibility = View.GONE
                    horizontalLine!!.visibility = View.VISIBLE
                }
            }
        })
    }


    /**
     * Binds views, applies the launch state from the intent, wires every click listener, and
     * creates the upload manager last. realNameState is -1 when the extra is missing, which falls
     * into the else branch.
     */
    @SuppressLint("CheckResult")
    override fun initData(bundle: Bundle?) {

        initView()

        TextFontUtil.applyFont(idNumEdit!!, this)

        specText!!.text = getString(R.string.upload_id_spec)
        val realNameState = intent.getIntExtra(realNameStateKey,-1)
        val realName = intent.getStringExtra(realNameKey)
        val realNameId = intent.getStringExtra(realNameIdKey)
        intent.getStringExtra(failReasonKey)
        val idCardType = intent.getStringExtra(idCardTypeKey)
        val national = intent.getStringExtra(nationalKey)

        idCardTypeText!!.text = idCardType
        // State 0 enables next. State 1 shows reviewing, disables next, and locks the name and ID
        // fields. State 2 fills those fields with the stored values, hides the next button, and
        // locks them. Any other value only hides the photo form.
        when (realNameState) {
            0 -> {
                enableNextButton()
            }

            1 -> {
                nextButton!!.text = getString(R.string.reviewing)
                nextButton!!.isEnabled = false
                realNameLayout!!.visibility = View.GONE
                realNameEdit!!.isFocusableInTouchMode = false
                idNumEdit!!.isFocusableInTouchMode = false
            }

            2 -> {
                nextButton!!.visibility = View.INVISIBLE
                nextButton!!.text = getString(R.string.had_real_name)
                nextButton!!.isEnabled = false
                realNameEdit!!.setText(realName)
                idNumEdit!!.setText(realNameId)
                countryText!!.text = national
                realNameLayout!!.visibility = View.GONE
                realNameEdit!!.isFocusableInTouchMode = false
                idNumEdit!!.isFocusableInTouchMode = false
            }

            else -> {
                realNameLayout!!.visibility = View.GONE
            }
        }
        // Validates the form for the country currently shown. The first empty required field stops
        // with a message and leaves the layout unchanged. On success it opens the photo form with
        // fromAndroid set and useRealNameOnly cleared.
        nextButton?.let {
            it.setOnFastClickListener {
                if (isMainlandChina()) {

                    val realNameTxt = realNameEdit!!.text.toString()
                    val idNum = idNumEdit!!.text.toString()
                    if (realNameTxt.isEmpty()) {
                        ToastUtils.showShort(getString(R.string.please_input_real_name))
                        return@setOnFastClickListener
                    }
                    if (idNum.isEmpty()) {
                        ToastUtils.showShort(getString(R.string.please_input_id_card_num))
                        return@setOnFastClickListener
                    }
                    fromAndroid = true
                    useRealNameOnly = false
                    showRealNameForm()

                } else {
                    val cardType = cardTypeText!!.text.toString()
                    val idNum = idNumEdit!!.text.toString()
                    val realNameTxt = realNameKyc11Edit!!.text.toString()
                    val surname = surnameKyc11Edit!!.text.toString()

                    // For other countries, it checks card type, ID number and given name in that
                    // order. The surname field is read but not required.
                    if (cardType.isEmpty() ) {
                        showMessage(getString(R.string.chck_cardtype))
                        return@setOnFastClickListener
                    }
                    if (idNum.isEmpty() ) {
                        showMessage(getString(R.string.enter_cardno))
                        return@setOnFastClickListener
                    }
                    if (realNameTxt.isEmpty()) {
                        showMessage(getString(R.string.enter_youname))
                        return@setOnFastClickListener
                    }
                    fromAndroid = true
                    useRealNameOnly = false
                    showRealNameForm()
                }
                KeyboardUtils.hideSoftInput(idNumEdit!!)
                KeyboardUtils.hideSoftInput(realNameEdit!!)
            }
        }

        // Requires a picked file in all three slots, checked front, reverse, then holding. The
        // first missing one is reported, with wording that depends on whether the front tip shows
        // the ID card text. If any entry still lacks a URL, this press only starts that upload.
        // Only when all URLs are present does it set submitAfterUpload and submit at once.
        submitButton?.let {
            it.setOnFastClickListener {
                val frontPath = uploadFileMap[0]?.filePath
                if (frontPath == null) {
                    if (tip1Text!!.text.toString() == getString(R.string.upload_face)) {
                        ToastUtils.showShort(getString(R.string.please_input_front_photo))
                    } else {
                        ToastUtils.showShort(getString(R.string.please_input_passport_front))
                    }
                    return@setOnFastClickListener
                }
                val reversePath = uploadFileMap[1]?.filePath
                if (reversePath == null) {
                    if (tip1Text!!.text.toString() == getString(R.string.upload_face)) {
                        ToastUtils.showShort(getString(R.string.please_input_back_id_card))
                    } else {
                        ToastUtils.showShort(getString(R.string.please_input_passport_info))
                    }
                    return@setOnFastClickListener
                }
                val handPath = uploadFileMap[2]?.filePath
                if (handPath == null) {
                    ToastUtils.showShort(getString(R.string.please_input_hand_photo))
                    return@setOnFastClickListener
                }
                if (!uploadNextPending()) {
                    submitAfterUpload = true
                    submitRealName()
                }
            }
        }
        // Each photo area sets its slot index before opening the album, so the picked image lands
        // in that slot.
        frontLayout?.let {
            it.setOnFastClickListener {
                selectedImageIndex = 0
                selectImageFromAlbum()
            }
        }
        reverseLayout?.let {
            it.setOnFastClickListener {
                selectedImageIndex = 1
                selectImageFromAlbum()
            }
        }
        handLayout?.let {
            it.setOnFastClickListener {
                selectedImageIndex = 2
                selectImageFromAlbum()
            }
        }
        // The card type popup and the country picker are blocked while the state is reviewing (1)
        // or verified (2).
        idCardTypeText?.let {
            it.setOnFastClickListener {
                if (realNameState != 2 &&
                    realNameState != 1
                ) {
                    KeyboardUtils.hideSoftInput(realNameEdit!!)
                    KeyboardUtils.hideSoftInput(idNumEdit!!)
                    showIdTypePopup()
                }
            }

        }
        countryText?.let {
            it.setOnFastClickListener {
                if (realNameState != 2 &&
                    realNameState != 1
                ) {
                    KeyboardUtils.hideSoftInput(realNameEdit!!)
                    KeyboardUtils.hideSoftInput(idNumEdit!!)
                    PassportSelectCountryActivity.startActivity(this)
                }
            }
        }
        // Runs the same checks as the next button. On mainland it also sets useRealNameOnly, so
        // submitRealName sends the realNameEdit name with code "0". For other countries it behaves
        // exactly like the next button.
        orangeCheckText?.let {
            it.setOnFastClickListener {
                if (isMainlandChina()) {
                    val realNameTxt = realNameEdit!!.text.toString()
                    val idNum = idNumEdit!!.text.toString()
                    if (realNameTxt.isEmpty()) {
                        ToastUtils.showShort(getString(R.string.please_input_real_name))
                    } else if (idNum.isEmpty()) {
                        ToastUtils.showShort(getString(R.string.please_input_id_card_num))
                    } else {
                        fromAndroid = true
                        useRealNameOnly = true
                        unRealNameLayout!!.visibility = View.GONE
                        kyc1Layout!!.visibility = View.GONE
                        realNameLayout!!.visibility = View.VISIBLE
                        KeyboardUtils.hideSoftInput(idNumEdit!!)
                        KeyboardUtils.hideSoftInput(realNameEdit!!)
                    }
                } else {

                    val cardType = cardTypeText!!.text.toString()
                    val idNum = idNumEdit!!.text.toString()
                    val realNameTxt = realNameKyc11Edit!!.text.toString()
                    val surname = surnameKyc11Edit!!.text.toString()

                    if (cardType.isEmpty()) {
                        showMessage(getString(R.string.chck_cardtype))
                        return@setOnFastClickListener
                    }
                    if (idNum.isEmpty() ) {
                        showMessage(getString(R.string.enter_cardno))
                        return@setOnFastClickListener
                    }
                    if (realNameTxt.isEmpty()) {
                        showMessage(getString(R.string.enter_youname))
                        return@setOnFastClickListener
                    }
                    fromAndroid = true
                    useRealNameOnly = false
                    showRealNameForm()
                    KeyboardUtils.hideSoftInput(idNumEdit!!)
                    KeyboardUtils.hideSoftInput(realNameEdit!!)
                }
            }
        }


        // Controls of the separate KYC1 form. The country label opens the same country picker as
        // the main form.
        countryKyc1Text?.let {
            it.setOnFastClickListener {
                KeyboardUtils.hideSoftInput(realNameKyc1Edit!!)
                KeyboardUtils.hideSoftInput(idNumKyc1Edit!!)
                KeyboardUtils.hideSoftInput(surnameKyc1Edit!!)
                PassportSelectCountryActivity.startActivity(this)
            }
        }
        // Opens the same ID type popup, which rewrites the main form's labels and photo tips.
        cardTypeText?.let {
            it.setOnFastClickListener {

                KeyboardUtils.hideSoftInput(realNameKyc1Edit!!)
                KeyboardUtils.hideSoftInput(idNumKyc1Edit!!)
                KeyboardUtils.hideSoftInput(surnameKyc1Edit!!)
                showIdTypePopup()
            }
        }
        // Checks the KYC1 form's card type, ID number and name, in that order. On success it opens
        // the photo form like the other next buttons do.
        nextKyc1Button?.let {
            it.setOnFastClickListener {
                val cardType = idTypeKyc1Text!!.text.toString()
                val idNum = idNumKyc1Edit!!.text.toString()
                val realNameTxt = realNameKyc1Edit!!.text.toString()
                val surname = surnameKyc11Edit!!.text.toString()
                if (cardType.isEmpty()) {
                    showMessage(getString(R.string.check_cardtype))
                    return@setOnFastClickListener
                }
                if (idNum.isEmpty() ) {
                    showMessage(getString(R.string.press_cardno))
                    return@setOnFastClickListener
                }
                if (realNameTxt.isEmpty()) {
                    showMessage(getString(R.string.pressyou_name))
                    return@setOnFastClickListener
                }
                fromAndroid = true
                useRealNameOnly = false
                showRealNameForm()
                KeyboardUtils.hideSoftInput(idNumEdit!!)
                KeyboardUtils.hideSoftInput(realNameEdit!!)
            }
        }
        // Runs after each finished upload. It hides loading and copies the returned URL onto every
        // entry with the same file path, so one file picked into two slots fills both. If
        // submitAfterUpload is set, it either starts the next pending upload or, when none is
        // left, submits.
        uploadManager = FileUploadManager(mineApi, this, appComponent, { uploadFileModel ->
            hideLoading()
            uploadFileMap.forEach { entry ->
                if (entry.value.filePath == uploadFileModel.filePath) {
                    entry.value.fileUrl = uploadFileModel.fileUrl
                }
            }
            if (submitAfterUpload && !uploadNextPending()) {
                submitRealName()
            }
        })
    }


    /**
     * Handles only results with RESULT_OK and request code 1005. A missing country name returns
     * early, while a missing or non-numeric areaid throws. The layout is chosen by isMainlandChina
     * on the new label, and bottomLayout is shown only in the mainland case.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1005) {
                val countryName = data!!.getStringExtra("intent_country_name") ?: return
                val areaid = data.getStringExtra("areaid")
                countryText!!.text = countryName
                countryId = areaid!!.toInt()
                if (!isMainlandChina()) {
                    usernameLayout!!.visibility = View.VISIBLE
                    tipText!!.visibility = View.VISIBLE
                    cardTypeLayout!!.visibility = View.VISIBLE
                    usernameCnLayout!!.visibility = View.GONE
                    horizontalLine!!.visibility = View.VISIBLE
                    bottomLayout!!.visibility = View.GONE
                } else {
                    usernameLayout!!.visibility = View.GONE
                    tipText!!.visibility = View.GONE
                    cardTypeLayout!!.visibility = View.GONE
                    usernameCnLayout!!.visibility = View.VISIBLE
                    horizontalLine!!.visibility = View.GONE
                    bottomLayout!!.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Does not call super. handleBack decides between closing the photo form and finishing the
     * activity.
     */
    override fun onBackPressed() {
        handleBack()
    }

    /**
     * Keeps the component for the error handler and the upload manager, and builds MineApi from
     * its repository manager.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        mineApi = appComponent.repositoryManager().obtainRetrofitService(MineApi::class.java)
    }

    override fun initView(bundle: Bundle?): Int {
        return R.layout.activity_kyc_one
    }

    override fun hasTitleBar(): Boolean {
        return true
    }

    /**
     * Holds the extra keys written by startActivity and read back in initData.
     */
    companion object {
        const val certificationActivityName = "CertificationNewActivity"
        const val realNameStateKey = "realNameState"
        const val realNameKey = "realName"
        const val realNameIdKey = "realNameId"
        const val failReasonKey = "failReason"
        const val idCardTypeKey = "idCardType"
        const val nationalKey = "national"

        /**
         * Packs the launch state into the intent. realNameState selects the branch in initData (0,
         * 1, 2 or other), and realName, realNameId and national are used only in state 2.
         */
        @JvmStatic
        fun startActivity(activity: FragmentActivity, realNameState: Int, realName: String?, realNameId: String?, failReason: String?, idCardType: String?, national: String?
        ) {
            val intent = Intent(activity, KycOneActivity::class.java)
            intent.putExtra(realNameStateKey, realNameState)
            intent.putExtra(realNameKey, realName)
            intent.putExtra(realNameIdKey, realNameId)
            intent.putExtra(failReasonKey, failReason)
            intent.putExtra(idCardTypeKey, idCardType)
            intent.putExtra(nationalKey, national)
            activity.startActivity(intent)
        }
    }
}
