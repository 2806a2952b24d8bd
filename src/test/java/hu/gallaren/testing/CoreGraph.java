package hu.gallaren.testing;

import java.lang.reflect.Method;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.google.firebase.provider.FirebaseInitProvider;

import hu.gallaren.mtv.backend.LoginData;
import hu.gallaren.parking.BaseApplication;
import hu.gallaren.parking.core.api.response.CarListResponse;
import hu.gallaren.parking.core.dagger.contextModules.NavigatorModule;
import hu.gallaren.parking.core.interactor.Interactor;
import hu.gallaren.parking.core.interactor.LoginInteractor;
import kotlin.Unit;

/**
 * Reaches the parking/tracking layer through the graph that the app's Application built
 * (BaseApplication.graph): the interactors and repositories as DaggerApplicationComponent builds
 * them for the screens, run the way the screens run them.
 */
public final class CoreGraph {

    /**
     * One worker thread: offMain calls run one after another, in the order submitted, and never on
     * the test's main thread.
     */
    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor();

    private CoreGraph() {
    }

    /**
     * Starts the stand-in backend and brings FirebaseApp up through the FirebaseInitProvider of
     * the manifest, as the system installs it (Robolectric installs no manifest providers).
     */
    public static void start() {
        BackendTestSupport.start();
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "hu.gallaren.mtv.firebaseinitprovider");
    }

    /** What the activity-scoped graph (graph.plus(NavigatorModule)) builds under this name for a screen. */
    public static <T> T view(String name) {
        // Each call makes a new activity-scoped subcomponent, so what that scope holds is not
        // shared between two calls.
        return build(BaseApplication.graph.plus(new NavigatorModule(RuntimeEnvironment.getApplication())), name);
    }

    /** What the application graph builds under this name (services, views, logout). */
    public static <T> T app(String name) {
        return build(BaseApplication.graph, name);
    }

    @SuppressWarnings("unchecked")
    private static <T> T build(Object component, String name) {
        try {
            // Only a no-argument method declared on the component's own class is found; a wrong
            // name fails the test through the AssertionError.
            Method method = component.getClass().getDeclaredMethod(name);
            method.setAccessible(true);
            return (T) method.invoke(component);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Executes the interactor as a screen does and waits for its answer; its error is thrown. */
    @SuppressWarnings("unchecked")
    public static <T> T run(Interactor<?> interactor) throws Throwable {
        // One-slot arrays let the callbacks, which may only capture effectively final locals, hand
        // their results back.
        Object[] answer = new Object[1];
        Throwable[] error = new Throwable[1];
        interactor.execute(response -> {
            answer[0] = response;
            return Unit.INSTANCE;
        }, e -> {
            error[0] = e;
            return Unit.INSTANCE;
        });
        // A null answer does not count as arrived, so only the error callback or a non-null
        // response ends the wait.
        BackendTestSupport.waitUntil(() -> answer[0] != null || error[0] != null);
        if (error[0] != null) {
            throw error[0];
        }
        return (T) answer[0];
    }

    /** Logs in with the driver code, as LoginFragment does; returns the car list. */
    public static CarListResponse login(String driverCode) throws Throwable {
        LoginInteractor login = view("loginInteractor");
        login.loginData = new LoginData(BackendTestSupport.USER, BackendTestSupport.PASSWORD, driverCode,
                false, null, 0, null, 0, false);
        return run(login);
    }

    /** Room refuses the main thread, where Robolectric runs the test: reads and writes go here. */
    public static <T> T offMain(Callable<T> call) throws Exception {
        return BACKGROUND.submit(call).get();
    }
}
