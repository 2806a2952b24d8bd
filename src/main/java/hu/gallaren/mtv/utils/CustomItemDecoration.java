/*
 * Draws a divider drawable between RecyclerView items laid out by a LinearLayoutManager, starting
 * from a chosen item index. getItemOffsets reserves room for the divider above (vertical) or left
 * of (horizontal) each item past that index. onDrawOver paints the divider just after each visible
 * item from that index on, so the divider after item k lands in the gap reserved before item k+1.
 * Orientation is read from the layout manager on every call, and any other layout manager makes
 * both paths throw IllegalStateException.
 */
package hu.gallaren.mtv.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hu.gallaren.mtv.R;

public class CustomItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable mDivider;
    /**
     * Items with adapter position >= this get a divider drawn after them, and items with position
     * > this get space before them. With 0, item 0 gets no offset, and a divider is drawn below it
     * and below every later item.
     */
    private final int mItemIndexOfFirstBottomDivider;

    public CustomItemDecoration(Context context) {
        // Index 0 makes dividers start right after the first item.
        this(context, 0);
    }

    /**
     * @param itemIndexOfFirstBottomDivider the index of the ListItem after(!) which the dividers starts (counted from 0)
     */
    public CustomItemDecoration(Context context, int itemIndexOfFirstBottomDivider) {
        // If this comes back null, the null checks in onDrawOver and getItemOffsets turn the
        // decoration into a no-op.
        mDivider = context.getResources().getDrawable(R.drawable.divider_recycler_view);
        mItemIndexOfFirstBottomDivider = itemIndexOfFirstBottomDivider;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            super.onDrawOver(c, parent, state);
            return;
        }

        if (getOrientation(parent) == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (mDivider == null) {
            return;
        }
        // Views being added or removed can lack an adapter position and get no offset.
        int itemPosition = parent.getChildAdapterPosition(view);
        if (itemPosition == RecyclerView.NO_POSITION) {
            return;
        }

        // Strictly greater, so the item at the start index gets no gap before it, only the divider
        // after it.
        if (itemPosition > mItemIndexOfFirstBottomDivider) {
            if (getOrientation(parent) == LinearLayoutManager.VERTICAL) {
                // Only the leading edge is set, so the space between item k and item k+1 is
                // exactly one divider thick.
                outRect.top = mDivider.getIntrinsicHeight();
            } else {
                outRect.left = mDivider.getIntrinsicWidth();
            }
        }
    }

    private int getOrientation(RecyclerView parent) {
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            return layoutManager.getOrientation();
        } else {
            throw new IllegalStateException(
                    "CustomItemDecoration can only be used with a LinearLayoutManager.");
        }
    }

    public void drawVertical(Canvas c, RecyclerView parent) {
        // The divider spans the parent's width inside its horizontal padding.
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            // NO_POSITION is -1, so with a non-negative start index, children without an adapter
            // position are skipped as well.
            if (parent.getChildAdapterPosition(child) < mItemIndexOfFirstBottomDivider) {
                // skip divider overlap before specific item index
                continue;
            }

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            // Adding the margin places the divider past the item's bottom margin, and adding the
            // translation makes it follow the item while it animates.
            final int top = child.getBottom() + params.bottomMargin +
                    Math.round(ViewCompat.getTranslationY(child));
            final int bottom = top + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        // Mirror of drawVertical: the divider has the full height inside the vertical padding and
        // is placed after each child's right edge plus its margin and translationX.
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) < mItemIndexOfFirstBottomDivider) {
                // skip divider overlap before specific item index
                continue;
            }

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            final int left = child.getRight() + params.rightMargin +
                    Math.round(ViewCompat.getTranslationX(child));
            final int right = left + mDivider.getIntrinsicWidth();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }
}
