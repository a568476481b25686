package com.pridalia.touchbanking;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a list of {@link FeatureEntry} objects and methods for querying
 * it for features and links.
 */
public class FeatureList {

    @SuppressWarnings("CanBeFinal")
    @SerializedName("properties")
    private List<FeatureEntry> features;

    public FeatureList() {
        features = new ArrayList<>();
    }

    public FeatureList(List<FeatureEntry> features) {
        this.features = features;
    }

    /**
     * Searches for the given feature in the specified list.
     *
     * @param feature feature to search for
     * @param features list of features to search within
     * @return the first entry whose feature matches, ignoring case, otherwise null
     */
    public static FeatureEntry findFeature(String feature, List<FeatureEntry> features) {
        for (FeatureEntry featureEntry: features) {
            if (featureEntry.getFeature().equalsIgnoreCase(feature)) {
                return featureEntry;
            }
        }
        return null;
    }

    /**
     * Searches for a {@link FeatureLink} within a list of {@link FeatureLink} by
     * relation.
     *
     * @param relation relation to find
     * @param links link to find within
     * @return a {@link FeatureLink} with the first matching reference, otherwise
     * returns null
     */
    public static FeatureLink findLink(String relation, List<FeatureLink> links) {
        if (links != null) {
            for (FeatureLink link: links) {
                if (link.getRelation().equalsIgnoreCase(relation)) {
                    return link;
                }
            }
        }
        return null;
    }

    /**
     * Returns a list of features
     */
    public List<FeatureEntry> getFeatures() {
        return features;
    }

    public static class FeatureEntry {

        @SuppressWarnings("CanBeFinal")
        @SerializedName("feature")
        private String feature;

        @SuppressWarnings("CanBeFinal")
        @SerializedName("enablement")
        private String enablement;

        @SuppressWarnings("CanBeFinal")
        @SerializedName("links")
        private List<FeatureLink> links = new ArrayList<>();

        public FeatureEntry(String feature, String enablement, List<FeatureLink> links) {
            this.feature = feature;
            this.enablement = enablement;
            this.links = links;
        }

        public String getFeature() {
            return feature;
        }

        public List<FeatureLink> getLinks() {
            return links;
        }

        public String getEnablement() {
            return enablement;
        }
    }


    /**
     * {@link FeatureLink} represents the relation and reference links provided
     * in a feature linking list.
     */
    public static class FeatureLink {

        @SerializedName("rel")
        private String relation;

        @SerializedName("href")
        private String href;

        public FeatureLink(String relation, String href) {
            this.relation = relation;
            this.href = href;
        }

        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }

        public String getRelation() {
            return relation;
        }

        public void setRelation(String relation) {
            this.relation = relation;
        }
    }
}
