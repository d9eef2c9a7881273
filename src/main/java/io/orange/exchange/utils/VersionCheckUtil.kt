/*
 * Asks the server for the latest app version and, when the returned version number is above a
 * fixed figure, shows an upgrade popup whose button requests storage permission and prepares a
 * download through UpdateServiceEx. checkVersionUpdate is the entry point; its success path flows
 * into handleVersionInfo and then showUpdateDialog, which wires the close and upgrade buttons to
 * the companion's onCloseClick and onUpgradeClick. One shared instance, reached through
 * sharedInstance, holds the current popup and download builder, so a later dialog replaces the
 * earlier popup reference. The upgrade button's own label decides whether a tap starts a download
 * or resets the dialog.
 */
package io.orange.exchange.utils

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.dinuscxj.progressbar.CircleProgressBar
import com.jess.arms.mvp.IView
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.DeviceUtils
import com.jess.arms.utils.PermissionUtil
import com.tbruyelle.rxpermissions2.RxPermissions
import io.orange.exchange.R
import io.orange.exchange.customview.UpdateServiceEx
import io.orange.exchange.customview.UpgradePopup
import io.orange.exchange.mvp.entity.BaseResponse
import io.orange.exchange.mvp.entity.response.AppVersion
import io.orange.exchange.mvp.entity.response.UpdateChecked
import io.orange.exchange.mvp.model.api.HomeApi
import io.reactivex.functions.Consumer
import me.shenfan.updateapp.UpdateProgressListener
import org.jetbrains.anko.backgroundResource

/**
 * 版本检测的util
 */
class VersionCheckUtil private constructor() {
    /**
     * The click handlers live here and receive the instance explicitly, so listeners set in
     * showUpdateDialog reach the shared popup and builder fields.
     */
    companion object {
        /**
         * Every caller gets the single instance created in SingletonHolder; the private
         * constructor keeps other code from making another.
         */
        private val instance = SingletonHolder.util
        val sharedInstance: VersionCheckUtil
            get() = instance
        /**
         * Besides closing the dialog, posts an UpdateChecked event with an empty string so any
         * RxBus subscriber of that type is told the user closed it.
         */
        private fun onCloseClick(util: VersionCheckUtil, view: View) {
            util.upgradePopup?.dismiss()
            RxBus.getDefault().post(UpdateChecked(""))
        }

        /**
         * Decides by the button label: if it contains the right_nows or update_now text, a tap
         * asks for external storage permission and sets up the download; any other label, such as
         * cancel_update set once a download starts, takes the reset branch.
         */
        private fun onUpgradeClick(
            btnUpgrade: Button?,
            context: Context,
            tvUpgradeContent: TextView?,
            circleProgressBar: CircleProgressBar?,
            version: AppVersion,
            util: VersionCheckUtil,
            view: View?
        ) {
            if (btnUpgrade?.text?.contains(context!!.getString(R.string.right_nows)) == true || btnUpgrade?.text?.contains(
                    context!!.getString(
                        R.string.update_now
                    )
                ) == true) {//同意更新（权限请求）
                // RxPermissions is built from the context cast to FragmentActivity, so a plain
                // Context here throws ClassCastException before any permission is requested.
                PermissionUtil.externalStorage(
                    object : PermissionUtil.RequestPermission {
                        override fun onRequestPermissionSuccess() {
                            // A null url throws at the non-null assertion; an empty url only shows
                            // a toast and leaves the button label unchanged, so the user can tap
                            // again.
                            if (version.url!!.isEmpty()) {
                                ToastUtils.showShort(context!!.getString(R.string.address_notexit))
                                return
                            }
                            // Swaps the note for the progress ring and relabels the button to
                            // cancel_update, which sends the next tap into the reset branch.
                            tvUpgradeContent?.visibility = View.GONE
                            circleProgressBar?.visibility = View.VISIBLE
                            btnUpgrade?.text = context!!.getString(R.string.cancel_update)
                            btnUpgrade?.setTextColor(ContextCompat.getColor(context!!, R.color.orange_8500))
                            btnUpgrade?.backgroundResource = R.drawable.shape_stroke_15dp_theme
                            ToastUtils.showShort(context!!.getString(R.string.downloading))
                            // Marks the download as running in the service's shared state; the
                            // reset branch puts it back to 0.
                            UpdateServiceEx.downloadState = 1
                            // The builder is stored on the shared instance so the setters that
                            // follow configure this same object.
                            util.updateBuilder = UpdateServiceEx.Builder.create(version.url).setUpdateProgressListener(
                                object : UpdateProgressListener {
                                    override fun update(progress: Int) {
                                        // Only positive values move the ring, so a report of 0
                                        // leaves it as it was.
                                        if (progress > 0) {
                                            //更新进度条
                                            circleProgressBar?.progress = progress
                                        }
                                    }

                                    override fun start() {

                                    }

                                    override fun success() {
                                        // Success sets the ring to full whatever the last reported
                                        // progress was.
                                        circleProgressBar?.progress = 100
                                    }

                                    override fun error() { //下载出错
                                    }
                                }
                            ).setContext(context)
                            util.updateBuilder?.setUpdateProgress(1)
                            util.updateBuilder?.setDownloadSuccessNotificationFlag(1)
                            util.updateBuilder?.setDownloadErrorNotificationFlag(1)
                            util.updateBuilder?.setDownloadUrl(version.url)
                            util.updateBuilder?.setIcon(R.mipmap.ic_launcher_round)
                            util.updateBuilder?.setSmallIcon(R.mipmap.ic_launcher_round)
                        }

                        // A plain denial and a never-ask-again denial show different toast
                        // strings; neither changes the dialog, so the button still offers the
                        // update.
                        override fun onRequestPermissionFailure(permissions: List<String?>?) {
                            ToastUtils.showShort(context!!.getString(R.string.download_fail))
                        }

                        override fun onRequestPermissionFailureWithAskNeverAgain(permissions: List<String?>?) {
                            ToastUtils.showShort(context!!.getString(R.string.down_fails))
                        }
                    },
                    RxPermissions(context as FragmentActivity),
                    ArmsUtils.obtainAppComponentFromContext(context).rxErrorHandler()
                )
            } else {
                // Reverse of the permission path: restores the note, hides the ring and relabels
                // the button to update_now, so the next tap requests a download again.
                tvUpgradeContent?.visibility = View.VISIBLE
                circleProgressBar?.visibility = View.GONE
                btnUpgrade?.setTextColor(ContextCompat.getColor(context!!, R.color.white))
                btnUpgrade?.text = context!!.getString(R.string.update_now)
                btnUpgrade?.backgroundResource = R.drawable.shape_bg_btn
                UpdateServiceEx.downloadState = 0
            }
        }
    }

