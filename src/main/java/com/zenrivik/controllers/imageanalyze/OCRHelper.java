/*
 * Converts OCR geometry between the live video frame, the screen and the full-resolution still
 * image, using sizes and ratios held in static fields of CameraConfigurationManager and
 * CameraManagerController. A detected rectangle can be scaled to screen space and packed into a
 * Bundle with four corner-quad arrays, then read back with bundleToRect.
 * calculateVideoStillMatRatio stores still-to-video factors in scaleWidth and scaleHeight. It and
 * resizeImageForImageView also write back into the shared camera configuration, so results depend
 * on call order.
 */
package com.zenrivik.controllers.imageanalyze;

import android.graphics.Matrix;
import android.graphics.Point;
import android.os.Bundle;

import com.zenrivik.intent.CaptureIntent;

import org.opencv.core.Mat;
import org.opencv.core.Rect;

public class OCRHelper {

	private static final int VIRTUAL_WIDTH = 480;
	private static final int VIRTUAL_HEIGHT = 320;
	private static final float videoAR = (float) CameraConfigurationManager.videoResolutionWidth
			/ (float) CameraConfigurationManager.videoResolutionHeight;

	private static Matrix tranMatrix;
	/**
	 * scaleWidth and scaleHeight are overwritten by each calculateVideoStillMatRatio call that
	 * passes its null check, so readers see the factors from the most recent call.
	 */
	public static float scaleWidth;
	public static float scaleHeight;

	public static Bundle rectToBundle(Rect rect, float[] inferiorLeftQuad,
			float[] inferiorRightQuad, float[] superiorLeftQuad,
			float[] superiorRightQuad) {
		if (rect == null)
			return null;
		Bundle b = new Bundle();
		float screenAndVideoRatioWidth = CameraConfigurationManager.screenAndVideoRatioWidth;
		float screenAndVideoRatioHeight = CameraConfigurationManager.screenAndVideoRatioHeight;
		// Scales the caller's Rect in place, so it holds screen coordinates afterwards; the casts
		// truncate, e.g. x 101 with a ratio of 1.5 gives 151.
		rect.x = (int) (rect.x * screenAndVideoRatioWidth);
		rect.y = (int) (rect.y * screenAndVideoRatioHeight);
		rect.width = (int) (rect.width * screenAndVideoRatioWidth);

		b.putInt("x", rect.x);
		b.putInt("y", rect.y);
		b.putInt("width", rect.width);

		b.putFloatArray("INTENT_CHECK_QUADS_BOTTOM_LEFT", inferiorLeftQuad);
		b.putFloatArray("INTENT_CHECK_QUADS_BOTTOM_RIGHT", inferiorRightQuad);
		b.putFloatArray("INTENT_CHECK_QUADS_TOP_LEFT", superiorLeftQuad);
		b.putFloatArray("INTENT_CHECK_QUADS_TOP_RIGHT", superiorRightQuad);
		return b;
	}

	/**
	 * Fits the video aspect ratio to the screen along the video's longer side; for 1280x720 video,
	 * a screen width of 1920 and a width ratio of 0.5, the width becomes 960 and the height
	 * 960*720/1280 = 540.
	 */
	public static Point resizeImageForImageView() {
		int width = CameraConfigurationManager.videoResolutionWidth;
		int height = CameraConfigurationManager.videoResolutionHeight;

		int tmpWidth = -1;
		int tmpHeight = -1;

		if (height > width) {
			tmpHeight = (int) (CameraConfigurationManager.screenResolution.y * CameraConfigurationManager.screenAndVideoRatioHeight);
			// Writes the scaled height back into the shared screen resolution, so later readers
			// see it and a second call scales the already-scaled value.
			CameraConfigurationManager.screenResolution.y = tmpHeight;
			tmpWidth = (int) (tmpHeight * ((float) width / (float) height));
		} else if (width > height) {
			tmpWidth = (int) (CameraConfigurationManager.screenResolution.x * CameraConfigurationManager.screenAndVideoRatioWidth);
			CameraConfigurationManager.screenResolution.x = tmpWidth;
			tmpHeight = (int) (tmpWidth * ((float) height / (float) width));
		} else if (height == width) {
			// A square video leaves the screen size as it is.
			tmpHeight = CameraConfigurationManager.screenResolution.y;
			tmpWidth = CameraConfigurationManager.screenResolution.x;
		}
		return new Point(tmpWidth, tmpHeight);
	}

