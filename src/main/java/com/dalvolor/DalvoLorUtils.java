/*
 * Dumps the logcat buffer into a plain-text send intent addressed to the given email.
 */
package com.dalvolor;

import java.util.Scanner;

import android.content.Context;
import android.content.Intent;

public class DalvoLorUtils {

	public static void collectLogs(Context context, String email) {
		String log = "";
		try {
			// The \A delimiter makes next() return the whole output as one token.
			log = new Scanner(Runtime.getRuntime().exec("logcat -d").getInputStream()).useDelimiter("\\A").next();
		} catch (Exception e) {
		}
		context.startActivity(new Intent(Intent.ACTION_SEND).setType("text/plain")
				.putExtra(Intent.EXTRA_EMAIL, new String[] { email }).putExtra(Intent.EXTRA_TEXT, log));
	}
}
