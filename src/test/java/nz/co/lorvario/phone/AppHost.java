/*
 * run starts BankServer, asks the package manager for the launch intent, and then loops over
 * screens. open builds and resumes the named activity; show prints its visible texts and saves a
 * screenshot; the next activity start the application recorded becomes the next screen. The loop
 * stops when no start was recorded or after ten screens, and the server is stopped in finally even
 * if a screen fails. Native graphics mode and the fixed w360dp-h640dp-xhdpi qualifiers make the
 * screenshots real renderings at a fixed size.
 */
package nz.co.lorvario.phone;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import bankserver.BankServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's host for the start command: runs the bank server's replacement, starts the launcher activity from
 * the manifest's MAIN/LAUNCHER intent, follows each activity it starts, and prints the visible texts of each
 * screen, with a screenshot of it in target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppHost {

    @Test
    public void run() throws Exception {
        BankServer server = new BankServer();
        server.start();
        try {
            Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            // The cap of ten screens stops activities that keep starting one another from looping
            // forever.
            for (int screen = 1; intent != null && screen <= 10; screen++) {
                Activity activity = open(intent);
                show(activity, screen);
                // Each call takes the oldest recorded start off the application's queue, so starts
                // that have not been followed yet are picked up in later rounds.
                intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
        } finally {
            server.stop();
        }
    }

    /** Starts the activity that the intent names, as the host does, and lets its start run. */
    static Activity open(Intent intent) throws ClassNotFoundException {
        // The intent must name an explicit component whose class extends Activity; asSubclass
        // throws ClassCastException for any other class.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        // Idling runs work posted during startup before the screen's texts and pixels are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Walks the tree depth-first in child order and skips any view that is not VISIBLE together
     * with all its children. Non-empty TextView texts are appended, which includes buttons and
     * edit fields, since those are TextViews.
     */
    static List<String> texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    private static void show(Activity activity, int screen) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== screen " + screen + ": " + activity.getClass().getSimpleName());
        for (String text : texts(root, new ArrayList<>())) {
            System.out.println("   " + text);
        }
        // The bitmap takes the decor view's laid-out size; createBitmap throws if either the width
        // or the height is zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + screen + "-" + activity.getClass().getSimpleName() + ".png");
        // The path is relative to the working directory, and mkdirs creates target/screens the
        // first time a screenshot is written.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: " + file);
    }
}
