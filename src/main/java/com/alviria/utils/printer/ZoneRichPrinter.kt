package com.alviria.utils.printer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import com.alviria.utils.LogUtils
import com.alviria.utils.toNonNullString
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * ZoneRich (and other ESC/POS) network receipt printers, reached by raw TCP on port 9100 at the IP
 * address the user saved in the printer settings. Connecting and printing run one after another on
 * a background thread; the "printed" callback runs on the main thread.
 */
class ZoneRichPrinter(context: Context?) {

    private val callbackExecutor: Executor =
        context?.let { ContextCompat.getMainExecutor(it) } ?: Executor { Handler(Looper.getMainLooper()).post(it) }

    private val printExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    // Touched only on printExecutor's thread
    private var socket: Socket? = null

    @Volatile
    private var printerIp: String = ""

    /** Opens a connection to the printer at [ip] (closing any earlier one). */
    fun connectPrinter(ip: String?) {
        val host = ip.toNonNullString().trim()
        printerIp = host
        printExecutor.execute {
            closeSocket()
            openSocket(host)
        }
    }

    /**
     * Prints a payment receipt: the merchant's [logo], the [merchantName] and its two header lines,
     * the copy [title] (e.g. "Merchant Copy") and a [reference] line, the [amount], the [tip] (a
     * "Tip £1.00" line, left out when null) and the [total], the payment details (one line each),
     * the [retainMessage], the [dateTime] and the two footer lines; then the paper is cut. Empty
     * parts are left out. [onPrinted] runs (on the main thread) once the printer took the receipt;
     * it does not run when the printer could not be reached.
     */
    fun printCardReaderReceipt(
        logo: Bitmap?,
        merchantName: String?,
        title: String?,
        headerA: String?,
        headerB: String?,
        reference: String?,
        amount: String?,
        tip: String?,
        total: String?,
        paymentDetails: String?,
        retainMessage: String?,
        dateTime: String?,
        footerA: String?,
        footerB: String?,
        onPrinted: () -> Unit
    ) {
        printExecutor.execute {
            val receipt = EscPos().apply {
                alignCenter()
                if (logo != null) image(logo)
                bold(true); doubleSize(true); lines(merchantName); doubleSize(false); bold(false)
                lines(headerA)
                lines(headerB)
                feed(1)
                bold(true); lines(title); bold(false)
                lines(reference)
                alignLeft()
                divider()
                columns("Amount", amount.toNonNullString())
                if (tip != null) {
                    val label = tip.substringBeforeLast(' ', "")
                    columns(label, tip.substringAfterLast(' '))
                }
                divider()
                bold(true); columns("TOTAL", total.toNonNullString()); bold(false)
                divider()
                lines(paymentDetails)
                feed(1)
                alignCenter()
                lines(retainMessage)
                lines(dateTime)
                feed(1)
                lines(footerA)
                lines(footerB)
                feed(4)
                cut()
            }.toByteArray()
            if (send(receipt)) {
                callbackExecutor.execute { onPrinted() }
            }
        }
    }

    private fun openSocket(host: String): Boolean {
        if (host.isEmpty()) {
            LogUtils.e(TAG, "no printer IP address set")
            return false
        }
        return try {
            val newSocket = Socket()
            newSocket.connect(InetSocketAddress(host, PORT), CONNECT_TIMEOUT_MS)
            newSocket.soTimeout = WRITE_TIMEOUT_MS
            socket = newSocket
            true
        } catch (e: IOException) {
            LogUtils.e(TAG, "could not connect to the printer at $host: ${e.message}")
            false
        } catch (e: IllegalArgumentException) {
            LogUtils.e(TAG, "invalid printer address $host: ${e.message}")
            false
        }
    }

    /** Writes [bytes] to the printer (connecting first if needed) and closes the connection. */
    private fun send(bytes: ByteArray): Boolean {
        val current = socket
        if (current == null || current.isClosed) {
            if (!openSocket(printerIp)) return false
        }
        return try {
            val output = socket!!.getOutputStream()
            output.write(bytes)
            output.flush()
            true
        } catch (e: IOException) {
            LogUtils.e(TAG, "printing failed: ${e.message}")
            false
        } finally {
            closeSocket()
        }
    }

