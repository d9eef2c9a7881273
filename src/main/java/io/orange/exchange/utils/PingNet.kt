package io.orange.exchange.utils

import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.InetAddress
import kotlin.math.roundToLong

/**
 * Measures the round trip to a host for the service-line screens. Runs the system ping command
 * (entity.number echo requests, entity.code seconds to wait) and copies its output into
 * entity.buffer; where no ping command can be run, times InetAddress.isReachable instead. Sets
 * entity.flag and entity.pingTime ("23ms") on success. Blocks: call it off the main thread.
 */
object PingNet {
    private val timeRegex = Regex("time[=<]([0-9.]+) ?ms")

    fun ping(entity: PingNetEntity): PingNetEntity {
        val host = entity.content ?: return entity
        val count = if (entity.number > 0) entity.number else 1
        val timeoutSeconds = if (entity.code > 0) entity.code else 3
        val times = ArrayList<Double>()
        var ran = false
        try {
            val process = Runtime.getRuntime().exec(arrayOf("ping", "-c", "$count", "-W", "$timeoutSeconds", host))
            ran = true
            BufferedReader(InputStreamReader(process.inputStream)).use { reader ->
                reader.lineSequence().forEach { line ->
                    entity.buffer?.append(line)?.append('\n')
                    timeRegex.find(line)?.groupValues?.get(1)?.toDoubleOrNull()?.let { times.add(it) }
                }
            }
            process.waitFor()
        } catch (e: Exception) {
            entity.buffer?.append(e.toString())?.append('\n')
        }
        if (!ran) {
            try {
                val start = System.nanoTime()
                if (InetAddress.getByName(host).isReachable(timeoutSeconds * 1000)) {
                    times.add((System.nanoTime() - start) / 1_000_000.0)
                }
            } catch (e: Exception) {
                entity.buffer?.append(e.toString())?.append('\n')
            }
        }
        if (times.isNotEmpty()) {
            entity.isFlag = true
            entity.pingTime = "${times.average().roundToLong()}ms"
        } else {
            entity.isFlag = false
        }
        return entity
    }
}
