/*
 * Shows a member's VIP header, score tasks, uncollected and soon-to-expire scores, and a grid of
 * goods that can be bought with score, and sends claim and exchange requests. Each load method
 * calls one MineApi endpoint, unwraps the reply through ApiFunc or ApiFunc1, and in onNext shows
 * or hides its section and fills the matching adapter. refreshAll runs all five loads; it is
 * called on every resume and after each successful claim or exchange, so the screen follows the
 * server after each change. Member info can first come from a JSON intent extra, so the header is
 * drawn before any reply; later replies overwrite the shared userMemberInfo field.
 * setupActivityComponent must set requestApi and appComponent before any load runs, because both
 * are lateinit and read by every request.
 */
package io.orange.exchange.mvp.ui.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jakewharton.rxbinding3.view.clicks
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import com.jalnedor.common.utils.MoneyUtils
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.ApiFunc1
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.customview.FixedLinearLayoutManager
import io.orange.exchange.module.invite.InviteRebateActivity
import io.orange.exchange.mvp.adapter.GoodsInfoAdapter
import io.orange.exchange.mvp.adapter.ScoreAdapter
import io.orange.exchange.mvp.adapter.VipAdapter
import io.orange.exchange.mvp.entity.getLevelDes
import io.orange.exchange.mvp.entity.request.GetGoods
import io.orange.exchange.mvp.entity.request.GoConract
import io.orange.exchange.mvp.entity.request.GoToMine
import io.orange.exchange.mvp.entity.request.QueryVo
import io.orange.exchange.mvp.entity.response.GoodsInfoRes
import io.orange.exchange.mvp.entity.response.ScoreTaskInfo
import io.orange.exchange.mvp.entity.response.UncollectedScoreRes
import io.orange.exchange.mvp.entity.response.UserMemberInfo
import io.orange.exchange.mvp.entity.response.WillExpireScore
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.mvp.utils.view.setOnFastClickListener
import io.orange.exchange.utils.ImageViewUtil
import io.orange.exchange.utils.JSONUtil
import io.orange.exchange.utils.RxUtils
import io.orange.exchange.utils.SystemFunctionUtils
import io.orange.exchange.utils.intervalSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_vipcenter.*
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.widget.QuickPopup
import java.util.concurrent.TimeUnit

class VipCenterActivity : BoxExActivity<IPresenter>(), IView {
    companion object {
        /**
         * Returns without doing anything when context is null. Otherwise it passes the member JSON
         * under the same key that initData reads back.
         */
        fun start(context: Context?, muserMemberInfoJson: String) {
            val intent = Intent(context ?: return, VipCenterActivity::class.java)
            intent.putExtra("muserMemberInfoJson", muserMemberInfoJson)
            context?.startActivity(intent)
        }


    }

   /**
    * Retrofit service behind every member, score and goods request on this screen. It is created
    * in setupActivityComponent.
    */
   internal lateinit var  requestApi: MineApi
  internal lateinit  var appComponent: AppComponent
    /**
     * Latest member info, taken from the intent JSON or from loadUserMemberInfo. While it is null,
     * every click handler that reads it returns without opening anything.
     */
    private var userMemberInfo: UserMemberInfo? = null
    private var vipAdapter: VipAdapter? = null
    private var scoreAdapter: ScoreAdapter? = null
    private var goodsInfoAdapter: GoodsInfoAdapter? = null
    /**
     * The single confirm-exchange dialog. onGoodsItemChildClick dismisses any previous one before
     * it builds a new one.
     */
    var popupWindow: QuickPopup? = null
    /**
     * Repeating tick that redraws the goods grid while at least one goods item is checked. It is
     * null or inactive when nothing is checked.
     */
    private var timerDisposable: Disposable? = null

