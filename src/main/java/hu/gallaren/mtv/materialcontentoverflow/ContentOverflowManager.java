/*
 * Builds a two-layer screen inside a FrameLayout: a background fragment, and above it a
 * RecyclerView whose first row is a transparent gap, so the background shows through until the
 * list is scrolled over it. Once the root has a nonzero height, onGlobalLayout splits that height
 * into a background placeholder height and a gap height. It then places the floating button on the
 * top edge of the list content. Touches that land in the visible part of the gap go to the
 * background container. mScrollY tracks the scroll offset for both this hit test and the button
 * position. Setters that change sizes re-register the layout listener and fire it at once to
 * remeasure.
 */
package hu.gallaren.mtv.materialcontentoverflow;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.DimenRes;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import hu.gallaren.mtv.R;
import hu.gallaren.mtv.utils.CustomItemDecoration;

public final class ContentOverflowManager implements ViewTreeObserver.OnGlobalLayoutListener, View.OnTouchListener, ContentOverflowManipulator {

    /**
     * Fraction of the root height given to the foreground gap when no header height is set.
     */
    private static final float DEFAULT_BACKGROUND_PARENT_HEIGHT_RATE = 0.8f;
    private final FrameLayout mRootView;
    private final ContentOverflowBaseAdapter mBaseAdapter;
    private final ContentOverflowInflater mContentInflater;
    private final FragmentManager mSupportFragmentManager;
    @BindView(R.id.placeholder_background)
    View mPlaceholderBackground;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.floating_button_overflow)
    FloatingActionButton mFloatingActionButton;
    @BindView(R.id.wrapper_background)
    ViewGroup mWrapperBackground;
    /**
     * Share of the root height used for the gap. It is -1 until the constructor sets the default.
     */
    private float mBackgroundContentHeightFromParentHeight = -1;
    /**
     * Header height in pixels. A negative value means unset, and then the ratio above decides the
     * split.
     */
    private int mForegroundHeaderHeightPx = -1;
    /**
     * True from a down event inside the gap until the matching up event, so the whole gesture goes
     * to the background.
     */
    private boolean mIsTouchingBackgroundContent;
    /**
     * Last gap height applied, used to position the floating button.
     */
    private int mForegroundPlaceholderHeight;
    /**
     * Sum of all vertical scroll deltas. Only scrollToTop resets it, so it relies on the list
     * starting at the top.
     */
    private int mScrollY;
    private OnFloatingButtonClickListener mClickListener;
    private OnFloatingButtonLongClickListener mLongClickListener;
    private boolean mFloatingActionButtonVisible;
    /**
     * False until a layout pass with a nonzero root height has run. Showing or hiding the button
     * waits for this, because placing it needs the measured heights.
     */
    private boolean mIsMeasureFinished;
    private final Context mContext;

    public ContentOverflowManager(Context context, FrameLayout parent, FragmentManager supportFragmentManager, ContentOverflowInflater contentInflater) {
        mContext = context;
        // With a non-null root, this inflate call attaches the layout to parent and returns parent
        // itself, so mRootView is the given FrameLayout.
        mRootView = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.content_overflow_base, parent);
        ButterKnife.bind(this, mRootView);

        mContentInflater = contentInflater;
        mSupportFragmentManager = supportFragmentManager;

        CustomItemDecoration dividerItemDecoration = new CustomItemDecoration(context, DividerItemDecoration.VERTICAL);
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Adds up the offset. While the button is meant to be shown it is moved on every
                // scroll, so it follows the top edge of the list content.
                mScrollY += dy;
                if (mFloatingActionButtonVisible) {
                    displayFloatingActionButton();
                }
            }
        });

        mBaseAdapter = new ContentOverflowBaseAdapter(context, contentInflater.getOverflowAdapter());
        mRecyclerView.setAdapter(mBaseAdapter);

        // Puts the background fragment into the wrapper container behind the list. It is kept off
        // the back stack, so Back does not undo it.
        supportFragmentManager.beginTransaction()
                .replace(R.id.wrapper_background, contentInflater.getBackgroundFragment())
                .disallowAddToBackStack()
                .commit();

        // Measuring happens on the first layout pass that gives the root a height. The listener
        // removes itself after that.
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        mBackgroundContentHeightFromParentHeight = DEFAULT_BACKGROUND_PARENT_HEIGHT_RATE;

        mRecyclerView.setOnTouchListener(this);
    }

    @Override
    public void setBackgroundContentHeightFromParentHeight(final float backgroundContentHeightFromParentHeight) {
        mBackgroundContentHeightFromParentHeight = backgroundContentHeightFromParentHeight;
        mIsMeasureFinished = false;
        // Re-adding and then dispatching runs onGlobalLayout now if the root already has a height.
        // Otherwise it waits for the next layout pass.
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(ContentOverflowManager.this);
        mRootView.getViewTreeObserver().dispatchOnGlobalLayout();
    }

    @Override
    public void setForegroundHeaderHeight(@DimenRes final int resHeaderHeight) {
        // Converts the dimension resource to pixels. From now on this value overrides the ratio.
        mForegroundHeaderHeightPx = mContext.getResources().getDimensionPixelSize(resHeaderHeight);
        mIsMeasureFinished = false;
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(ContentOverflowManager.this);
        mRootView.getViewTreeObserver().dispatchOnGlobalLayout();
    }

    @Override
    public void showFloatingButton(final OnFloatingButtonClickListener onClickListener) {
        showFloatingButton(onClickListener, null);
    }

    @Override
    public void showFloatingButton(final OnFloatingButtonClickListener onClickListener, final OnFloatingButtonLongClickListener onLongClickListener) {
        mClickListener = onClickListener;
        mLongClickListener = onLongClickListener;
        mFloatingActionButtonVisible = true;
        // Before measuring, only the listeners and the flag are stored. onGlobalLayout shows the
        // button once the heights are known.
        if (mIsMeasureFinished) {
            displayFloatingActionButton();
        }
    }

    @Override
    public void hideFloatingButton() {
        mClickListener = null;
        mLongClickListener = null;
        mFloatingActionButtonVisible = false;
        if (mIsMeasureFinished) {
            hideFloatingActionButton();
        }
    }

    @Override
    public void onGlobalLayout() {
        int parentHeight = mRootView.getHeight();
        // A zero height means the root is not laid out yet. The listener stays registered and
        // tries again on the next pass.
        if (parentHeight != 0) {
            mIsMeasureFinished = true;
            int backgroundPlaceholderHeight, foregroundPlaceholderHeight;
            if (mForegroundHeaderHeightPx < 0) {
                // Example: a 1000 px parent with ratio 0.8 gives a gap of 800 and a background
                // placeholder of 200.
                foregroundPlaceholderHeight = (int) (parentHeight * mBackgroundContentHeightFromParentHeight);
                backgroundPlaceholderHeight = parentHeight - foregroundPlaceholderHeight;
            } else {
                // Example: a 150 px header in a 1000 px parent gives a background placeholder of
                // 150 and a gap of 850.
                backgroundPlaceholderHeight = mForegroundHeaderHeightPx;
                foregroundPlaceholderHeight = parentHeight - mForegroundHeaderHeightPx;
            }
            setBackgroundPlaceholderHeight(backgroundPlaceholderHeight);
            setForegroundPlaceholderHeight(foregroundPlaceholderHeight);
            if (mFloatingActionButtonVisible) {
                displayFloatingActionButton();
            } else {
                hideFloatingActionButton();
            }
            // This is one-shot: later size changes re-add the listener themselves.
            removeOnGlobalLayoutListener();
        }
    }

    @SuppressWarnings("deprecation")
    private void removeOnGlobalLayoutListener() {
        // removeOnGlobalLayoutListener exists from API 16 on. Older versions only have the
        // deprecated name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mRootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            mRootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
    }

    private void setBackgroundPlaceholderHeight(final int backgroundPlaceholderHeight) {
        ViewGroup.LayoutParams layoutParams = mPlaceholderBackground.getLayoutParams();
        layoutParams.height = backgroundPlaceholderHeight;
        mPlaceholderBackground.setLayoutParams(layoutParams);
    }

    private void setForegroundPlaceholderHeight(final int foregroundPlaceholderHeight) {
        mForegroundPlaceholderHeight = foregroundPlaceholderHeight;
        mBaseAdapter.setContentOverflowHeight(foregroundPlaceholderHeight);
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        if (shouldPassTouchEvent(v, event)) {
            mWrapperBackground.dispatchTouchEvent(event);
            // Consuming the event stops the RecyclerView from handling it, so the list neither
            // scrolls nor clicks during a forwarded gesture.
            return true;
        } else {
            return false;
        }
    }

    private boolean shouldPassTouchEvent(final View v, final MotionEvent event) {
        if (v.getId() == R.id.recycler_view) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // On screen the gap ends at its height minus the scroll offset. Example: with an
                // 800 gap scrolled by 300, a down event above y 500 counts as background.
                if (event.getY() < mBaseAdapter.getContentOverflowHeight() - mScrollY) {
                    mIsTouchingBackgroundContent = true;
                }
            }
        }
        // The up event is still forwarded, but it ends the forwarded gesture.
        if (mIsTouchingBackgroundContent && event.getAction() == MotionEvent.ACTION_UP) {
            mIsTouchingBackgroundContent = false;
            return true;
        }
        return mIsTouchingBackgroundContent;
    }

    @Override
    public void scrollToTop() {
        mRecyclerView.scrollToPosition(0);
        // Set to 0 to match the jump to the first row, so the button is placed for the unscrolled
        // list.
        mScrollY = 0;
        if (mFloatingActionButtonVisible) {
            displayFloatingActionButton();
        } else {
            hideFloatingActionButton();
        }
    }

    @Override
    public void reAttachForegroundFragment(final boolean shouldRebuildBackground) {
        // A new background fragment is fetched and swapped in only when the caller asks for it.
        if (shouldRebuildBackground) {
            mSupportFragmentManager.beginTransaction()
                    .replace(R.id.wrapper_background, mContentInflater.getBackgroundFragment())
                    .disallowAddToBackStack()
                    .commit();
        }
        // The inflater may return a new adapter. Swapping it forces a full refresh before
        // remeasuring.
        mBaseAdapter.setAdapter(mContentInflater.getOverflowAdapter());
        mIsMeasureFinished = false;
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(ContentOverflowManager.this);
        mRootView.getViewTreeObserver().dispatchOnGlobalLayout();
        scrollToTop();
    }

    @Override
    public void setFloatingActionButtonIcon(final Drawable drawable) {
        mFloatingActionButton.setImageDrawable(drawable);
    }

    public void displayFloatingActionButton() {
        FrameLayout.LayoutParams floatingButtonParams = (FrameLayout.LayoutParams) mFloatingActionButton.getLayoutParams();
        // Centres the button on the top edge of the list content. Example: an 800 gap, a 300
        // scroll and a 56 px tall button give a top margin of 800 - 300 - 28 = 472.
        floatingButtonParams.topMargin = mForegroundPlaceholderHeight - mScrollY - mFloatingActionButton.getMeasuredHeight() / 2;
        // The right margin is applied only above API 19.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            floatingButtonParams.rightMargin = mContext.getResources().getDimensionPixelSize(R.dimen.floating_button_right_margin);
        }
        mFloatingActionButton.setLayoutParams(floatingButtonParams);
        mFloatingActionButton.setVisibility(View.VISIBLE);
    }

    private void hideFloatingActionButton() {
        mFloatingActionButton.setVisibility(View.GONE);
    }

    @OnClick(R.id.floating_button_overflow)
    public void onFloatingButtonClicked() {
        // A click with no listener set is ignored.
        if (mClickListener != null) {
            mClickListener.onFloatingButtonClicked();
        }
    }

    @OnLongClick(R.id.floating_button_overflow)
    public boolean onFloatingButtonLongClicked() {
        if (mLongClickListener != null) {
            return mLongClickListener.onFloatingButtonLongClicked();
        } else {
            // Returning false leaves the long press unhandled.
            return false;
        }
    }

    /**
     * Call this after the foreground adapter's data changes. It also rebinds the placeholder row.
     */
    public void refreshForegroundContent() {
        mBaseAdapter.notifyDataSetChanged();
    }
}
