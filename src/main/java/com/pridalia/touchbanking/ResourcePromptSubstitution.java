/*
 * Maps prompt placeholders found by a regex to Android resource ids. getReplacementPromptKey picks
 * the placeholder key out of the match, and getResourceIdForKey turns that key into a resource
 * name and looks it up in the app's own package.
 */
package com.pridalia.touchbanking;

import android.content.Context;

import com.android.volley.R$1;

import java.util.regex.Matcher;

import nz.co.lorvario.toolkit.core.MobilitiBaseResources;

/**
 * android resource prompt substitution utility
 */
public class ResourcePromptSubstitution implements MobilitiBaseResources.PromptSubstitution {

    private Context context;

    public ResourcePromptSubstitution(Context context) {
        this.context = context;
    }

    @Override
    public String getReplacementPromptKey(Matcher matcher) {
        String dynamicReplacement = matcher.group(1);
        // The second group is used when the first did not take part in the match, so the pattern
        // can offer two alternative placeholder forms.
        if (dynamicReplacement == null) {
            dynamicReplacement = matcher.group(2);
        }
        return dynamicReplacement;
    }

    @Override
    public int getResourceIdForKey(String deepkey) {
        String key;
        if (deepkey.startsWith(R$1.toString("", 1131))) {
            key = R$1.toString("", 135);
        } else {
            StringBuilder sb = new StringBuilder();
            if (Integer.parseInt("0") != 0) {
                sb = null;
            } else {
                sb.append(R$1.toString("", 5));
            }
            sb.append(deepkey);
            key = sb.toString();
        }
        // Keys with the tested prefix all map to one fixed name, while others get a prefix;
        // getIdentifier returns 0 when no resource of that name and type exists.
        return context.getResources().getIdentifier(key, R$1.toString("", 12), context.getPackageName());
    }
}
