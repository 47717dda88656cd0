/*
 * Shows a bare screen with only the signed-out message as its text.
 */
package com.dalvolor;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class Logout extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText(R.string.signed_out);
		setContentView(text);
	}
}
