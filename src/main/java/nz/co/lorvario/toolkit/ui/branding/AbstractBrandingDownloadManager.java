package nz.co.lorvario.toolkit.ui.branding;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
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

    /**
     * Downloads the files of one theme: the mapping's part under the key names each resource and
     * its file, found in the theme's online directory. A theme with no files ends at once.
     */
    public void a(String directory, String key) {
        JSONObject files = a.optJSONObject(key);
        Map<String, String> toDownload = new HashMap<>();
        if (files != null) {
            Iterator<String> names = files.keys();
            while (names.hasNext()) {
                String name = names.next();
                toDownload.put(name, directory + "/" + files.optString(name));
            }
        }
        if (toDownload.isEmpty()) {
            c();
            return;
        }
        a(toDownload);
    }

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
