/*
 * Receives callbacks whose names suggest native code calls them. notify checks a status code
 * against OCRCommon.OCRDetectorStatus and logs codes it does not recognise. abort logs a reason,
 * and two helpers print or capture stack traces.
 */
package com.zenrivik.micr;

import android.content.Context;

import com.zenrivik.controllers.imageanalyze.CameraController;
import com.zenrivik.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class JavaNotifier {
    private static final String tag = Logger.makeLogTag("JavaNotifier");

    private CameraController.CameraActivityHandler handler;
    private Context context;

    public  JavaNotifier(CameraController.CameraActivityHandler handler, Context context)
    {
        this.handler = handler;
        this.context = context;
    }

    public int notify(int status)
    {
        // A null result means the code is unknown and it is only logged; known codes are not acted
        // on here.
        if (OCRCommon.OCRDetectorStatus.instanceOf(status) == null)
            Logger.e(tag, "no matching notify message for :" + status);

        // Returns 0 whatever status is passed.
        return 0;
    }

    public void abort(String why)
    {
        Logger.e(tag, "abort is called ! why:" + why);
    }

    void nativeCrashed() {
        // Created only to print the current Java call stack; it is never thrown.
        RuntimeException exc = new RuntimeException("crashed here (native trace should follow after the Java trace)");
        exc.printStackTrace();
    }

    String getStackTrace(Throwable e) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Autoflush is on, so the trace is in the buffer before toString reads it with the
        // platform default charset.
        PrintStream ps = new PrintStream(baos, true);
        e.printStackTrace(ps);
        return baos.toString();
    }
}
