/*
 * Checks a runtime permission through checkSelfPermission on Android M and later; on older
 * versions every permission counts as granted, as they are granted at install.
 */
package com.pridalia.touchbanking;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

public class PermissionChecker {

	public static final int PERMISSION_REQUEST_CODE = 5;
	
	public interface PermissionCallback {
		public void onRequestPermissionsResult2(int requestCode, String permissions[], int[] grantResults);
	}

	public static boolean hasPermission(Activity activity, String permission) {
		
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				int check = activity.checkSelfPermission(permission);
				return (check == PackageManager.PERMISSION_GRANTED);
			} else {
				return true;
			}
		}
		catch(PermissionCheckException2 e){
			return false;
		}
	}
}
