/*
 * Shows and hides one loading dialog for an activity, building it through LoadingDialogHelper on
 * the first show and reusing it afterwards.
 */
package hu.gallaren.mtv.utils;

import android.app.Activity;
import android.app.Dialog;

public class DialogManager {
    private Dialog mLoadingDialog;
    private Activity mActivity;

    public DialogManager(Activity activity) {
        this.mActivity = activity;
    }

    public void showLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialogHelper.buildLoadingDialog(mActivity);
        }
        mLoadingDialog.show();
    }

    public void hideLoadingDialog() {
        // Does nothing before the first show or when the dialog is already hidden; a failing
        // dismiss is printed instead of thrown.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            try {
                mLoadingDialog.dismiss();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
