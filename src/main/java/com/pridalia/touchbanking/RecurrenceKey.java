/*
 * Value key pairing a transfer id with its recurrence string; Gson fills both fields from the JSON
 * names id and recurrence, and equals and hashCode both use the two fields, so equal keys collide
 * correctly in hash collections.
 */
package com.pridalia.touchbanking;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/*
Identifies a transfer by its id and recurrence.
 */
public class RecurrenceKey implements Serializable {

    /**
     * The transfer identifier
     */
    @SerializedName("id")
    private String id = null;

	/**
     * The recurrence value
     */
    @SerializedName("recurrence")
    private String recurrence = null;

    public String getRecurrence() { return recurrence; }

    public String getId() { return id; }

    @Override
    public boolean equals(Object obj) {
        boolean result = false;

        if (this == obj) {
            result = true;
        } else if (obj == null) {
            result = false;
        } else if (getClass() != obj.getClass()) {
            result = false;
        } else {
            RecurrenceKey other = (RecurrenceKey) obj;
            // Null ids match only each other; when the ids differ, result stays false and
            // recurrence is never compared.
            if (id == null ? other.id == null : id.equals(other.id)) {
                if (recurrence == null) {
                    result = other.recurrence == null;
                }
                else {
                    result = recurrence.equals(other.recurrence);
                }
            }
        }

        return result;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 17;
        // Null fields hash as 0, so a key with both fields null gives 31 * (31 * 17 + 0) + 0 =
        // 16337.
        result = prime * result + ((id == null) ? 0 : id.hashCode());
        result = prime * result + ((recurrence != null) ? recurrence.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();

        // Places id and recurrence between fixed text fragments from EncodedStrings; a null field
        // is appended as the text null.
        builder.append(EncodedStrings.getChars(77, "")).append(this.id)
                .append(EncodedStrings.getChars(37, "")).append(this.recurrence)
                .append(EncodedStrings.getChars(1, ""));

        return builder.toString();
    }
}
