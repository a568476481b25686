/*
 * Converts camera preview frames and Bitmaps between pixel layouts: packed ARGB ints, big-endian
 * byte arrays, three-byte RGB, RGBA buffers and NV21 (YUV420 semi-planar). Every method is static
 * and no state is shared. The NV21 paths first build one ARGB int per pixel, from a Bitmap or from
 * RGB bytes, then pass that array to encodeYUV420SP. That method writes a full-size luma plane
 * followed by quarter-size interleaved chroma.
 */
package com.lanlazo.misnap.imaging;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

public class PreviewFrameConverter {

    // ARGB-32bit (8-8-8-8) byte ordering:
    //   byte 0 == a component?
    //   byte 1 == r component?
    //   byte 2 == g component?
    //   byte 3 == b component?

    // NV21 encoding
    static public byte[] convertRgbToNv21(byte[] rgbArray, int width, int height) {
        byte[] nv21Array;
        int argbArray[];
        int i, k;

        // Three bytes per pixel (red, green, blue), the layout convertArgbToRgb produces.
        argbArray = new int[width * height];
        // k steps by three per pixel, so rgbArray must hold at least width*height*3 bytes.
        for (k = i = 0; i < argbArray.length; i++, k += 3) {
            // Masking with 0xff stops signed bytes from sign-extending; without it a red byte of
            // 0x80 would fill the top bits and overwrite alpha, which is forced opaque here.
            argbArray[i] = 0xff000000 | ((rgbArray[k] & 0xff) << 16)
                    | ((rgbArray[k + 1] & 0xff) << 8) | (rgbArray[k + 2] & 0xff);
        }
        // NV21 holds one luma byte per pixel plus half as many chroma bytes, e.g. 4x2 pixels give
        // 8 + 4 = 12 bytes.
        nv21Array = new byte[(argbArray.length * 3) / 2];
        encodeYUV420SP(nv21Array, argbArray, width, height);

        return (nv21Array);
    }

    static public Bitmap convertPreviewFrameToBitmap(byte[] previewBytes) {
        Bitmap bmp = null;
        try {
            // decodeByteArray expects compressed image data such as JPEG and returns null when it
            // cannot decode it, so callers must handle a null Bitmap.
            bmp = BitmapFactory.decodeByteArray(previewBytes, 0, previewBytes.length);
        } catch (PreviewFrameConverter$IOException e) {
            // decoding failed, null is returned
        }

        return (bmp);
    }

    static public byte[] convertIntArrayToByteArray(int[] intArray) {
        final ByteBuffer byteBuffer;
        final IntBuffer intBuffer;

        // ByteBuffer is big-endian by default, so each int becomes four bytes, most significant
        // first: 0xFF102030 becomes FF 10 20 30, that is A, R, G, B.
        byteBuffer = ByteBuffer.allocate(intArray.length << 2);
        intBuffer = byteBuffer.asIntBuffer();
        intBuffer.put(intArray);
        return (byteBuffer.array());
    }

    static public int[] convertBitmapToArgbIntArray(Bitmap bitmap) {
        int argbArray[];
        int width, height;

        width = bitmap.getWidth();
        height = bitmap.getHeight();
        argbArray = new int[width * height];
        // The stride equals width, so rows are packed with no padding and pixel (x, y) sits at
        // index y*width + x.
        bitmap.getPixels(argbArray, 0, width, 0, 0, width, height);

        return (argbArray);
    }

    static public byte[] convertBitmapToNv21(Bitmap bitmap) {
        byte[] nv21Array;
        int argbArray[];
        int width, height;

        width = bitmap.getWidth();
        height = bitmap.getHeight();
        argbArray = new int[width * height];
        bitmap.getPixels(argbArray, 0, width, 0, 0, width, height);
        nv21Array = new byte[(argbArray.length * 3) / 2];
        encodeYUV420SP(nv21Array, argbArray, width, height);
        return (nv21Array);
    }

