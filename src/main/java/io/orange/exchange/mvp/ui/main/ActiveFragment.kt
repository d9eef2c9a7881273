package io.orange.exchange.mvp.ui.main

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.ToastUtils
import com.jakewharton.rxbinding3.view.clicks
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.PermissionUtil
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebViewClient
import com.jalnedor.common.data.bean.response.Poster
import com.jalnedor.common.data.persistence.database.user.UserInfo
import com.jalnedor.common.view.ScaleTransformer
import com.tbruyelle.rxpermissions2.RxPermissions
import github.hellocsl.layoutmanager.gallery.GalleryLayoutManager
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.BoxExFragment
import io.orange.exchange.app.LoginUtil
import io.orange.exchange.module.main.MainActivity
import io.orange.exchange.mvp.adapter.ActiveShareAdapter
import io.orange.exchange.mvp.entity.LoginOut
import io.orange.exchange.mvp.entity.request.GoFollowOrder
import io.orange.exchange.mvp.entity.response.InventPoster
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.mvp.ui.mine.LoginActivity
import io.orange.exchange.mvp.ui.web.H5Act
import io.orange.exchange.utils.CommonUtils
import io.orange.exchange.utils.ImageViewUtil
import io.orange.exchange.utils.RxCacheUtil
import io.orange.exchange.utils.RxUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.fragment_active.*
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import org.jetbrains.anko.doAsync
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

class ActiveFragment : BoxExFragment<IPresenter>() {

    companion object {
        fun newInstance(): ActiveFragment {
            return ActiveFragment()
        }
    }

    private lateinit var mainActivity: MainActivity
    private lateinit var requestApi: MineApi
    private lateinit var appComponent: AppComponent
    /**
     * Stays null until setupAgentWeb runs, so every later use goes through safe calls.
     */
    private var agentWeb: AgentWeb? = null
    /**
     * Default list for the popup; each poster response replaces its list as a whole rather than
     * adding to it.
     */
    private var sharePosters = ArrayList<Poster>()
    private var rewardPosters = ArrayList<Poster>()
    private var unRewardPosters = ArrayList<Poster>()

    override fun useEventBus(): Boolean = true

    /**
     * Both a login-success event and a logout event reload the page, so the token in its query
     * matches the cached one; callbacks run on the main thread and are keyed to this fragment for
     * unregistering.
     */
    private fun registerRxBus() {
        //注册登录成功 重新加载 web
        RxBus.getDefault().subscribe(this, AndroidSchedulers.mainThread(), object : RxBus.Callback<UserInfo>() {
            override fun onEvent(data: UserInfo?) {
                reloadWeb()
            }
        })

        RxBus.getDefault().subscribe(this, AndroidSchedulers.mainThread(), object : RxBus.Callback<LoginOut>() {
            override fun onEvent(data: LoginOut?) {
                reloadWeb()
            }
        })
    }

