/*
 * Subclasses the AndroidX FileProvider without adding or overriding any behavior.
 */
package io.orange.exchange

import androidx.core.content.FileProvider

class LocalFileProvider :
    FileProvider()
