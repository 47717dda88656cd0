/*
 * Robolectric tests that seed two stored accounts, start the settings activity and check what its
 * buttons and the log mailer do.
 */
package com.dalvolor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

	/**
	 * Same store the activity reads, so seeded accounts reach the screen.
	 */
	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

	DalvoLorActivity start() {
		prefs.edit().putString("username_0", "ann").putString("password_0", "a1")
				.putString("username_1", "bob").putString("password_1", "b2").commit();
		return Robolectric.setupActivity(DalvoLorActivity.class);
	}

	Intent click(int id) {
		DalvoLorActivity activity = start();
		activity.findViewById(id).performClick();
		// Each click must finish the activity and leave only the exit flag, so both accounts are
		// removed.
		assertTrue(activity.isFinishing());
		assertEquals("[exit]", prefs.getAll().keySet().toString());
		// Null when the click started no activity.
		return shadowOf(activity).getNextStartedActivity();
	}

	String text(Object view) {
		return ((TextView) view).getText().toString();
	}

	@Test
	public void settingsShowLastAccount() {
		DalvoLorActivity activity = start();
		// With accounts at indices 0 and 1, the screen shows index 1.
		assertEquals("bob", text(activity.findViewById(R.id.logout_username)));
		assertEquals("b2", text(activity.findViewById(R.id.logout_password)));
	}

	@Test
	public void signOutOpensLogout() {
		// Both the sign-out and the assistance buttons must behave alike.
		for (int id : new int[] { R.id.proceedlogout, R.id.runassistance }) {
			Intent next = click(id);
			// Defaults to true so a missing flag fails the check.
			assertFalse(prefs.getBoolean("exit", true));
			assertEquals(Logout.class.getName(), next.getComponent().getClassName());
			// Starts Logout from the captured intent and checks its only view shows the signed-out
			// text.
			assertEquals("You are signed out.", text(shadowOf(Robolectric.buildActivity(Logout.class, next).setup().get()).getContentView()));
		}
	}

	@Test
	public void exitOpensNothing() {
		assertNull(click(R.id.proceedexit));
		// Defaults to false so only a stored true passes.
		assertTrue(prefs.getBoolean("exit", false));
	}

	@Test
	public void collectLogsMailsTheAddress() {
		DalvoLorActivity activity = start();
		DalvoLorUtils.collectLogs(activity, "bugs@example.com");
		Intent mail = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertArrayEquals(new String[] { "bugs@example.com" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
	}
}
