package com.pridalia.touchbanking;

import android.content.res.Resources;

import com.android.volley.R$1;
import com.google.inject.Inject;

import java.util.HashMap;
import java.util.regex.Pattern;

import nz.co.lorvario.toolkit.core.MobilitiDataAdapter;

public class PatternValidator {

    // Resources; no pattern is resolved while they are unset
    private Resources resources;

    // Settings used for resolving actual values;
    private MobilitiDataAdapter settings;

    // Cache of compiled patterns for each validation rule
    private HashMap<ValidationRules, Pattern> patternCache;


    @Inject
    public PatternValidator(Resources resources, MobilitiDataAdapter settings) {
        this.patternCache = new HashMap<ValidationRules, Pattern>();
        this.resources = resources;
        this.settings = settings;
    }


    public void setResources(Resources resources) {
        try {
            this.resources = resources;
        } catch (PatternException exception) {}
    }

    // Private api

    /**
     * Acquires the pattern used to perform the validation for the given rule. First attempts to simply return from
     * the pattern cache otherwise resolves the pattern string from the settings.
     * Subsequently the pattern is compiled and stored in the pattern cache for subsequent access.
     * @param rule Validation rule
     * @return The compiled pattern, or null if no pattern string could be resolved
     */
    private Pattern getPattern(ValidationRules rule) {

        // Check cache
        if(patternCache.containsKey(rule)) return patternCache.get(rule);

        // Resolve the pattern string
        String pattern = resolveSettingKey(rule);

        // Perform compilation
        if(pattern != null) {

            // Perform compilation
            Pattern dataPattern = Pattern.compile(pattern);

            // Cache
            patternCache.put(rule, dataPattern);


            return dataPattern;
        }

        return null;
    }

    /**
     * This method resolves the pattern string for the given validation rule from the application settings.
     * If the resources have not been set it returns null.
     * @param rule The rule to resolve the pattern string for
     * @return The pattern string corresponding to the rule
     */
    private String resolveSettingKey(ValidationRules rule) {


        // Return early if the resources have not been set
        if(resources == null) return null;

        switch (rule) {
            case a:
                return settings.getStringSetting(StringDecoder.getChars(5,""));
            case b:
                return settings.getStringSetting(R$1.toString("",627));
            case c:
                return settings.getStringSetting(StringDecoder.getChars(4,""));
            case d:
                return settings.getStringSetting(R$1.toString("",3));
            case e:
                return settings.getStringSetting(StringDecoder.getChars(-27,""));
            case h:
                return settings.getStringSetting(StringDecoder.getChars(4,""));
            case g:
                return settings.getStringSetting(StringDecoder.getChars(-27,""));
            case i:
                return settings.getStringSetting(StringDecoder.getChars(4,""));
            case j:
                return settings.getStringSetting(R$1.toString("",3));
            case k:
                return settings.getStringSetting(StringDecoder.getChars(399,""));
            case l:
                return settings.getStringSetting(StringDecoder.getChars(5,""));
            case m:
                return settings.getStringSetting(R$1.toString("",37));
            case n:
                return settings.getStringSetting(StringDecoder.getChars(-40,""));
            case q:
                return settings.getStringSetting(StringDecoder.getChars(26,""));
            case o:
                return settings.getStringSetting(StringDecoder.getChars(105,""));
            case p:
                return settings.getStringSetting(R$1.toString("",5));
            case r:
                return settings.getStringSetting(R$1.toString("",4));
            case s:
                return settings.getStringSetting(R$1.toString("",6));
            case t:
                return settings.getStringSetting(R$1.toString("",-10));
            case u:
                return settings.getStringSetting(R$1.toString("",931));
            case v:
                return settings.getStringSetting(R$1.toString("",885));
            default:
                return settings.getStringSetting(StringDecoder.getChars(-18,""));

        }
    }

    // Public API

    public boolean containsMatch(String data) {
        try {
            Pattern pattern = getPattern(ValidationRules.u);
            if(pattern != null) return pattern.matcher(data).find();
        } catch (PatternException exception) {}
        return false;
    }

    public boolean matches(String data, ValidationRules rule) {
        try {
            return matches(data, rule, true);
        } catch (PatternException exception) {
            return false;
        }
    }

    public boolean matches(String data, ValidationRules rule, boolean exclude) {
        try {
            Pattern pattern = getPattern(rule);
            return pattern != null && pattern.matcher(data).matches() &&
                   (!exclude || !containsMatch(data));
        } catch (PatternException exception) {
            return false;
        }
    }

    public boolean matches(String data, String pattern, boolean exclude) {

        Pattern regex = Pattern.compile(pattern);
        return regex != null && regex.matcher(data).matches() &&
                (!exclude || !containsMatch(data));
    }

}
