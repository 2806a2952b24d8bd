/*
 * Application entry point that configures process-wide libraries before any activity runs.
 * attachBaseContext installs MultiDex first. onCreate then stores the singleton, sets the
 * lock-pattern rules, fills DomainHandlerSetup, sets osmdroid's user agent, and initializes
 * SQLManager, Joda-Time, Stetho and Preferences in that order. It also owns a lazily created Otto
 * Bus and a Handler that posts events to that bus on the Handler's thread.
 */
package hu.gallaren.mtv;

import android.content.Context;
import android.os.Handler;

import androidx.multidex.MultiDex;

import com.facebook.stetho.Stetho;
import com.squareup.otto.Bus;

import haibison.android.lockpattern.utils.AlpSettings;

import hu.gallaren.mind.domainhandler.database.SQLHelper;
import hu.gallaren.mind.domainhandler.database.SQLManager;
import hu.gallaren.mind.utils.DefaultHttpClientCreator;
import hu.gallaren.mind.utils.DomainHandlerSetup;
import hu.gallaren.mtv.utils.Preferences;
import hu.gallaren.parking.BaseApplication;

import net.danlew.android.joda.JodaTimeAndroid;

import org.osmdroid.config.Configuration;

public class MtvApplication extends BaseApplication {
    /**
     * These lock-pattern rules go to AlpSettings in onCreate: at least 4 dots and 5 retries.
     */
    public static final int UNLOCK_PATTERN_MINIMUM_DOTS = 4;
    public static final int UNLOCK_PATTERN_RETRY = 5;
    private static final String URL_BASE = "https://xml.tracking.example/cgi-bin/";
    private static final String DATABASE_NAME = "smartid.db";
    private static final int DATABASE_VERSION = 1;
    private static final int DEFAULT_LOG_LEVEL = 1;
    private static final int DEFAULT_TIMEOUT = 60000;
    private static final int DOMAIN_MEMORY_CACHE_SIZE = 10;
    private static MtvApplication sInstance;
    /**
     * new Handler() binds to the Looper of the thread that initializes this class, and
     * postOnUIThread's Runnables run there.
     */
    private static Handler sBusMainThreadHandler = new Handler();
    private static Bus sBus;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the module setup below, so getInstance already returns this application while
        // those modules initialize.
        sInstance = this;
        AlpSettings.Display.setMaxRetries(this, UNLOCK_PATTERN_RETRY);
        AlpSettings.Display.setMinWiredDots(this, UNLOCK_PATTERN_MINIMUM_DOTS);
        AlpSettings.Security.setAutoSavePattern(this, true);
        //further init modules
        initDomainHandler();
        initOsmDroid();

        SQLManager.init(new SQLHelper(this, null));
        JodaTimeAndroid.init(this);
        Stetho.initializeWithDefaults(this);
        Preferences.INSTANCE.init(this);
    }

    /**
     * The Bus is created on the first call, and every later call returns that same Bus.
     */
    public static Bus getBus() {
        if (sBus == null) {
            sBus = new Bus();
        }
        return sBus;
    }

    public static MtvApplication getInstance() {
        return sInstance;
    }

    /**
     * Overrides DomainHandlerSetup defaults: thread-pool executor, memory cache 10 instead of 25,
     * and timeout 60000 instead of 8000.
     */
    private void initDomainHandler() {
        DomainHandlerSetup.setDatabaseName(DATABASE_NAME);
        DomainHandlerSetup.setDatabaseVersion(DATABASE_VERSION);
        DomainHandlerSetup.setExecutor(DomainHandlerSetup.ExecutorType.THREAD_POOL);
        DomainHandlerSetup.setMemoryCacheSize(DOMAIN_MEMORY_CACHE_SIZE);
        DomainHandlerSetup.setLogLevel(DEFAULT_LOG_LEVEL);
        DomainHandlerSetup.setTimeout(DEFAULT_TIMEOUT);
        DomainHandlerSetup.setUrlBase(URL_BASE);
        DomainHandlerSetup.setHttpClientCreator(new DefaultHttpClientCreator());
    }

    private void initOsmDroid() {
        Configuration.getInstance().setUserAgentValue(BuildConfig.APPLICATION_ID);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes from secondary dex files can be loaded during onCreate.
        MultiDex.install(this);
    }

    public static void postOnUIThread(final Object object) {
        // The Runnable defers the bus post to the Handler's thread, whatever thread calls
        // postOnUIThread.
        sBusMainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                getBus().post(object);
            }
        });
    }
}
