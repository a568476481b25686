package com.pridalia.touchbanking;

import android.content.Context;

import com.android.volley.R$1;
import com.google.gson.JsonObject;
import com.google.inject.Inject;

import java.io.InputStream;
import java.util.List;

import nz.co.lorvario.toolkit.ui.branding.ErrorPromptMapper;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorPromptLoader implements ErrorPromptMapper {

    private static final String tag = ErrorPromptLoader.class.getSimpleName();

    @Inject
    private Context context;

    /**
     * Given an error code retrieve the setting information from the settings file
     */
    public ItemInfo lookup(String errorCode, String sourceCode, String responseCode) {
        if ((errorCode == null) || (responseCode == null) || (errorCode.length() == 0) || (responseCode.length() == 0)) {
            // missing codes, fall back to the generic setting
            return loadSetting(R$1.toString("", 36), null, R$1.toString("", -41));
        }

        ItemInfo item = loadSetting(errorCode, sourceCode, responseCode);

        if (item == null) {
            // error code not found, try the fallback file for this response code
            item = loadSetting(XorStrings.getChars(80, ""), null, responseCode);
        }

        if (item == null) {
            item = loadSetting(XorStrings.getChars(9, ""), null, XorStrings.getChars(47, ""));
        }

        // return the setting found
        return item;
    }

    /**
     * Find a node that matches the partial json query
     */
    public ItemInfo findNode(List<String> path, JsonObject rootNode) {

        try {
            // ensure valid
            if ((path == null) || (path.size() < 1) || (rootNode == null)) {
                return null;
            }

            // find all the paths
            return readNode(path, rootNode);

        } catch (ConfigException14 ex) {
            // ignore
        }
        return null;
    }

    private ItemInfo readNode(List<String> path, JsonObject rootNode) {

        // check for another level
        if (path.size() > 0) {
            // read the next child path
            JsonObject childNode = rootNode.getAsJsonObject(path.get(0));
            // descend if the child exists
            if (childNode != null) {
                // remove the path
                path.remove(0);
                // recurse
                return readNode(path, childNode);
            }
            // path continues but there is no such child, no match
            return null;
        }

        // if we make it here we have found the node

        ItemInfo item = new ItemInfo();

        if (rootNode.has(XorStrings.getChars(4, ""))) {
            item.setLabel(getPrompt(rootNode.get(R$1.toString("", 6)).getAsString()));
        }
        if (rootNode.has(R$1.toString("", 2301))) {
            item.setDescription(getPrompt(rootNode.get(XorStrings.getChars(2419, "")).getAsString()));
        }
        if (rootNode.has(XorStrings.getChars(935, ""))) {
            item.setVisible(rootNode.get(R$1.toString("", -38)).getAsBoolean());
        }

        return item;
    }

    /**
     * Loads the default settings
     */
    public ItemInfo loadDefault() {
        return loadSetting(XorStrings.getChars(1581, ""), null, R$1.toString("", 2475));
    }

    /**
     * Loads the raw json from a raw resource
     *
     * @param path The name of the resource, without prefix and suffix
     * @return The content, or null if it could not be read
     */
    private String readRawJson(String path) {
        try {

            StringBuilder file = new StringBuilder();
            file.append(XorStrings.getChars(148, ""));
            file.append(path);
            file.append(R$1.toString("", -38));

            // find the raw resource
            int id = context.getResources().getIdentifier(file.toString(), R$1.toString("", 52), context.getPackageName());

            InputStream is = context.getResources().openRawResource(id);

            // get the buffer
            int size = is.available();
            byte[] buffer = new byte[size];
            // read into buffer
            is.read(buffer);
            // close the stream
            is.close();

            // return a new string of the char data
            return new String(buffer, XorStrings.getChars(55, ""));
        } catch (Exception ex) {
            // not found or unreadable
        }
        return null;
    }

    /**
     * Found the resource
     *
     * @param key The name of the string resource
     * @return The string, or null if not found
     */
    private String getResourceString(String key) {
        if (key == null) {
            return null;
        }
        int resId = context.getResources().getIdentifier(key, R$1.toString("", 275), context.getPackageName());
        // not found directly, try the alternative name
        if (resId == 0) {
            resId = getResourceId(key);
        }
        // found resources ID, so resolve
        if (resId != 0) {
            return context.getResources().getString(resId);
        }
        return null;
    }

    /**
     * Looks up the resource id for the key with its prefix replaced.
     *
     * @param key The key to return the resource Id for.
     * @return The id of the resource or zero if not found
     */
    private int getResourceId(String key) {

        // ignore code values
        if (key.startsWith(XorStrings.getChars(6, ""))) {
            return 0;
        }

        // strip the prefix
        int index = key.indexOf("");
        String packageName = key.substring(index + 1);

        return context.getResources().getIdentifier(new StringBuilder().append(R$1.toString("", 5)).append(packageName).toString(), R$1.toString("", 1113), context.getPackageName());
    }

    /**
     * Loads the settings from the json resource for the given error code and response code
     *
     * @param errorCode  The error code naming the json resource
     * @param sourceCode The optional child node holding the response codes
     * @param responseCode The response code to find the settings for
     * @return The settings, or null if not found
     */
    private ItemInfo loadSetting(String errorCode, String sourceCode, String responseCode) {

        errorCode = errorCode.toLowerCase();

        // load the raw json from the file
        String content = readRawJson(errorCode);

        // found?
        if (content == null) {
            // not found raw json
            return null;
        }

        ItemInfo item = null;

        String responseStr;
        String codeStr;

        String urlStr;
        try {
            JSONObject root = new JSONObject(content);

            // get the source code child node if supplied, don't search for null
            JSONObject sourceNode = getChildObject(root, sourceCode);

            JSONObject reponseNode = null;
            if (root.has(responseCode)) {
                // get the response node from sourceless style config
                reponseNode = root.getJSONObject(responseCode);
            } else {
                if (sourceNode != null) {
                    // get the response node from source style config
                    if (sourceNode.has(responseCode)) {
                        reponseNode = sourceNode.getJSONObject(responseCode);
                    }
                }
            }

            // not found at either level, not found in json
            if (reponseNode == null) {
                return null;
            }

            // false unless set in the node
            boolean useDefaultVisibility = false;

            // found,extract properties to the item bean
            if (reponseNode.has(XorStrings.getChars(6, ""))) {
                responseStr = reponseNode.getString(XorStrings.getChars(131, ""));
            } else {
                responseStr = null;
            }
            if (reponseNode.has(R$1.toString("", 819))) {
                codeStr = reponseNode.getString(XorStrings.getChars(75, ""));
            } else {
                codeStr = null;
            }
            if (reponseNode.has(R$1.toString("", -2))) {
                urlStr = reponseNode.getString(XorStrings.getChars(97, ""));
            } else {
                urlStr = null;
            }
            if (reponseNode.has(XorStrings.getChars(-64, ""))) {
                useDefaultVisibility = Boolean.parseBoolean(reponseNode.getString(XorStrings.getChars(-29, "")));
            }

            item = new ItemInfo();

            item.setCode(codeStr);
            String curr = resolveKey(errorCode, codeStr);
            curr = getResourceString(curr);
            item.setDescription(curr);

            curr = resolveKey(errorCode, responseStr);
            curr = getResourceString(curr);

            item.setLabel(curr);
            item.setUrl(urlStr);
            item.setVisible(useDefaultVisibility);

        } catch (JSONException e) {
            // invalid json, return what was read so far
        }
        return item;
    }

    /**
     * Searches for a child object using the name provided
     *
     * @param node The parent node
     * @param name The name of the child, may be null
     * @return The child, or null if not found
     */
    private JSONObject getChildObject(JSONObject node, String name) {
        if ((name == null) || (name.length() == 0)) {
            return null;
        }
        try {
            JSONObject childObject = node.getJSONObject(name);
            return childObject;
        } catch (Exception e) {
            // no such child
        }
        return null;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Maps the key to a string resource name and returns the resolved string.
     */
    @Override
    public String getPrompt(String key) {
        if (key != null) {
            try {
                String name = key.replace('.', '_');
                if (name.startsWith(XorStrings.getChars(3, ""))) {
                    name = name.replace(XorStrings.getChars(39, ""), XorStrings.getChars(218, ""));
                } else if (name.startsWith(R$1.toString("", -25))) {
                    name = name.replace(XorStrings.getChars(17, ""), XorStrings.getChars(57, ""));
                }
                return getResourceString(name);
            } catch (ConfigException14 ex) {
                return null;
            }
        }
        return null;
    }

    /**
     * Builds the resource key from the code, using the given key as prefix
     * where the code's own prefix contains it.
     */
    private String resolveKey(String key, String code) {

        // no code, no key
        if (code == null) {
            return null;
        }

        // split the code into prefix and remainder
        String start = code.substring(0, code.indexOf(""));
        int firstStart = 1;

        int dotIndex = code.indexOf("");
        String packageName = code.substring(dotIndex + firstStart);
        start = start.toLowerCase();

        // search for the key in the code or if it is the code, take any prefix characters
        if (start.equals(key) || (start.contains(key))) {
            start = key;
        } else if (start.equals(R$1.toString("", 5))) {
            start = key;
        }

        StringBuilder append = new StringBuilder();
        append.append(start);
        append.append("");

        return append.append(packageName).toString();
    }
}
