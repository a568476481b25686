/*
 * Builds a text summary of the first sensor calibration transform of each camera whose supported
 * hardware level is FULL or LEVEL_3. It adds that summary to the report on Lollipop and later.
 * getCameraSummary wraps the entries in braces, and check turns any exception it throws into a
 * result holding the exception's message.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;

import com.android.volley.R$1;

public class CameraInfoCollector implements SecurityCheck {
	private final String getCameraSummary(Context cameracontext)
			throws CameraAccessException {
		String returnString = "";
		try {
			CameraManager manager = (CameraManager) cameracontext
					.getSystemService(StringDecoder.getChars(22, ""));
			
			returnString = "{";
			
			// Entries are labelled by the index i, not the camera id string, so labels follow the
			// order getCameraIdList returns.
			for (int i = 0; i < manager.getCameraIdList().length; i++) {
				
				String cameraId = manager.getCameraIdList()[i];
				
				CameraCharacteristics characteristics = Integer.parseInt("0") != 0 ? null
						: manager.getCameraCharacteristics(cameraId);
				
				Integer hardwareLevel = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
				
				if(hardwareLevel !=null){
					int data = hardwareLevel;
					
					// only full and level-3 devices are reported
					if ((data == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL) || (hardwareLevel.intValue() == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_3))
					{
						String transform1string = String
								.valueOf(characteristics.get(CameraCharacteristics.SENSOR_CALIBRATION_TRANSFORM1));
						
						// A camera whose transform text equals a coded string adds no entry.
						if (!transform1string.equals(R$1.toString("", 5)))
						{
							StringBuilder builder = new StringBuilder();
							String quote = null;
							if (Integer.parseInt("0") == 0) {
								builder.append(returnString);
								quote = "'";
							}
							// Each entry is a quote, the index, a coded separator, the transform
							// text and a coded terminator, appended to the text built so far.
							returnString = builder.append(quote)
												.append(i)
												.append(StringDecoder.getChars(2773, ""))
												.append(transform1string)
												.append(StringDecoder.getChars(93, ""))
												.toString();
						}
					}
				}								
			}			
		}
		catch (ValidationException5 e) {
			return null;
		}

		// When no camera matches, the result is the empty string rather than "{}".
		if (returnString.equals("{"))
			return "";
		else
			return returnString + "}";
	}

	@Override
	public String getName() {
		return null;
	}

	@Override
	public void check(Context context, CheckReport report) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			try {
				report.addResult(StringDecoder.getChars(5, ""),
						getCameraSummary(context));
			} catch (Exception e) {
				// A failure is still reported, under a different key, with the exception message
				// as its value, and that message can be null.
				report.addResult(R$1.toString("", 5), e.getMessage());
			}
		}
	}
}
