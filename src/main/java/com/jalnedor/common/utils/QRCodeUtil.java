/*
 * Encodes text into a QR matrix with ZXing and copies it pixel by pixel into an ARGB bitmap.
 */
package com.jalnedor.common.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws a QR code (deposit addresses, invite links, share posters).
 */
public class QRCodeUtil {

    /**
     * A square black-on-white QR code of the given side in pixels, or null for empty content.
     */
    public static Bitmap createQRCodeBitmap(String content, int size) {
        // Also returns null for a side of zero or less, which could not make a bitmap.
        if (TextUtils.isEmpty(content) || size <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // Leaves a quiet zone of one module around the code instead of ZXing's default of four.
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            // Pixels are stored row by row: with size 100, module (x 3, y 2) lands at index 203.
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
            return bitmap;
        } catch (WriterException e) {
            // ZXing throws this when it cannot encode the content, for example text too long for
            // any QR version; the caller then gets null, as for empty content.
            return null;
        }
    }
}
