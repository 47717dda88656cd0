/*
 * Hosts a settings fragment and exposes the running activity through a static reference that lives
 * between onCreate and onDestroy.
 */
package com.dalvolor;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public class DalvoLorActivity extends FragmentActivity {

	private static DalvoLorActivity instance;

	public static boolean isInstanciated() {
		return instance != null;
	}

	public static DalvoLorActivity instance() {
		return instance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		if (savedInstanceState == null) {
			// Skipped on recreation, when the fragment manager restores the fragment itself;
			// adding again would stack a duplicate.
			getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SettingsFragment()).commit();
		}
	}

	@Override
	protected void onDestroy() {
		instance = null;
		super.onDestroy();
	}

	public void exit() {
		finish();
	}
}
