/*
 * Shows vehicles as a single-choice list of plate numbers. The selection is a position held in
 * mSelectedPosition. It starts at 0, so the first vehicle is selected until changed. A
 * radio-button click or setSelectedPosition stores the new position and redraws every row, so
 * exactly one button is checked. getSelectedItem reads the vehicle at that position, which throws
 * on an empty list.
 */
package hu.gallaren.mtv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import hu.gallaren.mtv.R;
import hu.gallaren.parking.core.api.response.Vehicle;

import java.util.ArrayList;

public class VehicleAdapter extends BaseAdapter {

    private final Context mContext;
    private final ArrayList<Vehicle> mList;
    /**
     * A position index into mList, not a vehicle id. It defaults to 0.
     */
    private int mSelectedPosition;

    /**
     * Creates a single-choice adapter over the given vehicles.
     *
     * @param list
     * @param context
     */
    public VehicleAdapter(final ArrayList<Vehicle> list, final Context context) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Vehicle getItem(final int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        View view = convertView;
        // Only newly inflated rows are bound. Recycled rows reuse the holder stored in their tag.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.listitem_vehicle, parent, false);
            ViewHolder viewHolder = new ViewHolder();
            ButterKnife.bind(viewHolder, view);
            view.setTag(viewHolder);
        }

        ViewHolder viewHolder = (ViewHolder) view.getTag();
        viewHolder.mRadioButton.setChecked(position == mSelectedPosition);
        // Refreshed on every bind, so a recycled row reports its current position when clicked.
        viewHolder.mRadioButton.setTag(position);
        viewHolder.mRadioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Redrawing the whole list unchecks the button in the previously selected row.
                mSelectedPosition = (Integer) v.getTag();
                notifyDataSetChanged();
            }
        });
        viewHolder.mTextView.setText(getItem(position).getPlateNumber());

        return view;
    }


    /**
     * No range check is done. An out-of-range position checks no row, and getSelectedItem then
     * throws.
     */
    public void setSelectedPosition(final int selectedPosition) {
        mSelectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public Vehicle getSelectedItem() {
        return getItem(mSelectedPosition);
    }

    /**
     * Filled by the generated VehicleAdapter$ViewHolder_ViewBinding through ButterKnife.bind.
     */
    public static class ViewHolder {

        @BindView(R.id.radioButton)
        RadioButton mRadioButton;

        @BindView(R.id.txt_radioButton)
        TextView mTextView;

    }

}
