/*
 * Immutable holder for an opened legacy camera, together with the index, facing and sensor
 * orientation read when it was opened.
 */
package com.zenrivik.camera;

import android.hardware.Camera;

/**
 * An opened legacy camera with its facing and sensor orientation.
 */
public final class OpenCamera {

    private final int index;
    private final Camera camera;
    private final int facing;
    private final int orientation;

    public OpenCamera(int index, Camera camera, int facing, int orientation) {
        this.index = index;
        this.camera = camera;
        this.facing = facing;
        this.orientation = orientation;
    }

    public Camera getCamera() {
        return camera;
    }

    public int getFacing() {
        return facing;
    }

    public int getOrientation() {
        return orientation;
    }

    @Override
    public String toString() {
        // Facing and orientation are printed as raw numbers.
        return "Camera #" + index + " : " + facing + ',' + orientation;
    }
}
