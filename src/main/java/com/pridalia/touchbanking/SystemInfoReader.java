/*
 * Matches the file's first line against an encoded pattern and reports groups 1, 2 and 4, each
 * under one of two keys. Every error is swallowed, so results added before a failure stay.
 */
package com.pridalia.touchbanking;

import android.content.Context;

import com.android.volley.R$1;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Reads the first line of a system file and reports fields parsed from it. */
public class SystemInfoReader implements SecurityCheck {

	@Override
	public String getName() {
		return null;
	}
	
	@Override
	public void check(Context context, CheckReport report) {
		try {
			BufferedReader br = new BufferedReader(new FileReader(XorStrings
					.getChars(0xaf, "")), 256);
			String line = null;
			try {
				// An empty file gives null here; the matcher then throws, and the catch ends the
				// check.
				line = br.readLine();
			} finally {
				if (br != null) {
					br.close();
				}
			}

			Pattern regex = Pattern.compile(XorStrings.getChars(0x5d + 0x44,
					""));
			Matcher matches = regex.matcher(line);
			if (!matches.matches()) {
				return;
			}
			// With fewer than four groups in the pattern, group(4) would throw.
			if (matches.groupCount() < 4) {
				return;
			}

			// Values longer than 50 characters are cut and reported under another key.
			String type;
			String value = matches.group(1);
			// A 60-character value is cut to its first 50 and reported under the alternate key.
			if (value != null && value.length() > 50) {
				type = R$1.toString("", 0xd5);
				value = value.substring(0, 50);
			} else {

				type = XorStrings.getChars(0x8cf, "");
			}

			report.addResult(type, value);

			// Group 3 is matched but never reported.
			value = matches.group(2);
			if (value != null && value.length() > 50) {
				type = R$1.toString("", 0xab);
				value = value.substring(0, 50);
			} else {
				type = R$1.toString("", 0x08);
			}

			report.addResult(type, value);

			value = matches.group(4);
			if (value != null && value.length() > 50) {
				type = XorStrings.getChars(0x4b, "");
				value = value.substring(0, 50);
			} else {
				type = R$1.toString("", 0x723);
			}

			report.addResult(type, value);
		} catch (Throwable t) {
		}
	}
}
