package hu.gallaren.parking.features.waybill

/**
 * Holds no members or behaviour.
 */
class EwaybillHistoryMvp