    /**
     * Replaced each time showUpdateDialog runs; isPopupShowing and onCloseClick read only this
     * latest popup.
     */
    private var upgradePopup: UpgradePopup? = null //升级的弹框
    /**
     * Set only after storage permission is granted and the url is non-empty; stays null before the
     * first download attempt.
     */
    private var updateBuilder: UpdateServiceEx.Builder? = null //更新的service

    /**
     * Compares newVersion with the fixed 26, the same figure sent in the request: 27 opens the
     * dialog, while 26 or less only shows the newest-version toast, and only when
     * isNeedShowLoading is true.
     */
    private fun handleVersionInfo(context: Context, bean: AppVersion, isNeedShowLoading: Boolean) { //是否需要进度条
        val flag = bean.newVersion > 26
        if (flag) {
            //有新的版本
            showUpdateDialog(context, bean)
        } else {
            if (isNeedShowLoading) {
                ToastUtils.showShort(context.getString(R.string.current_is_newest_version))
            }
        }
    }

    /**
     * Only blocks outside touches; back press and outside dismiss are set separately in
     * showUpdateDialog.
     */
    private fun setPopupCancelable(popup: UpgradePopup) {
        popup.setOutSideTouchable(false)
    }

    /**
     * False when no popup has been created yet, because the safe call yields null.
     */
    val isPopupShowing: Boolean
        get() = upgradePopup?.isShowing == true

    /**
     * True only when the server's version name sorts after the installed versionName, e.g.
     * "1.2.10" against "1.2.9": the third parts give 10 - 9 > 0, so the result is 1 and this
     * returns true.
     */
    private fun isNewerThanLocal(context: Context, newVersionStr: String): Boolean {
        val localVersionStr = DeviceUtils.getVersionName(context)
        val equal = compareVersions(newVersionStr, localVersionStr)
        return equal > 0
    }

