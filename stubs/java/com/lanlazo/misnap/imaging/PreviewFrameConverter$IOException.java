// Stand-in for a missing piece of the capture SDK in com.lanlazo.misnap, which no registry serves.
package com.lanlazo.misnap.imaging;

/**
 * Unchecked exception that PreviewFrameConverter catches when a frame cannot be decoded.
 */
public class PreviewFrameConverter$IOException extends RuntimeException {
}
