/*
 * Draws a full-width, 60dp-tall clickable row: an optional small leading icon, a bold title that
 * takes all leftover width, and a trailing slot that shows a right arrow unless the caller passes
 * other content.
 */
package io.orange.exchange.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import io.orange.exchange.R
import io.orange.exchange.theme.dinProBold

@Composable
fun Entrance(title: String, @DrawableRes resId: Int? = null, content: @Composable () -> Unit = { ArrowRight() }, onClick: () -> Unit) {
    // The click handler is applied before the padding, so taps anywhere in the 60dp row, including
    // its 15dp side and 10dp top and bottom insets, reach onClick.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .clickable(onClick = onClick)
            .padding(15.dp, 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // With a null resId neither the icon nor its 20dp end gap is drawn, so the title starts
        // right at the 15dp padding.
        resId?.let {
            Icon(painter = painterResource(id = it), contentDescription = null, modifier = Modifier
                .padding(end = 20.dp)
                .size(16.dp))
        }

        // Weight 1f gives the title all width the icon and trailing content leave free, which
        // pushes that content to the right edge.
        Text(
            title, modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.bodyMedium.copy(fontFamily = dinProBold)
        )

        content()
    }
}

/**
 * Default trailing content for Entrance; the icon is decorative, so it has no content description.
 */
@Composable
fun ArrowRight() {
    Icon(painter = painterResource(id = R.drawable.ic_arrow_right_01), contentDescription = null)
}
