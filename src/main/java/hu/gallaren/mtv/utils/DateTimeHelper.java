/*
 * Converts the server's "yyyy-MM-dd HH:mm:ss" timestamps to epoch milliseconds and formats
 * milliseconds back into display or server strings with Joda-Time. Every formatter uses the
 * device's default time zone and locale, so month and weekday names follow the device language.
 * Two helpers render durations: one from milliseconds through a Joda period, the other from whole
 * seconds by integer arithmetic.
 */
package hu.gallaren.mtv.utils;

import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.Period;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.PeriodFormatter;
import org.joda.time.format.PeriodFormatterBuilder;

public final class DateTimeHelper {
    private static final String FORMAT_DATE_TIME = "MM.dd. HH:mm";
    private static final String FORMAT_FULL_DATE = "yyyy. MMMM d. HH:mm";
    private static final String FORMAT_DATE = "MMM. dd. EEE";
    private static final String FORMAT_TIME = "HH:mm";
    private static final String SERVER_FORMAT_DATE = "yyyy-MM-dd";
    private static final String SERVER_FORMAT_FULL_DATE = "yyyy-MM-dd HH:mm:ss";

    private static final int SINGLE_DIGIT = 9;
    private static final int CHANGE_BETWEEN_SECOND_AND_HOUR = 3600; // 1 hour ~ 3600 seconds (1h = 60m = 3600s)
    private static final int CHANGE_BETWEEN_SECOND_AND_MINUTE = 60; // 1 min ~ 60 seconds

    private DateTimeHelper() { }

    public static long parseDate(final String dateTime) {
        // Parsed in the default time zone. A string that does not match the pattern makes Joda
        // throw IllegalArgumentException.
        return DateTime.parse(dateTime, DateTimeFormat.forPattern(SERVER_FORMAT_FULL_DATE)).getMillis();
    }

    public static String getFullDate(final long timestamp) {
        return new DateTime(timestamp).toString(FORMAT_FULL_DATE, Locale.getDefault());
    }

    public static String getDateTime(final long timestamp) {
        return new DateTime(timestamp).toString(FORMAT_DATE_TIME, Locale.getDefault());
    }

    public static String getDate(final long timestamp) {
        return new DateTime(timestamp).toString(FORMAT_DATE, Locale.getDefault());
    }

    public static String getServerDate(final long timestamp) {
        return new DateTime(timestamp).toString(SERVER_FORMAT_DATE, Locale.getDefault());
    }

    public static String getTime(final long timestamp) {
        return new DateTime(timestamp).toString(FORMAT_TIME, Locale.getDefault());
    }

    public static String getPeriodHoursAndMinutes(long timeInMillis) {
        // A period built from a millisecond duration fills only the time fields, so hours run past
        // 24: 93,600,000 ms prints "26:00".
        Period period = new Period(timeInMillis);
        // printZeroAlways and a minimum of two digits make 90 minutes print "01:30" and zero print
        // "00:00"; seconds are dropped.
        PeriodFormatter formatter = new PeriodFormatterBuilder()
                .printZeroAlways()
                .minimumPrintedDigits(2)
                .appendHours()
                .appendSeparator(":")
                .appendMinutes()
                .toFormatter();
        return formatter.print(period);
    }

    // formats a duration in seconds as h:mm
    public static String getTimeDifference(int totalSeconds) {
        String differenceString;
        // Integer division truncates: 3725 s gives 1 hour, then 3725 % 3600 = 125 and 125 / 60 = 2
        // minutes.
        int hours = totalSeconds / CHANGE_BETWEEN_SECOND_AND_HOUR;
        int minutes = totalSeconds % CHANGE_BETWEEN_SECOND_AND_HOUR / CHANGE_BETWEEN_SECOND_AND_MINUTE;
        // Minutes up to 9 get a leading zero, so 3725 s gives "1:02"; hours are never padded.
        if (minutes > SINGLE_DIGIT) {
            differenceString = hours + ":" + minutes;
        } else {
            differenceString = hours + ":0" + minutes;
        }

        return differenceString;
    }
}
