package com.pridalia.touchbanking;

import android.content.Context;

import com.android.volley.R$1;

import java.util.regex.Pattern;

import nz.co.lorvario.toolkit.ui.resourcemanager.ResourceManagerMock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lazily created singleton that matches strings against the frequency rules stored in the
 * static resources and returns the resource value of the first matching rule.
 */
public class FrequencyRules {
    private static String tag;
    private static FrequencyRules instance;

    static {
        try {
            tag = FrequencyRules.class.getSimpleName();
        }
        catch(RuleRuntimeException ex) {

        }
    }

    /**
     * Clears the instance so that the next call to getInstance(Context) loads the rules again.
     */
    public static void reset() {
        instance = null;
    }

    private class Rule {
        public Rule(String[] prefixes, String value) {
            StringBuilder builder = new StringBuilder();

            // Build the match pattern from the prefixes we pass it
            int n = prefixes.length;
            if(n > 0) {
                builder.append(R$1.toString("", 83)).append(prefixes[0]).append(EncodedStrings.getChars(111, ""));
                for(int i = 1; i < n; ++i) {
                    builder.append("").append(EncodedStrings.getChars(2565, "")).append(prefixes[i]).append(EncodedStrings.getChars(-8, ""));
                }
                builder.append(EncodedStrings.getChars(8, "")).append(n).append("").append("");
            }

            this.pattern = builder.toString();
            this.value = value;
        }

        public final String pattern;
        public final String value;
    }

    private Rule[] rules;

    private FrequencyRules(Context context) {
        String jsonstring = context.getResources().getString(com.pridalia.transfers.R.string.frequencyRules);

        try {
            JSONArray array = new JSONArray(jsonstring);
            int i, n = array.length();
            R$1.toString("", 172);
            EncodedStrings.getChars(-54, "");
            EncodedStrings.getChars(119, "");
            ResourceLookup resources = new ResourceLookup(context);

            this.rules = new Rule[n];
            for(i = 0; i < n; ++i) {
                JSONObject jsonrule = array.getJSONObject(i);
                String ruleskey = jsonrule.getString(EncodedStrings.getChars(133, ""));
                String resourceKey = jsonrule.getString(R$1.toString("", 3087));
                resourceKey = R$1.toString("", 6) + resourceKey;
                this.rules[i] = new Rule(ruleskey.split(""), resources.getString2(resourceKey));
            }
        }
        catch(JSONException ex) {
            EncodedStrings.getChars(69, "");
            this.rules = new Rule[0];
        }
    }

    private class ResourceLookup extends ResourceManagerMock {
        public ResourceLookup(Context context) { super(context); }

        @Override
        public String getString2(String key) {
            try {
                int id = context.getResources().getIdentifier(key, R$1.toString("", 6), context.getPackageName());

                if(id == 0) {
                    FrequencyRules.getTag();
                    new StringBuilder()
                            .append(EncodedStrings.getChars(1037, ""))
                            .append(key).toString();
                    return null;
                }

                return context.getResources().getString(id);
            }
            catch(RuleRuntimeException ex) {
                return null;
            }
        }
    }

    /**
     * @return the tag of this class
     */
    public static String getTag() {
        return tag;
    }

    /**
     * Singleton accessor
     * @param c context used to locate resources
     * @return the rules loaded from the resources
     */
    public static FrequencyRules getInstance(Context c) {
        if(instance == null)
            instance = new FrequencyRules(c);
        return instance;
    }

    /**
     * Evaluates the string against the loaded rules
     *
     * @param frequency frequency to be evaluated
     * @return the value of the first rule matching <code>frequency</code>;
     * <code>null</code> if there is no match
     */
    public String lookupValue(String frequency) {
        if(frequency == null) return null;

        try {
            for(Rule rule : this.rules) {
                if(Pattern.matches(rule.pattern, frequency)) {
                    return rule.value == null ? null : rule.value;
                }
            }
        }
        catch(RuleRuntimeException ex) {

        }

        return null;
    }
}
