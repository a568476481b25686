package com.pridalia.touchbanking;

import java.util.UUID;

public final class RequestTag {

    private String uniqueId;

    /**
     * Create a new tag with a unique identifier
     */
    public RequestTag() {
        // Appending System.nanoTime() to a random UUID makes two tags sharing an id even less
        // likely.
        uniqueId = UUID.randomUUID().toString() + "-" + System.nanoTime();
    }

    /**
     * Get the unique identifier associated with this request
     * @return the unique identifier associated with this request
     */
    public String getUniqueId() {
        return this.uniqueId;
    }
}
