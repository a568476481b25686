package com.pridalia.common.dto;

import java.io.Serializable;

/** Date as the web service sends it; dates order by their text, which the service writes year first. */
public class CEDate implements Serializable, Comparable<CEDate> {
    private static final long serialVersionUID = 1L;

    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int compareTo(CEDate other) {
        String mine = value != null ? value : "";
        String theirs = other != null && other.value != null ? other.value : "";
        return mine.compareTo(theirs);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CEDate && compareTo((CEDate) o) == 0;
    }

    @Override
    public int hashCode() {
        return value != null ? value.hashCode() : 0;
    }

    @Override
    public String toString() {
        return value;
    }
}
