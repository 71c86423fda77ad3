/*
 * Sets up shared state for subclasses in onCreate: the activity reference, the session and the key
 * pair read from it. It also builds the progress dialog lazily on first use.
 */
package com.melvitix.vts;

import Utils.ProgressBar;
import Utils.SessionPraference;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common base of the app's screens: the session, the signed-in ids in key ({accountID, UserID}),
 * a toast helper and the progress dialog.
 */
public class BaseActivity extends AppCompatActivity {

    public Activity activity;
    public SessionPraference session;
    public String[] key;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        session = SessionPraference.getIns(this);
        // Read once at creation, so a later sign-in or sign-out does not refresh key. Unset ids
        // come back as empty strings.
        key = new String[]{session.getStringData("accountID"), session.getStringData("UserID")};
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showP() {
        // Built only on first use, so a screen that never shows progress creates no dialog.
        if (progressBar == null) progressBar = new ProgressBar(this);
        progressBar.show();
    }

    public void hideP() {
        if (progressBar != null) progressBar.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Dismisses first, so an open dialog does not outlive the activity's window.
        hideP();
        super.onDestroy();
    }
}
