/*
 * Reads numbered account entries from the running activity's default shared preferences.
 */
package com.dalvolor;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class DalvoLorPreferences {

	/**
	 * Needs a created activity when constructed.
	 */
	private SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(DalvoLorActivity.instance());

	public static DalvoLorPreferences instance() {
		return new DalvoLorPreferences();
	}

	public int getDefaultAccountIndex() {
		return mPrefs.getInt("default_account", 0);
	}

	public int getAccountCount() {
		int count = 0;
		// Stops at the first missing username index: keys 0 and 1 give 2, but deleting 0 gives 0.
		while (mPrefs.contains("username_" + count)) {
			count++;
		}
		return count;
	}

	public String getAccountUsername(int n) {
		return mPrefs.getString("username_" + n, null);
	}

	public String getAccountPassword(int n) {
		return mPrefs.getString("password_" + n, null);
	}

	public void deleteAccount(int n) {
		// Removes both keys of one index; other indices keep their numbers.
		mPrefs.edit().remove("username_" + n).remove("password_" + n).commit();
	}
}
