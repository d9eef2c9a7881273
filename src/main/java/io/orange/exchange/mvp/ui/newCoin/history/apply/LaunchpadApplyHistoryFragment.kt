/*
 * Shows a pull-to-refresh list of the user's subscriptions with status APPLYING, which can be
 * filtered by a start and end date picked in a dialog. A load runs on resume (after 150 ms, and
 * only if the fragment is visible), on pull-to-refresh and after a date is chosen. Each successful
 * load replaces the adapter data and clears the tracked rows. The adapter's callback reports rows
 * that need live updates; a one-second timer redraws them, stops itself when none are tracked,
 * stops on pause and starts again on resume while tracked rows remain.
 */
package io.orange.exchange.mvp.ui.newCoin.history.apply

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView

import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.BoxExFragment
import io.orange.exchange.customview.FixedLinearLayoutManager
import io.orange.exchange.databinding.FragmentNewCoinApplyListBinding
import io.orange.exchange.mvp.dialog.CustomDateDialog
import io.orange.exchange.mvp.dialog.TYPE
import io.orange.exchange.mvp.entity.newCoin.NewCoinDetailsModel
import io.orange.exchange.mvp.model.api.ContractApi
import io.orange.exchange.mvp.ui.newCoin.adapter.LaunchpadHistoryAdapter
import io.orange.exchange.mvp.ui.newCoin.details.NewCoinDetailsActivity
import io.orange.exchange.mvp.utils.view.createEmptyDataView
import io.orange.exchange.utils.RxUtils
import io.orange.exchange.utils.intervalSubscribe
import io.reactivex.disposables.Disposable
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class LaunchpadApplyHistoryFragment : BoxExFragment<IPresenter>() {

    private lateinit var appComponent: AppComponent
    private lateinit var requestApi: ContractApi
    private var binding: FragmentNewCoinApplyListBinding? = null

    /**
     * Holds the one-second refresh timer; startTimer checks isActive first, so at most one timer
     * runs at a time.
     */
    private var refreshDisposable: Disposable? = null

    private var dateDialog: CustomDateDialog? = null
    /**
     * Both ends of the range stay null until a range is picked in the dialog, and they are sent to
     * the request exactly as stored.
     */
    private var endTime: String? = null
    private var startTime: String? = null

    /**
     * Rows that the timer redraws; the contains check in the adapter callback keeps them free of
     * duplicates.
     */
    private val items = arrayListOf<NewCoinDetailsModel>()

    // Items reported by the adapter are tracked and refreshed by the timer
    private val adapter: LaunchpadHistoryAdapter = LaunchpadHistoryAdapter { item ->
        if (items.contains(item)) return@LaunchpadHistoryAdapter
        items.add(item)
        // If the timer is already running, this does nothing and the new row is simply picked up
        // on its next tick.
        startTimer()
    }


    /**
     * Runs before new data is shown, so the timer does not keep redrawing rows from the old list.
     */
    private fun resetState() {
        RxUtils.disposeIfActive(refreshDisposable)
        items.clear()
    }

    private fun setupListeners() {}

    private fun setupViews() {
        binding?.refreshLayout?.setOnRefreshListener { loadApplyList() }
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // If getItem returns null for the position, the click is ignored.
            NewCoinDetailsActivity.start(mContext, item ?: return@setOnItemClickListener)
        }
        // Without an item animator, the timer's notifyItemChanged calls redraw rows without the
        // default change animation.
        binding?.recyclerView?.itemAnimator = null
        binding?.recyclerView?.layoutManager = FixedLinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        binding?.recyclerView?.adapter = adapter
    }

    private fun loadApplyList() {
        // Reuses the current date range, so a pull-to-refresh keeps any filter picked earlier.
        requestApi
            .getMySubscriptionList("APPLYING", startTime, endTime)
            .compose(RxUtils.applySchedulers(this as IView, false))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<List<NewCoinDetailsModel>>(appComponent.rxErrorHandler()) {

                override fun onError(t: Throwable) {
                    // Stops the refresh spinner on failure too, before the shared error handler
                    // deals with the error.
                    binding?.refreshLayout?.finishRefresh()
                    super.onError(t)
                }

                override fun onNext(data: List<NewCoinDetailsModel>) {
                    resetState()
                    binding?.refreshLayout?.finishRefresh()
                    adapter.setNewData(data.toMutableList())
                    adapter.setEmptyView(createEmptyDataView(mContext))
                }
            })
    }

    private fun startTimer() {
        if (!RxUtils.isActive(refreshDisposable)) {
            refreshDisposable = intervalSubscribe(1000L, true) {
                // Refresh the tracked rows every second; stop once none are left
                if (items.isNotEmpty()) {
                    for (item in items) {
                        // indexOf matches by equals; a tracked row that is no longer in the
                        // adapter gives -1 and is skipped.
                        val index = adapter.getData().indexOf(item)
                        if (index != -1) adapter.notifyItemChanged(index)
                    }
                } else {
                    // The timer disposes itself here; the next row reported by the adapter starts
                    // a new one.
                    RxUtils.disposeIfActive(refreshDisposable)
                }
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        setupViews()
        setupListeners()
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_new_coin_apply_list, container, false)
        binding = DataBindingUtil.bind(view)
        return view
    }

    override fun onPause() {
        super.onPause()
        // Only the timer stops; tracked rows are kept so onResume can start it again.
        RxUtils.disposeIfActive(refreshDisposable)
    }

    override fun onResume() {
        super.onResume()
        // The 150 ms delay runs the visibility check after the view is set up; if a load follows,
        // its onNext clears the tracked rows and stops this timer again.
        binding?.recyclerView?.postDelayed({
            if (isFragmentVisible()) {
                loadApplyList()
            }
            if (items.isNotEmpty()) startTimer()
        }, 150)
    }


    override fun setupFragmentComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        requestApi = appComponent.repositoryManager().obtainRetrofitService(ContractApi::class.java)
    }


    fun showDateDialog() {
        // The dialog is built once and reused, and its callback keeps the picked range for later
        // reloads.
        if (dateDialog == null) {
            dateDialog = CustomDateDialog(
                mContext,
                TYPE.START_END_CANCEL
            ) { _, dateTime ->
                startTime = dateTime.start
                endTime = dateTime.end
                loadApplyList()
            }
        }
        dateDialog?.showWindow()
    }
}
