package com.zenrivik.util;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Locale;

import org.opencv.core.Mat;
import org.opencv.core.MatOfByte;
import org.opencv.core.MatOfInt;
import org.opencv.imgcodecs.Imgcodecs;

/**
 * File and device helpers of the capture code.
 */
public final class FileUtils {
    private static final String TAG = Logger.makeLogTag("FileUtils");
    private static final String LOG_FILE = "capture_log.txt";

    private FileUtils() {
    }

    /**
     * @return The folder for the capture's test and debug images, created if needed.
     */
    public static String getTestImagePath(Context context) {
        File folder = new File(context.getExternalFilesDir(null), "testImages");
        folder.mkdirs();
        return folder.getAbsolutePath();
    }

    public static void addToLogFile(String title, Context context) {
        addToLogFile(title, "", context);
    }

    /**
     * Appends a line to the capture log in the app's files folder.
     */
    public static void addToLogFile(String title, String value, Context context) {
        try (FileWriter writer = new FileWriter(new File(context.getFilesDir(), LOG_FILE), true)) {
            writer.write(title + " " + value + "\n");
        } catch (IOException e) {
            Logger.e(TAG, e.getMessage());
        }
    }

    /**
     * Writes the image to the cache folder (to the test folder in debug mode).
     *
     * @return The absolute path of the file, or null if it could not be written.
     */
    public static String storeByteArrayImageInTempFolder(Context context, byte[] data, String name, boolean isDebug) {
        File folder = isDebug ? new File(getTestImagePath(context)) : context.getCacheDir();
        File file = new File(folder, name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
            return file.getAbsolutePath();
        } catch (IOException e) {
            Logger.e(TAG, e.getMessage());
            return null;
        }
    }

    /**
     * @param quality JPEG quality from 0 to 1.
     * @return The image encoded as JPEG, or null if encoding failed.
     */
    public static byte[] convertJpgMatToByte(Mat image, float quality) {
        MatOfByte buffer = new MatOfByte();
        MatOfInt params = new MatOfInt(Imgcodecs.IMWRITE_JPEG_QUALITY, Math.round(quality * 100));
        return Imgcodecs.imencode(".jpg", image, buffer, params) ? buffer.toArray() : null;
    }

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
        String model = Build.MODEL == null ? "" : Build.MODEL;
        return model.toUpperCase(Locale.US).startsWith(manufacturer.toUpperCase(Locale.US))
                ? model.toUpperCase(Locale.US) : (manufacturer + " " + model).toUpperCase(Locale.US);
    }

    public static boolean isSamsungS5() {
        String model = Build.MODEL == null ? "" : Build.MODEL.toUpperCase(Locale.US);
        return model.startsWith("SM-G900") || model.startsWith("SM-G870") || model.startsWith("SC-04F");
    }

    public static boolean isSonyDevice() {
        return "SONY".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
