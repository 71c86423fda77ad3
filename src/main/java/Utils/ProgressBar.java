/*
 * Wraps one Dialog that the constructor builds and that every later show and dismiss reuses.
 */
package Utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * The app's blocking progress dialog: a spinner on a transparent, non-cancelable dialog.
 */
public class ProgressBar {

    private final Activity activity;
    private final Dialog dialog;

    public ProgressBar(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new android.widget.ProgressBar(activity));
        dialog.setCancelable(false);
        // The window can be null. The transparent background leaves only the spinner visible.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void show() {
        // Skips a second show, and skips any show once the activity is finishing, because a dialog
        // cannot be shown on a window that is going away.
        if (!dialog.isShowing() && !activity.isFinishing()) dialog.show();
    }

    public void dismiss() {
        // Does nothing when the dialog is not showing, so callers can dismiss without checking
        // first.
        if (dialog.isShowing()) dialog.dismiss();
    }
}