    private fun setupAgentWeb() {
        // reloadWeb builds this same URL, so the two must change together; the token is read from
        // the cache at call time.
        val prefix = "https://website.exchange.example/".replace("mobile/", "")
        val url = prefix + "draw/index?token=${RxCacheUtil.instance.getToken()}"

        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(container as LinearLayout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebViewClient(object : WebViewClient() {
                    // Older string-based callback: the URL is parsed and offered to handleUri
                    // first, and only unhandled URLs fall back to default loading.
                    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                        val uri = Uri.parse(url)
                        if (handleUri(uri)) {
                            return true
                        }
                        return super.shouldOverrideUrlLoading(view, url)
                    }

                    // On Lollipop and above the request URL goes through handleUri; below that,
                    // false lets the WebView load it normally.
                    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                        return if (request != null) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                handleUri(request.url)
                            } else {
                                false
                            }
                        } else {
                            super.shouldOverrideUrlLoading(view, request as WebResourceRequest?)
                        }
                    }
                }).createAgentWeb().ready().go(url)
        val settings = agentWeb?.agentWebSettings?.webSettings
        val userAgentString = agentWeb?.agentWebSettings?.webSettings?.userAgentString
        // The marker is appended only when it is absent, so repeated setup never adds it twice.
        if (userAgentString?.contains("Boxex-Android")!!) return
        settings?.userAgentString = userAgentString + ";Boxex-Android"
    }

    /**
     * Returns true to consume a navigation the app handles itself and false to let the WebView
     * load it. Matching uses substring containment, and the first branch that matches wins.
     */
    private fun handleUri(uri: Uri?): Boolean {
        if (uri == null) {
            return false
        }

        val uriString = uri.toString()
        // 跳转到登陆页
        if (uriString.contains("boxex://login")) {
            // The login screen is started before the local logout runs; the logout is expected to
            // produce the event that reloads the page.
            LoginActivity.start(context, true)
            LoginUtil.logout(requireContext())
            return true
        } else if (uriString.contains("boxex://transaction")) {
            //发送跟单通知
            RxBus.getDefault().post(GoFollowOrder())
            return true
        } else if (uriString.contains("boxex://invite")) {
            // ivt carries a JSON object whose id becomes the activity status. For example,
            // {"maxAmount":"100","id":1,"amount":"5"} opens the popup with the reward posters, a
            // title built from 100, and amount 5.0. An empty ivt still consumes the navigation but
            // shows nothing.
            val ivt = uri.getQueryParameter("ivt")
            if (ivt.isNullOrEmpty()) return true
            val jsonObject = JSON.parse(ivt) as JSONObject
            showShareOrderPopup(jsonObject.getString("maxAmount"), jsonObject.getInteger("id"), jsonObject.getString("amount"))
            return true
        } else if (uriString.contains("boxex://hash")) {
            // Opens the url parameter in H5Act with an empty title; an empty parameter is consumed
            // without opening anything.
            val urlString = uri.getQueryParameter("url")
            if (urlString.isNullOrEmpty()) return true
            val context = requireContext()
            val intent = Intent(context, H5Act.activityClass)
            with(H5Act.intentOptions) { intent.url = urlString; intent.title = "" }
            context.startActivity(intent)
            return true
        }

        return false
    }

    /**
     * Reloads with the token cached now, so after login the new token is sent. Does nothing if the
     * web view was never built.
     */
    private fun reloadWeb() {
        val prefix = "https://website.exchange.example/".replace("mobile/", "")
        val reloadUrl = prefix + "draw/index?token=${RxCacheUtil.instance.getToken()}"
        agentWeb?.webCreator?.webView?.loadUrl(reloadUrl)
    }

    /**
     * Fetches type "3" posters into rewardPosters and copies the response's invite link onto each
     * one. Each bitmap is downloaded off the main thread, so inviteBannerImg can still be null
     * when the popup opens.
     */
    private fun requestInventPosterOfReward() {
        requestApi.getPosterByType("3")
                .compose(RxUtils.applySchedulers(this as IView))
                .map(ApiFunc<InventPoster>())
                .subscribe(object : ErrorHandleSubscriber<InventPoster>(appComponent.rxErrorHandler()) {
                    override fun onNext(t: InventPoster) {
                        rewardPosters = t.posters
                        for (poster in rewardPosters) {
                            poster.inviteLink = t.inviteLink
                            doAsync {
                                val b = ImageViewUtil.getBitmapFromUrl(poster.posterUrl!!)
                                poster.inviteBannerImg = b
                            }
                        }
                    }
                })
    }

    /**
     * Same flow for type "5", which fills sharePosters, the popup's default list.
     */
    private fun requestInventPosterOfShare() {
        requestApi.getPosterByType("5")
                .compose(RxUtils.applySchedulers(this as IView))
                .map(ApiFunc<InventPoster>())
                .subscribe(object : ErrorHandleSubscriber<InventPoster>(appComponent.rxErrorHandler()) {
                    override fun onNext(t: InventPoster) {
                        sharePosters = t.posters
                        for (poster in sharePosters) {
                            poster.inviteLink = t.inviteLink
                            doAsync {
                                val b = ImageViewUtil.getBitmapFromUrl(poster.posterUrl!!)
                                poster.inviteBannerImg = b
                            }
                        }
                    }
                })
    }

    /**
     * Same flow for type "4", which fills unRewardPosters, used when the status is 2.
     */
    private fun requestInventPosterOfUnReward() {
        requestApi.getPosterByType("4")
                .compose(RxUtils.applySchedulers(this as IView))
                .map(ApiFunc<InventPoster>())
                .subscribe(object : ErrorHandleSubscriber<InventPoster>(appComponent.rxErrorHandler()) {
                    override fun onNext(t: InventPoster) {
                        unRewardPosters = t.posters
                        for (poster in unRewardPosters) {
                            poster.inviteLink = t.inviteLink
                            doAsync {
                                val b = ImageViewUtil.getBitmapFromUrl(poster.posterUrl!!)
                                poster.inviteBannerImg = b
                            }
                        }
                    }
                })
    }

    /**
     * Builds a centered popup that dismisses on an outside touch, shows the chosen posters in a
     * scaling gallery, and wires the cancel, save and save-QR actions.
     */
    @SuppressLint("CheckResult")
    private fun showShareOrderPopup(maxAmount: String?, activeStatus: Int?, amount: String?) {
        var curView: View? = null
        var inventsPoster = sharePosters

        // Status 2 selects the unrewarded posters, status 1 the rewarded ones, and any other
        // value, null included, keeps the share posters.
        when (activeStatus) {
            2 -> {
                inventsPoster = unRewardPosters
            }
            1 -> {
                inventsPoster = rewardPosters
            }
        }

        // The poster objects are edited in place, so these values stay on them until a later popup
        // overwrites them.
        for (poster in inventsPoster) {
            poster.posterTitle = getString(R.string.active_title, maxAmount)
            poster.amount = amount?.toDouble()!!
            poster.activeStatus = activeStatus!!
        }

        val quickPopupBuilder = QuickPopupBuilder.with(requireContext())
                .contentView(R.layout.popup_activity_share)
                .config(QuickPopupConfig().gravity(Gravity.CENTER).dismissOnOutSideTouch(true))

        val quickPopup = quickPopupBuilder.show()

        val rvInventBanner = quickPopup?.contentView?.findViewById<RecyclerView>(R.id.rvInventBanner)
        val rlRootView = quickPopup?.contentView?.findViewById<RelativeLayout>(R.id.rlRootView)

        val layoutManager = GalleryLayoutManager(0)
        // Computes ceil(size/2) and then subtracts 1 to start on the middle item. With 5 posters,
        // 2+1=3 gives index 2; with 4, 2+0=2 gives index 1; with 0 the start stays 0.
        val position = inventsPoster.size / 2 + inventsPoster.size % 2
        layoutManager.attach(rvInventBanner, if (position >= 1) position - 1 else position)
        layoutManager.setItemTransformer(ScaleTransformer())

        // 记录当前选中的海报视图
        layoutManager.setOnItemSelectedListener { _, view, _ ->
            curView = view
        }

        // 绑定数据
        val inventsAdapter = ActiveShareAdapter()
        // The adapter is attached before its data is set, and it receives the same list objects
        // that were just edited.
        rvInventBanner?.adapter = inventsAdapter
        inventsAdapter.setNewData(inventsPoster)

        // 取消
        val clickCancelBtn = quickPopup.contentView.findViewById<TextView>(R.id.tvCancel)
        // Cancel only dismisses the popup; nothing is saved.
        clickCancelBtn.clicks().subscribe {
            quickPopup.dismiss()
        }

        val clickSaveBtn = quickPopup.contentView.findViewById<ImageView>(R.id.iv_save)

        // Once storage permission is granted, the rlImage layout of the selected poster is drawn
        // to a bitmap, saved and reported by a toast, and the popup closes. If no item has been
        // selected yet, it returns silently and the popup stays open.
        clickSaveBtn.clicks().subscribe {
            PermissionUtil.externalStorage(object : PermissionUtil.RequestPermission {
                override fun onRequestPermissionSuccess() {
                    val layout = curView?.findViewById<RelativeLayout>(R.id.rlImage) ?: return
                    val bitmap = ImageViewUtil.drawViewToBitmap(layout!!)
                    ToastUtils.showShort(getString(R.string.saved_grallery))
                    CommonUtils.saveBitmap(requireContext(), bitmap!!)
                    quickPopup?.dismiss()
                }

                override fun onRequestPermissionFailure(permissions: MutableList<String>?) {
                    ToastUtils.showShort(getString(R.string.saved_gallery_fail))
                }

                // A permanent denial is ignored, so the user gets no feedback.
                override fun onRequestPermissionFailureWithAskNeverAgain(permissions: MutableList<String>?) {
                }

            }, RxPermissions(context as FragmentActivity), ArmsUtils.obtainAppComponentFromContext(context
            ).rxErrorHandler())
        }

        val clickSaveQrBtn = quickPopup.contentView.findViewById<TextView>(R.id.tvSaveQr)

        // Does exactly the same work as the save icon, capturing the whole selected poster layout.
        clickSaveQrBtn.clicks().subscribe {
            PermissionUtil.externalStorage(object : PermissionUtil.RequestPermission {
                override fun onRequestPermissionSuccess() {
                    val layout = curView?.findViewById<RelativeLayout>(R.id.rlImage) ?: return
                    val bitmap = ImageViewUtil.drawViewToBitmap(layout!!)
                    ToastUtils.showShort(getString(R.string.saved_grallery))
                    CommonUtils.saveBitmap(requireContext(), bitmap!!)
                    quickPopup?.dismiss()
                }

                override fun onRequestPermissionFailure(permissions: MutableList<String>?) {
                    ToastUtils.showShort(getString(R.string.saved_gallery_fail))
                }

                override fun onRequestPermissionFailureWithAskNeverAgain(permissions: MutableList<String>?) {
                }

            }, RxPermissions(context as FragmentActivity), ArmsUtils.obtainAppComponentFromContext(context
            ).rxErrorHandler())
        }
    }

    /**
     * Left empty; the fragment takes no data through this path.
     */
    override fun setData(data: Any?) {

    }

    /**
     * The listeners are registered before the web view exists, which is harmless because reloadWeb
     * tolerates a null web view. The three poster requests run concurrently, and each writes only
     * its own list, so their completion order does not matter.
     */
    override fun initData(savedInstanceState: Bundle?) {
        registerRxBus()
        mainActivity = requireActivity() as MainActivity
        setupAgentWeb()
        requestInventPosterOfReward()
        requestInventPosterOfShare()
        requestInventPosterOfUnReward()
    }

    /**
     * The inflated layout supplies the container that setupAgentWeb uses as the web view's parent.
     */
    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_active, container, false)
    }

    /**
     * requestApi and appComponent are lateinit and read by the poster requests, so this has to run
     * before initData.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        this.requestApi = appComponent.repositoryManager().obtainRetrofitService(MineApi::class.java)
        this.appComponent = appComponent
    }

    /**
     * The web view is destroyed first; unregistering from RxBus then stops further reloads from
     * reaching it.
     */
    override fun onDestroyView() {
        agentWeb?.webLifeCycle?.onDestroy()
        super.onDestroyView()
        RxBus.getDefault().unregister(this)
    }

    /**
     * The web view is resumed before the fragment's own resume logic runs.
     */
    override fun onResume() {
        agentWeb?.webLifeCycle?.onResume()
        super.onResume()
    }

    /**
     * The web view is paused before the fragment's own pause logic runs.
     */
    override fun onPause() {
        agentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }
}
