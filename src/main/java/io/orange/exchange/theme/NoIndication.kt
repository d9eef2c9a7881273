/*
 * Supplies one shared IndicationInstance whose drawIndication only calls drawContent, so any
 * clickable given NoIndication draws itself unchanged whatever its interaction source reports.
 */
package io.orange.exchange.theme

import androidx.compose.foundation.Indication
import androidx.compose.foundation.IndicationInstance
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/**
 * An indication that draws only the content: clicks show no ripple or highlight.
 */
object NoIndication : Indication {
    private object NoIndicationInstance : IndicationInstance {
        override fun ContentDrawScope.drawIndication() {
            drawContent()
        }
    }

    /**
     * interactionSource is ignored, and the same stateless object is returned every time.
     */
    @Composable
    override fun rememberUpdatedInstance(interactionSource: InteractionSource): IndicationInstance =
        NoIndicationInstance
}
