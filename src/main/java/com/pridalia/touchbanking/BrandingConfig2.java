/*
 * Holds a branding configuration of four string-to-string maps (colors, images, prompts, settings)
 * plus a last-update time, with Gson field names set by the SerializedName annotations. Setters
 * replace each field wholesale, getters return the stored reference, and equals and hashCode both
 * cover all five fields. toString lays the fields out one per line. toJson turns the maps into an
 * org.json object, leaving out the last-update time. Label and key strings come from
 * XorStrings.getChars and R$1.toString calls, not from literals.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BrandingConfig2 {
  @SerializedName("colors")
  private Map<String, String> colors = null;

  @SerializedName("images")
  private Map<String, String> images = null;

  @SerializedName("prompts")
  private Map<String, String> prompts = null;

  @SerializedName("settings")
  private Map<String, String> settings = null;

  @SerializedName("last-update-time")
  private String lastUpdateTime = null;

  public Map<String, String> getColors() {
    return colors;
  }

  public void setColors(Map<String, String> colors) {
    try {
      this.colors = colors;
    } catch (BrandingConfigException ex) {
      // ignored
    }
  }

  public Map<String, String> getImages() {
    return images;
  }

  public void setImages(Map<String, String> images) {
    try {
      this.images = images;
    } catch (BrandingConfigException ex) {
      // ignored
    }
  }

  public Map<String, String> getPrompts() {
    return prompts;
  }

  public void setPrompts(Map<String, String> prompts) {
    try {
      this.prompts = prompts;
    } catch (BrandingConfigException ex) {
      // ignored
    }
  }

  public Map<String, String> getSettings() {
    return settings;
  }

  public void setSettings(Map<String, String> settings) {
    try {
      this.settings = settings;
    } catch (BrandingConfigException ex) {
      // ignored
    }
  }

  public String getLastUpdateTime() {
    return lastUpdateTime;
  }

  public void setLastUpdateTime(String lastUpdateTime) {
    try {
      this.lastUpdateTime = lastUpdateTime;
    } catch (BrandingConfigException ex) {
      // ignored
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    BrandingConfig2 brandingConfig2 = (BrandingConfig2) o;
    // Two nulls count as equal; otherwise the maps' own equals decides, so two maps with the same
    // entries match whatever their implementation class.
    return (colors == null ? brandingConfig2.colors == null : colors.equals(brandingConfig2.colors))
        && (images == null ? brandingConfig2.images == null : images.equals(brandingConfig2.images))
        && (prompts == null ? brandingConfig2.prompts == null : prompts.equals(brandingConfig2.prompts))
        && (settings == null ? brandingConfig2.settings == null : settings.equals(brandingConfig2.settings))
        && (lastUpdateTime == null
            ? brandingConfig2.lastUpdateTime == null
            : lastUpdateTime.equals(brandingConfig2.lastUpdateTime));
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    // The seed is 17 and the multiplier is 31, with null adding 0, so an all-null instance hashes
    // to 17 times 31 to the fifth power, 486,695,567; non-null hashes may overflow and wrap, which
    // is still consistent with equals.
    int result = 17;
    result = prime * result + ((colors == null) ? 0 : colors.hashCode());
    result = prime * result + ((images == null) ? 0 : images.hashCode());
    result = prime * result + ((prompts == null) ? 0 : prompts.hashCode());
    result = prime * result + ((settings == null) ? 0 : settings.hashCode());
    result = prime * result + ((lastUpdateTime == null) ? 0 : lastUpdateTime.hashCode());
    return result;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // Each field is appended after its label and followed by a newline, and a null field prints as
    // the text null.
    sb.append(XorStrings.getChars(175, ""));

    sb.append(XorStrings.getChars(195, "")).append(colors).append("\n");
    sb.append(XorStrings.getChars(94, "")).append(images).append("\n");
    sb.append(XorStrings.getChars(-57, "")).append(prompts).append("\n");
    sb.append(R$1.toString("", 91)).append(settings).append("\n");
    sb.append(XorStrings.getChars(11, "")).append(lastUpdateTime).append("\n");
    sb.append(R$1.toString("", 146));
    return sb.toString();
  }

  /**
   * JSONObject.put throws JSONException, which is passed on to the caller; the last-update time is
   * never written.
   */
  public JSONObject toJson() throws JSONException {
    JSONObject config = new JSONObject();
    // Colors are skipped when null or empty, while the other three maps are written even when
    // empty, so an empty images map still yields an empty nested object.
    if (colors != null && !colors.isEmpty()) config.put(XorStrings.getChars(5, ""), new JSONObject(colors));
    if (images != null) config.put(R$1.toString("", 164), new JSONObject(images));
    if (prompts != null) config.put(R$1.toString("", 12), new JSONObject(prompts));
    if (settings != null) config.put(XorStrings.getChars(6, ""), new JSONObject(settings));
    return config;
  }
}
