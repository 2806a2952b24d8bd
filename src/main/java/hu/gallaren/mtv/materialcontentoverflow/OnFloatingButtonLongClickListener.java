package hu.gallaren.mtv.materialcontentoverflow;

/**
 * Long-press callback for the floating button. Returning true consumes the press.
 */
public interface OnFloatingButtonLongClickListener {
    boolean onFloatingButtonLongClicked();
}
