package hu.gallaren.mtv.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;

import hu.gallaren.mtv.R;

/**
 * Static helpers only; callers own showing and dismissing the dialog.
 */
public class LoadingDialogHelper {

    /**
     * Builds, but does not show, the modal loading dialog of the login and sending calls.
     */
    public static Dialog buildLoadingDialog(final Activity activity) {
        final ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(activity.getString(R.string.loading));
        dialog.setIndeterminate(true);
        // Back cannot close it, and neither can an outside touch, so the caller must dismiss it
        // when the call ends.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
