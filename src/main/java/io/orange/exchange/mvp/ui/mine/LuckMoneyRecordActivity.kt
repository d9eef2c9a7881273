/*
 * Lists the user's red-envelope history and lets the user turn one record into a shareable card
 * that can be saved to the gallery. setupActivityComponent stores the app component and the
 * MineApi service, and initData then builds the list and starts the first load. Each load, whether
 * on start or on pull-to-refresh, fetches the nickname first and then the history, and replaces
 * the whole list with the result. Tapping a row's share child fetches the nickname again and fills
 * a popup with avatar, QR code, note and name. Once the cover image arrives, the popup's save and
 * close buttons are wired.
 */
package io.orange.exchange.mvp.ui.mine

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jakewharton.rxbinding3.view.clicks
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.PermissionUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import com.jalnedor.common.utils.QRCodeUtil
import com.tbruyelle.rxpermissions2.RxPermissions
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.customview.FixedLinearLayoutManager
import io.orange.exchange.mvp.adapter.LuckMoneyAdapter
import io.orange.exchange.mvp.entity.response.LkRecord
import io.orange.exchange.mvp.entity.response.LkRecordItem
import io.orange.exchange.mvp.entity.response.PersonInfo
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.utils.CommonUtils
import io.orange.exchange.utils.ImageViewUtil
import io.orange.exchange.utils.RxUtils
import kotlinx.android.synthetic.main.activity_advertise_record.*
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.widget.QuickPopup

class LuckMoneyRecordActivity : BoxExActivity<IPresenter>(), IView {

    private var pageNumber = 1
    private var pageSize = 100

    /**
     * Backing list passed to the adapter, cleared and refilled on every successful load so a
     * refresh replaces rows instead of appending them.
     */
    private val records = ArrayList<LkRecordItem>()
    /**
     * Created in setupRecyclerView; the safe calls elsewhere silently do nothing if it is still
     * null.
     */
    private var adapter: LuckMoneyAdapter? = null

    /**
     * Both lateinit fields are assigned in setupActivityComponent, and any network call made
     * before that throws UninitializedPropertyAccessException.
     */
    private lateinit var appComponent: AppComponent
    private lateinit var requestApi: MineApi

    override fun initData(savedInstanceState: Bundle?) {
        setStatusBar()
        // Both the list and the refresh layout get one of two background colours, picked by the
        // theme flag.
        if (!SmartSpUtil.isNightTheme()) {
            mRecyclerView.setBackgroundColor(resources.getColor(R.color.bgray_night))
            refreshLayout.setBackgroundColor(resources.getColor(R.color.bgray_night))
        } else {
            mRecyclerView.setBackgroundColor(resources.getColor(R.color.bgray))
            refreshLayout.setBackgroundColor(resources.getColor(R.color.bgray))
        }
        // The adapter must exist before loadPersonInfo delivers data, or setNewData would be
        // skipped through the null-safe call.
        setupRecyclerView()
        loadPersonInfo()
        // A pull-to-refresh reruns the full nickname-then-history chain.
        refreshLayout.setOnRefreshListener(this::onRefresh)
    }

    /**
     * The adapter shows this view whenever its data is empty.
     */
    private fun createEmptyView(): View {
        val emptyView = View.inflate(this, R.layout.empty_view, null)
        val emptyTips = emptyView.findViewById<TextView>(R.id.tv_empty_tips)
        emptyTips.text = getString(R.string.no_record)
        return emptyView
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        loadPersonInfo()
    }


    private fun setupRecyclerView() {
        mRecyclerView.layoutManager = FixedLinearLayoutManager(this, RecyclerView.VERTICAL, false)
        adapter = LuckMoneyAdapter()
        adapter?.setOnItemChildClickListener(this::onItemChildClick)
        // An empty view is attached only if the adapter has none yet.
        if (adapter?.emptyView == null) {
            adapter?.emptyView = createEmptyView()
        }
        // Load-more is off because the whole history is requested as a single page.
        adapter?.setEnableLoadMore(false)
        mRecyclerView.adapter = adapter
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast assumes every adapter item is an LkRecordItem, and only taps on the seered
        // child open the share popup.
        val item: LkRecordItem = adapter.getItem(position) as LkRecordItem
        when (view.id) {
            R.id.seered -> {
                showShareLuckmoneyPop(item)
            }
        }
    }

    companion object {

        fun start(activity: FragmentActivity?) {
            // With a null activity the method returns here, so nothing is started.
            val intent = Intent(activity ?: return, LuckMoneyRecordActivity::class.java)
            activity?.startActivity(intent)
        }
    }

    private fun loadPersonInfo() {
        requestApi.getUserNickName()
                .compose(RxUtils.applySchedulers(this, false))
                .map(ApiFunc())
                .subscribe(object : ErrorHandleSubscriber<PersonInfo>(appComponent.rxErrorHandler()) {
                    override fun onNext(personInfo: PersonInfo) {
                        // The history request starts only after the nickname request succeeds. Either
                        // request's failure stops the refresh indicator.
                        requestApi.getHistoryRedEnvelope("1", "100")
                                .compose(RxUtils.applySchedulers(this@LuckMoneyRecordActivity, true))
                                .map(ApiFunc())
                                .subscribe(object : ErrorHandleSubscriber<LkRecord>(appComponent.rxErrorHandler()) {
                                    override fun onNext(t: LkRecord) {
                                        // clear followed by addAll makes each response fully
                                        // replace the earlier rows.
                                        records.clear()
                                        for (item in t.list) {
                                        }
                                        records.addAll(t.list)
                                        adapter?.setNewData(records)
                                        // The first load from initData does not go through the
                                        // refresh gesture, so the spinner is stopped only when it
                                        // is actually running.
                                        if (refreshLayout.isRefreshing) {
                                            refreshLayout.finishRefresh()
                                        }
                                    }

                                    override fun onError(t: Throwable) {
                                        super.onError(t)
                                        // Signals load failure to the adapter as well as ending
                                        // the refresh.
                                        adapter?.loadMoreFail()
                                        if (refreshLayout.isRefreshing) {
                                            refreshLayout.finishRefresh()
                                        }
                                    }
                                })
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        if (refreshLayout.isRefreshing) {
                            refreshLayout.finishRefresh()
                        }
                    }
                })
    }

