/*
 * Fills a RecyclerView with new-coin subscription cards and keeps their countdowns live:
 * in-progress items count down to their end time, others to their start time. Each load of the
 * first ten status "2" entries replaces the adapter data and restarts a one-second interval that
 * re-binds every item. When a countdown runs out during binding, a posted action moves the item
 * on, removing ended ones and stopping the timer once the list is empty.
 */
package io.orange.exchange.mvp.ui.main

import androidx.recyclerview.widget.RecyclerView
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IView
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.customview.FixedLinearLayoutManager
import io.orange.exchange.databinding.AdapterHomeComingSoonListBinding
import io.orange.exchange.mvp.adapter.adapter.BaseAdapter
import io.orange.exchange.mvp.entity.newCoin.NewCoinDetailsModel
import io.orange.exchange.mvp.entity.newCoin.NewCoinStatusEnum
import io.orange.exchange.mvp.model.api.ContractApi
import io.orange.exchange.mvp.ui.newCoin.details.NewCoinDetailsActivity
import io.orange.exchange.mvp.utils.DateUtils
import io.orange.exchange.mvp.utils.UiUtil
import io.orange.exchange.utils.ImageViewUtil
import io.orange.exchange.utils.RxUtils
import io.orange.exchange.utils.intervalSubscribe
import io.reactivex.disposables.Disposable
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * 进行中 / 即将开始 卡片列表。
 */
class HomeComingSoonHelper(
	private val rvList: RecyclerView,
	private val requestApi: ContractApi,
	private var iView: IView,
	private var appComponent: AppComponent //用于初始化错误处理器
) {
	private var timerDisposable: Disposable? = null
	private var adapter: BaseAdapter<NewCoinDetailsModel, AdapterHomeComingSoonListBinding> = createAdapter()

	init {
		rvList.layoutManager = FixedLinearLayoutManager(rvList.context, RecyclerView.VERTICAL, false)
		// No item animator, so the per-second notifyItemChanged calls redraw without change
		// animations.
		rvList.itemAnimator = null
		rvList.adapter = adapter
		adapter.setOnItemClickListener { _, _, position ->
			val item = adapter.getItem(position) ?: return@setOnItemClickListener
			NewCoinDetailsActivity.start(rvList.context, item)
		}
	}

	private fun createAdapter(): BaseAdapter<NewCoinDetailsModel, AdapterHomeComingSoonListBinding> {
		return object : BaseAdapter<NewCoinDetailsModel, AdapterHomeComingSoonListBinding>(R.layout.adapter_home_coming_soon_list) {
			/**
			 * 将 endTime 转换为剩余时间字符串，格式：`x天 hh:mm:ss`；已结束返回 null，无法解析返回 `--`。
			 */
			private fun formatCountdown(endTime: String?): String? {
				val now = System.currentTimeMillis()
				val end = DateUtils.parseDate(endTime, "yyyy-MM-dd HH:mm:ss") ?: return "--"
				val ms = end.time - now
				var sec = ms / 1000
				// Only a full second past the time yields null: 500 ms past gives ms = -500 and
				// sec = 0, which still formats as a zero countdown.
				if (sec < 0) return null
				val sb = StringBuilder()
				// Example: 90061 s left gives day = 1, leaving 3661 s, so h = 1, rem = 61, m = 1
				// and s = 1, each passed through padZero.
				val day = sec / (24 * 3600)
				if (day > 0) {
					sb.append(day).append(UiUtil.getCurrentString(R.string.day)).append(" ")
					sec -= day * 24 * 3600
				}
				val h = sec / 3600
				val rem = sec - h * 3600
				val m = rem / 60
				val s = rem - m * 60
				sb.append(DateUtils.padZero(h)).append(":").append(DateUtils.padZero(m)).append(":")
					.append(DateUtils.padZero(s))
				return sb.toString()
			}

			override fun bindItem(
				binding: AdapterHomeComingSoonListBinding,
				item: NewCoinDetailsModel,
				position: Int
			) {
				binding.coinName.text = item.coinNameValue
				ImageViewUtil.loadImageWithDefault(binding.icon, item.coinIconValue, 0)
				when (item.state) {
					NewCoinStatusEnum.IN_PROGRESS,
					NewCoinStatusEnum.IN_PROGRESS_STOP -> {
						binding.status.isSelected = true
						binding.status.text = UiUtil.getCurrentString(R.string.new_coin_go_apply)
						formatCountdown(item.endTimeValue)?.let { binding.date.text = it }
							?: rvList.post {
								item.state = NewCoinStatusEnum.END
								adapter.data.indexOf(item).let { if (it >= 0) adapter.remove(it) }
								if (adapter.data.isEmpty()) cancelTimer()
							}
					}

					else -> {
						binding.status.isSelected = false
						binding.status.text = UiUtil.getCurrentString(R.string.new_coin_wait_apply)
						formatCountdown(item.startTimeValue)?.let { binding.date.text = it }
							?: rvList.post {
								item.state = NewCoinStatusEnum.IN_PROGRESS
								// position is the bind-time one; re-binding it takes the
								// in-progress branch and counts down to the end time.
								adapter.notifyItemChanged(position)
							}
					}
				}
			}
		}
	}

	fun pause() {
		// Stops the countdown refresh; resume reloads the list, which restarts it when items come
		// back.
		RxUtils.disposeIfActive(timerDisposable)
	}

	fun resume() {
		// Only with no data yet is the timer started here; when the list loads, onNext cancels it
		// and setListData restarts it for a non-empty list.
		if (adapter.data.isEmpty()) {
			startTimer()
		}
		loadComingSoonList()
	}


	/**
	 * 进行中 - 即将开始
	 */
	private fun loadComingSoonList() {
		requestApi
			.getSubscriptionList(
				status = "2",
				pageNumber = "1",
				pageSize = "10"
			)
			.compose(RxUtils.applySchedulers(iView, false))
			.map(ApiFunc())
			.subscribe(object : ErrorHandleSubscriber<List<NewCoinDetailsModel>>(appComponent.rxErrorHandler()) {
				override fun onNext(list: List<NewCoinDetailsModel>) {
					cancelTimer()
					setListData(list)
				}
			})
	}


	/**
	 * 启动倒计时定时器。
	 */
	private fun startTimer() {
		// This guard keeps repeated calls from stacking intervals.
		if (RxUtils.isActive(timerDisposable)) return
		timerDisposable = intervalSubscribe(1000L, loop = true) {
			// 刷新全部项的倒计时，列表为空时停止定时器
			if (adapter.data.isNotEmpty()) {
				adapter.data.forEach {
					val index = adapter.data.indexOf(it)
					if (index != -1) {
						adapter.notifyItemChanged(index)
					}
				}
			} else {
				// With no items left the interval disposes itself; a later setListData with items
				// starts a new one.
				RxUtils.disposeIfActive(timerDisposable)
			}
		}
	}

	private fun cancelTimer() {
		RxUtils.disposeIfActive(timerDisposable)
	}

	private fun setListData(list: List<NewCoinDetailsModel>) {
		// The adapter gets its own mutable copy, since bindItem removes ended items from
		// adapter.data.
		adapter.setNewData(list.toMutableList())
		if (list.isNotEmpty()) startTimer() else cancelTimer()
	}
}
