/*
 * Hosts a ViewPager of etap pages and keeps the DataHandler's selected etap and position in step
 * with the visible page. onCreateView builds the RouteDetailsAdapter from the loaded waybill's
 * etaps, restores the stored position and marks that etap as selected. onPageSelected updates both
 * stored values on each page change and posts OnRouteSelectEvent with the new index.
 */
package hu.gallaren.mtv.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import hu.gallaren.mtv.MtvApplication;
import hu.gallaren.mtv.R;
import hu.gallaren.mtv.adapter.RouteDetailsAdapter;
import hu.gallaren.mtv.backend.WaybillResponse;
import hu.gallaren.mtv.backend.waybillresponse.Etap;
import hu.gallaren.mtv.event.OnRouteSelectEvent;
import hu.gallaren.mtv.utils.DataHandler;

import java.util.List;

public class DashboardRouteFragment extends Fragment implements ViewPager.OnPageChangeListener {

    @BindView(R.id.viewpager_route)
    ViewPager mViewPager;

    private List<Etap> mEtapList;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View result = inflater.inflate(R.layout.fragment_route, container, false);
        ButterKnife.bind(this, result);

        final RouteDetailsAdapter pagerAdapter = new RouteDetailsAdapter(getChildFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(this);
        // This is posted with etap 0 before the pager gets its data, whatever position is restored
        // below.
        MtvApplication.getBus().post(new OnRouteSelectEvent());

        //take the etapList from the dataHandler; it stays unset if no waybill is available.
        final WaybillResponse waybillResponse = DataHandler.getInstance().getWaybillResponse();
        if (waybillResponse != null) {
            mEtapList = waybillResponse.getEtapList();
            pagerAdapter.setEtapList(waybillResponse.getEtapList());
        }

        // The stored position goes to the pager as it is. When a list exists, the position must
        // lie within it, since mEtapList.get below does not check it.
        final int selectedEtapPosition = DataHandler.getInstance().getSelectedEtapPosition();
        mViewPager.setCurrentItem(selectedEtapPosition);

        if (mEtapList != null) {
            DataHandler.getInstance().setSelectedEtap(mEtapList.get(selectedEtapPosition));
        }
        return result;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // this is the event of the viewpager that we are really not interested in
        // so it stays empty
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // this is also an event we are not interested in
        // so it remains empty
    }

    @Override
    public void onPageSelected(int position) {
        // This uses the mEtapList set in onCreateView. The etap and then its position are stored
        // before the event is posted.
        DataHandler.getInstance().setSelectedEtap(mEtapList.get(position));
        DataHandler.getInstance().setSelectedEtapPosition(position);

        MtvApplication.getBus().post(new OnRouteSelectEvent(position));
    }

    public static DashboardRouteFragment newInstance() {
        return new DashboardRouteFragment();
    }
}
