/*
 * Mutable bean for one selectable option: an id, the text shown for it and a selected flag. The
 * flag is a primitive boolean read through isSelected, so it is false until setSelected(true) is
 * called.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

public class QueryOptions implements Serializable {

    private String optionId;
    private String optionText;
    private boolean selected;

    public String getOptionId() {
        return optionId;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public String getOptionText() {
        return optionText;
    }

    public void setOptionText(String optionText) {
        this.optionText = optionText;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
