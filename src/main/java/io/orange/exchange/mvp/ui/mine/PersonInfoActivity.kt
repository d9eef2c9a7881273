/*
 * Lets the signed-in user view and edit their nickname, intro and avatar. setupActivityComponent
 * stores the AppComponent and builds the MineApi service, and initData then wires the widgets and
 * loads the current profile, so the lateinit fields must be set before initData runs. Picking a
 * photo stores it in avatarFile. Only submitting uploads it, together with the text fields, and a
 * successful response closes the screen.
 */
package io.orange.exchange.mvp.ui.mine

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ToastUtils
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.ApiFunc1
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.mvp.entity.response.PersonInfo
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.utils.ClipboardUtils
import io.orange.exchange.utils.ImageViewUtil
import io.orange.exchange.utils.RxCacheUtil
import io.orange.exchange.utils.RxUtils
import io.orange.exchange.utils.SystemFunctionUtils
import kotlinx.android.synthetic.main.activity_person_info.*
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.util.concurrent.TimeUnit

class PersonInfoActivity : BoxExActivity<IPresenter>(), IView {

    /**
     * Photo chosen from the album, or null if none was picked; submitPersonInfo uses it to choose
     * between the text-only request and the multipart request.
     */
    private var avatarFile: File? = null

    private lateinit var appComponent: AppComponent
    private lateinit var requestApi: MineApi

    companion object {
        fun start(activity: FragmentActivity?) {
            // A null host activity makes this return without starting anything.
            val intent = Intent(activity ?: return, PersonInfoActivity::class.java)
            activity?.startActivity(intent)
        }
    }

    @SuppressLint("CheckResult")
    private fun initWidget() {
        // Warn once the intro reaches its length limit while being edited
        etPersonIntro.textChanges().throttleFirst(100, TimeUnit.MILLISECONDS).subscribe {
            // Because of the focus check, a 70-character intro filled in by loadPersonInfo does
            // not show the warning until the user is editing the field. throttleFirst drops
            // further changes for 100 ms after each one it lets through.
            if (it.length >= 70 && etPersonIntro.isFocused) {
                showMessage(getString(R.string.reach_max_size))
            }
        }
        // Taps within 500 ms of an accepted tap are dropped, so a double tap sends only one
        // request.
        btnSure.clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            submitPersonInfo()
        }
        ivAvatar.clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            selectAvatar()
        }
        tvUserUid.clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            ClipboardUtils.copyText(tvUserUid.text.toString())
            ToastUtils.showShort(getString(R.string.copy_success))
        }

    }

    private fun selectAvatar() {
        // The callback receives the picked image path; it is only previewed here and is not
        // uploaded until the user confirms.
        ImageViewUtil.selectImageFromAlbum(this, appComponent) {
            avatarFile = File(it)
            ImageViewUtil.loadImageFile(this, ivAvatar, avatarFile!!)
        }
    }

    private fun loadPersonInfo() {

        // ApiFunc unwraps the response into PersonInfo, and errors go to the app's rxErrorHandler
        // instead of onNext.
        requestApi.getUserNickName()
            .compose(RxUtils.applySchedulers(this))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<PersonInfo>(appComponent.rxErrorHandler()) {
                override fun onNext(data: PersonInfo) {
                    val iconUrl = data.icon
                    // The server's default avatar is replaced by the bundled image
                    if(iconUrl.equals("https://static.exchange.example/static/avatar.png")){
                        ivAvatar.setImageResource(R.mipmap.logined_whitever)
                    }else{
                        ImageViewUtil.loadImageUrl(this@PersonInfoActivity, ivAvatar, data.icon!!)
                    }
                    editNickName.setText(data.nickName)
                    etPersonIntro.setText(data.resume)
                    // The UID comes from the cached user info, not this response, and is left
                    // blank when the cache has none.
                    tvUserUid.text = RxCacheUtil.instance.userInfo?.userCode ?:""
                }
            })
    }

    private fun submitPersonInfo() {
        val nickName = editNickName.text.toString()
        val doc = etPersonIntro.text.toString()
        // With no photo picked, only the two text parts are sent with a null file part, and the
        // early return skips the multipart path below.
        val avatarFile = avatarFile ?: kotlin.run {
            requestApi.modifyInfo(nickName.toRequestBody(),doc.toRequestBody(),null)
                .compose(RxUtils.applySchedulers(this))
                .map(ApiFunc1())
                .subscribe(object : ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                    override fun onNext(data: String) {
                        finish()
                    }
                })
            return
        }
        // The picked file is always labelled image/png, whatever its real format.
        val requestAvatar = RequestBody.create("image/png".toMediaTypeOrNull(), avatarFile)
        // Sent under the form field name "files" with the file's own name.
        val body = MultipartBody.Part.createFormData("files", avatarFile.name, requestAvatar)
        requestApi.modifyInfo(nickName.toRequestBody(),doc.toRequestBody(),body)
            .compose(RxUtils.applySchedulers(this))
            .map(ApiFunc1())
            .subscribe(object : ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                override fun onNext(data: String) {
                    // The screen closes only after the server accepts the update, so a failed
                    // request leaves the user's edits in place.
                    finish()
                }
            })

    }

    /**
     * The framework runs this before initData, which is what makes requestApi usable in
     * loadPersonInfo and submitPersonInfo.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        requestApi = appComponent.repositoryManager().obtainRetrofitService(MineApi::class.java)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_person_info
    }

    override fun initData(savedInstanceState: Bundle?) {
        setToolbarTitle(R.string.person_info)
        SystemFunctionUtils.setStatusBarStyle(this, R.color.item_background_orange, true)
        initWidget()
        loadPersonInfo()
    }

    override fun hasTitleBar(): Boolean {
        return false
    }

}
