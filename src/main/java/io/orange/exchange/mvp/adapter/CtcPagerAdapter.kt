/*
 * Serves a fixed list of fragments to a ViewPager by index. The page count equals the list size,
 * and every page title is an empty string.
 */
package io.orange.exchange.mvp.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class CtcPagerAdapter(fm: FragmentManager, private val fragments: List<Fragment>) : FragmentPagerAdapter(fm) {
    override fun getItem(i: Int): Fragment = fragments[i]

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence? = ""
}
