/*
 * Lets the user set or remove a gesture lock pattern, chosen by the int extra passed to start. In
 * set mode, the first drawing of at least four cells is kept in firstPattern and shown on the
 * indicator. The second drawing is then compared with it, and on a match its cell values are saved
 * as one string in SharedPreferenceInstance. In clear mode, initData rebuilds firstPattern from
 * the stored string, so one matching drawing clears the stored pattern. Any match finishes the
 * activity; a mismatch shows the error state and keeps waiting.
 */
package io.orange.exchange.mvp.ui.mine

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.BarUtils
import com.gyf.immersionbar.ImmersionBar
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import io.orange.exchange.R
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.customview.lock.LockPatternIndicator
import io.orange.exchange.customview.lock.LockPatternView
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.utils.RxCacheUtil
import io.orange.exchange.utils.SharedPreferenceInstance
import io.orange.exchange.utils.WonderfulToastUtils
import kotlinx.android.synthetic.main.activity_set_lock.*

class SetLockActivity : BoxExActivity<IPresenter>() {

    private lateinit var appComponent: AppComponent

    override fun hasTitleBar(): Boolean {
        return true
    }

    override fun initView(bundle: Bundle?): Int {
        return R.layout.activity_set_lock
    }

    override fun applyDefaultStatusBar() {
        super.applyDefaultStatusBar()
        // The flag keeps the title bar padding from being applied again on later calls.
        if (!isNightModeApplied) {
            ImmersionBar.setTitleBar(this, llTitle)
            isNightModeApplied = true
        }
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        mineApi = appComponent.repositoryManager().obtainRetrofitService(MineApi::class.java)
    }

    /**
     * 清除本地存储的手势密码
     */
    private fun clearLockPwd() {
        SharedPreferenceInstance.INSTANCE.saveLockPwd("")
    }

    /**
     * 判断两次绘制的密码是否相同
     */
    private fun isSamePattern(p1: List<LockPatternView.Cell>, p2: List<LockPatternView.Cell>): Boolean {
        // Cells are compared by value and in order, so the same cells drawn in another order do
        // not match. For example, 1,2,5,9 and 9,5,2,1 differ at index 0.
        if (p1.size != p2.size)
            return false
        p1.indices.forEach { i ->
            if (p1[i].value != p2[i].value)
                return false
        }

        return true
    }

    // 第一次绘制的密码
    private var firstPattern: MutableList<LockPatternView.Cell>? = null

    /**
     * 处理密码
     */
    private fun handlePattern(list: List<LockPatternView.Cell>) {
        // This branch returns, so a short pattern is never compared below.
        if (list.size < 4) {
            // 设置密码至少有4位
            lockView.setPattern(LockPatternView.DisplayMode.DEFAULT)
            tvMessage.setText(WonderfulToastUtils.getResText(R.string.gesturesPassThirdPartTip6))
            return
        }

        // Reached only in set mode before a first pattern exists, so every set flow needs two
        // drawings.
        if (lockType == MODE_SET && firstPattern == null && list.size >= 4) {
            // 第一次设置输入的密码,记录用来第二次 验证输入
            firstPattern = ArrayList(list)
            tvMessage.setText(WonderfulToastUtils.getResText(R.string.gesturesPassThirdPartTip7))

            lockView.setPattern(LockPatternView.DisplayMode.DEFAULT)
            showIndicator()
            return
        }
        // If the extra was missing, lockType is -1 and firstPattern stays null, so drawings of
        // four or more cells do nothing. In clear mode with an empty stored string, firstPattern
        // is an empty list, so the size check rejects every drawing.
        firstPattern?.also {
            if (isSamePattern(it, list)) {
                // 记录到本地SP
                if (lockType == MODE_SET) {
                    tvMessage.setText(WonderfulToastUtils.getResText(R.string.set_up_success))//"设置成功"
                    saveLockPattern(list)
                    lockView.setPattern(LockPatternView.DisplayMode.DEFAULT)
                } else if (lockType == MODE_CLEAR) {
                    tvMessage.setText(WonderfulToastUtils.getResText(R.string.Abolish_success))//"解除成功"
                    clearLockPwd()
                }
                finish()
            } else {
                lockView.setPattern(LockPatternView.DisplayMode.ERROR)
                // The drawing stays visible in the error state for 500 ms before it is cleared.
                lockView.clearPatternDelayed(500)

                if (lockType == MODE_SET)
                    tvMessage.setText(WonderfulToastUtils.getResText(R.string.pwd_diff))//两次绘制的密码不一致
                else if (lockType == MODE_CLEAR)
                    tvMessage.setText(WonderfulToastUtils.getResText(R.string.Password_error))//密码错误
            }
        }
    }

    /**
     * 保存用户输入的密码到本地SP
     */
    private fun saveLockPattern(list: List<LockPatternView.Cell>) {
        // Values are joined with no separator, so cells 1,2,5,9 are saved as "1259". Clear mode
        // parses this string back one character per cell, so it only round-trips when each value
        // is a single digit.
        var mPassword = ""
        for (item in list) {
            mPassword += item.value
        }

        RxCacheUtil.instance.getCurrentUserId()

        SharedPreferenceInstance.INSTANCE.saveLockPwd(mPassword)//保存手势密码
    }

    /**
     * 在指示器上显示第一次绘制的密码
     */
    private fun showIndicator() {
        firstPattern?.also {
            indicator.setIndicator(it)
        }
    }

    private lateinit var mineApi: MineApi

    private var lockPwd: String = ""
    private var lockType: Int = 0//操作类型
    override fun initData(bundle: Bundle?) {
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.black1f1))
        BarUtils.setNavBarColor(this, ContextCompat.getColor(this, R.color.black1f1))
        isTitleBarVisible = false

        lockPwd = SharedPreferenceInstance.INSTANCE.getLockPwd()!!

        lockView.setOnPatternListener(object : LockPatternView.OnPatternListener {
            override fun onPatternCleared() {
                lockView.clearPattern()
                lockView.setPattern(LockPatternView.DisplayMode.DEFAULT)
            }

            override fun onPatternDetected(pattern: List<LockPatternView.Cell>) {
                handlePattern(pattern)
            }
        })

        tvCancle.setOnClickListener(View.OnClickListener {
            finish()
        })

        lockType = intent.getIntExtra(TYPE_LOCK_KEY, -1)
        if (lockType == MODE_CLEAR) {//校验本地密码
            // Each stored character becomes a cell carrying only its digit value; isSamePattern
            // reads nothing else. For example, "1259" becomes cells with values 1, 2, 5, 9.
            firstPattern = ArrayList(lockPwd.length)
            for (i in lockPwd.indices) {
                firstPattern?.add(lockView.Cell(0, 0, 0, 0, "${lockPwd[i]}".toInt()))
            }
        }
    }

    companion object {
        const val MODE_NONE = 0
        const val MODE_SET = 0
        const val MODE_CLEAR = 1
        const val TYPE_LOCK_KEY = "type_lock"

        fun start(activity: FragmentActivity?, type: Int) {
            // A null activity returns before any intent is built. The type extra is read back in
            // initData, and the result uses request code 0.
            val intent = Intent(activity ?: return, SetLockActivity::class.java)
            intent.putExtra(TYPE_LOCK_KEY, type)
            activity?.startActivityForResult(intent, 0)
        }
    }
}