    /**
     * 检查app最新版本
     */
    @Suppress("DEPRECATION")
    @SuppressLint("CheckResult")
    fun checkVersionUpdate(
        context: Context,
        view: IView,
        isNeedShowLoading: Boolean = false,
        isNeedToastWrongMsg: Boolean = false
    ) {
        // The request runs through RxUtils.applySchedulers with the view and the loading flag;
        // code "0" with non-empty data goes on to handleVersionInfo, empty data counts as already
        // newest, and any other code or a thrown error only shows a toast when isNeedToastWrongMsg
        // is true.
        ArmsUtils.obtainAppComponentFromContext(context).repositoryManager()
            .obtainRetrofitService(HomeApi::class.java)
            .getAppVersion("MIXS", "26")
            .compose(RxUtils.applySchedulers(view, isNeedShowLoading))
            .subscribe(
                Consumer { response: BaseResponse<AppVersion> ->
                    if (response.code == "0") {
                        val bean = response.data
                        if (ObjectUtils.isNotEmpty(bean)) {
                            handleVersionInfo(context, bean!!, isNeedShowLoading)
                        } else {
                            if (isNeedShowLoading) {
                                ToastUtils.showShort(context.getString(R.string.current_is_newest_version))
                            }
                        }
                    } else {
                        if (isNeedToastWrongMsg) {
                            ToastUtils.showShort(response.message ?: "")
                        }
                    }
                },
                Consumer { throwable: Throwable ->
                    throwable.printStackTrace()
                    if (isNeedToastWrongMsg) {
                        // A throwable without a message returns from the lambda before any toast,
                        // so nothing empty is shown on this path.
                        ToastUtils.showShort((throwable.message ?: return@Consumer))
                    }
                }
            )
    }

    /**
     * Splits both strings on dots, drops trailing empty parts, and walks the common prefix until
     * two numeric parts differ. If the prefix matches, an extra nonzero part on the longer side
     * decides, so "1.2.0" equals "1.2" and "1.2.1" beats "1.2". A non-numeric part makes toInt
     * throw NumberFormatException.
     */
    private fun compareVersions(version1: String, version2: String): Int {
        return if (version1 == version2) {
            0
        } else {
            val v1 = version1.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val v2 = version2.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            var i = 0

            while (i < Math.min(v1.size, v2.size)) {
                val diff = v1[i].toInt() - v2[i].toInt()
                if (diff != 0) {
                    break
                }
                ++i
            }

            if (i == Math.min(v1.size, v2.size)) {
                for (j in i until v1.size) {
                    if (v1[j].toInt() > 0) {
                        return 1
                    }
                }
                for (j in i until v2.size) {
                    if (v2[j].toInt() > 0) {
                        return -1
                    }
                }
                0

            } else if (v1[i].toInt() - v2[i].toInt() > 0) {
                1
            } else {
                -1
            }
        }
    }

    /**
     * Builds a fresh UpgradePopup on each call and looks up its child views by id; a missing view
     * becomes null and the safe calls skip it. When force is 1, the close icon is hidden and back
     * press and outside dismiss are off, so none of the close paths set up here can dismiss it.
     */
    private fun showUpdateDialog(context: Context, version: AppVersion) {
        upgradePopup = UpgradePopup(context)
        val ivClose = upgradePopup?.contentView?.findViewById<View>(R.id.ivClose)
        val circleProgressBar =
            upgradePopup?.contentView?.findViewById<CircleProgressBar>(R.id.circleProgressBar)
        val tvUpgradeTitle = upgradePopup?.contentView?.findViewById<TextView>(R.id.tvUpgradeTitle)
        // The title is the server's version string followed by the update_content text.
        tvUpgradeTitle?.text = "${version.versionString} ${context.getString(R.string.update_content)}"
        val tvUpgradeContent = upgradePopup?.contentView?.findViewById<TextView>(R.id.tvUpgradeContent)
        val btnUpgrade = upgradePopup?.contentView?.findViewById<Button>(R.id.btnUpgrade)
        tvUpgradeContent?.text = version.note
        ivClose?.visibility = if (version.force == 1) View.INVISIBLE else View.VISIBLE //0 非强制，1 强制
        upgradePopup?.setOutSideDismiss(version.force != 1)
        upgradePopup?.setBackPressEnable(version.force != 1)
        // The listeners pass this shared instance so the companion handlers can reach upgradePopup
        // and updateBuilder.
        ivClose?.setOnClickListener { v -> onCloseClick(this, v) }
        btnUpgrade?.setOnClickListener { v ->
            onUpgradeClick(
                btnUpgrade,
                context,
                tvUpgradeContent,
                circleProgressBar,
                version,
                this,
                v
            )
        }
        upgradePopup?.setPopupGravity(Gravity.CENTER)
        upgradePopup?.setOutSideDismiss(version.force != 1)
        upgradePopup?.showPopupWindow()
    }

    /**
     * The object's initializer creates the single instance that sharedInstance hands out.
     */
    object SingletonHolder {
        val util = VersionCheckUtil()
    }
}
