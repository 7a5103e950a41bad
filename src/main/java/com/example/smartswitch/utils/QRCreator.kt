/*
 * Builds QR bitmaps through chained setters: each setter stores one field and returns the same
 * instance, and getQRCode encodes whatever content, level and margin are set at that moment, so
 * one creator can be reused with new content.
 */
package com.example.smartswitch.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

/**
 * Draws the QR code of a text into a Bitmap with zxing's QR writer, at the error correction level
 * and margin (in modules) that are set.
 */
class QRCreator private constructor() {
    private var content = ""
    private var errorCorrectionLevel = ErrorCorrectionLevel.L
    /**
     * Quiet-zone width in modules, passed to zxing as the MARGIN hint.
     */
    private var margin = 4

    fun setContent(content: String): QRCreator {
        this.content = content
        return this
    }

    fun setErrorCorrectionLevel(level: ErrorCorrectionLevel): QRCreator {
        errorCorrectionLevel = level
        return this
    }

    fun setMargin(margin: Int): QRCreator {
        this.margin = margin
        return this
    }

    fun getQRCode(): Bitmap {
        val hints = mapOf(
            EncodeHintType.ERROR_CORRECTION to errorCorrectionLevel,
            EncodeHintType.MARGIN to margin
        )
        // zxing scales the modules to fill at least SIZE by SIZE; empty content, the default
        // before setContent, makes the writer throw IllegalArgumentException.
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, SIZE, SIZE, hints)
        // Pixels are row-major: pixel i is column i % width, row i / width; with width 512, i =
        // 1030 is column 6, row 2.
        val pixels = IntArray(matrix.width * matrix.height) { i ->
            if (matrix.get(i % matrix.width, i / matrix.width)) Color.BLACK else Color.WHITE
        }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }

    companion object {
        private const val SIZE = 512

        fun newInstance(context: Context): QRCreator = QRCreator()
    }
}
