package io.orange.exchange.kline

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import io.orange.exchange.R
import io.orange.exchange.mvp.utils.UiUtil
import io.orange.exchange.theme.onBackgroundMuted
import io.orange.exchange.theme.paletteDefault

@Composable
fun BottomBar(saveable: Boolean = true, onReset: () -> Unit, onSave: () -> Unit) {
    // imePadding comes before the fixed padding, so the bar sits above the soft keyboard and still
    // keeps its 15dp and 6dp margins.
    BottomAppBar(
        modifier = Modifier
            .imePadding()
            .padding(start = 15.dp, top = 6.dp, end = 15.dp, bottom = 6.dp),
        containerColor = Color.Transparent
    ) {
        // Both buttons have weight 1, so they split the width left after the 10dp spacer equally.
        Button(
            modifier = Modifier.weight(1f),
            onClick = onReset,
            shape = RoundedCornerShape(100.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = colorResource(R.color.bg_cancel),
                contentColor = colorResource(R.color.enable_text)
            )
        ) {
            Text(
                text = stringResource(id = R.string.action_reset),
                style = MaterialTheme.typography.labelLarge,
                fontWeight = FontWeight.Bold
            )
        }
        Spacer(Modifier.width(10.dp))
        // saveable disables only Save; Reset is always enabled.
        Button(
            modifier = Modifier.weight(1f),
            enabled = saveable,
            onClick = onSave,
            shape = RoundedCornerShape(100.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = colorResource(R.color.bg_confirm),
                contentColor = colorResource(R.color.enable_text)
            )
        ) {
            Text(
                text = stringResource(id = R.string.action_save),
                style = MaterialTheme.typography.labelLarge,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

// Picks between the hollow (0) and solid (1) chart styles; the current one is highlighted.
@Composable
private fun TextPicker(solid: Int = 1, onCheckedChange: (Int) -> Unit) {
    // The offset follows the fixed width, so the 113dp box keeps its layout slot while the box,
    // its shadow and its background are drawn 8dp to the left. Padding comes last, so both rows
    // sit inside the surface.
    Column(
        modifier = Modifier
            .width(113.dp)
            .offset(x = -(8.dp))
            .shadow(4.dp, RoundedCornerShape(10.dp))
            .background(MaterialTheme.colorScheme.surface)
            .padding(vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Clickable comes before padding, so the row's 8dp top and bottom padding is part of its
        // tap area. Tapping the current style still calls onCheckedChange.
        Text(
            text = UiUtil.getCurrentString(R.string.string_chart_hollow),
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onCheckedChange(0) }
                .padding(vertical = 8.dp),
            color = if (solid == 1) MaterialTheme.colorScheme.onBackgroundMuted else paletteDefault,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )
        // Only 1 counts as solid; any other value of solid highlights the hollow row.
        Text(
            text = UiUtil.getCurrentString(R.string.string_chart_solid),
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onCheckedChange(1) }
                .padding(vertical = 8.dp),
            color = if (solid == 1) paletteDefault else MaterialTheme.colorScheme.onBackgroundMuted,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )
    }

}
