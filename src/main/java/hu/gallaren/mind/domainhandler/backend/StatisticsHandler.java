/*
 * Times the download and processing phases of a task and, only when debugging is enabled, stores
 * the two durations with the task name and outcome as a database row.
 */
package hu.gallaren.mind.domainhandler.backend;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import hu.gallaren.mind.domainhandler.database.SQLManager;
import hu.gallaren.mind.utils.DomainHandlerSetup;

public class StatisticsHandler {

	private long mDownloadTime;
	private long mProcessTime;

	public void registerDownloadStart() {
		mDownloadTime = System.currentTimeMillis();
	}

	public void registerDownloadEnded() {
		// The same field first holds the start timestamp and then the elapsed milliseconds, so
		// start must be called before end.
		mDownloadTime = System.currentTimeMillis() - mDownloadTime;
	}

	public void registerProcessingStart() {
		mProcessTime = System.currentTimeMillis();
	}

	public void registerProcessingEnded() {
		mProcessTime = System.currentTimeMillis() - mProcessTime;
	}

	public void saveStatistics(String task, boolean success) {
		if (DomainHandlerSetup.isDebug()) {
			SQLiteDatabase db;
			try {
				db = SQLManager.getInstance().openDatabase();
				String sql = "INSERT INTO backend_stats VALUES(null, ?, ?, ?, ?)";

				db.execSQL(sql, new Object[] {task, mDownloadTime, mProcessTime, success ? 1 : 0});

			} catch (SQLiteException e) {
				e.printStackTrace();
			}
			finally {
				SQLManager.getInstance().closeDatabase();

				// Both durations return to zero after a debug save, so a phase not timed in the
				// next run is stored as zero.
				mDownloadTime = 0;
				mProcessTime = 0;
			}
		}
	}
}
