/*
 * Captures the ID-holding photo with the android.hardware.Camera API. The camera is opened and
 * previews only while the SurfaceView's surface exists, and is released when the surface is
 * destroyed, after a shot, and on destroy. The shutter allows one capture per preview session; the
 * JPEG bytes go to a new file whose path is passed on before this screen finishes.
 */
package io.orange.exchange.mvp.ui.mine

import android.content.Context
import android.content.Intent
import android.hardware.Camera
import android.os.Bundle
import android.os.Environment
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.Button
import android.widget.ImageView
import com.blankj.utilcode.util.ToastUtils
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import io.orange.exchange.R
import io.orange.exchange.app.BoxExActivity
import java.io.File

/**
 * KYC level 3, the photo holding the ID: a camera preview and a shutter; the picture is saved as a JPEG
 * and handed on, under the "imgpath" extra, to VideoPlayActivity, which records the video. VideoPlayActivity's
 * cancel comes back here (with the last picture's path) to take it again.
 */
class CameraViewActivity : BoxExActivity<IPresenter>(), IView {

    companion object {
        fun start(context: Context?, imgPath: String) {
            // A null context returns before the intent is built, so the later context?. never
            // meets null.
            val intent = Intent(context ?: return, CameraViewActivity::class.java)
            intent.putExtra("imgpath", imgPath)
            context?.startActivity(intent)
        }
    }

    private var camera: Camera? = null
    private var imgPath: String = ""
    /**
     * Blocks a second takePicture while a capture is running; only a newly created surface clears
     * it.
     */
    private var taking = false

    override fun setupActivityComponent(appComponent: AppComponent) {
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_cameraview

    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra becomes the empty string; a shot replaces it with the new file's path.
        imgPath = intent.getStringExtra("imgpath").orEmpty()
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<SurfaceView>(R.id.mSurfaceview).holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                try {
                    taking = false
                    // Opens camera id 0 and turns the preview 90 degrees for the portrait screen;
                    // any failure shows the permission text and closes the screen.
                    camera = Camera.open(0)
                    camera?.setDisplayOrientation(90)
                    camera?.setPreviewDisplay(holder)
                    camera?.startPreview()
                } catch (e: Exception) {
                    // The camera is busy or missing: nothing to take the picture with.
                    ToastUtils.showShort(getString(R.string.camera_permision))
                    finish()
                }
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            }

            // Releasing here frees the camera when the screen goes to the background;
            // surfaceCreated reopens it when the surface comes back.
            override fun surfaceDestroyed(holder: SurfaceHolder) {
                releaseCamera()
            }
        })
        findViewById<Button>(R.id.btnTake).setOnClickListener { takePicture() }
    }

    private fun takePicture() {
        val cam = camera ?: return
        if (taking) return
        taking = true
        // The trailing lambda is the JPEG callback; the shutter and raw callbacks are null.
        cam.takePicture(null, null) { data, _ ->
            val dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: filesDir
            // The millisecond timestamp gives each shot its own file; the app's pictures folder is
            // used, or internal files when it is unavailable.
            val file = File(dir, "kyc3_" + System.currentTimeMillis() + ".jpg")
            // Null picture data is written as an empty file.
            file.writeBytes(data ?: ByteArray(0))
            imgPath = file.absolutePath
            releaseCamera()
            VideoPlayActivity.start(this, imgPath)
            finish()
        }
    }

    /**
     * The field is nulled after release, so later calls do nothing.
     */
    private fun releaseCamera() {
        camera?.stopPreview()
        camera?.release()
        camera = null
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseCamera()
    }
}
