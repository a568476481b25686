/*
 * Mutable holder for one item: a visibility flag plus label, description, URL and code strings,
 * each set and read through plain accessors with no validation or defaults beyond Java's.
 */
package com.pridalia.touchbanking;

public class ItemInfo {

    private final static String TAG = ItemInfo.class.getSimpleName();

    /**
     * Defaults to false until setVisible is called; the string fields default to null.
     */
    private boolean visible;
    private String label;
    private String description;
    private String url;
    private String code;

    public void setLabel(String value) {
        this.label = value;
    }
    public void setVisible(boolean value) {
        this.visible = value;
    }
    public boolean isVisible() {
        return this.visible;
    }
    public String getLabel() {
        return this.label;
    }
    public void setDescription(String value) {
        this.description = value;
    }
    public String getDescription() {
        return this.description;
    }
    public void setUrl(String value) {
        this.url = value;
    }
    public String getUrl() {
        return this.url;
    }
    public void setCode(String value) {
        this.code = value;
    }
    public String getCode() {
        return this.code;
    }
}
