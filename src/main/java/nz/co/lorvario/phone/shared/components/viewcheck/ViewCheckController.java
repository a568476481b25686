/*
 * Holds a check's front and back images, a text for each side to show when that side has no image,
 * and a flipped flag, all read through the getters. The image setters recycle any bitmap they
 * replace. A bitmap handed in therefore belongs to this object and is freed by the next set or by
 * recycleBitmaps.
 */
package nz.co.lorvario.phone.shared.components.viewcheck;

import android.graphics.Bitmap;

import com.pridalia.touchbanking.ItemInfo;

public abstract class ViewCheckController {
    private Bitmap frontBitmap;
    private Bitmap backBitmap;
    public String frontText;
    public String backText;
    /**
     * The fragment reads this to decide whether to offer the flip menu.
     */
    public boolean flipped = false;

    /**
     * A recycled bitmap can no longer be drawn, so any view still showing one must be given
     * something else first.
     */
    public void recycleBitmaps() {
        if (frontBitmap != null) {
            frontBitmap.recycle();
            frontBitmap = null;
        }

        if (backBitmap != null) {
            backBitmap.recycle();
            backBitmap = null;
        }

        System.gc();
        System.runFinalization();
    }

    /**
     * Clears the previous check's images and messages before a new check is loaded.
     */
    public void reset() {
        // flipped is left unchanged.
        recycleBitmaps();
        frontText = null;
        backText = null;
    }

    public void setFrontBitmap(Bitmap newFrontBitmap) {
        // A null argument is ignored and keeps the current image. Only recycleBitmaps or reset
        // clear it.
        if (newFrontBitmap != null) {
            if (frontBitmap != null) {
                frontBitmap.recycle();
            }

            frontBitmap = newFrontBitmap;
        }
    }

    public void setBackText(String backText) {
        try{
            this.backText = backText;
        }catch (ViewCheckControllerException e) {
        }
    }

    public Bitmap getFrontBitmap() {
        return frontBitmap;
    }

    public void setBackBitmap(Bitmap newBackBitmap) {
        if (newBackBitmap != null) {
            if (backBitmap != null) {
                backBitmap.recycle();
            }

            backBitmap = newBackBitmap;
        }
    }

    public void setFrontText(String frontText) {
        try {
            this.frontText = frontText;
        }catch (ViewCheckControllerException e) {
        }
    }

    public void setFlipped(boolean flipped) {
        try {
            this.flipped = flipped;
        }catch (ViewCheckControllerException e) {
        }
    }

    public String getFrontText() {
        return frontText;
    }

    public Bitmap getBackBitmap() {
        return backBitmap;
    }

    public String getBackText() {
        return backText;
    }

    public boolean isFlipped() {
        return flipped;
    }

    public interface DownloadImageCallback {
        void onImageDownloaded(Bitmap image, boolean isFlipped);

        void onDownloadFailed(ItemInfo item);
    }
}
