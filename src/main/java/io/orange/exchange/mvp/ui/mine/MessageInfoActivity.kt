/*
 * Shows the user's messages as a paged list with pull-to-refresh and load-more. Tapping a row
 * opens MessageDetailActivity; for a logged-in user with an UNREAD row, the row is first marked
 * read on the server. The title-bar button opens a confirm popup that marks messages read. The
 * page counter is shared by refresh, load-more, resume and error rollback, and messages holds the
 * rows from every loaded page. setupActivityComponent must run before any load, because loadPage
 * uses the lateinit mineApi and appComponent.
 */
package io.orange.exchange.mvp.ui.mine

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.blankj.utilcode.util.ToastUtils
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.ApiFunc1
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.customview.CustomLoadMoreViewNomore
import io.orange.exchange.customview.FixedLinearLayoutManager
import io.orange.exchange.mvp.adapter.MessageInfoAdapter
import io.orange.exchange.mvp.entity.request.ReadMessageVo
import io.orange.exchange.mvp.entity.response.MessageInfos
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.mvp.utils.view.TabBarView
import io.orange.exchange.utils.RxCacheUtil
import io.orange.exchange.utils.RxUtils
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.widget.QuickPopup

class MessageInfoActivity : BoxExActivity<IPresenter>(), IView,
    BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Assigned only in setupActivityComponent; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var appComponent: AppComponent
    private lateinit var mineApi: MineApi
    private var messageAdapter: MessageInfoAdapter? = null
    /**
     * 1-based page number: load-more increments it, while refresh, resume and successful
     * read-marking reset it to 1.
     */
    internal var page = 1
    private var pageSize = 20
    /**
     * Accumulates rows across pages, and this same list is handed to the adapter on every load.
     */
    private var messages = ArrayList<MessageInfos>()

    private fun createEmptyView(): View {
        val emptyView = View.inflate(this, R.layout.empty_view, null)
        val tips: TextView = emptyView.findViewById(R.id.tv_empty_tips)
        tips.text = getString(R.string.no_record)
        return emptyView
    }

    /**
     * Restarts from the first page without a loading dialog; the layout argument is not used.
     */
    private fun onRefresh(layout: RefreshLayout) {
        this.page = 1
        loadPage(this.page, false)
    }

    private fun setupRecyclerView() {
        findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager =
            FixedLinearLayoutManager(this, LinearLayout.VERTICAL, false)
        messageAdapter = MessageInfoAdapter()
        messageAdapter?.setOnItemChildClickListener { adapter, view, i ->
            onItemChildClick(adapter, view, i)
        }

        // The empty view is created only when the adapter has none yet.
        if (null == messageAdapter?.emptyView) {
            messageAdapter?.emptyView = createEmptyView()
        }
        messageAdapter?.setOnLoadMoreListener(this, findViewById<RecyclerView>(R.id.mRecyclerView))
        messageAdapter?.setLoadMoreView(CustomLoadMoreViewNomore())
        findViewById<RecyclerView>(R.id.mRecyclerView).adapter = messageAdapter
    }


    /**
     * The position must point at an existing MessageInfos row, otherwise the cast throws.
     */
    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val item = adapter?.getItem(position)
        item as MessageInfos
        if (RxCacheUtil.instance.isLoggedIn()) {
            // Only logged-in users with UNREAD rows call the server. The detail screen opens only
            // after the call succeeds, and a failure leaves the user on the list. item.type must
            // be non-null here.
            if (item.status == "UNREAD") {

                mineApi.markMessageRead(ReadMessageVo(item.id, item.type!!))
                    .compose(
                        RxUtils.applySchedulers(
                            this,
                            true
                        )
                    )
                    .map(ApiFunc1())
                    .subscribe(object : ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                        override fun onError(t: Throwable) {
                            super.onError(t)
                        }

                        override fun onNext(t: String) {
                            MessageDetailActivity.start(
                                this@MessageInfoActivity,
                                item.title,
                                item.createTime,
                                item.content
                            )
                            // Reloading page 1 refreshes the row's status after it is marked read.
                            page = 1
                            loadPage(page, false)
                        }

                    })
            } else {
                // Already-read rows open directly, without a server call.
                MessageDetailActivity.start(
                    this@MessageInfoActivity,
                    item.title,
                    item.createTime,
                    item.content
                )
            }
        } else {
            MessageDetailActivity.start(
                this@MessageInfoActivity,
                item.title,
                item.createTime,
                item.content
            )
        }


    }

    /**
     * Requests pageNumber with pageSize rows; the response is mapped through ApiFunc before it
     * reaches onNext.
     */
    internal fun loadPage(pageNumber: Int, showLoading: Boolean) {
        mineApi.getMessageList(pageNumber.toString(), pageSize.toString())
            .compose(
                RxUtils.applySchedulers(
                    this,
                    showLoading
                )
            )
            .map(ApiFunc())
            .subscribe(object :
                ErrorHandleSubscriber<ArrayList<MessageInfos>>(appComponent.rxErrorHandler()) {
                override fun onNext(t: ArrayList<MessageInfos>) {
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                    // Page 1 replaces all rows. Load-more is then disabled if the first page does
                    // not fill the screen.
                    if (pageNumber == 1) {
                        messages.clear()
                        messages.addAll(t)
                        messageAdapter?.setNewData(messages)
                        messageAdapter?.disableLoadMoreIfNotFullPage()
                    } else {
                        // An empty later page marks the end of the list; the page counter keeps
                        // the empty page's number.
                        if (t.isEmpty()) {
                            messageAdapter?.loadMoreEnd()
                        } else {
                            // New rows are appended, and the whole list is re-set on the adapter.
                            messages.addAll(t)
                            messageAdapter?.setNewData(messages)
                            messageAdapter?.disableLoadMoreIfNotFullPage()
                            messageAdapter?.loadMoreComplete()
                        }
                    }
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()// 隐藏刷新动画
                    // Steps the counter back so the next load-more retries the failed page. For
                    // example, if page 3 fails while page is still 3, page becomes 2 and the next
                    // request is page 3 again. If a refresh has already reset page to 1, the
                    // condition fails and page is left alone.
                    if (pageNumber > 1 && page == pageNumber) page = pageNumber - 1
                    messageAdapter?.loadMoreFail()
                }
            })
    }

    /**
     * Confirmation popup: cancel only dismisses it, while confirm sends the read request.
     */
    private fun showOneKeyPopup(str: String, s: String) {
        val popup = QuickPopupBuilder.with(this)
            .contentView(R.layout.popup_one_key_unwind_new)
            .config(
                QuickPopupConfig()
                    .gravity(Gravity.CENTER)
            )
            .show()

        val cancelView = popup?.contentView?.findViewById<TextView>(R.id.tv_cancel)
        val sureView = popup?.contentView?.findViewById<TextView>(R.id.tv_sure)
        val remindView = popup?.contentView?.findViewById<TextView>(com.mix.app.R.id.tvRemind1)
        val titleType = popup?.contentView?.findViewById<TextView>(R.id.tvTitleType)

        remindView?.setText(getString(R.string.str_ensuremarkunread))
        titleType?.setText(getString(R.string.remind11))
        cancelView?.setOnClickListener {
            dismissPopup(popup, it)
        }
        sureView?.setOnClickListener {
            markAllAsRead(popup, it)
        }

    }


    private fun dismissPopup(popup: QuickPopup, view: View) {
        popup.dismiss()
    }

    /**
     * The popup closes right after subscribing, without waiting for the response. On success the
     * server's message is shown as a toast and the list reloads from page 1.
     */
    private fun markAllAsRead(popup: QuickPopup, view: View) {
        mineApi.markMessageRead(ReadMessageVo("", ""))
            .compose(
                RxUtils.applySchedulers(
                    this,
                    true
                )
            )
            .map(ApiFunc1())
            .subscribe(object : ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                override fun onError(t: Throwable) {
                    super.onError(t)
                }

                override fun onNext(t: String) {
                    ToastUtils.showShort(t)
                    page = 1
                    loadPage(page, false)
                }

            })
        popup.dismiss()
    }

    override fun hasTitleBar(): Boolean {
        return true
    }

    @SuppressLint("CheckResult")
    override fun initData(savedInstanceState: Bundle?) {
        findViewById<TabBarView>(R.id.titleView)
            .setRightClickListener {
                // The click listener is attached whether or not the user is logged in; only the
                // button's label depends on login state below.
                showOneKeyPopup("", "")
            }
        setupRecyclerView()
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener { layout ->
            onRefresh(
                layout
            )
        }
        if (RxCacheUtil.instance.isLoggedIn()) {
            findViewById<TabBarView>(R.id.titleView)
                .setRightButton(0, getString(R.string.str_allread))
        } else {
            findViewById<TabBarView>(R.id.titleView)
                .setRightButton(0, null)
        }

    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        mineApi = appComponent.repositoryManager().obtainRetrofitService(MineApi::class.java)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_meesages
    }

    /**
     * The counter advances before the request, and loadPage's onError steps it back if the request
     * fails.
     */
    override fun onLoadMoreRequested() {
        ++page
        loadPage(page, false)

    }

    /**
     * Every resume, including the first display and returning from the detail screen, reloads from
     * page 1.
     */
    override fun onResume() {
        super.onResume()
        page = 1
        loadPage(page, false)
    }

    companion object {
        fun start(context: Context?) {
            // A null context returns early through the elvis operator, so no activity is started.
            val intent = Intent(context ?: return, MessageInfoActivity::class.java)
            context?.startActivity(intent)
        }
    }


}
