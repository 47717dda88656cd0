/*
 * Writes the "exit" flag into the default shared preferences of the given context.
 */
package com.dalvolor;

import android.content.Context;
import android.preference.PreferenceManager;

public class CustomPreferences {

	private Context mContext;

	public CustomPreferences(Context context) {
		mContext = context;
	}

	public void setExit(boolean exit) {
		// commit() writes synchronously before returning.
		PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("exit", exit).commit();
	}
}
