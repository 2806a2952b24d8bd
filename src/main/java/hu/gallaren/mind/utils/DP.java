package hu.gallaren.mind.utils;

import android.content.Context;

/**
 * Density Pixel / Dot Per Inch
 * A DP a mértékegység, mely segítségével alkalmazások készítése során adhatjuk meg a méreteket.
 * Ez a mértékegység a logikai képernyő méret, nem összetévesztendő a DPI-vel!
 * A DPI csak a fizikai méretet adja meg.
 */
public final class DP {
    private DP() {
        //final class
    }

    /**
     * Átalakítja a DP értéket Pixelre
     *
     * @param context : Context
     * @param dp      : Az eredeti DP érték
     * @return : Az új Pixel érték.
     */
    public static int dPToPixel(final Context context, final int dp) {
        // Multiplies by the display density and rounds, so 16 dp at density 2.0 gives 32 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Átalakítja a Pixel értéket DP-re
     *
     * @param context : Context
     * @param pixel   : Az eredeti Pixel érték
     * @return : Az új DP érték.
     */
    public static int pixelToDp(final Context context, final int pixel) {
        // This is float division followed by rounding, so 33 px at density 2.0 gives 16.5, which
        // rounds to 17. Converting back does not always return the starting pixel value.
        return Math.round(pixel / context.getResources().getDisplayMetrics().density);
    }
}
