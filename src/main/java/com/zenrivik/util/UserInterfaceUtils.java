package com.zenrivik.util;

import android.graphics.PointF;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Geometry helpers of the capture views.
 */
public final class UserInterfaceUtils {

    private UserInterfaceUtils() {
    }

    /**
     * Sorts the points in place clockwise (in screen coordinates) by their angle around the center.
     */
    public static void sortPointsClockwise(PointF[] points, final PointF center) {
        Arrays.sort(points, new Comparator<PointF>() {
            @Override
            public int compare(PointF a, PointF b) {
                return Double.compare(Math.atan2(a.y - center.y, a.x - center.x),
                        Math.atan2(b.y - center.y, b.x - center.x));
            }
        });
    }
}
