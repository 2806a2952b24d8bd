/*
 * View-type values for the overflow and waybill adapters, compared by ordinal.
 */
package hu.gallaren.mtv.adapter;

public enum OverflowItemType {
    VEHICLE, WAYBILL, WAYBILL_HEADER, ROUTE
}
