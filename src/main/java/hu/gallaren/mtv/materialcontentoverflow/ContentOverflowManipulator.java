/*
 * Public controls of the content overflow screen, implemented by ContentOverflowManager. They
 * cover the height split between the layers, the floating button's visibility, icon and listeners,
 * scrolling to the top, and reloading content from the inflater.
 */
package hu.gallaren.mtv.materialcontentoverflow;

import android.graphics.drawable.Drawable;

import androidx.annotation.DimenRes;

public interface ContentOverflowManipulator {
    void setBackgroundContentHeightFromParentHeight(float backgroundContentHeightFromParentHeight);

    void setForegroundHeaderHeight(@DimenRes int resHeaderHeight);

    void showFloatingButton(OnFloatingButtonClickListener onClickListener);

    void showFloatingButton(OnFloatingButtonClickListener onClickListener, OnFloatingButtonLongClickListener onLongClickListener);

    void hideFloatingButton();

    void scrollToTop();

    void reAttachForegroundFragment(boolean shouldRebuildBackground);

    void setFloatingActionButtonIcon(Drawable drawable);
}
