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

    private transient String firstImage;
    private transient String secondImage;

    public void setFirstImage(String imageId) {
        this.firstImage = imageId;
    }

    public void setSecondImage(String imageId) {
        this.secondImage = imageId;
    }

    /**
     * @return The id of the uploaded front image.
     */
    public String getFirstImage() {
        return firstImage;
    }

    /**
     * @return The id of the uploaded back image.
     */
    public String getSecondImage() {
        return secondImage;
    }
}