	public static Rect bundleToRect(Bundle bundle) {
		if (bundle == null)
			return null;

		// Bundle.getInt returns 0 for any key that is absent.
		int x = bundle.getInt("x");
		int y = bundle.getInt("y");
		int width = bundle.getInt("width");
		int height = bundle.getInt("height");
		return new Rect(x, y, width, height);
	}

	public static Matrix getTransformationMatris() {
		return tranMatrix;
	}

	/**
	 * Updates the still/video scale factors and returns the bounding
	 * rectangle scaled to the still image.
	 * 
	 * @param rect
	 *            bounding rectangle in video coordinates
	 * @param stillMat
	 *            still image
	 * @param docType
	 *            reference width the rectangle was measured against
	 * @param mRgba
	 *            video frame
	 * @return scaled bounding rectangle
	 */
	public static Rect calculateVideoStillMatRatio(Rect rect, final Mat stillMat,
			int docType, Mat mRgba) {

		// mRgba is read only on the non-TEST path, so it may be null when the session type is
		// TEST.
		if (rect == null || stillMat == null) {
			return null;
		}

		Rect scaledRect = new Rect();
		if (CameraManagerController.sessionType == CaptureIntent.SessionType.TEST) {
			if (CameraManagerController.imageType == CaptureIntent.TISDocumentType.FULL_PAGE
					|| CameraManagerController.sessionType == CaptureIntent.SessionType.PORTRAIT) {

				// The swap into portrait order stays in the shared configuration for every later
				// reader.
				if (CameraConfigurationManager.videoResolutionWidth > CameraConfigurationManager.videoResolutionHeight) {
					int temp = CameraConfigurationManager.videoResolutionHeight;
					CameraConfigurationManager.videoResolutionHeight = CameraConfigurationManager.videoResolutionWidth;
					CameraConfigurationManager.videoResolutionWidth = temp;
				}

				scaleHeight = 1.0f * stillMat.height()
						/ (1.0f * CameraConfigurationManager.videoResolutionHeight) * 1.0f;
				scaleWidth = 1.0f * stillMat.width()
						/ (1.0f * CameraConfigurationManager.videoResolutionWidth) * 1.0f;

				// The rectangle is scaled by still width over docType rather than by the scale
				// factors; e.g. still width 2400 and docType 800 give ratio 3, so x 50 becomes
				// 150.
				float ratio = stillMat.width() / (1.0f * docType);

				scaledRect.x = (int) (rect.x * ratio);
				scaledRect.y = (int) (rect.y * ratio);
				scaledRect.width = (int) (rect.width * ratio);
				scaledRect.height = (int) (rect.height * ratio);

			} else {
				// Crosses the axes as if the video were rotated a quarter turn against the still;
				// e.g. a 3000x4000 still with 1280x720 video gives scaleWidth 3000/720 ≈ 4.17 and
				// scaleHeight 4000/1280 = 3.125.
				scaleWidth = (1.0f * stillMat.width())
						/ (1.0f * CameraConfigurationManager.videoResolutionHeight) * 1.0f;
				scaleHeight = (1.0f * stillMat.height())
						/ (1.0f * CameraConfigurationManager.videoResolutionWidth) * 1.0f;

				scaledRect.x = (int) (rect.x * scaleWidth);
				scaledRect.y = (int) (rect.y * scaleHeight);
				scaledRect.width = (int) (rect.width * scaleWidth);
				scaledRect.height = (int) (rect.height * scaleHeight);
			}

			return scaledRect;
		}

		// Outside TEST sessions, the factors come from the actual frame Mat and the same rect
		// object is returned unscaled.
		scaleWidth = 1.0f * stillMat.width() / (mRgba.width() * 1.0f);
		scaleHeight = 1.0f * stillMat.height() / (mRgba.height() * 1.0f);
		return rect;

	}
}
