/*
 * Factory that builds an EmptyDataView filling its parent's width, with default text, image and a
 * 128dp icon box. The JvmName lets Java callers reach it as EmptyDataViewKt.createEmptyDataView.
 */
@file:JvmName("EmptyDataViewKt")

package io.orange.exchange.mvp.utils.view

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import io.orange.exchange.R
import io.orange.exchange.mvp.utils.UiUtil

/**
 * 创建空数据view
 */
fun createEmptyDataView(
    context: Context,
    emptyStr: String = UiUtil.getCurrentString(R.string.no_record),
    height: Int = -1,
    gravity: Int = Gravity.CENTER_HORIZONTAL,
    iconWidth: Int = UiUtil.getAppDimensionPixelSize(R.dimen.dp_128),
    iconHeight: Int = UiUtil.getAppDimensionPixelSize(R.dimen.dp_128),
    imageRes: Int = R.mipmap.empty_img
): EmptyDataView {
    return EmptyDataView(context).apply {
        setText(emptyStr)
        // The default height of -1 equals MATCH_PARENT, so the view also fills the parent's height
        // unless a pixel height is passed.
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,height)
        // This sets the LinearLayout's own gravity for its icon and text children.
        this.gravity = gravity
        setIconSize(iconWidth, iconHeight)
        setImage(imageRes)
    }
}
