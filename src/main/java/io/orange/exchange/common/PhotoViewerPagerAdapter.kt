/*
 * Creates one page per URL: a video page when isVideoFile matches, an image page otherwise. The
 * state adapter can destroy off-screen fragments and recreate them.
 */
package io.orange.exchange.common

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import io.orange.exchange.mvp.ui.otc.isVideoFile

/**
 * The two-argument constructor uses the user-visible-hint behavior, so page changes reach
 * PerceptibleFragment through setUserVisibleHint.
 */
class PhotoViewerPagerAdapter(private var mData: List<String>, fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager) {

    override fun getCount(): Int {
        return mData.size
    }

    override fun getItem(i: Int): Fragment {
        val url = mData[i]
        return if(url.isVideoFile()) VideoFragment.newInstance(url) else ImageFragment.newInstance(url)
    }
}
