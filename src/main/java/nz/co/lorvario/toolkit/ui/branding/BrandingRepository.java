package nz.co.lorvario.toolkit.ui.branding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The brand's replacements for the app's resources: the images that the branding download saved
 * under their resource names, and the brand's prompts by string resource name.
 */
public class BrandingRepository {

    private static final Map<String, String> prompts = new HashMap<>();

    private final Context context;
    private final Resources resources;
    private final Map<String, Bitmap> bitmaps = new HashMap<>();

    /**
     * @param resources the app's own resources, which give the names of resource ids
     */
    public BrandingRepository(Context context, Resources resources) {
        this.context = context;
        this.resources = resources;
    }

    /** Sets the brand's prompts, by string resource name; replaces those set before. */
    public static void setPrompts(Map<String, String> brandPrompts) {
        synchronized (prompts) {
            prompts.clear();
            if (brandPrompts != null) {
                prompts.putAll(brandPrompts);
            }
        }
    }

    /** @return the brand's image for the drawable, or null when the brand has none */
    public Drawable findDrawable(int resId) {
        try {
            return findDrawableByName(resources.getResourceEntryName(resId), resources);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /** @return the brand's image saved under the resource name, or null */
    public Drawable findDrawableByName(String name, Resources res) {
        return load(name, res);
    }

    /** @return the brand's image saved as a PNG file of the resource name, or null */
    public Drawable findFallbackDrawable(String name, Resources res) {
        return load(name + ".png", res);
    }

    /** @return the brand's prompt for the string, or null when the brand has none */
    public String findString(int resId) {
        synchronized (prompts) {
            if (prompts.isEmpty()) {
                return null;
            }
            try {
                return prompts.get(resources.getResourceEntryName(resId));
            } catch (Resources.NotFoundException e) {
                return null;
            }
        }
    }

    private Drawable load(String fileName, Resources res) {
        if (fileName == null) {
            return null;
        }
        Bitmap bitmap;
        synchronized (bitmaps) {
            bitmap = bitmaps.get(fileName);
            if (bitmap == null) {
                File file = new File(AbstractBrandingDownloadManager.a(context), fileName);
                if (!file.isFile()) {
                    return null;
                }
                bitmap = BitmapFactory.decodeFile(file.getPath());
                if (bitmap == null) {
                    return null;
                }
                bitmaps.put(fileName, bitmap);
            }
        }
        return new BitmapDrawable(res, bitmap);
    }
}
