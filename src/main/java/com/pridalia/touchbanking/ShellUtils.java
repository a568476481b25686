package com.pridalia.touchbanking;

import android.content.Context;
import android.content.pm.PackageManager;

import com.android.volley.R$1;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.security.MessageDigest;

/** Utility class implementing various shell-related tasks. */
public class ShellUtils {

	/**
	 * Reads data from an input stream.
	 * 
	 * @param is
	 *            an input stream
	 * @return data
	 */
	@SuppressWarnings("resource")
	public static String readStream(InputStream is) {
		StringBuilder sb = new StringBuilder();
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		String line = null;

		try {
			try {
				while ((line = reader.readLine()) != null) {
					sb.append(line).append("\n");
				}
			} finally {
				if (reader != null) {
					reader.close();
				}
			}
		} catch (IOException ex) {
		}

		return sb.toString();
	}

	/** Runs a command and returns its standard output, or null on failure. */
	public static String runCommand(String cmd) {
		try {
			Process proc = Runtime.getRuntime().exec(cmd);
			String output = readStream(proc.getInputStream());
			proc.destroy();
			return output;
		} catch (IOException e) {
			new StringBuilder().append(XorStrings.getChars(115, "")).append(e.getMessage()).toString();
		}
        return null;
	}

	/**
	 * Computes a formatted digest for data.
	 * 
	 * @param data
	 *            the data
	 * @return formatted digest, or null on failure
	 */
	public static String computeDigest(byte[] data) {
		try {
			MessageDigest md = MessageDigest.getInstance(XorStrings
					.getChars(-18, ""));
			md.update(data);
			return formatBytes(md.digest());
		} catch (Throwable t) {
		}
        return null;
	}

	/**
	 * Checks whether the application has the specified permission.
	 * 
	 * @param perm
	 *            the permission
	 * @param c
	 *            the context
	 * @return whether or not the app has the permission
	 */
	public static boolean hasPermission(String perm, Context c) {
		try {
			return c.checkCallingOrSelfPermission(perm) == PackageManager.PERMISSION_GRANTED;
		} catch (PermissionCheckException e) {
			return false;
		}
	}

	/**
	 * Returns the first line of a string.
	 * 
	 * @param string
	 *            the text to examine
	 * @return first line of the text
	 */
	public static String firstLine(String string) {
		if (string == null)
			return null;

		String[] lines = string.split("\n");
		if (lines == null || lines.length < 1)
			return null;

		return lines[0];
	}
	
	/** Formats the bytes, read as an unsigned number, with an encoded format pattern. */
	public static String formatBytes(byte[] bytes) {
		BigInteger bi = new BigInteger(1, bytes);
		return String.format(R$1.toString("", 161), bi);
	}
}