    /**
     * Called before initData; it stores the component for its error handler and obtains the
     * Retrofit service used by every request here.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        requestApi = appComponent.repositoryManager().obtainRetrofitService<MineApi>(MineApi::class.java)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        // Layout inflated by the base class; the synthetic mRecyclerView and refreshLayout
        // references come from it.
        return R.layout.activity_advertise_record
    }

    /**
     * Holds the popup most recently shown; the button handlers read this field to dismiss it.
     */
    private var popup: QuickPopup? = null
    private fun showShareLuckmoneyPop(c: LkRecordItem) {
        // The nickname and avatar are fetched again for each share, so the card reflects the
        // current profile.
        requestApi.getUserNickName()
                .compose(RxUtils.applySchedulers(this, false))
                .map(ApiFunc())
                .subscribe(object : ErrorHandleSubscriber<PersonInfo>(appComponent.rxErrorHandler()) {
                    override fun onNext(personInfo: PersonInfo) {
                        // The popup is shown first and its child views are looked up and filled
                        // afterwards.
                        popup = QuickPopupBuilder.with(this@LuckMoneyRecordActivity)
                                .contentView(R.layout.popup_savelcmoney)
                                .config(QuickPopupConfig().gravity(Gravity.CENTER)).show()
                        val rlRootView=popup?.contentView?.findViewById(R.id.rlRootView) as RelativeLayout?
                        val ivhead = popup?.contentView?.findViewById(R.id.ivhead) as ImageView?
                        val ivQrcode = popup?.contentView?.findViewById(R.id.ivQrcode) as ImageView?
                        val ivnote = popup?.contentView?.findViewById(R.id.tvcontens) as TextView?
                        val tvname = popup?.contentView?.findViewById(R.id.tvname) as TextView?
                        ImageViewUtil.loadImageIfNotEmpty(this@LuckMoneyRecordActivity, ivhead!!, personInfo.icon)
                        if (c.link != null) {
                            // The QR code is drawn only when the record has a link; 49dp becomes
                            // pixels by screen density, for example 147 px at density 3.
                            val qrCodeBitmap = QRCodeUtil.createQRCodeBitmap(c.link, ConvertUtils.dp2px(49f))
                            ivQrcode?.setImageBitmap(qrCodeBitmap)
                        }
                        ivnote?.setText(c.note)
                        // The name line is the nickname followed directly by the localized suffix
                        // string.
                        tvname?.setText(personInfo.nickName+getString(R.string.sluckmoney))
                        // The cover is loaded as a raw bitmap so it can become the card's
                        // background, and until it arrives the save and close buttons have no
                        // click handlers.
                        Glide.with(this@LuckMoneyRecordActivity)
                                .asBitmap()
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .load(c.cover)
                                .into(object : SimpleTarget<Bitmap>() {

                                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                        hideLoading()
                                        val drawable = BitmapDrawable(resource)
                                        // Setting the cover as the root background makes it part
                                        // of the image captured on save.
                                        rlRootView?.setBackground(drawable)
                                        popup?.contentView?.findViewById<TextView>(R.id.svaenew)
                                                ?.let {
                                                    // Each tap on save starts a new storage-permission
                                                    // request.
                                                    it.clicks().subscribe {
                                                        val requestPermission: PermissionUtil.RequestPermission = object : PermissionUtil.RequestPermission {
                                                            override fun onRequestPermissionSuccess() {
                                                                // Drawing the root layout captures the avatar, QR
                                                                // code, texts and cover background together as one
                                                                // bitmap.
                                                                val bitmap = ImageViewUtil.drawViewToBitmap(rlRootView!!)
                                                                CommonUtils.saveBitmap(this@LuckMoneyRecordActivity, bitmap!!)
                                                                // The popup is dismissed only after the bitmap has
                                                                // been saved.
                                                                popup?.dismiss()
                                                                ToastUtils.showShort(getString(R.string.saved_grallery))
                                                            }

                                                            override fun onRequestPermissionFailure(permissions: List<String?>?) {
                                                                ToastUtils.showShort(getString(R.string.saved_gallery_fail))
                                                            }

                                                            // When the user has chosen never to be asked again,
                                                            // nothing happens and no toast is shown.
                                                            override fun onRequestPermissionFailureWithAskNeverAgain(permissions: List<String?>?) {}
                                                        }
                                                        // The permission prompt is bound to this activity
                                                        // through RxPermissions, and its errors go to the
                                                        // app's shared error handler.
                                                        PermissionUtil.externalStorage(requestPermission, RxPermissions(this@LuckMoneyRecordActivity), ArmsUtils.obtainAppComponentFromContext(this@LuckMoneyRecordActivity).rxErrorHandler())
                                                    }
                                                }

                                        // Close simply dismisses whichever popup the field
                                        // currently holds.
                                        popup?.contentView?.findViewById<ImageView>(R.id.ivclose)
                                                ?.let { it.clicks().subscribe { popup?.dismiss() } }
                                    }
                                })
                    }
                })
    }
}
