package com.pridalia.touchbanking;

import com.google.gson.annotations.SerializedName;

/**
 * A class containing metadata about an image
 */
public class ImageInfo {

    /**
     * The annotation fixes the JSON key, so renaming the field keeps the wire format unchanged.
     */
    @SerializedName("imageId") private String imageId;

    /**
     * Create a new ImageInfo instance with a known image identifier
     * @param imageId the image's identifier
     */
    public ImageInfo(String imageId) {
        this.imageId = imageId;
    }

    /**
     * Get the identifier associated with this image
     * @return the image's identifier
     */
    public String getImageId() {
        return this.imageId;
    }
}
