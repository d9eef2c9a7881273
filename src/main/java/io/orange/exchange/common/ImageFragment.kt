/*
 * Shows one image from a URL argument in a zoomable photo view with a centered progress bar, and
 * waits to start the network load until the fragment first becomes visible. The views are built
 * lazily in code rather than inflated. onCreateView returns the frame, and building the frame also
 * creates the photo view and the spinner. Glide loads into the photo view and hides the spinner
 * once the drawable is ready, and tapping the image finishes the host activity.
 */
package io.orange.exchange.common

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.luck.picture.lib.photoview.PhotoView
import io.orange.exchange.utils.withArguments

class ImageFragment : PerceptibleFragment() {

    /**
     * Read once on first access; a missing or non-string "url" argument throws here rather than
     * when the fragment is created.
     */
    private val urlLazy = lazy { arguments?.get("url") as String }
    /**
     * Accessing layout first builds photoView and loadingBar through their own lazies; -1 is
     * MATCH_PARENT and -2 is WRAP_CONTENT.
     */
    private val layoutLazy = lazy { FrameLayout(requireContext()).apply {
        addView(photoView, FrameLayout.LayoutParams(-1, -1))
        addView(loadingBar, FrameLayout.LayoutParams(-2, -2).apply {
            gravity = Gravity.CENTER
        })
    } }
    private val photoViewLazy = lazy { PhotoView(requireContext()) }
    private val loadingBarLazy = lazy { ProgressBar(requireContext()) }

    private val layout: FrameLayout by layoutLazy
    private val loadingBar: ProgressBar by loadingBarLazy
    private val photoView: PhotoView by photoViewLazy
    private val url: String
        get() = urlLazy.value

    override fun onFirstVisible(savedInstanceState: Bundle?) {
        super.onFirstVisible(savedInstanceState)
        // Any tap on the image closes the whole activity, not just this page.
        photoView.setOnViewTapListener { _, _, _ -> requireActivity().finish() }
        Glide.with(photoView)
            .load(url)
            .apply(
                RequestOptions().run { diskCacheStrategy(DiskCacheStrategy.RESOURCE) }
            )
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: com.bumptech.glide.request.target.Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false leaves failure handling to Glide; the spinner is not hidden
                    // on this path, so it keeps showing after a failed load.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: com.bumptech.glide.request.target.Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Hidden only on success; returning false still lets Glide set the drawable
                    // into the photo view.
                    loadingBar.visibility = View.GONE
                    return false
                }
            })
            .into(photoView)
    }

    /**
     * Returns the same lazily built frame on each call; the inflater and container are not used.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FrameLayout = layout

    companion object {

        /**
         * Stores the URL under the "url" key that urlLazy reads back.
         */
        fun newInstance(url: String): Fragment {
            val fragment = ImageFragment()
            return fragment.withArguments("url" to url)
        }
    }
}
