/*
 * Supplies the background fragment and the foreground list adapter that the manager shows.
 */
package hu.gallaren.mtv.materialcontentoverflow;

import androidx.fragment.app.Fragment;

public interface ContentOverflowInflater {
    Fragment getBackgroundFragment();

    @SuppressWarnings("rawtypes")
    ContentOverflowAdapter getOverflowAdapter();
}
