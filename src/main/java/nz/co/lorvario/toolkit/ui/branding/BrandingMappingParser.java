package nz.co.lorvario.toolkit.ui.branding;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the branding mapping that the branding API sends: a JSON object whose parts map resource
 * names to the files and values of the brand.
 */
public class BrandingMappingParser {

    /**
     * @param json the mapping as sent
     * @return the mapping, empty when there is none
     */
    public JSONObject parse(String json) throws JSONException {
        if (json == null || json.trim().isEmpty()) {
            return new JSONObject();
        }
        return new JSONObject(json);
    }
}
