package com.pridalia.touchbanking;

/**
 * A label-description pair.
 */
public class LabeledText {
    /**
     * Both fields start null and stay null until their setters are called.
     */
    private String label;
    private String description;

    /**
     * Get a text label describing the included text
     * @return A text label describing the included text
     */
    public String getLabel() {
        // Returns null if setLabel has not been called.
        return label;
    }

    /**
     * Set a text label describing the included text
     * @param label A text label describing the included text
     */
    public void setLabel(String label) {
        try {
            this.label = label;
        } catch (ResponseBindingException e) {

        }
    }

    /**
     * Get the text to be displayed
     * @return The text to be displayed
     */
    public String getDescription() {
        return description;
    }

    /**
     * Set the text to be displayed
     * @param description The text to be displayed
     */
    public void setDescription(String description) {
        try {
            this.description = description;
        } catch (ResponseBindingException e) {

        }
    }
}
