// Stand-in for haibison's android-lockpattern AlpSettings (the library is not served by any registry):
// the lock pattern screen's settings and the saved pattern, kept in its own SharedPreferences.
package haibison.android.lockpattern.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class AlpSettings {
    private static final String PREFS_NAME = "haibison.android.lockpattern.settings";
    private static final String KEY_MAX_RETRIES = "max_retries";
    private static final String KEY_MIN_WIRED_DOTS = "min_wired_dots";
    private static final String KEY_AUTO_SAVE_PATTERN = "auto_save_pattern";
    private static final String KEY_PATTERN = "pattern";

    private AlpSettings() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static final class Display {
        private Display() {
        }

        /** Wrong patterns allowed on the compare screen before it answers the failure code. */
        public static void setMaxRetries(Context context, int maxRetries) {
            // This is stored as given, whereas the library replaces values below 1 with the
            // default 5.
            prefs(context).edit().putInt(KEY_MAX_RETRIES, maxRetries).apply();
        }

        public static int getMaxRetries(Context context) {
            return prefs(context).getInt(KEY_MAX_RETRIES, 5);
        }

        /** Fewest dots a new pattern must join. */
        public static void setMinWiredDots(Context context, int minWiredDots) {
            // This is stored as given, whereas the library replaces values outside 1-9 with the
            // default 4.
            prefs(context).edit().putInt(KEY_MIN_WIRED_DOTS, minWiredDots).apply();
        }

        public static int getMinWiredDots(Context context) {
            return prefs(context).getInt(KEY_MIN_WIRED_DOTS, 4);
        }
    }

    public static final class Security {
        private Security() {
        }

        /** Whether a newly created pattern is stored here, for the compare screen to check against. */
        public static void setAutoSavePattern(Context context, boolean autoSave) {
            prefs(context).edit().putBoolean(KEY_AUTO_SAVE_PATTERN, autoSave).apply();
        }

        public static boolean isAutoSavePattern(Context context) {
            return prefs(context).getBoolean(KEY_AUTO_SAVE_PATTERN, false);
        }

        /** Stores the pattern's digest (SHA-256 of its dot indices). */
        public static void setPattern(Context context, String patternDigest) {
            prefs(context).edit().putString(KEY_PATTERN, patternDigest).apply();
        }

        public static String getPattern(Context context) {
            return prefs(context).getString(KEY_PATTERN, null);
        }
    }
}
