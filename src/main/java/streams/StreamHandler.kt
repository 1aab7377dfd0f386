/*
 * use closes the stream even if reading throws, and the bytes read are discarded.
 */
package streams

import java.io.ByteArrayInputStream

/** Handles a stream given to DispatchRunnable kind 9: it is consumed and closed. */
object StreamHandler {
    @JvmStatic
    fun handle(stream: ByteArrayInputStream) {
        stream.use { it.readBytes() }
    }
}
