package hu.gallaren.mtv.activity;

import android.os.Handler;

import androidx.fragment.app.Fragment;

import hu.gallaren.mtv.fragment.OSMMapViewFragment;

/**
 * This class sets the OSMMapFragment as the background fragment and notifies the subclass via
 * {@link #onMapReady()} after a short delay.
 */
public abstract class GinceptionMapActivity extends GinceptionOverflowActivity {
    /*--------------------------------------------------------------------
     * PRIVATE ATTRIBUTES
     *--------------------------------------------------------------------*/
    private static final int GOOGLE_PLAY_INIT_DELAY = 400;
    /**
     * Handler bound to the looper of the creating thread, here the main thread, so onMapReady runs
     * on the UI thread.
     */
    private final Handler mHandler = new Handler();

    /*--------------------------------------------------------------------
 	 * OVERRIDE
 	 *--------------------------------------------------------------------*/

    @Override
    public Fragment getBackgroundFragment() {
        // A new map fragment is created on every call, and each call puts the view back into
        // LOADING and schedules another onMapReady.
        final Fragment result = OSMMapViewFragment.newInstance();
        setVisibilityState(VisibleState.LOADING);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 400 ms later unless the activity is destroyed first, which removes it.
                onMapReady();
            }
        }, GOOGLE_PLAY_INIT_DELAY);

        return result;
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /*--------------------------------------------------------------------
 	 * ABSTRACT METHODS
 	 *--------------------------------------------------------------------*/

    /**
     * Override this method to have the 0.4 second for map
     * components to load onMapReady or null pointers might blow up
     */
    protected abstract void onMapReady();
}
