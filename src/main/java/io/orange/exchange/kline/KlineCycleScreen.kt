/*
 * Lets the user choose exactly five K-line time cycles from every available range and stores them
 * as favorites. Checkable labels are built from KLineRangeExt's ranges, with stored favorites
 * pre-checked. The checked count drives the title text and whether the bottom bar allows saving.
 * Taps flip items in place and force recomposition. Reset clears the stored favorites and rebuilds
 * the list. Save turns the checked labels back into range keys, stores them, then calls pop.
 */
package io.orange.exchange.kline

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentRecomposeScope
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import io.orange.exchange.R
import io.orange.exchange.app.toastFlow
import io.orange.exchange.mvp.utils.UiUtil
import io.orange.exchange.theme.PaletteDefault
import io.orange.exchange.utils.parseLinks

@Composable
fun KlineCycleScreen(pop: () -> Unit) {

    // Bumped on reset so the list below is rebuilt from the stored cycles
    var flag by remember {
        // Only changes to this value matter, because it is the key of the remembered list below.
        mutableStateOf(0)
    }
    val list = remember(flag) {
        // Only the first five stored favorites count, so at most five items start checked; with
        // seven stored, the last two come up unchecked.
        val selected = KLineRangeExt.getAllRanges() to KLineRangeExt.getFavoriteRanges().take(5)
        // Items follow the order of getAllRanges. A favorite that is missing from that list
        // produces no item.
        selected.first.map { CheckableString(KLineRangeExt.toLabel(it), selected.second.contains(it)) }
    }
    // Recounted on every recomposition of this scope, so it stays current only because each toggle
    // invalidates the scope. The click guard keeps it between 0 and 5.
    val count = list.count { item -> item.isChecked }
    val recomposeScope = currentRecomposeScope
    // Resolved during composition and captured by the click lambdas below.
    val countLimitMaxMsg = UiUtil.getCurrentString(R.string.string_select_time_period_limit_max)
    // Saving is allowed only at exactly five; four checked cycles cannot be saved.
    Scaffold(
        topBar = {},
        bottomBar = {
            BottomBar(
                saveable = count == 5,
                onReset = {
                    KLineRangeExt.setFavoriteRanges(emptyList())
                    flag++
                },
                onSave = {
                    val ranges = list.filter { item -> item.isChecked }
                        .map { item -> KLineRangeExt.toRangeKey(item.text) }
                    KLineRangeExt.setFavoriteRanges(ranges)
                    pop()
                })
        }
    ) {
        // The scaffold's inner padding keeps the title and grid clear of the bottom bar.
        Column(
            modifier = Modifier
                .padding(it)
        ) {
            Text(
                text = UiUtil.getFormattedString(
                    R.string.string_select_time_period_title,
                    count
                ).parseLinks(),
                modifier = Modifier
                    .padding(horizontal = 15.dp, vertical = 12.dp),
                style = MaterialTheme.typography.bodyMedium
            )
            LazyVerticalGrid(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 11.dp, vertical = 4.dp),
                columns = GridCells.Fixed(3),
            ) {
                // Items are identified by position, which is stable here because the list only
                // changes when flag is bumped.
                items(list) { item ->
                    Box(
                        modifier = Modifier
                            .padding(4.dp)
                            .fillMaxWidth()
                            .height(30.dp)
                            .border(
                                1.dp,
                                if (item.isChecked) PaletteDefault else Color.Transparent,
                                RoundedCornerShape(100.dp)
                            )
                            .clip(RoundedCornerShape(100.dp))
                            .clickable {
                                // Checking a sixth item is refused, but unchecking always works.
                                // With five checked, tapping an unchecked cell shows the toast,
                                // and tapping a checked cell drops the count to four.
                                if (!item.isChecked && count >= 5) {
                                    // tryEmit does not suspend the click handler. Its result is
                                    // ignored, so a refused send drops the toast.
                                    toastFlow.tryEmit(countLimitMaxMsg)
                                } else {
                                    // This mutates the shared CheckableString, so the change lasts
                                    // until the list is rebuilt.
                                    item.isChecked = !item.isChecked
                                    // The checked flag is not snapshot state, so recompose by hand
                                    recomposeScope.invalidate()
                                }
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        // The check mark sits in the cell's top-end corner, and the border colour
                        // follows the same flag.
                        if (item.isChecked) {
                            Image(
                                painterResource(R.drawable.ic_check_ttt),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(18.dp)
                                    .align(Alignment.TopEnd)
                            )
                        }
                        Text(
                            text = item.text,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }
            }
        }
    }
}
