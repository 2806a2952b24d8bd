/*
 * Gates Android logging by a minimum level. setLogLevel turns the level into one flag per
 * priority. Each of the five logging methods checks its flag before formatting the text and
 * passing it to android.util.Log. The starting level is read from DomainHandlerSetup when the
 * class loads, and setLogLevel can change it later.
 */
package hu.gallaren.mind.log;

import android.util.Log;

import hu.gallaren.mind.utils.DomainHandlerSetup;

/**
 * Wrapper around {@link Log} that filters messages by a configurable log level.
 */
public final class ILog {

    /**
     * These values equal the android.util.Log priority constants, so a lower number means more
     * detail.
     */
    public static final int VERBOSE = 2;
    public static final int DEBUG = 3;
    public static final int INFO = 4;
    public static final int WARNING = 5;
    public static final int ERROR = 6;

    private static volatile int sLogLevel;
    private static boolean sLogE;
    private static boolean sLogW;
    private static boolean sLogI;
    private static boolean sLogD;
    private static boolean sLogV;

    static {
        // This runs on the first use of the class, so the configured level is applied before any
        // logging call runs.
        setLogLevel(DomainHandlerSetup.getLogLevel());
    }

    private ILog() {
    }

    /**
     * A priority is enabled when the level is at or below it. For example, setLogLevel(DEBUG) (3)
     * enables e, w, i and d but not v, and any value above 6 turns all five off.
     */
    public static void setLogLevel(int logLevel) {
        sLogLevel = logLevel;
        sLogE = sLogLevel <= ERROR;
        sLogW = sLogLevel <= WARNING;
        sLogI = sLogLevel <= INFO;
        sLogD = sLogLevel <= DEBUG;
        sLogV = sLogLevel <= VERBOSE;
    }

    public static void e(String tag, String format, Object... args) {
        if (sLogE) {
            // With no arguments the text is logged as given, so a message that contains a percent
            // sign never goes through String.format.
            if (args == null || args.length <= 0) {
                Log.e(tag, format);
            } else {
                Log.e(tag, String.format(format, args));
            }
        }
    }

    /**
     * The built string is passed as the format with no args, so percent signs in the exception
     * message print literally.
     */
    public static void e(String tag, Exception e) {
        e(tag, String.format("%s: %s", e.getClass().getSimpleName(), e.getMessage()));
    }

    public static void w(String tag, String format, Object... args) {
        if (sLogW) {
            if (args == null || args.length <= 0) {
                Log.w(tag, format);
            } else {
                Log.w(tag, String.format(format, args));
            }
        }
    }

    public static void i(String tag, String format, Object... args) {
        if (sLogI) {
            if (args == null || args.length <= 0) {
                Log.i(tag, format);
            } else {
                Log.i(tag, String.format(format, args));
            }
        }
    }

    public static void d(String tag, String format, Object... args) {
        if (sLogD) {
            if (args == null || args.length <= 0) {
                Log.d(tag, format);
            } else {
                Log.d(tag, String.format(format, args));
            }
        }
    }

    public static void v(String tag, String format, Object... args) {
        if (sLogV) {
            if (args == null || args.length <= 0) {
                Log.v(tag, format);
            } else {
                Log.v(tag, String.format(format, args));
            }
        }
    }
}