    static public ByteBuffer convertBitmapToRgbaBytes(Bitmap bitmap) {
        ByteBuffer byteBuffer;
        int pixels;

        pixels = bitmap.getWidth() * bitmap.getHeight();
        // Four bytes per pixel assumes a 32-bit Bitmap config; copyPixelsToBuffer copies in the
        // Bitmap's own pixel layout.
        byteBuffer = ByteBuffer.allocate(pixels << 2);  // size * pixel_size
        byteBuffer = byteBuffer.order(ByteOrder.nativeOrder());
        bitmap.copyPixelsToBuffer(byteBuffer);
        // copyPixelsToBuffer leaves the position at the end, so without the rewind a reader would
        // find no remaining bytes.
        byteBuffer.rewind();  // put position to the beginning of buffer

        return (byteBuffer);
    }

    static public Bitmap convertArgbByteArrayToBitmap(byte[] argbArray, int width, int height) {
        ByteOrder order;
        final IntBuffer intBuffer;
        final int[] intArray;

        // Picks the byte order opposite to native; on a little-endian platform that is big-endian,
        // so bytes A, R, G, B read as 0xAARRGGBB, the packing createBitmap takes.
        order = (ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN) ? ByteOrder.LITTLE_ENDIAN :
                ByteOrder.BIG_ENDIAN;
        intBuffer = ByteBuffer.wrap(argbArray).order(order).asIntBuffer();
        intArray = new int[intBuffer.remaining()];
        intBuffer.get(intArray);
        return (Bitmap.createBitmap(intArray, width, height, Bitmap.Config.ARGB_8888));
    }

    static public Bitmap convertRgbaByteArrayToBitmap(byte[] rgbaArray, int width, int height) {
        final IntBuffer intBuffer;
        final int[] intArray;

        // Reads each pixel as big-endian R, G, B, A bytes, the byte layout convertBitmapToRgbaBytes
        // produces, then moves alpha to the top byte.
        intBuffer = ByteBuffer.wrap(rgbaArray).order(ByteOrder.BIG_ENDIAN).asIntBuffer();
        intArray = new int[intBuffer.remaining()];
        intBuffer.get(intArray);
        for (int i = 0; i < intArray.length; i++) {
            // For example 0x102030FF becomes 0xFF102030.
            intArray[i] = Integer.rotateRight(intArray[i], 8);  // RGBA -> ARGB
        }
        return (Bitmap.createBitmap(intArray, width, height, Bitmap.Config.ARGB_8888));
    }

    static public byte[] convertArgbToRgb(int[] argbArray, int width, int height) {
        byte byteArray[];
        int argbElement;
        int i, j, k;

        byteArray = new byte[argbArray.length * 3];
        // Reads only width*height pixels while the output is sized from argbArray.length; alpha is
        // dropped.
        for (k = j = i = 0; i < width * height; i++) {
            argbElement = argbArray[j++];
            byteArray[k++] = (byte) ((argbElement >> 16) & 0xff);  // red
            byteArray[k++] = (byte) ((argbElement >> 8) & 0xff);   // green
            byteArray[k++] = (byte) ((argbElement) & 0xff);        // blue
        }

        return (byteArray);
    }

    static public void encodeYUV420SP(byte[] yuv420sp, int[] argb, int width, int height) {
        final int frameSize;
        int yIndex, uvIndex, index;
        int R, G, B, Y, U, V;

        frameSize = width * height;
        yIndex = 0;
        uvIndex = frameSize;  // interleaved V/U plane follows the Y plane
        index = 0;
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                R = (argb[index] & 0xff0000) >> 16;
                G = (argb[index] & 0xff00) >> 8;
                B = (argb[index] & 0xff);

                // Integer BT.601 coefficients with rounding. White (255, 255, 255) gives Y =
                // (56100 + 128) >> 8 + 16 = 235, and U and V sums of zero give 128.
                Y = ((66 * R + 129 * G + 25 * B + 128) >> 8) + 16;
                U = ((-38 * R - 74 * G + 112 * B + 128) >> 8) + 128;
                V = ((112 * R - 94 * G - 18 * B + 128) >> 8) + 128;

                // Clamps each component into 0..255 before narrowing to a byte.
                yuv420sp[yIndex++] = (byte) ((Y < 0) ? 0 : ((Y > 255) ? 255 : Y));
                // one V/U pair per 2x2 block, V first
                if (j % 2 == 0 && index % 2 == 0) {
                    yuv420sp[uvIndex++] = (byte) ((V < 0) ? 0 : ((V > 255) ? 255 : V));
                    yuv420sp[uvIndex++] = (byte) ((U < 0) ? 0 : ((U > 255) ? 255 : U));
                }
                index++;
            }
        }
    }
}
