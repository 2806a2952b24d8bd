/*
 * Shows one route leg (Etap) as a waybill row and reports taps on it. bindView fills a
 * WaybillViewHolder with the start and stop addresses, using a fallback text and style when a part
 * is empty, plus a private-or-business icon, the distance in kilometres and the combined travel
 * and stop time. The item is also the row's click listener, so a tap posts an
 * OnRouteFragmentEtapSelectEvent carrying this Etap on the application bus.
 */
package hu.gallaren.mtv.adapter.item;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import hu.gallaren.mtv.MtvApplication;
import hu.gallaren.mtv.R;
import hu.gallaren.mtv.backend.waybillresponse.Etap;
import hu.gallaren.mtv.event.OnRouteFragmentEtapSelectEvent;
import hu.gallaren.mtv.utils.DateTimeHelper;

public class WaybillItem implements View.OnClickListener {

    /**
     * Scale between getDistance and the kilometre value shown in the row.
     */
    private static final int CHANGE_BETWEEN_METER_AND_KILOMETER = 1000;
    
    private final Etap mEtap;

    public WaybillItem(final Etap etap) {
        mEtap = etap;
    }

    /**
     * Every text, style and listener is set on each call, because a recycled holder still shows
     * the values and text appearance of the item it was last bound to.
     */
    public void bindView(final WaybillViewHolder viewHolder, final Context context) {
        setFromAddress(viewHolder, context);
        setToAddress(viewHolder, context);
        viewHolder.mImageViewIcon.setImageResource(mEtap.isPrivate() ? R.drawable.ic_home_white_36dp : R.drawable.ic_business_white_36dp);
        // Float division: a distance of 1500 gives 1.5, where int division would give 1.
        viewHolder.mTextViewDistance.setText(context.getString(R.string.text_distance, mEtap.getDistance() / (float) CHANGE_BETWEEN_METER_AND_KILOMETER));
        // The row shows the sum of travel and stop time, formatted by DateTimeHelper.
        viewHolder.mTextViewDuration.setText(DateTimeHelper.getTimeDifference(mEtap.getTravelTime() + mEtap.getStopTime()));
        // Re-pointing the listener on each bind ties taps to the item shown now, not to an earlier
        // item the holder displayed.
        viewHolder.mRoot.setOnClickListener(this);
    }

    @SuppressWarnings("deprecation")
    private void setFromAddress(final WaybillViewHolder viewHolder, final Context context) {
        if (TextUtils.isEmpty(mEtap.getEtapLogStart().getAddress2())) {
            viewHolder.mTextViewStreetFrom.setText(context.getString(R.string.no_address));
            setTextAppearance(viewHolder.mTextViewStreetFrom, context, R.style.GinceptionNoAddressText);
        } else {
            viewHolder.mTextViewStreetFrom.setText(mEtap.getEtapLogStart().getAddress2());
            setTextAppearance(viewHolder.mTextViewStreetFrom, context, R.style.GinceptionWaybillPrimaryText);
        }

        if (TextUtils.isEmpty(mEtap.getEtapLogStart().getAddress1())) {
            viewHolder.mTextViewAddressFrom.setText(context.getString(R.string.no_address));
            setTextAppearance(viewHolder.mTextViewAddressFrom, context, R.style.GinceptionNoAddressText);
        } else {
            viewHolder.mTextViewAddressFrom.setText(mEtap.getEtapLogStart().getAddress1());
            setTextAppearance(viewHolder.mTextViewAddressFrom, context, R.style.GinceptionWaybillPrimaryText);
        }
    }

    @SuppressWarnings("deprecation")
    private void setToAddress(final WaybillViewHolder viewHolder, final Context context) {
        if (TextUtils.isEmpty(mEtap.getEtapLogStop().getAddress2())) {
            viewHolder.mTextViewStreetTo.setText(context.getString(R.string.no_address));
            setTextAppearance(viewHolder.mTextViewStreetTo, context, R.style.GinceptionNoAddressText);
        } else {
            viewHolder.mTextViewStreetTo.setText(mEtap.getEtapLogStop().getAddress2());
            setTextAppearance(viewHolder.mTextViewStreetTo, context, R.style.GinceptionWaybillSecondaryText);
        }

        if (TextUtils.isEmpty(mEtap.getEtapLogStop().getAddress1())) {
            viewHolder.mTextViewAddressTo.setText(context.getString(R.string.no_address));
            setTextAppearance(viewHolder.mTextViewAddressTo, context, R.style.GinceptionNoAddressText);
        } else {
            viewHolder.mTextViewAddressTo.setText(mEtap.getEtapLogStop().getAddress1());
            setTextAppearance(viewHolder.mTextViewAddressTo, context, R.style.GinceptionWaybillSecondaryText);
        }
    }

    @SuppressWarnings("deprecation")
    private void setTextAppearance(final TextView textView, final Context context, final int style) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView.setTextAppearance(style);
        } else {
            textView.setTextAppearance(context, style);
        }
    }

    @Override
    public void onClick(final View view) {
        MtvApplication.getBus().post(new OnRouteFragmentEtapSelectEvent(mEtap));
    }

    public static class WaybillViewHolder extends RecyclerView.ViewHolder {

        /**
         * The whole row view, kept so bindView can attach the click listener to it.
         */
        private final View mRoot;
        @BindView(R.id.txt_item_waybill_street_from)
        TextView mTextViewStreetFrom;
        @BindView(R.id.txt_item_waybill_address_from)
        TextView mTextViewAddressFrom;
        @BindView(R.id.txt_item_waybill_street_to)
        TextView mTextViewStreetTo;
        @BindView(R.id.txt_item_waybill_address_to)
        TextView mTextViewAddressTo;
        @BindView(R.id.txt_item_waybill_duration)
        TextView mTextViewDuration;
        @BindView(R.id.txt_item_waybill_distance)
        TextView mTextViewDistance;
        @BindView(R.id.img_waybill_item_icon)
        ImageView mImageViewIcon;

        public WaybillViewHolder(final View itemView) {
            super(itemView);
            mRoot = itemView;
            // Fills the @BindView fields; this must run before bindView touches them.
            ButterKnife.bind(this, itemView);
        }

        public static WaybillViewHolder createViewHolder(final LayoutInflater inflater, final ViewGroup parent) {
            // attachToRoot is false because RecyclerView adds the row itself; parent only supplies
            // layout params.
            return new WaybillViewHolder(inflater.inflate(R.layout.item_waybill, parent, false));
        }

    }

}