    /**
     * A non-empty list clears the old adapter and then rebuilds the grid before it sets the new
     * data. An empty list hides both the grid and its header row.
     */
    private fun loadGoodsInfo() {
        requestApi.getGoodsList()
                .compose(RxUtils.applySchedulers(this, true))

                .map(ApiFunc())
                .subscribeWith(object : ErrorHandleSubscriber<ArrayList<GoodsInfoRes>?>(appComponent.rxErrorHandler()) {
                    override fun onNext(lists: ArrayList<GoodsInfoRes>) {
                        if (!lists.isEmpty()){
                            goodsInfoAdapter?.setNewData(null)
                            // Each successful non-empty load creates a new GoodsInfoAdapter and
                            // layout manager. Any listeners on the old adapter are left with it.
                            initGoodsRecyclerview()
                            gvs1.visibility = View.VISIBLE
                            rlexchagne.visibility = View.VISIBLE
                            goodsInfoAdapter?.setNewData(lists as MutableList<GoodsInfoRes>)
                        }else{
                            gvs1.visibility = View.GONE
                            rlexchagne.visibility = View.GONE
                        }
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)

                    }
                })
    }

    /**
     * Stops the pull-to-refresh animation when a reply arrives, then shows the task list with its
     * heading. When no tasks come back, it hides both.
     */
    private fun loadScoreTasks() {
        requestApi.getScoreTaskList()
                .compose(RxUtils.applySchedulers(this, true))

                .map(ApiFunc())
                .subscribeWith(object : ErrorHandleSubscriber<ArrayList<ScoreTaskInfo>?>(appComponent.rxErrorHandler()) {
                    override fun onNext(lists: ArrayList<ScoreTaskInfo>) {
                        recordrefreshlayout.finishRefresh()
                        if (!lists.isEmpty()){
                            iddotasks.visibility = View.VISIBLE
                            taskrecyclreview.visibility = View.VISIBLE
                            vipAdapter?.setNewData(lists as MutableList<ScoreTaskInfo>)
                        }else{
                            iddotasks.visibility = View.GONE
                            taskrecyclreview.visibility = View.GONE
                        }
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)

                    }
                })
    }

    /**
     * Hides the horizontal score row when the server reports nothing uncollected. Otherwise it
     * puts the entries into scoreAdapter.
     */
    private fun loadUncollectedScores() {
        requestApi.getUncollectedScoreList(QueryVo("1","100"))
                .compose(RxUtils.applySchedulers(this, true))

                .map(ApiFunc())
                .subscribeWith(object : ErrorHandleSubscriber<ArrayList<UncollectedScoreRes>?>(appComponent.rxErrorHandler()) {
                    override fun onNext(lists: ArrayList<UncollectedScoreRes>) {

                        if (lists.isEmpty()){
                            rlscorelists.visibility = View.GONE
                        }else{
                            rlscorelists.visibility = View.VISIBLE
                            scoreAdapter?.setNewData(lists as MutableList<UncollectedScoreRes>)
                        }
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)

                    }
                })
    }

    /**
     * Replaces the shared userMemberInfo and redraws the header through showVipLevel. This is how
     * data from the intent extra gets replaced by the server's copy.
     */
    private fun loadUserMemberInfo() {
        requestApi.getMemberInfo()
                .compose(RxUtils.applySchedulers(this, false))
                .map(ApiFunc())
                .subscribeWith(object : ErrorHandleSubscriber<UserMemberInfo?>(appComponent.rxErrorHandler()) {
                    override fun onNext(userMemberInfos: UserMemberInfo) {
                        userMemberInfo = userMemberInfos
                        showVipLevel(userMemberInfo!!)
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)

                    }
                })
    }

    /**
     * The expiry banner shows only for a non-null, non-zero amount: 0.0 or null hides it. The text
     * is the formatted amount followed by a localized suffix.
     */
    private fun loadWillExpireScore() {
        requestApi.getWillExpireScore()
                .compose(RxUtils.applySchedulers(this, true))
                .map(ApiFunc())
                .subscribeWith(object : ErrorHandleSubscriber<WillExpireScore?>(appComponent.rxErrorHandler()) {
                    override fun onNext(sss: WillExpireScore) {
                        if (sss.WillExpireScore != null&&  sss.WillExpireScore!= 0.0){
                            rlpointinfo.visibility = View.VISIBLE
                            tvexpired.text = MoneyUtils.splitMoney2ExZeroNew(sss.WillExpireScore) + getString(R.string.point_willdesired)
                        }else{
                            rlpointinfo.visibility = View.GONE
                        }

                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                    }
                })

    }



    /**
     * Calls getScore with the fixed id "0", while a single entry sends its own id in
     * onScoreItemChildClick. On success it toasts the server message and reloads every section.
     */
    private fun onGetAllClick(view: View) {
        requestApi.getScore("0")
                .compose(RxUtils.applySchedulers(this, true))
                .map(ApiFunc1())
                .subscribeWith(object : ErrorHandleSubscriber<String?>(appComponent.rxErrorHandler()) {
                    override fun onNext(string: String) {
                        ToastUtils.showShort(string)
                        refreshAll()
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                    }
                })
    }

    private fun onGifsHisClick(view: View) {
       GifsHisActivity.start(this)
    }

    /**
     * Tasks scroll vertically and uncollected scores scroll horizontally. Child-view clicks in
     * each list go to onTaskItemChildClick and onScoreItemChildClick, then the goods grid is set
     * up.
     */
    private fun initRecyclerviews() {
        taskrecyclreview.layoutManager = FixedLinearLayoutManager(this, RecyclerView.VERTICAL, false)
        vipAdapter = VipAdapter()
        vipAdapter?.setOnItemChildClickListener  {
            adapter, view, i ->  onTaskItemChildClick( adapter,  view,  i)

        }
        taskrecyclreview.adapter = vipAdapter

        scorerecyclerview.layoutManager = FixedLinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        scoreAdapter = ScoreAdapter()
        scoreAdapter?.setOnItemChildClickListener  {
            adapter, view, i -> onScoreItemChildClick( adapter,  view,  i)

        }
        scorerecyclerview.adapter = scoreAdapter
        initGoodsRecyclerview()
    }

    private fun onTaskItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val info = adapter.getItem(i) as ScoreTaskInfo
        // Tasks that are already completed can only be opened when they have no limit (maxLimit == 0)
        if (info.maxLimit == null||info.completeCount == null || info.completeCount!!.toInt() >= info.maxLimit!!.toInt()) {
            // Examples: completeCount 2 with maxLimit 5 fails the outer test and opens. 5 of 5
            // returns. 7 with maxLimit 0 opens. A null maxLimit always returns, and a null
            // completeCount returns unless maxLimit is 0.
            if (info.maxLimit==null||info.maxLimit?.toInt() != 0)
                return
        }
        // A type string that matches none of the branches below does nothing.
        when(info.type) {
            "INVITE_SIGN_UP" -> {
                // Opens the invite page and closes this screen.
                InviteRebateActivity.start(this)
                finish()
            }

            "SIGN_IN" -> {
               // Nothing opens until member info is known. The day's award score is formatted
               // before it is handed to the sign-in page.
               userMemberInfo?.let {
                   val todayAwardScore: String = MoneyUtils.splitMoney2ExZeroNew(it.todayAwardScore)
                   ScoreSignActivity.start2(this,todayAwardScore,it.icon)

               }
            }

            "TRANSACTION_FEE", "FIRST_DAILY_DEAL" -> {
                // This activity also listens for GoConract in initListener and finishes on it,
                // alongside the explicit finish below.
                RxBus.getDefault().post(GoToMine(""))
                RxBus.getDefault().post(GoConract(""))
                finish()

            }
        }
    }


    /**
     * Only a click on the rlrootview child claims that entry. The item's id must be non-null, or
     * the !! throws.
     */
    private fun onScoreItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val item = scoreAdapter?.getItem(i) as UncollectedScoreRes
        // On success it toasts the server message and reloads every section, like the collect-all
        // path.
        if (view.id == R.id.rlrootview) {
            requestApi.getScore(item.id!!)
                    .compose(RxUtils.applySchedulers(this, true))
                    .map(ApiFunc1())
                    .subscribeWith(object : ErrorHandleSubscriber<String?>(appComponent.rxErrorHandler()) {
                        override fun onNext(string: String) {
                            ToastUtils.showShort(string)
                            refreshAll()
                        }

                        override fun onError(t: Throwable) {
                            super.onError(t)
                        }
                    })
        }
    }

    /**
     * Maps the vipLevel strings "1" to "6" to their level background. Any other value, including
     * null, leaves the header untouched: no text, image or progress is updated.
     */
    private fun showVipLevel(info: UserMemberInfo) {
        when (info.vipLevel) {
            "1"-> {
                bindUserInfo(info, R.mipmap.iv_level1)
            }
            "2"->{
                bindUserInfo(  info, R.mipmap.iv_level2)
            }
            "3"->{
                bindUserInfo( info, R.mipmap.iv_level3)
            }
            "4"->{
                bindUserInfo( info, R.mipmap.iv_level4)
            }
            "5"->{
                bindUserInfo( info, R.mipmap.iv_level5)
            }
            "6"->{
                bindUserInfo(info, R.mipmap.iv_level6)
            }
        }
    }
    /**
     * Checking a goods item adds it to selectedGoods and unchecking removes it, which starts or
     * stops the refresh timer. The grid has two columns.
     */
    private fun initGoodsRecyclerview() {
        goodsInfoAdapter = GoodsInfoAdapter { model, checked ->
          if (checked)
              addSelectedGoods(model)
          else{
              removeSelectedGoods(model)
          }

        }

        gvs1.adapter = goodsInfoAdapter
        // Re-attached here because each call creates a new adapter without the previous listener.
        goodsInfoAdapter?.setOnItemChildClickListener { adapter, view, i -> onGoodsItemChildClick( adapter,  view,  i) }

        val manager = GridLayoutManager(this, 2)

       gvs1.layoutManager = manager
    }

    /**
     * Only the goodsstatus child opens the confirm dialog. The description joins the score cost,
     * an optional worth-and-symbol part and the goods name.
     */
    private fun onGoodsItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val item:GoodsInfoRes? = goodsInfoAdapter?.getItem(i)
        item?.let {
            if (view.id == R.id.goodsstatus) {
                popupWindow?.dismiss()
                popupWindow = QuickPopupBuilder.with(this@VipCenterActivity)
                        .contentView(R.layout.popup_follow_unwind_new)
                        .config(QuickPopupConfig()
                                .gravity(Gravity.CENTER)
                        )
                        .show()
                // Any of these views that is not found is null, and its text or click step below
                // is skipped through the ?. calls.
                val tvSure: TextView? = popupWindow?.contentView?.findViewById(com.mix.app.R.id.tvSure)
                val tvCancel: TextView? = popupWindow?.contentView?.findViewById(R.id.tvCancel)
                val tvTitle: TextView? = popupWindow?.contentView?.findViewById(com.mix.app.R.id.tvTitle)
                val tvDesc: TextView? = popupWindow?.contentView?.findViewById(R.id.tvDesc)
                var recordsText:String
                // With a non-zero symbolWorth, the record text gets a plus sign, the formatted
                // worth and the symbol. Null or 0.0 keeps only the plain record label.
                if (item.symbolWorth!=null && item.symbolWorth!=0.0){
                    recordsText = getString(R.string.str_records)+"+"+MoneyUtils.splitMoney2ExZeroNew((item?.symbolWorth))+ item.symbol
                }else{
                    recordsText = getString(R.string.str_records)
                }
                tvDesc?.text = getString(R.string.str_ensureuse)+
                        MoneyUtils.splitMoney2ExZeroNew((item?.score))+
                        recordsText+getString(R.string.strssexchange)+
                        item?.name
                tvTitle?.text = getString(R.string.remind11)
                tvSure?.let {
                    // throttleFirst drops further taps within 500 ms of the first one, so a quick
                    // double tap sends a single exchange request.
                    it.clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
                            // On success the dialog closes, all sections reload and the gift
                            // history opens. On failure the dialog still closes and the sections
                            // reload, so the goods states are re-read.
                            requestApi.exchangeScore(GetGoods(item.id!!,true))
                                    .compose(RxUtils.applySchedulers(this, true))
                                    .map(ApiFunc1())
                                    .subscribeWith(object : ErrorHandleSubscriber<String?>(appComponent.rxErrorHandler()) {
                                        override fun onNext(string: String) {
                                            ToastUtils.showShort(string)
                                            popupWindow?.dismiss()
                                            refreshAll()
                                            GifsHisActivity.start(this@VipCenterActivity)

                                        }

                                        override fun onError(t: Throwable) {
                                            super.onError(t)
                                            popupWindow?.dismiss()
                                            refreshAll()
                                        }
                                    })

                    }

                }

                // The cancel button only dismisses the dialog; no request is sent.
                tvCancel?.setOnClickListener { onPopupCancelClick(popupView=it) }
            }

        }

    }

    private fun onPopupCancelClick(popupView:View) {
     popupWindow?.dismiss()
    }


    /**
     * Posting to the view's queue delays reading llCommodityList.top until pending layout has run.
     * Without it, the offset could still be the pre-layout value.
     */
    private fun scrollToCommodityList() {
        scrollviews.post {  smoothScrollToCommodityList()  }
    }

    private fun smoothScrollToCommodityList() {
        scrollviews.smoothScrollTo(0, llCommodityList.top)
    }

    /**
     * Wires the header clicks, draws the header from the intent JSON if there is any, and then
     * sets up the lists. Loading itself is left to onResume through refreshAll.
     */
    override fun initData(savedInstanceState: Bundle?) {
        SystemFunctionUtils.setStatusBarStyle(this, android.R.color.black, false)
        rlgetall.setOnClickListener { view -> onGetAllClick(view) }
        rlIntegralView.setOnFastClickListener { openScoreDetails() }
        rlSignView.setOnFastClickListener { openSignActivity() }
        rlExchangeView.setOnFastClickListener { scrollToCommodityList() }
        tvLeverName.setOnFastClickListener {
            //打开会员权益页面
           openVipLevelProfits()
        }
        val muserMemberInfoJson = intent.getStringExtra("muserMemberInfoJson")
        if (!muserMemberInfoJson.isNullOrEmpty()) {
            // The cast expects JSONUtil to return a UserMemberInfo. The header is then drawn
            // without waiting for the network.
            userMemberInfo = JSONUtil.fromJson(muserMemberInfoJson, UserMemberInfo::class.java) as UserMemberInfo
            showVipLevel(userMemberInfo!!)
        }
        initRecyclerviews()
        tvGifsHis.setOnClickListener { view -> onGifsHisClick(view) }
    }

    /**
     * Every return to the foreground reloads all sections, for example after coming back from the
     * sign-in or gift-history pages.
     */
    override fun onResume() {
        super.onResume()
        refreshAll()

    }

    /**
     * Starts five independent requests without waiting for any of them. Replies can arrive in any
     * order, and each one updates only its own section.
     */
    fun refreshAll() {
        loadScoreTasks()
        loadWillExpireScore()
        loadUncollectedScores()
        loadGoodsInfo()
        loadUserMemberInfo()
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_vipcenter

    }

    /**
     * Finishes this screen whenever a GoConract event is posted on RxBus. Events are delivered on
     * the main thread, with this activity registered as the subscriber.
     */
    override fun initListener() {
        super.initListener()
        RxBus.getDefault().subscribe(this, AndroidSchedulers.mainThread(), object : RxBus.Callback<GoConract>() {
            override fun onEvent(t: GoConract?) {
                finish()
            }
        })
    }

    override fun hasTitleBar(): Boolean {
        return true
    }

    /**
     * Sets the two lateinit fields that every request reads. No load may run before this.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        this.requestApi = appComponent.repositoryManager().obtainRetrofitService(MineApi::class.java)
    }



    /**
     * Goods that are checked in the grid. While it is non-empty, the timer in addSelectedGoods
     * keeps redrawing the grid.
     */
    private val selectedGoods = arrayListOf<GoodsInfoRes>()

    /**
     * Starts a 1000 ms interval that calls notifyDataSetChanged, but only when no timer is active,
     * so checking several items does not stack timers. An item already in the list is not added
     * twice.
     */
    private fun addSelectedGoods(res: GoodsInfoRes) {
        if (!RxUtils.isActive(timerDisposable)) {
            timerDisposable = intervalSubscribe(1000L) {
                //刷新列表数据
                goodsInfoAdapter?.notifyDataSetChanged()
            }
        }
        // 选中
        if (!selectedGoods.contains(res)) {
            selectedGoods.add(res)
        }
    }

    /**
     * Once the last checked item is removed, the timer is disposed and cleared, so the next check
     * starts a new one.
     */
    private fun removeSelectedGoods(res: GoodsInfoRes) {
        selectedGoods.remove(res)
        if (selectedGoods.isEmpty()) {
            RxUtils.disposeIfActive(timerDisposable)
            timerDisposable = null
        }
    }

    /**
     * Does nothing until member info with a non-empty vipName is known.
     */
    private fun openVipLevelProfits() {
        if (userMemberInfo?.vipName.isNullOrEmpty()) return
        LevelProfitsActivity.start(this,userMemberInfo?.vipName)
    }

    /**
     * Passes score as its toString form, not through the money formatting used elsewhere on this
     * screen.
     */
    private fun openScoreDetails() {
        if (userMemberInfo?.score == null) return
        ScoreDetailsActivity.start(this,userMemberInfo?.score.toString())
    }

    /**
     * Same sign-in launch as the SIGN_IN task. It does nothing while member info is null.
     */
    private fun openSignActivity() {
        userMemberInfo?.let{
            val todayAwardScore: String = MoneyUtils.splitMoney2ExZeroNew(it.todayAwardScore)
             ScoreSignActivity.start2(this,todayAwardScore,it.icon)

        }

    }

    /**
     * Fills the avatar, name, current and next level labels, score, sign-in line, level bar and
     * growth text from one UserMemberInfo. bgRes becomes the level card background.
     */
    private fun bindUserInfo(info: UserMemberInfo, bgRes: Int) {
        val icon = info.icon
        ImageViewUtil.loadImageUrl(this@VipCenterActivity, ivHeadImage, icon)
        tvUserName.text = info.nickName
        tvLeverName.text = getLevelDes(
                this@VipCenterActivity,
                info.vipName)
        tvLeverStartText.text = getLevelDes(
                this@VipCenterActivity,
               info.vipName
                )
        tvLeverEndText.text = getLevelDes(
                this@VipCenterActivity,
                info.nextVipName
               )

        tvIntegral.text = MoneyUtils.splitMoney2ExZeroNew(info.score)
        rlLevelView.setBackgroundResource(bgRes)
        //设置签到信息
        if (info.hasSignedToday != null && info.hasSignedToday == true) {
            // A true hasSignedToday shows the sign-in day count. False or null shows the award
            // available today instead.
            tvLastSigned.text = getString(R.string.str_csigndays,info.days)
        }else{
            tvLastSigned.text = getString(R.string.str_todaygetscore,MoneyUtils.splitMoney2ExZeroNew(info.todayAwardScore))
        }
        //设置进度条
        if (info.minGrowthValue != null && info.maxGrowthValue != null && info.maxGrowthValue != 0.0 && info.maxGrowthValue != info.minGrowthValue) {
            // The bar shows how much of the level range is covered. With min 100, max 500 and gap
            // 100, progress is 100 / 400 = 0.25, so the bar is set to 75. A null min or max, a
            // zero max, or max equal to min gives a full bar.
            val progress =  info.growthValueGap.toFloat()/((info.maxGrowthValue?:1.0) - (info.minGrowthValue?:1.0)).toFloat()
             pbLeverProgresse.setProgress(((1- progress) *100).toInt())
        } else {
             pbLeverProgresse.setProgress(100)
        }
        //设置经验
        tvJingYan.text = getString(R.string.tvcurrentlevelinfos,(MoneyUtils.splitMoney2ExZeroNew(info.growthValue)),
                (MoneyUtils.splitMoney2ExZeroNew(info.growthValueGap)))
        // A gap of 0.0 hides the growth text with INVISIBLE, which keeps its space in the layout.
        if (info.growthValueGap == 0.0) {
            tvJingYan.visibility = View.INVISIBLE
        } else {
            tvJingYan.visibility = View.VISIBLE
        }
    }
}
