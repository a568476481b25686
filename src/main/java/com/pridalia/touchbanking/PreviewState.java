/*
 * Holds the preview list and two flags. hasList is set by setPreviews. allLoaded is recomputed by
 * setPreviews and attachBitmap and is true only when every message has a bitmap. isComplete needs
 * both flags, and reset clears the list and the flags.
 */
package com.pridalia.touchbanking;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * In app message preview state.
 */
public class PreviewState {

    private List<InAppMessage> previews = new ArrayList<>();

    private boolean allLoaded;
    private boolean hasList;

    public List<InAppMessage> getPreviews() {
        return previews;
    }

    /**
     * Ids match case-insensitively; an empty list leaves allLoaded true.
     */
    public void attachBitmap(String messageId, Bitmap result) {
        allLoaded = true;
        for (InAppMessage preview : previews){
            if (messageId.equalsIgnoreCase(preview.getMessageId())){
                preview.setBitmap(result);
            }
            if (preview.getBitmap() == null) allLoaded = false;
        }
    }

    public void setPreviews(List<InAppMessage> previews) {
        // The caller's list is kept by reference, not copied.
        this.previews = previews;
        hasList = true;
        allLoaded = true;
        for (InAppMessage preview: this.previews){
            if (preview.getBitmap() == null) allLoaded = false;
        }
    }

    public boolean isComplete() {
        try {
            return hasList && allLoaded;
        } catch (PreviewStateException e){
            return false;
        }
    }

    public boolean isListSet() {
        return hasList;
    }

    public void reset(){
        previews = new ArrayList<>();
        hasList = false;
        allLoaded = false;
    }
}
