package hu.gallaren.mtv.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

import hu.gallaren.mtv.MtvApplication;
import hu.gallaren.mtv.R;
import hu.gallaren.mtv.event.OnOverflowForegroundContentRefreshEvent;
import hu.gallaren.mtv.materialcontentoverflow.ContentOverflowInflater;
import hu.gallaren.mtv.materialcontentoverflow.ContentOverflowManager;
import hu.gallaren.mtv.materialcontentoverflow.ContentOverflowManipulator;

/**
 * Abstract Activity that maintains the connection between the Overflow Layout and MindTrackingVehicle App
 */
public abstract class GinceptionOverflowActivity extends AppCompatActivity implements ContentOverflowInflater {

    /*--------------------------------------------------------------------
     * TYPES
     *--------------------------------------------------------------------*/
    protected enum VisibleState {
        /**
         * Maps to which of progress, content and error views is visible; see setVisibilityState.
         */
        LOADING, SUCCESS, ERROR
    }

	/*--------------------------------------------------------------------
	 * PRIVATE ATTRIBUTES
	 *--------------------------------------------------------------------*/
    /**
     * Object to manage the foreground visibility during list elements scroll
     */
    private ContentOverflowManager mContentOverflowManager;
    /**
     * Root view of the overflow content
     */
    @BindView(R.id.wrapper_content)
    FrameLayout mContentRoot;
    /**
     * ToolBar for overriding default Title
     */
    @BindView(R.id.toolbar_dashboard)
    Toolbar mToolbar;
    /**
     * Progress view while data loading on background
     */
    @BindView(R.id.progress_dashboard)
    View mProgress;
    /**
     * Wrapper view for retry button layer
     */
    @BindView(R.id.wrapper_error)
    View mWrapperError;
    /**
     * Member object for Event Subscription
     */
    private final SubscriptionObject mSubscriptionObject = new SubscriptionObject();

	/*--------------------------------------------------------------------
	 * ABSTRACT METHODS
	 *--------------------------------------------------------------------*/

    /**
     * Abstract method to maintain connection between Dashboard and manipulateOverflowManager object
     *
     * @param contentOverflowManipulator Perceives and manages the background content
     */
    protected abstract void manipulateOverflowManager(final ContentOverflowManipulator contentOverflowManipulator);

    /**
     * The retry view's click is bound to this method by the generated view binding.
     */
    @OnClick(R.id.txt_dashboard_retry)
    public abstract void onRetryButtonClicked();

	/*--------------------------------------------------------------------
	 * OVERRIDE
	 *--------------------------------------------------------------------*/

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, which looks up the annotated views in
        // it.
        setContentView(R.layout.activity_dashboard);

        // init butterknife
        ButterKnife.bind(this);

        // Subclasses get the manager through manipulateOverflowManager during super.onCreate,
        // before their own onCreate body runs.
        mContentOverflowManager = new ContentOverflowManager(this, mContentRoot, getSupportFragmentManager(), this);
        manipulateOverflowManager(mContentOverflowManager);

        setSupportActionBar(mToolbar);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // subscribe event bus
        MtvApplication.getBus().register(mSubscriptionObject);
    }

    @Override
    protected void onPause() {
        super.onPause();

        MtvApplication.getBus().unregister(mSubscriptionObject);
    }

	/*--------------------------------------------------------------------
	 * PRIVATE METHODS
	 *--------------------------------------------------------------------*/

    /**
     * Switches the visibility of the progress, content and error views according to the given state
     */
    protected void setVisibilityState(final VisibleState visibleState) {
        // In LOADING the content is INVISIBLE rather than GONE, so it keeps its layout size; ERROR
        // removes it entirely.
        switch (visibleState) {
            case LOADING:
                mProgress.setVisibility(View.VISIBLE);
                mContentRoot.setVisibility(View.INVISIBLE);
                mWrapperError.setVisibility(View.GONE);
                break;
            case SUCCESS:
                mProgress.setVisibility(View.GONE);
                mContentRoot.setVisibility(View.VISIBLE);
                mWrapperError.setVisibility(View.GONE);
                break;
            case ERROR:
                mProgress.setVisibility(View.GONE);
                mContentRoot.setVisibility(View.GONE);
                mWrapperError.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Not called anywhere in this class.
     */
    private void onVehicleSelected() {
        // Scroll the foreground content to top
        mContentOverflowManager.scrollToTop();
    }

	/*--------------------------------------------------------------------
	 * SUBSCRIBE METHODS
	 *--------------------------------------------------------------------*/

    /**
     * Inner event subscription object to register events.
     */
    private class SubscriptionObject {

        @Subscribe
        public void onOverflowForegroundContentRefresh(final OnOverflowForegroundContentRefreshEvent event) {
            // Posted by the waybill filter handlers to redraw the foreground with the new filter.
            mContentOverflowManager.refreshForegroundContent();
        }
    }
}
