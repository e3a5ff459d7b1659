package com.alviria.utils.qrcode_generator

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

/**
 * QR code for [data] as a square bitmap of [dimension] pixels (dark modules [colorBlack] on
 * [colorWhite], a one-module quiet zone), encoded with ZXing.
 */
class QRGEncoder(
    private val data: String?,
    private val dimension: Int,
    var colorBlack: Int = Color.BLACK,
    var colorWhite: Int = Color.WHITE
) {

    /** The QR code image, or null when there is nothing to encode or it does not fit a QR code. */
    fun getBitmap(): Bitmap? {
        val content = data
        if (content.isNullOrEmpty() || dimension <= 0) return null
        val hints = mapOf(
            EncodeHintType.CHARACTER_SET to "UTF-8",
            EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.M,
            EncodeHintType.MARGIN to 1
        )
        val matrix = try {
            QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, dimension, dimension, hints)
        } catch (e: WriterException) {
            e.printStackTrace()
            return null
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            return null
        }
        val width = matrix.width
        val height = matrix.height
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            val offset = y * width
            for (x in 0 until width) {
                pixels[offset + x] = if (matrix.get(x, y)) colorBlack else colorWhite
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }
}
