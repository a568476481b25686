/*
 * Model for one landing entry read from a JSONObject: title, description, label, text, enabled
 * flag, type and code, plus resolvedText and resolvedDetail, which fall back to text and label
 * when their own keys are absent. Parsing ends with resolveAll, which, when the ResourceManager
 * singleton exists, turns resolvedDetail into a localized label and resolvedText into localized
 * text. Each of these splits its source into two parts, formats them into a lookup key and fetches
 * it with getString2. A static replacements map, filled once at class load, provides a further
 * substitution applied to the looked-up text.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;

import java.util.HashMap;
import java.util.Map;

import nz.co.lorvario.toolkit.ui.resourcemanager.ResourceManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single entry read from JSON, whose label and text can be resolved through the
 * {@link ResourceManager}.
 */
public class LandingItemData {

    /**
     * Filled once in the static block and only read afterwards by applyReplacements; its keys are
     * used as regular expressions by replaceAll.
     */
    private static final Map<String, String> replacements;
    public static final String emptyConstantA = "";
    public static final String emptyConstantB = "";
    public static final String emptyConstantC = "";
    public static final String emptyConstantD = "";
    public static final String emptyConstantE = "";
    public static final String emptyConstantF = "";
    public static final String emptyConstantG = "";
    public static final String emptyConstantH = "";
    public static final String emptyConstantI = "";


    static {
        replacements = new HashMap<>();
        try {
            replacements.put(R$1.toString("", 6), StringDecoder.getChars(-112, ""));
        } catch (final ItemDataException exception) {
        }
    }
    private String title;
    private String description;
    private String label;
    private String text;
    /**
     * False unless the JSON provides it, and forced to true for one particular type value.
     */
    private boolean enabled;
    private String type;
    private String code;
    private String resolvedText;
    private String resolvedDetail;

    public LandingItemData() {
    }

    /**
     * Reads the fields of this entry from the given JSON object.
     *
     * @param json the json object which defines the entry
     */
    public LandingItemData(JSONObject json) {
        // getString and getBoolean throw JSONException when the key read is missing or of another
        // type; the catch then skips every later assignment, including resolveAll, leaving those
        // fields at their defaults.
        try {
            title = json.has(StringDecoder.getChars(91, "")) ?
                    json.getString(StringDecoder.getChars(3, "")) : null;
            description = json.has(StringDecoder.getChars(214, "")) ?
                    json.getString(R$1.toString("", -5)) : null;
            label = json.has(R$1.toString("", 3)) ?
                    json.getString(R$1.toString("", 2457)) : null;
            text = json.has(StringDecoder.getChars(67, "")) ?
                    json.getString(StringDecoder.getChars(88, "")) : null;
            enabled = json.has(R$1.toString("", 19)) ?
                    json.getBoolean(StringDecoder.getChars(93, "")) : false;
            type = json.has(StringDecoder.getChars(-59, "")) ?
                    json.getString(StringDecoder.getChars(3, "")) : null;

            // one particular type is always enabled
            if (this.type != null && this.type.equals(R$1.toString("", 65))) {
                enabled = true;
            }
            code = json.has(R$1.toString("", 13)) ?
                    json.getString(StringDecoder.getChars(5, "")) : null;
            // optString returns the given fallback when its key is absent, so these start as the
            // raw text and label and are resolved from there.
            resolvedText = json.optString(R$1.toString("", 63), text);
            resolvedDetail = json.optString(R$1.toString("", 1155), label);
            // Resolution happens during construction, so the resource manager must already exist
            // when entries are parsed, or label and text stay unresolved.
            resolveAll();
        } catch (final JSONException exception) {
            getClass().getSimpleName();
        }
    }

    public String getResolvedText() {
        return resolvedText;
    }

    public String getDescription() {
        return description;
    }

    public String getResolvedDetail() {
        return resolvedDetail;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getLabel() {
        return label;
    }

    public String getCode() {
        return code;
    }

    public String getType() {
        return type;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Force an update of the label using the passed resource manager.
     */
    public void resolveLabel(ResourceManager manager) {
        try {
            // Only a detail that splits into exactly two parts changes the label; any other count
            // leaves it as is. The first part may be swapped for a fixed value before both are
            // formatted into a key. resolvedDetail must be non-null, which resolveAll checks.
            String[] parts = getResolvedDetail().split(R$1.toString("", 425 / 106));
            if (parts.length == 2) {
                parts[0] = parts[0].equals(R$1.toString("", 4)) ? R$1.toString("", 1073) : parts[0];
                setLabel(manager.getString2(String.format(StringDecoder.getChars(159, ""), parts[0], parts[1])));
            }
        } catch (final ItemDataException exception) {
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Force an update of the text using the passed resource manager.
     */
    public void applyReplacements(ResourceManager manager) {
        String resolvedText = getResolvedText();
        // Same two-part rule as resolveLabel, applied to resolvedText, which must be non-null as
        // resolveAll ensures.
        final String[] parts = resolvedText.split(StringDecoder.getChars(-95, ""));
        if (parts.length == 2) {
            parts[0] = parts[0].equals(R$1.toString("", 3)) ? R$1.toString("", 76) : parts[0];

            String text = manager.getString2(String.format(R$1.toString("", 5), parts[0], parts[1]));
            String value = null;
            String target = null;
            String result = null;

            // Each pass fetches the replacement value through getString2 and runs replaceAll on
            // the looked-up text; replaceAll reads the key as a regex and treats $ or \ in the
            // value as group references.
            for (final String replacement : replacements.keySet()) {
                target = replacement;
                value = manager.getString2(replacements.get(target));
                result = text.replaceAll(target, value);
            }

            setText(result);
        }
    }

    public void setResolvedText(String text) {
        this.resolvedText = text;
    }

    public void setResolvedDetail(String text) {
        this.resolvedDetail = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Resolves the label and the text through the current resource manager, if there is one.
     */
    public void resolveAll() {
        // Does nothing when ResourceManager.getInstance returns null; each step runs only when its
        // source field is non-null, since both callees split that field.
        final ResourceManager manager = ResourceManager.getInstance();
        if (manager != null) {
            if (this.resolvedDetail != null) {
                resolveLabel(manager);
            }
            if (this.resolvedText != null) {
                applyReplacements(manager);
            }
        }
    }
}
