/*
 * Gathers diagnostics and hands them to an email app. saveLog builds a header with device,
 * application, system, CPU, kernel, storage, build and display details through collectDeviceInfo.
 * It then writes that header and a logcat dump into a timestamped file in the logs folder on
 * external storage. exportDB copies the app's database into the same folder under a timestamped
 * name. sendEmail attaches whichever of the two returned paths exist and are readable, then opens
 * a chooser. Both file-producing methods return null on failure, and sendEmail treats null as
 * nothing to attach.
 */
package hu.gallaren.mind.log;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.util.Log;

import hu.gallaren.mind.utils.DomainHandlerSetup;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class LogCollector {
    private static final String TAG = "LogCollector";
    /**
     * saveLog writes here, and exportDB builds the same folder path separately.
     */
    private static final String LOG_DIR = Environment.getExternalStorageDirectory() + "/logs";
    /**
     * This is added after the timestamp, so a file name is the date, an underscore, the time, an
     * underscore, and then log_.
     */
    private static final String LOG_FILE_SUFFIX = "log_";

    private static final String UTF8 = "UTF-8";
    private static final String TWO_LINES = "\n\n";
    /**
     * The -d flag makes logcat dump the current buffer and exit, so the read loop in saveLog
     * reaches end of stream instead of following the log. The threadtime format adds date, time,
     * pid and tid to each line.
     */
    private static final String[] LOG_CMD = new String[]{"logcat", "-v", "threadtime", "-d"};
    private static final String LINE_SEPARATOR = System.getProperty("line.separator");
    private static final long SECOND_IN_MILIS = DateUtils.SECOND_IN_MILLIS;
    private static final int DIGITS_PER_GROUP = 3;

    private LogCollector() {
    }

    /**
     * Returns the absolute path of the written file, or null if the folder could not be created or
     * any I/O step failed. The header is built before logcat starts, so device info is collected
     * even when nothing gets written.
     */
    public static String saveLog(Context context) {
        boolean saved = false;
        StringBuilder stringBuilder = new StringBuilder();
        collectDeviceInfo(context, stringBuilder);
        stringBuilder.append("LOG:\n");

        String filePath = null;
        Process process = null;
        BufferedWriter bufferedWriter = null;
        try {
            File dir = new File(LOG_DIR);
            // mkdirs also creates any missing parent folders. If both checks fail, the method
            // skips to returning null.
            if (dir.exists() || dir.mkdirs()) {
                // Dump the current logcat buffer
                process = Runtime.getRuntime().exec(LOG_CMD);

                // Retrieve data
                InputStreamReader inputStreamReader = new InputStreamReader(process.getInputStream(), UTF8);
                BufferedReader reader = new BufferedReader(inputStreamReader);

                // Track the file object
                File logFile = new File(dir, getDateString() + LOG_FILE_SUFFIX);
                filePath = logFile.getAbsolutePath();

                // Open the writer for the log file
                bufferedWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(logFile), UTF8));

                // Device info header precedes the log lines
                bufferedWriter.write(stringBuilder.toString());

                // Start reading the log
                String line;
                // readLine strips line endings, so the platform separator is added back after each
                // line.
                while ((line = reader.readLine()) != null) {
                    bufferedWriter.write(line);
                    bufferedWriter.write(LINE_SEPARATOR);
                }

                // Close used data objects
                reader.close();
                inputStreamReader.close();
                bufferedWriter.close();
                // This is set only after every line is copied and the writer is closed, so a
                // partial file left by an exception is never returned.
                saved = true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Also releases the log file and the child process (with its streams) after an error
            if (bufferedWriter != null) {
                try {
                    // Closing a writer that is already closed has no effect, so this close matters
                    // only on the error path.
                    bufferedWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (process != null) {
                process.destroy();
            }
        }

        return saved ? filePath : null;
    }

    /**
     * Copies the app's database, named by DomainHandlerSetup, from the data directory into the
     * logs folder with a timestamp prefix. Returns the copy's path, or null if opening or copying
     * throws.
     */
    public static String exportDB(Context context) {
        File sd = Environment.getExternalStorageDirectory();
        File data = Environment.getDataDirectory();

        // Joined with getDataDirectory, this gives <data dir>/data/<package>/databases/<name>.
        String currentDBPath = "/data/" + context.getPackageName() + "/databases/" + DomainHandlerSetup.getDatabaseName();
        String backupDBPath = getDateString() + DomainHandlerSetup.getDatabaseName();

        File currentDB = new File(data, currentDBPath);
        File localLogDir = new File(sd.getAbsolutePath() + "/logs");

        if (!localLogDir.exists()) {
            localLogDir.mkdir();
        }

        File backupDB = new File(localLogDir, backupDBPath);

        FileChannel src = null;
        FileChannel dst = null;
        try {
            src = new FileInputStream(currentDB).getChannel();
            dst = new FileOutputStream(backupDB).getChannel();
            // transferFrom writes from position 0 of the destination, asking for up to src.size()
            // bytes.
            dst.transferFrom(src, 0, src.size());
            src.close();
            dst.close();
            // The finally block closes both channels again, and closing an already closed channel
            // has no effect.
            return backupDB.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (src != null) {
                    src.close();
                }
                if (dst != null) {
                    dst.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns true only when at least one file was attached and the chooser was started. If no
     * file is readable, nothing is launched and the result is false. Either path in the data may
     * be null, for example when saveLog or exportDB returned null.
     */
    public static boolean sendEmail(LogCollectionData logCollectionData, Context context) {
        final Intent intent = new Intent(android.content.Intent.ACTION_SEND_MULTIPLE);
        intent.setType("text/plain");

        intent.putExtra(android.content.Intent.EXTRA_EMAIL, logCollectionData.getEmails());
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, logCollectionData.getEmailSubject());
        intent.putExtra(android.content.Intent.EXTRA_TEXT, logCollectionData.getEmailText());

        // A null path becomes a null file, which logFileIsValid rejects.
        File logFile = logCollectionData.getLogPath() == null ? null : new File(logCollectionData.getLogPath());
        File databaseFile = logCollectionData.getDbPath() == null ? null : new File(logCollectionData.getDbPath());
        ArrayList<Uri> uris = new ArrayList<>();
        if (logFileIsValid(logFile)) {
            uris.add(Uri.fromFile(logFile));
        }

        if (logFileIsValid(databaseFile)) {
            uris.add(Uri.fromFile(databaseFile));
        }
        boolean filesFoundToAttach = false;
        if (!uris.isEmpty()) {
            // ACTION_SEND_MULTIPLE expects its attachments as a list of Uris under EXTRA_STREAM.
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            filesFoundToAttach = true;
            context.startActivity(Intent.createChooser(intent, "Send email..."));
        }

        return filesFoundToAttach;
    }

    /**
     * Used for both the log file and the database file; a file counts only if it exists and is
     * readable.
     */
    private static boolean logFileIsValid(File logFile) {
        return logFile != null && logFile.exists() && logFile.canRead();
    }

    /**
     * Collects information about device, package and system.
     *
     * @param context The context of the application.
     * @param sb      A StringBuilder object for collecting the debug info.
     */
    private static void collectDeviceInfo(Context context, StringBuilder sb) {
        // Sections end with TWO_LINES, so the header reads as labelled blocks above the LOG:
        // marker that saveLog appends.
        sb.append("DEVICE INFO:\n");

        sb.append(" board: ");
        sb.append(Build.BOARD);
        sb.append('\n');

        sb.append(" brand: ");
        sb.append(Build.BRAND);
        sb.append('\n');

        sb.append(" device: ");
        sb.append(Build.DEVICE);
        sb.append('\n');

        sb.append(" display: ");
        sb.append(Build.DISPLAY);
        sb.append('\n');

        sb.append(" fingerprint: ");
        sb.append(Build.FINGERPRINT);
        sb.append('\n');

        sb.append(" id: ");
        sb.append(Build.ID);
        sb.append('\n');

        sb.append(" model: ");
        sb.append(Build.MODEL);
        sb.append('\n');

        sb.append(" product: ");
        sb.append(Build.PRODUCT);
        sb.append('\n');

        sb.append(" tags: ");
        sb.append(Build.TAGS);
        sb.append('\n');

        sb.append(" type: ");
        sb.append(Build.TYPE);
        sb.append('\n');

        sb.append(" user: ");
        sb.append(Build.USER);
        sb.append(TWO_LINES);

        try {
            sb.append("APPLICATION INFO:\n");
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);

            sb.append(" packagename: ");
            sb.append(pi.packageName);
            sb.append('\n');

            sb.append(" versioncode: ");
            sb.append(pi.versionCode);
            sb.append('\n');

            sb.append(" versionname: ");
            sb.append(pi.versionName);
            sb.append('\n');

            sb.append('\n');
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the error text takes the place of the application
            // section.
            sb.append(String.format("%s: %s", e.getClass().getSimpleName(), e.getMessage()));
        }

        sb.append("SYSTEM INFO:\n");

        long ut = SystemClock.elapsedRealtime();
        sb.append(" System uptime: ");
        // elapsedRealtime counts milliseconds since boot, and dividing by 1000 gives seconds for
        // formatElapsedTime. For example, 3,723,000 ms becomes 3723 s, shown as 1:02:03.
        sb.append(DateUtils.formatElapsedTime(ut / SECOND_IN_MILIS));
        sb.append('\n');

        ActivityManager actManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        // getMemoryInfo fills memInfo in place; availMem and threshold are byte counts.
        actManager.getMemoryInfo(memInfo);

        sb.append(" available mem: ");
        sb.append(formatBytes(memInfo.availMem));
        sb.append('\n');

        sb.append(" memory threshold: ");
        sb.append(formatBytes(memInfo.threshold));
        sb.append(TWO_LINES);

        appendFile("/proc/cpuinfo", sb, "CPU INFO");
        appendFile("/proc/version", sb, "KERNEL INFO:");

        sb.append("SD CARD INFO:\n");
        // Only the mounted state counts as present, so a read-only mount prints false.
        boolean storageOK = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        sb.append(" present:");
        sb.append(storageOK);
        sb.append(TWO_LINES);

        sb.append("BUILD PROPERTIES:\n");

        sb.append(" incremental: ");
        sb.append(Build.VERSION.INCREMENTAL);
        sb.append('\n');

        sb.append(" release: ");
        sb.append(Build.VERSION.RELEASE);
        sb.append('\n');

        sb.append(" sdk: ");
        sb.append(Build.VERSION.SDK_INT);
        sb.append(TWO_LINES);

        sb.append("DISPLAY:\n");

        sb.append(" heightPixels: ");
        sb.append(context.getResources().getDisplayMetrics().heightPixels);
        sb.append('\n');

        sb.append(" widthPixels: ");
        sb.append(context.getResources().getDisplayMetrics().widthPixels);
        sb.append('\n');

        sb.append(" density: ");
        sb.append(context.getResources().getDisplayMetrics().density);
        sb.append('\n');

        sb.append(" scaledDensity: ");
        sb.append(context.getResources().getDisplayMetrics().scaledDensity);
        sb.append('\n');

        sb.append(" xdpi: ");
        sb.append(context.getResources().getDisplayMetrics().xdpi);
        sb.append('\n');

        sb.append(" ydpi: ");
        sb.append(context.getResources().getDisplayMetrics().ydpi);
        sb.append(TWO_LINES);
    }

    /**
     * Writes the decimal digits with a space after each group of three, counted from the right and
     * including after the last digit, then adds the unit. For example, 1234567 has 7 digits, and
     * spaces follow i = 0, 3 and 6, where the digits remaining are 6, 3 and 0. That gives "1 234
     * 567 Bytes".
     */
    private static String formatBytes(long bytes) {
        StringBuilder sb = new StringBuilder();

        String bytesString = String.valueOf(bytes);
        int numOfDigits = bytesString.length();
        char[] charsInBytes = bytesString.toCharArray();

        for (int i = 0; i < numOfDigits; i++) {
            sb.append(charsInBytes[i]);

            // separate groups of three digits
            if ((numOfDigits - i - 1) % DIGITS_PER_GROUP == 0) {
                sb.append(' ');
            }
        }

        sb.append("Bytes");

        return sb.toString();
    }

    /**
     * Reads the contents of a text file line by line and appends it into the string builder.
     *
     * @param fileName String description of the file name.
     * @param sb       StringBuilder object to append to.
     * @param title    Title for the information in the log.
     */
    private static void appendFile(String fileName, StringBuilder sb, String title) {
        // Errors are logged at warning level and also written into the report, so an unreadable
        // file shows up in the header instead of stopping it.
        BufferedReader br = null;
        try {
            br = new BufferedReader(new InputStreamReader(new FileInputStream(fileName), UTF8));

            String line;
            // The title is written only after the file opens, so on failure only the error text
            // appears.
            sb.append(String.format("%s:%n", title));

            while ((line = br.readLine()) != null) {
                sb.append(line);
                // %n gives the platform line separator, unlike the '\n' used in the rest of the
                // header.
                sb.append(String.format("%n"));
            }
            sb.append(String.format("%n"));
        } catch (IOException e) {
            String exceptionName = e.getClass().getSimpleName();
            String msg = e.getMessage();
            String printString = String.format("Error reading %s: %s: %s", title, exceptionName, msg);

            Log.w(TAG, printString);
            sb.append(printString);
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    String exceptionName = e.getClass().getSimpleName();
                    String msg = e.getMessage();
                    String printString = String.format("Error reading %s: %s: %s", title, exceptionName, msg);
                    Log.w(TAG, printString);
                    sb.append(printString);
                }
            }

        }
    }

    /**
     * Builds a timestamp prefix in the device locale: year, month and day, an underscore, hours,
     * minutes and seconds, then a trailing underscore. If formatting throws, an empty prefix is
     * returned and file names carry no timestamp.
     */
    private static String getDateString() {
        @SuppressWarnings("SpellCheckingInspection") SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
        String dateString = "";
        try {
            Date date = Calendar.getInstance().getTime();
            dateString = sdf.format(date) + '_';
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateString;
    }
}
