package nz.co.lorvario.toolkit.ui.branding;

import java.io.IOException;
import java.util.Map;

/**
 * Picks, from the theme part of the branding mapping, the online directory that holds the files of
 * one theme.
 */
public class BrandingAdaptor {

    /**
     * @param themeMap theme name to online directory, from the mapping
     * @param theme    the theme the app shows
     * @return the theme's online directory
     * @throws IOException when the mapping names no directory for the theme
     */
    public String a(Map<String, String> themeMap, String theme) throws IOException {
        String directory = themeMap.get(theme);
        if (directory == null || directory.isEmpty()) {
            throw new IOException("no branding directory for theme " + theme);
        }
        return directory;
    }
}
