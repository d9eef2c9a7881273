/*
 * Lets the user pick a video from the album and upload it through FileUploadManager. When the
 * upload reports a URL for the currently selected file, the URL is submitted as level-two KYC
 * info. Picking a video shows its thumbnail, cancels any running upload and enables the confirm
 * button. Confirming starts the upload, reopens the picker when nothing is chosen, or only reports
 * that an upload is already running. A successful submit posts a KycthreeSubSuc event over RxBus
 * and closes the screen.
 */
package io.orange.exchange.mvp.ui.kyc

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.jess.arms.di.component.AppComponent
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.BaseModelActivity
import io.orange.exchange.databinding.ActivityKycVideoBinding
import io.orange.exchange.mvp.entity.KycthreeSubSuc
import io.orange.exchange.mvp.entity.UploadFileModel
import io.orange.exchange.mvp.entity.UserRealLevelEnum
import io.orange.exchange.mvp.entity.UserRealLevelStatusEnum
import io.orange.exchange.mvp.entity.kyc.SaveKycVideoFileModel
import io.orange.exchange.mvp.entity.response.C2cConfig
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.mvp.utils.FileUploadManager
import io.orange.exchange.mvp.utils.view.setOnFastClickListener
import io.orange.exchange.utils.ImageViewUtil
import io.orange.exchange.utils.RxUtils
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import java.io.File

/*
 * 用户认证页面VIDEO
 */
class KycVideoActivity : BaseModelActivity<ActivityKycVideoBinding>() {
	/**
	 * Assigned in setupActivityComponent; initData reads it and mineApi, so both must be set
	 * before onCreate reaches initData or the lateinit access throws.
	 */
	private lateinit var appComponent: AppComponent
	private lateinit var mineApi: MineApi
	/**
	 * Path of the chosen video; while it is null, confirming reopens the picker instead of
	 * uploading.
	 */
	private var videoPath: String? = null
	private var fileUploadManager: FileUploadManager? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		initView()
		initData()
	}

	override fun setupActivityComponent(appComponent: AppComponent) {
		this.appComponent = appComponent
		mineApi = appComponent.repositoryManager().obtainRetrofitService(MineApi::class.java)
	}

	override fun initContentViewId(): Int = R.layout.activity_kyc_video

	private fun initView() {
		// Stays disabled until onSelectVideoClick receives a video.
		mBinding.btnConfirm.isEnabled = false

		mBinding.ivImage.setOnFastClickListener {
			onSelectVideoClick()
		}
		mBinding.btnConfirm.setOnFastClickListener {
			// While an upload runs, a second tap starts nothing and only shows the toast and
			// loading indicator.
			if (fileUploadManager?.isUploading() == true) {
				ToastUtils.showShort(getString(R.string.currently_being_uploaded))
				showLoading()
			} else {
				uploadVideo()
			}
		}
	}

	private fun initData() {
		// 上传完成后，仅当返回的是当前所选视频时提交
		fileUploadManager = FileUploadManager(mineApi, this, appComponent) {
			if (it.filePath == videoPath) {
				// A null fileUrl submits nothing.
				it.fileUrl?.let { fileUrl -> submitVideo(fileUrl) }
			}
		}
		loadReadText()
	}

	private fun onSelectVideoClick() {
		ImageViewUtil.selectVideoFromAlbum(this, appComponent) { vPath ->
			videoPath = vPath
			Glide.with(this@KycVideoActivity).asBitmap().load(videoPath).into(mBinding.ivImage)
			// Cancels any upload started for the previous selection; its callback would be ignored
			// anyway, since its path no longer matches videoPath.
			fileUploadManager?.cancelUpload()
			mBinding.tvReUpload.visibility = View.VISIBLE
			mBinding.btnConfirm.isEnabled = true
			mBinding.tvUpload.visibility = View.GONE
		}
	}

	private fun loadReadText() {
		mineApi.getSystemConfig("KYC2_READ_TEXT")
			.compose(RxUtils.applySchedulers(this, false))
			.map(ApiFunc())
			.subscribe(object : ErrorHandleSubscriber<C2cConfig>(appComponent.rxErrorHandler()) {
				override fun onNext(config: C2cConfig) {
					// A null value leaves the layout's prompt text unchanged.
					config.value?.let {
						mBinding.tvPrompt2.text = it
					}
				}
			})
	}

	private fun submitVideo(fileUrl: String) {
		mineApi.submitKycLevelTwoInfoV2(SaveKycVideoFileModel(fileUrl))
			.map(ApiFunc())
			.compose(RxUtils.applySchedulers(this, true))
			.subscribe(object : ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
				override fun onNext(userInfo: String) {
					ToastUtils.showShort(getString(R.string.success))
					// Announces the level-2 submission with status READING_NOW to RxBus
					// subscribers, then closes the screen.
					RxBus.getDefault().post(
						KycthreeSubSuc(
							UserRealLevelEnum.KYC_LEVEL_2,
							UserRealLevelStatusEnum.READING_NOW.value
						)
					)
					finish()
				}
			})
	}

	private fun uploadVideo() {
		if (videoPath == null) {
			onSelectVideoClick()
			return
		}
		val file = File(videoPath!!)
		val model = UploadFileModel(file.name, file.absolutePath)
		// The result arrives later in the FileUploadManager callback set up in initData, not here.
		fileUploadManager?.requestUploadUrl(model, "KYC2")
	}

	companion object {
		fun start(context: Context?) {
			// A null context returns before the Intent is built, so nothing is started.
			val intent = Intent(context ?: return, KycVideoActivity::class.java)
			context?.startActivity(intent)
		}
	}

}
