/*
 * Shows the stored account's username and password in a settings screen and offers sign-out and
 * exit actions. onCreateView inflates the layout and routes all three clickable views to onClick.
 * onResume loads the account preferences, which Exit and Signout then rely on. Both actions record
 * an exit flag, delete every stored account, and then either collect logs or close the main
 * activity, with Signout also opening the Logout screen.
 */
package com.dalvolor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public class SettingsFragment extends Fragment implements View.OnClickListener {

	EditText lguser, lgpwd;
	ImageView lgbtn, lgexit;
	private DalvoLorPreferences mPrefs;
	View view;
	CustomPreferences CP;
	TextView runassistance;
	int nbAccounts, defaultAccountID;
	/**
	 * Static, so it is shared by every instance of this fragment; after onResume it holds the last
	 * account index visited.
	 */
	static int UserId=0;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// attachToRoot is false because the fragment manager attaches the returned view to the
		// container itself.
		view = inflater.inflate(R.layout.setting, container, false);

		lguser = view.findViewById(R.id.logout_username);
		lgpwd = view.findViewById(R.id.logout_password);
		
		runassistance= view.findViewById(R.id.runassistance);
		
		lgbtn = view.findViewById(R.id.proceedlogout);
		lgexit = view.findViewById(R.id.proceedexit);

		lgbtn.setOnClickListener(this);
		runassistance.setOnClickListener(this);
		lgexit.setOnClickListener(this);

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		
		// CP and mPrefs are assigned only here, so Exit, Signout and ClearAccount need onResume to
		// have run before any click.
		CP = new CustomPreferences(getActivity());

		mPrefs = DalvoLorPreferences.instance();
		defaultAccountID = mPrefs.getDefaultAccountIndex();
		nbAccounts = mPrefs.getAccountCount();

		// Each pass overwrites both fields, so with 3 accounts they end up showing index 2; with 0
		// accounts they keep their previous text.
		for(int i=0;i<nbAccounts;i++) {
			UserId=i;
			Log.d("","this is uid : "+UserId);
			lguser.setText(mPrefs.getAccountUsername(UserId));
			lgpwd.setText(mPrefs.getAccountPassword(UserId));
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The assistance text and the logout button both lead to the same sign-out path.
		case R.id.runassistance:
			Signout();
			break;
		case R.id.proceedlogout:
			Signout();
			break;
		case R.id.proceedexit:
			Exit();
			break;

		default:
			break;
		}

	}

	public void Exit() {

		// Records that this is a full exit rather than a sign-out before the accounts are removed.
		CP.setExit(true);
		ClearAccount();
		
		// When the main activity has no instance, Exit does nothing beyond saving the flag and
		// clearing accounts.
		if (DalvoLorActivity.isInstanciated()) {
			if (getResources().getBoolean(R.bool.enable_log_collect)) {
				DalvoLorUtils.collectLogs(getActivity(),
						getString(R.string.about_bugreport_email));
			} else {
				DalvoLorActivity.instance().exit();
			}
		}
		
	}

	public void Signout() {

		CP.setExit(false);
		ClearAccount();
		
		if (DalvoLorActivity.isInstanciated()) {
			if (getResources().getBoolean(R.bool.enable_log_collect)) {
				DalvoLorUtils.collectLogs(getActivity(),
						getString(R.string.about_bugreport_email));
			} else {
				DalvoLorActivity.instance().exit();
				// Logout is started only on the branch without log collection, after the main
				// activity has been asked to exit.
				startActivity(new Intent(
						getActivity(),
						Logout.class));
			}
		} else {

			Log.i("DalvoLorActivity instance", "DalvoLorActivity instance not created");
			Log.e("DalvoLorActivity instance", "DalvoLorActivity instance not created");
			Log.i("DalvoLorActivity instance", "DalvoLorActivity instance not created");
			Log.e("DalvoLorActivity instance", "DalvoLorActivity instance not created");
			Log.i("DalvoLorActivity instance", "DalvoLorActivity instance not created");
			Log.e("DalvoLorActivity instance", "DalvoLorActivity instance not created");
			Log.i("DalvoLorActivity instance", "DalvoLorActivity instance not created");
			Log.e("DalvoLorActivity instance", "DalvoLorActivity instance not created");
			Log.i("DalvoLorActivity instance", "DalvoLorActivity instance not created");
			Log.e("DalvoLorActivity instance", "DalvoLorActivity instance not created");
			Log.i("DalvoLorActivity instance", "DalvoLorActivity instance not created");
			Log.e("DalvoLorActivity instance", "DalvoLorActivity instance not created");
			Log.i("DalvoLorActivity instance", "DalvoLorActivity instance not created");
			
		}
		
	}

	public void ClearAccount(){
		// Reads the count again rather than using the field, so accounts added since onResume are
		// included.
		int nbAccounts = mPrefs.getAccountCount();
		for (int i=0;i<nbAccounts;i++) {
			try {
				Log.d("","account deleted"+i);
				// Any exception is swallowed, so a failed delete does not stop the remaining
				// indexes from being tried.
				mPrefs.deleteAccount(i);
			} catch(Exception e) {
			}
		}

	}

}
