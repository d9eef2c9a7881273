/*
 * Tracks visibility with a bit-flag Int plus the visibleNow Boolean, and all four lifecycle entry
 * points funnel into updateVisibility. Callbacks from setUserVisibleHint wait until
 * onActivityCreated has set FLAG_CREATED. A child checks its PerceptibleFragment parent's
 * visibleNow, so the parent must update before its children. Hiding a parent marks its visible
 * children as paused, and showing the parent again replays visibility for them.
 */
package io.orange.exchange.common

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * 根据setUserVisibleHint、onHiddenChanged、onResume/onPause以及父PerceptibleFragment的可见性计算自己对用户是否可见，
 * 并把可见性变化同步给PerceptibleFragment类型的孩子fragment。
 * 第一次可见时调用onFirstVisible，之后每次可见调用onVisible，不可见调用onInvisible。
 */
abstract class PerceptibleFragment : Fragment() {
    companion object {
        private const val FLAG_NONE = 0
        /**
         * FLAG_USER_VISIBLE means setUserVisibleHint has been called at least once; FLAG_VISIBLE
         * holds the latest hint value.
         */
        private const val FLAG_VISIBLE = 1 shl 1
        private const val FLAG_USER_VISIBLE = 1 shl 0
        private const val FLAG_CREATED = 1 shl 2
        /**
         * Set when onFirstVisible runs and never cleared, so onFirstVisible fires at most once per
         * instance.
         */
        private const val FLAG_LOADED = 1 shl 3
        //由于可见性因为父容器和用户可见性影响，所以当自己是可见时，都要想办法恢复该值
        private const val FLAG_PAUSED = 1 shl 4
    }

    /**
     * Bundle captured in onActivityCreated and handed to onFirstVisible later; null on a fresh
     * start.
     */
    private var savedState: Bundle? = null
    private var flags: Int = FLAG_NONE

    private fun addFlag(flag: Int) {
        flags = flags or flag
    }
    private fun hasFlag(flag: Int) = flags.hasFlags(flag)
    private fun removeFlag(flag: Int) {
        flags = flags and flag.inv()
    }

    // region 有限制可见性，只考虑自己和父亲的可见性，并且都知道loaded和visible字段的含义
    /**
     * true：父亲不是PerceptibleFragment或者父亲可见
     * false：父亲不可见
     */
    private val isParentVisible: Boolean
        get() = !(this.parentFragment as? PerceptibleFragment).let {
            it != null && !it.visibleNow
        }

    /**
     * Example: with the parent invisible, updateVisibility(true) only sets FLAG_PAUSED; when the
     * parent later turns visible, its loop clears that flag and replays true for this child.
     */
    private fun updateVisibility(visibility: Boolean) {
        if (visibility) {//泛化为等于true
            if (this.isParentVisible) {
                visibleNow = true
                // On the first show, onFirstVisible runs before onVisible.
                if (!this.hasFlag(FLAG_LOADED)) {
                    this.addFlag(FLAG_LOADED)
                    this.onFirstVisible(savedState)
                }
                this.onVisible()
                //有可能孩子pause过了，需要维持孩子变为可见
                for (childFragment in this.childFragmentManager.fragments) {
                    if (childFragment !is PerceptibleFragment) continue
                    if (childFragment.hasFlag(FLAG_PAUSED)) {
                        childFragment.removeFlag(FLAG_PAUSED)
                        childFragment.updateVisibility(true)
                    }
                }
            } else {
                //父亲不可见，记录pause，等父亲可见时再恢复
                this.addFlag(FLAG_PAUSED)
                this.visibleNow = false
            }
        } else{//泛化为等于false
            if (this.isParentVisible) {
                //把可见的孩子变为不可见
                for (childFragment in this.childFragmentManager.fragments) {
                    if (childFragment !is PerceptibleFragment) continue
                    // Only children that are visible right now get paused, so a child that was
                    // already invisible stays invisible when this parent returns.
                    if (childFragment.visibleNow) {
                        //记录孩子一次pause，自己再次可见时恢复孩子的可见性
                        childFragment.addFlag(FLAG_PAUSED)
                        childFragment.updateVisibility(false)
                    }
                }
                visibleNow = false
                // Children have already been made invisible by this point, so onInvisible runs
                // after theirs.
                this.onInvisible()
            } else {
                //父亲不可见，自己直接不可见，并清除pause记录
                removeFlag(FLAG_PAUSED)
                visibleNow = false
            }
        }
    }
    open fun onFirstVisible(savedInstanceState: Bundle?) {}
    open fun onVisible() {}
    open fun onInvisible() {}
    // endregion

    fun isLoaded(): Boolean = this.hasFlag(FLAG_LOADED)
    /**
     * Children read this through isParentVisible to decide whether they may become visible.
     */
    private var visibleNow = false//第一次创建时，不可见
    fun isVisibleToUser() = visibleNow

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        savedState = savedInstanceState
        addFlag(FLAG_CREATED)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Showing always re-evaluates visibility; hiding only reports invisibility after the first
        // show, so a fragment that was never shown gets no onInvisible.
        if(!hidden) {//泛化为等于true
            updateVisibility(true)
        } else if (hasFlag(FLAG_LOADED)) {
            //等于false
            updateVisibility(false)
        }
    }

    override fun onPause() {
        super.onPause()
        // The guard avoids a second onInvisible when the fragment is already invisible.
        if(visibleNow)
            updateVisibility(false)
    }

    override fun onResume() {
        super.onResume()
        // Once a hint has arrived, resuming counts as visible only if the last hint was true;
        // without any hint, resuming counts as visible unless the fragment is hidden.
        if(hasFlag(FLAG_USER_VISIBLE) && hasFlag(FLAG_VISIBLE)) {
            if(!visibleNow) updateVisibility(true)
        } else if (!hasFlag(FLAG_USER_VISIBLE) && !isHidden) {
            if(!visibleNow) updateVisibility(true)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Stays set after the first call, which switches onResume over to the hint-based branch.
        addFlag(FLAG_USER_VISIBLE)
        if(isVisibleToUser) {
            addFlag(FLAG_VISIBLE)
        } else removeFlag(FLAG_VISIBLE)
        if(hasFlag(FLAG_CREATED)) {//需要确保onActivityCreated(Bundle)被调用后才能调用visible，visible内部可能对view有操作，要防空
            if (isVisibleToUser) {
                updateVisibility(true)
            } else if (hasFlag(FLAG_LOADED)) {//要满足至少显示过了
                updateVisibility(false)
            }
        }
    }
}
