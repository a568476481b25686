// Stand-in for a missing piece of the capture SDK in com.lanlazo.misnap, which no registry serves.
package com.lanlazo.misnap.camera;

/**
 * A camera preview size in pixels.
 */
public class PreviewSize {
    public final int width;
    public final int height;

    public PreviewSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
