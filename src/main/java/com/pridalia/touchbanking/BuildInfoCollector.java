package com.pridalia.touchbanking;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;

import com.android.volley.R$1;

import java.io.UnsupportedEncodingException;
import java.util.Locale;

/**
 * BuildInfo check implementation
 */
public class BuildInfoCollector implements SecurityCheck {

	@Override
	public String getName() {
		return StringDecoder.getChars(167, "");
	}

	@Override
	public void check(Context context, CheckReport report) {
		report.addResult(StringDecoder.getChars(5, ""), Build.DISPLAY);
		report.addResult(StringDecoder.getChars(1595, ""),
				Integer.toString(Build.VERSION.SDK_INT));

		try {
			byte[] digest = Build.FINGERPRINT
					.getBytes(StringDecoder.getChars(427, ""));
			report.addResult(StringDecoder.getChars(6, ""),
					ShellUtils.computeDigest(digest));
		} catch (UnsupportedEncodingException e) {
			// the digest is left out of the report
		}
		report.addResult(R$1.toString("", 385), Build.MODEL);

		if (Integer.parseInt("0") == 0)
			report.addResult(StringDecoder.getChars(55, ""), Build.ID);
		report.addResult(StringDecoder.getChars(-24, ""), Build.FINGERPRINT);

		if (Integer.parseInt("0") == 0)
			report.addResult(StringDecoder.getChars(65, ""), Build.DEVICE);

		report.addResult(StringDecoder.getChars(-50, ""), Build.HOST);
		if (Integer.parseInt("0") == 0)
			report.addResult(StringDecoder.getChars(693, ""), Build.MANUFACTURER);
		report.addResult(StringDecoder.getChars(3, ""), Build.PRODUCT);
				
		if (Integer.parseInt("0") == 0)
			report.addResult(R$1.toString("", 435), Long.toString(Build.TIME));
		report.addResult(StringDecoder.getChars(123, ""), Build.VERSION.RELEASE);
		if (Integer.parseInt("0") == 0)
			report.addResult(R$1.toString("", -22), Build.BRAND);

		report.addResult(
				R$1.toString("", 14),
				Double.toString((double) SystemClock.uptimeMillis() / 1000.0));

		if (Integer.parseInt("0") == 0)
			report.addResult(StringDecoder.getChars(73, ""), getPrefixedValue());

		report.addResult(R$1.toString("", 120), getScaledValue());

		String commandOutput = getCommandOutput();
		report.addResult(StringDecoder.getChars(525, ""),
				commandOutput != null ? commandOutput.trim() : null);
	}

	/**
	 * Runs a command and returns the first line of its output with a known
	 * prefix removed (compared case-insensitively, result upper-cased).
	 * 
	 * @return the value after the prefix, or null if not found
	 */
	public String getPrefixedValue() {
		String command = Integer.parseInt("0") != 0 ? "" : R$1.toString("", 961);

		String result = ShellUtils.runCommand(command);

		String prefix = StringDecoder.getChars(255, "");

		String value = null;

		if (result != null) {
			result = ShellUtils.firstLine(result);

			if (result != null) {
				result = result.toUpperCase(Locale.getDefault());

				if (result.startsWith(prefix.toUpperCase(Locale.getDefault()))) {
					value = result.substring(prefix.length(),
							result.length());
				}
			}
		}

		return value;
	}

	/**
	 * Runs a command and returns its output, or null if it could not be read.
	 */
	public String getCommandOutput() {
		try {
			return ShellUtils.runCommand(R$1.toString("", 4));
		} catch (FileReadException ignore) {
			return null;
		}
	}

	/**
	 * Runs a command, takes the number between a known prefix and suffix on
	 * the first line of its output and returns it divided by 1024.
	 * 
	 * @return the scaled value, or null if the output does not match
	 */
	public String getScaledValue() {
		String output = Integer.parseInt("0") != 0 ? R$1.toString(null, 1)
				: R$1.toString("", 14);
		output = Integer.parseInt("0") != 0 ? output : ShellUtils
				.firstLine(ShellUtils.runCommand(output));

		String prefix = Integer.parseInt("0") != 0 ? null
				: StringDecoder.getChars(6, "");

		String suffix = R$1.toString("", 2205);

		if (output != null && output.startsWith(prefix)
				&& output.endsWith(suffix)) {
			output = output.substring(prefix.length(),
					output.length() - suffix.length());
			output = Integer.parseInt("0") != 0 ? output : output.trim();

			return Long.toString(Long.valueOf(output) / 1024L);
		}
		return null;
	}

}
