/*
 * Shows a full-screen dimmed overlay where the user pages through three example payment-method
 * images, with arrow buttons to step between them. The pager state drives both the swipeable pager
 * and whether the previous and next buttons are enabled. Button clicks launch an animated scroll
 * in a coroutine scope tied to this composition. Tapping the dimmed backdrop calls onBack.
 */
package io.orange.exchange.mvp.ui.otc

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import io.orange.exchange.R
import io.orange.exchange.theme.Palette06
import io.orange.exchange.theme.Palette11
import kotlinx.coroutines.launch

/**
 * 打开支付方式查看
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun PaymentPagerOverlay(onBack: () -> Unit) {
    // The box fills the screen with a half-transparent scrim, and taps that no arrow button
    // handles reach its click handler and invoke onBack.
    Box(
        Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.scrim.copy(alpha = 0.5f))
            .clickable(onClick = onBack)
    ) {
        // A scope is needed here because animateScrollToPage is a suspend function and onClick is
        // not.
        val scope = rememberCoroutineScope()
        val pagerState = rememberPagerState()
        // The page count comes from this list, so adding a drawable adds a page and moves the
        // limit for the next button.
        val images = listOf(
            R.drawable.eg_alipay, R.drawable.eg_wechat, R.drawable.eg_bank
        )
        HorizontalPager(
            count = images.size,
            state = pagerState
        ) { page ->
            Image(
                painterResource(id = images[page]), contentDescription = null, modifier = Modifier
                    .padding(horizontal = 38.dp, vertical = 60.dp)
                    .fillMaxSize()
            )
        }
        // This top-left arrow has no click handler of its own, so tapping it falls through to the
        // backdrop and calls onBack.
        Icon(
            painterResource(id = R.mipmap.icon_left_arrow_20),
            contentDescription = null,
            Modifier
                .align(Alignment.TopStart)
                .size(44.dp)
                .padding(10.dp)
                .offset(x = (-1).dp, y = 2.dp), tint = Palette11
        )
        // Builds the previous (false) and next (true) buttons from one block; with three images,
        // previous is disabled on page 0, and next is disabled on page 2 because 2 < 2 is false.
        listOf(false, true).forEach { isNext ->
            val enabled = if (isNext) pagerState.currentPage < images.size - 1
            else pagerState.currentPage > 0
            IconButton(
                onClick = {
                    scope.launch {
                        // The target is the current page plus or minus one, and the enabled check
                        // keeps it within 0 to size-1.
                        pagerState.animateScrollToPage(
                            pagerState.currentPage + if (isNext) 1 else -1
                        )
                    }
                },
                Modifier.align(if (isNext) Alignment.CenterEnd else Alignment.CenterStart),
                enabled = enabled
            ) {
                // The same left-arrow icon is rotated 180 degrees to point right for next, and
                // disabled buttons fade to 30% white.
                Icon(
                    painterResource(id = R.mipmap.icon_left_arrow_20),
                    contentDescription = null,
                    Modifier
                        .size(38.dp)
                        .background(Palette06, CircleShape)
                        .rotate(if (isNext) 180f else 0f)
                        .padding(8.dp),
                    tint = Color.White.copy(alpha = if (enabled) 1f else 0.3f)
                )
            }
        }
    }
}
