/*
 * Sets up data-binding activities: onCreate colors the status bar, then inflates the layout from
 * initContentViewId through DataBindingUtil and ties the binding to this activity's lifecycle.
 * Subclasses may call applyStatusBarPadding and override isBackKeyHandled to consume back presses.
 */
package io.orange.exchange.app

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.jess.arms.mvp.IPresenter
import io.orange.exchange.R
import io.orange.exchange.mvp.utils.AppManager
import io.orange.exchange.utils.SystemFunctionUtils

abstract class BaseModelActivity<VB : ViewDataBinding> : BoxExActivity<IPresenter>() {

    /**
     * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding:VB

    override fun initView(savedInstanceState: Bundle?): Int {
        return 0
    }

    fun applyStatusBarPadding(){
        val statusBarHeight = AppManager.instance.getStatusBarHeight(this)
        if (statusBarHeight > 0) {

            // Layouts without a view whose id is rootView are left unpadded.
            val rootView: View? = findViewById(R.id.rootView)

            if (rootView != null) {
                // Adds to the current top padding: a top of 8 with a 24 status bar becomes 32.
                rootView.setPadding(
                    rootView.paddingLeft,
                    rootView.paddingTop + statusBarHeight,
                    rootView.paddingRight,
                    rootView.paddingBottom
                )
            }
        }
    }

    fun setStatusBarColor(color:Int,isLinght:Boolean){

        SystemFunctionUtils.setStatusBarStyle(this, color,isLinght)

    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setStatusBarColor(R.color.title_background, true)

        mBinding=DataBindingUtil.setContentView(this,initContentViewId())

        // Lets LiveData-backed bindings update with this activity's lifecycle.
        mBinding.lifecycleOwner=this

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only a back key-down that isBackKeyHandled accepts is consumed; other events use the
        // default handling.
        return if (keyCode == KeyEvent.KEYCODE_BACK
            && event.action == KeyEvent.ACTION_DOWN
            && isBackKeyHandled()
        ) {
            true
        } else super.onKeyDown(keyCode, event)
    }

    open fun isBackKeyHandled(): Boolean {
        return false
    }

    @LayoutRes
    abstract fun initContentViewId():Int

}
