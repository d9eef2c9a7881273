/*
 * Shows a scrollable list of chart indicator codes in two groups, main-chart codes and then
 * sub-chart codes, each opened by a header and closed by a divider. Tapping an entry passes its
 * code string to onIndexClick, and the screen holds no state of its own.
 */
package io.orange.exchange.kline

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import io.orange.exchange.component.Entrance
import io.orange.exchange.mvp.utils.UiUtil
import io.orange.exchange.theme.onBackgroundMuted

@Composable
fun IndexListScreen(onIndexClick: (String) -> Unit) {
    Scaffold(
        topBar = { Text(stringResource(io.orange.exchange.R.string.common_name_kline_index)) }
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier.fillMaxSize(), contentPadding = paddingValues
        ) {
            // Groups are taken in list order, so idx 0 is the main-chart group and idx 1 is the
            // sub-chart group, which gets the deputy header.
            for ((idx, arr) in listOf(
                KLineIndexExt.mainIndicatorCodes(), KLineIndexExt.subIndicatorCodes()
            ).withIndex()) {
                items(arr.size) { i ->
                    val item = arr[i]
                    // The header is part of each group's first row, so it still shows when that
                    // row is VOL and renders no entry; an empty group gets no header but still
                    // gets its divider.
                    if (i == 0) {
                        Text(
                            text = UiUtil.getCurrentString(if (idx == 1) io.orange.exchange.R.string.string_kline_index_deputy_chart else io.orange.exchange.R.string.string_kline_index_main_chart),
                            modifier = Modifier.padding(start = 15.dp, top = 12.dp, end = 15.dp),
                            color = MaterialTheme.colorScheme.onBackgroundMuted,
                            style = MaterialTheme.typography.labelMedium
                        )
                    }
                    // VOL gets no entry
                    if (item != "VOL") Entrance(item) { onIndexClick.invoke(item) }
                }
                // One divider closes each group, after its last row.
                item { Divider() }
            }
        }
    }
}
