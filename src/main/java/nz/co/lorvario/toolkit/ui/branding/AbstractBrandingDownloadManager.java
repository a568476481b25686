package nz.co.lorvario.toolkit.ui.branding;

import android.content.Context;

import java.io.File;
import java.util.Map;

import org.json.JSONObject;

/**
 * Stand-in: base of the branding downloaders. Holds the branding mapping (a), the status of the last
 * download (b) and the app context (c_2); a subclass reads the mapping (a()), fetches the files it
 * names (a(Map)) and then reports through c() to the CompleteListener.
 */
public abstract class AbstractBrandingDownloadManager {

    /** Told when a branding download ends, with its status. */
    public interface CompleteListener {
        void onDownloadComplete(String status);
    }

    protected static Context c_2;

    protected JSONObject a = new JSONObject();
    protected String b;
    protected final BrandingMappingParser parser;
    private CompleteListener listener;

    protected AbstractBrandingDownloadManager(Context context, BrandingMappingParser parser) {
        c_2 = context.getApplicationContext();
        this.parser = parser;
    }

    /** The directory that holds the downloaded branding files. */
    public static String a(Context context) {
        File dir = new File(context.getFilesDir(), "branding");
        dir.mkdirs();
        return dir.getPath();
    }

    public abstract void a();

    public abstract void a(Map<String, String> toDownload);

    public void setListener(CompleteListener listener) {
        this.listener = listener;
    }

    /** The download has ended: reports its status. */
    public void c() {
        if (listener != null) {
            listener.onDownloadComplete(b);
        }
    }
}
