/*
 * Shows a loading dialog whose image spins endlessly while the dialog is visible. The rotation is
 * built in onCreate, started in onStart and cleared in onStop, so it runs only between show and
 * hide and restarts on each show.
 */
package io.orange.exchange.app

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation

import io.orange.exchange.R

class LoadingDialog(context: Context) : Dialog(context,R.style.AppTheme_DialogLoading) {

    private var rotateAnimation: RotateAnimation? = null
    private var loadingView:View ?= null

    private fun initAnimation() {
        // One full turn around the view's centre (0.5 of its own width and height) every 200 ms,
        // repeated without end.
        rotateAnimation = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f
                , Animation.RELATIVE_TO_SELF, 0.5f).apply {
            duration = 200L
        }
        rotateAnimation?.repeatCount = Animation.INFINITE
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_loading)
        loadingView = findViewById(R.id.iv_loading)
        initAnimation()
    }

    override fun onStart() {
        super.onStart()
        // Rebuilds the animation if onStart ever runs while it is still null.
        if (rotateAnimation == null){
            initAnimation()
        }
        loadingView?.startAnimation(rotateAnimation)
    }

    override fun onStop() {
        super.onStop()
        loadingView?.clearAnimation()
    }

}
