/*
 * Lets the user choose which contract account type is active: 0 for the all account, 1 for the
 * follow account and 4 for the full follow account. initData takes the user authority from the
 * launching intent. When it is absent, it fetches it through UserInfoDataManager. Either path ends
 * in showAccountViews, which picks the visible rows and the check mark. Tapping a row calls
 * switchContractAccount, which stores the type in SmartSpUtil, posts an "update_contract_account"
 * bus event carrying it and closes the screen.
 */
package io.orange.exchange.mvp.ui.mine

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import io.orange.exchange.R
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.manager.BusEvent
import io.orange.exchange.manager.RxBusUtils
import io.orange.exchange.manager.UserInfoDataManager
import io.orange.exchange.mvp.entity.response.UserAuthority
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.mvp.utils.view.setOnFastClickListener

class AccountInfoActivity : BoxExActivity<IPresenter>(), IView {

    private lateinit var mineApi: MineApi
    private lateinit var mAppComponent: AppComponent
    private var userAuthority: UserAuthority? = null
    /**
     * Set from the "isCrazyContract" extra. When true, the full follow row stays hidden even for a
     * user whose authority would show it.
     */
    private var crazyContract = false

    companion object {
        /**
         * A null context returns before any intent is built, so nothing starts. crazyContract is
         * false when the caller omits it.
         */
        fun start(context: Context?, authority: UserAuthority?, crazyContract: Boolean = false) {
            val intent = Intent(context ?: return, AccountInfoActivity::class.java)
            intent.putExtra("user_authority", authority)
            intent.putExtra("isCrazyContract",crazyContract)
            context?.startActivity(intent)
        }
    }

    /**
     * Reads mAppComponent, so setupActivityComponent must have run first. The callback keeps the
     * result in userAuthority and then renders it.
     */
    private fun getAccountsInfo() {
        // query account info
        val instance = UserInfoDataManager.instance
        instance.queryAuthority(this, this.mAppComponent) {
            this.userAuthority = it
            showAccountViews(it)
        }
    }

    private fun showAccountViews(authority: UserAuthority){
        // Test accounts skip the authority checks. Only the all row and its check mark are shown;
        // the other two marks keep their layout state.
        if(SmartSpUtil.isTestAccountType()) {
            findViewById<RelativeLayout>(R.id.rl_full_follow).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.rl_account_follow).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.rl_account_all).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_account_all).visibility = View.VISIBLE
        }else {
            //account rows shown according to the user's authority
            findViewById<RelativeLayout>(R.id.rl_full_follow).visibility =
                if (authority.isCfdFollowTeacher == true && !crazyContract) View.VISIBLE else View.GONE
            findViewById<RelativeLayout>(R.id.rl_account_follow).visibility =
                if (authority.isTeacher == true) View.VISIBLE else View.GONE
            // isTeacher is nullable, so null hides both this row and the follow row. For example,
            // isTeacher=null shows neither row, while isTeacher=false shows only this one.
            findViewById<RelativeLayout>(R.id.rl_account_all).visibility =
                if (authority.isTeacher == false) View.VISIBLE else View.GONE

            //mark the currently selected contract account type
            val contractAccountType = SmartSpUtil.getContractAccountType(0)
            // The mark depends only on the stored type, not on which rows are visible. 1 marks the
            // follow row, 4 the full follow row, and 0 (the default read above) or any other value
            // marks the all row.
            when (contractAccountType) {
                1 -> {
                    findViewById<ImageView>(R.id.iv_full_follow).visibility = View.GONE
                    findViewById<ImageView>(R.id.iv_account_follow).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.iv_account_all).visibility = View.GONE
                }
                4 -> {
                    findViewById<ImageView>(R.id.iv_full_follow).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.iv_account_follow).visibility = View.GONE
                    findViewById<ImageView>(R.id.iv_account_all).visibility = View.GONE
                }
                else -> {
                    findViewById<ImageView>(R.id.iv_full_follow).visibility = View.GONE
                    findViewById<ImageView>(R.id.iv_account_follow).visibility = View.GONE
                    findViewById<ImageView>(R.id.iv_account_all).visibility = View.VISIBLE
                }
            }
        }
    }

    private fun switchContractAccount(accountType: Int) {
        val busEvent = BusEvent("update_contract_account", accountType)
        // Stored before the event is posted, so a listener that reads the stored type when the
        // event arrives sees the new value.
        SmartSpUtil.saveContractAccountType(accountType)
        RxBusUtils.instance.post(busEvent)
        finish()
    }

    @SuppressLint("CheckResult")
    override fun initData(savedInstanceState: Bundle?) {
        userAuthority = intent.getParcelableExtra("user_authority")
        crazyContract = intent.getBooleanExtra("isCrazyContract",false)
        // A passed-in authority is shown at once with no request; only a missing one triggers the
        // query.
        if (userAuthority!=null){
            showAccountViews(userAuthority!!)
        }else{
            getAccountsInfo()
        }

        // This row-to-type mapping must match the cases in showAccountViews: all is 0, follow is 1
        // and full follow is 4.
        findViewById<RelativeLayout>(R.id.rl_account_all).setOnFastClickListener {
            switchContractAccount(0)
        }

        findViewById<RelativeLayout>(R.id.rl_account_follow).setOnFastClickListener {
            switchContractAccount(1)
        }

        findViewById<RelativeLayout>(R.id.rl_full_follow).setOnFastClickListener {
            switchContractAccount(4)
        }
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        this.mAppComponent = appComponent
        this.mineApi = appComponent.repositoryManager().obtainRetrofitService(MineApi::class.java)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_account_info
    }

}
