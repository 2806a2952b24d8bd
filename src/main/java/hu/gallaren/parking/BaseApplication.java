package hu.gallaren.parking;

import android.app.Application;

import hu.gallaren.parking.core.dagger.ApplicationComponent;
import hu.gallaren.parking.core.dagger.DaggerApplicationComponent;
import hu.gallaren.parking.core.dagger.contextModules.AndroidModule;

/**
 * Builds the application graph once, on create, before any fragment, view or service injects
 * itself from it.
 */
public class BaseApplication extends Application {
    /**
     * Null until onCreate runs. Anything reading it earlier gets null.
     */
    public static ApplicationComponent graph;

    public static ApplicationComponent getGraph() {
        return graph;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Built after super.onCreate and replaced on every onCreate.
        graph = DaggerApplicationComponent.builder()
                .androidModule(new AndroidModule(this))
                .build();
    }
}