    private fun closeSocket() {
        try {
            socket?.close()
        } catch (e: IOException) {
            LogUtils.e(TAG, "closing the printer connection failed: ${e.message}")
        }
        socket = null
    }

    /** ESC/POS command builder for an 80 mm printer (48 characters, 576 dots a line). */
    private class EscPos {
        private val out = ByteArrayOutputStream()

        init {
            out.write(byteArrayOf(ESC, '@'.code.toByte()))      // initialise
            out.write(byteArrayOf(ESC, 't'.code.toByte(), 0))   // code page PC437 (has £)
        }

        fun alignLeft() = out.write(byteArrayOf(ESC, 'a'.code.toByte(), 0))

        fun alignCenter() = out.write(byteArrayOf(ESC, 'a'.code.toByte(), 1))

        fun bold(on: Boolean) = out.write(byteArrayOf(ESC, 'E'.code.toByte(), (if (on) 1 else 0).toByte()))

        fun doubleSize(on: Boolean) = out.write(byteArrayOf(GS, '!'.code.toByte(), (if (on) 0x11 else 0).toByte()))

        fun feed(lines: Int) = repeat(lines) { out.write(LF.toInt()) }

        fun cut() = out.write(byteArrayOf(GS, 'V'.code.toByte(), 66, 0))

        /** Each line of [text] (nothing when it is empty). */
        fun lines(text: String?) {
            val value = text.toNonNullString()
            if (value.isBlank()) return
            value.lines().forEach { line ->
                out.write(encode(line.trimEnd()))
                out.write(LF.toInt())
            }
        }

        fun divider() = lines("-".repeat(LINE_CHARS))

        /** [left] and [right] on one line, [right] against the right edge. */
        fun columns(left: String, right: String) {
            val gap = LINE_CHARS - left.length - right.length
            lines(if (gap >= 1) left + " ".repeat(gap) + right else "$left $right")
        }

        /** [bitmap] as a raster image (GS v 0), scaled down to fit, dark pixels printed. */
        fun image(bitmap: Bitmap) {
            val scaled = if (bitmap.width > IMAGE_MAX_DOTS) {
                val height = (bitmap.height.toLong() * IMAGE_MAX_DOTS / bitmap.width).toInt().coerceAtLeast(1)
                Bitmap.createScaledBitmap(bitmap, IMAGE_MAX_DOTS, height, true)
            } else bitmap
            val width = scaled.width
            val height = scaled.height
            val bytesPerRow = (width + 7) / 8
            out.write(byteArrayOf(
                GS, 'v'.code.toByte(), '0'.code.toByte(), 0,
                (bytesPerRow and 0xFF).toByte(), (bytesPerRow shr 8 and 0xFF).toByte(),
                (height and 0xFF).toByte(), (height shr 8 and 0xFF).toByte()
            ))
            val pixels = IntArray(width)
            for (y in 0 until height) {
                scaled.getPixels(pixels, 0, width, 0, y, width, 1)
                val row = ByteArray(bytesPerRow)
                for (x in 0 until width) {
                    val pixel = pixels[x]
                    val luminance = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000
                    if (Color.alpha(pixel) > 127 && luminance < 128) {
                        row[x / 8] = (row[x / 8].toInt() or (0x80 shr (x % 8))).toByte()
                    }
                }
                out.write(row)
            }
            out.write(LF.toInt())
        }

        fun toByteArray(): ByteArray = out.toByteArray()

        /** ASCII as is, the pound sign as PC437's 0x9C, anything else as "?". */
        private fun encode(text: String): ByteArray {
            val bytes = ByteArray(text.length)
            text.forEachIndexed { i, c ->
                bytes[i] = when {
                    c == '£' -> 0x9C.toByte()
                    c.code in 0x20..0x7E -> c.code.toByte()
                    else -> '?'.code.toByte()
                }
            }
            return bytes
        }
    }

    private companion object {
        const val TAG = "ZoneRichPrinter"
        const val PORT = 9100
        const val CONNECT_TIMEOUT_MS = 3000
        const val WRITE_TIMEOUT_MS = 10000
        const val LINE_CHARS = 48
        const val IMAGE_MAX_DOTS = 384
        const val ESC: Byte = 0x1B
        const val GS: Byte = 0x1D
        const val LF: Byte = 0x0A
    }
}
