/*
 * Renders the K-line settings page with a vibration switch backed by KlineSettingsExt and a
 * time-period entry that passes its clicks to the caller's onCycleClick. The switch and its entry
 * both flip one local Compose state. An effect keyed on that state then writes it to the persisted
 * setting.
 */
package io.orange.exchange.kline

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import io.orange.exchange.R
import io.orange.exchange.component.Entrance
import io.orange.exchange.mvp.utils.UiUtil

/**
 * K线页面设置页面
 */
@Composable
fun KlineSettingsScreen(onCycleClick: () -> Unit) {
    Scaffold(
        topBar = { }
    ) {
        Column(
            modifier = Modifier
                .padding(it)
                .fillMaxSize(), Arrangement.Top, Alignment.Start
        ) {
            // The state is seeded from the stored value only on first composition, because
            // remember stops later recompositions from reading it again.
            var isVibration by remember { mutableStateOf(KlineSettingsExt.vibration) }
            // The effect runs on first composition and again after each change of isVibration, so
            // the setter also writes the unchanged starting value once.
            LaunchedEffect(isVibration) {
                KlineSettingsExt.vibration = isVibration
            }
            Entrance(
                title = UiUtil.getCurrentString(R.string.string_kline_shake),
                content = {
                    Switch(
                        checked = isVibration,
                        onCheckedChange = { isVibration = it },
                        colors = SwitchDefaults.colors(
                            uncheckedThumbColor = MaterialTheme.colorScheme.outlineVariant,
                        )
                    )
                }
            ) {
                // This trailing lambda toggles the same state the switch sets, so both paths reach
                // the effect above and are persisted.
                isVibration = !isVibration
            }
            // The click goes unchanged to the caller's onCycleClick, and no content slot is given.
            Entrance(
                title = UiUtil.getCurrentString(R.string.string_kline_time_period),
                onClick = onCycleClick
            )
        }
    }

}
