package hu.gallaren.parking.features.waybill

/**
 * Holds no members or behaviour in the code shown.
 */
class EwaybillHistoryMvp
