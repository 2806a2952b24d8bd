package hu.gallaren.mtv.materialcontentoverflow;

/**
 * Callback run when the shown floating button is clicked.
 */
public interface OnFloatingButtonClickListener {
    void onFloatingButtonClicked();
}
