/*
 * Resources subclass whose getString(int) rewrites every matching part of a string using other
 * string resources. The regex pattern is read once at construction and can be swapped by setter. A
 * PromptSubstitution supplied later maps each match to a key and that key to a resource id; until
 * one is set, strings pass through unchanged.
 */
package nz.co.lorvario.toolkit.core;

import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import nz.co.lorvario.toolkit.R;

public class MobilitiBaseResources extends android.content.res.Resources {
    private PromptSubstitution promptSubstitution;
    private String substitutionPattern;

    public MobilitiBaseResources(AssetManager assets, DisplayMetrics metrics, Configuration config) {
        super(assets, metrics, config);
        // super.getString reads the pattern without substitution, which is off here anyway since
        // promptSubstitution is still null.
        substitutionPattern = super.getString(R.string.promptSubstitutionPattern);
    }

    @Override
    public String getString(int resId) throws NotFoundException {
        String val = super.getString(resId);
        return getSubstitutedString(val);
    }

    public String getSubstitutedString(String val) {
        if (promptSubstitution != null && substitutionPattern != null) {
            Pattern rgx = Pattern.compile(substitutionPattern);
            Matcher matcher = rgx.matcher(val);

            while (matcher.find()) {
                // retrieves the key to use the replace
                String promptName = promptSubstitution.getReplacementPromptKey(matcher);
                if (promptName != null) {
                    // retrieves the resourceId for the prompt
                    int labelResId = promptSubstitution.getResourceIdForKey(promptName);
                    if (labelResId != 0) {
                        // retrieves the replacement label
                        String label = getString(labelResId);
                        if (label != null) {
                            val = matcher.replaceFirst(Matcher.quoteReplacement(label));
                            // Rescans from the start of the rewritten string, since earlier match
                            // positions no longer apply; quoteReplacement keeps $ and \ in labels
                            // literal.
                            matcher.reset(val);
                        }
                    }
                }
            }
        }
        return val;
    }

    public void setPromptSubstitution(PromptSubstitution promptSubstitution) {
        this.promptSubstitution = promptSubstitution;
    }

    public void setSubstitutionPattern(String substitutionPattern) {
        this.substitutionPattern = substitutionPattern;
    }

    public interface PromptSubstitution {
        int getResourceIdForKey(String key);

        String getReplacementPromptKey(Matcher matcher);
    }
}
