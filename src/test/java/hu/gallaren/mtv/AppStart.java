/*
 * Finds the launcher class by name from the package manager's launch intent and builds it through
 * a full Robolectric setup. It then drains the main looper and walks the decor view depth first.
 * Any view that is not shown is skipped together with its children, and each visible TextView
 * becomes one aligned line in the printed dump.
 */
package hu.gallaren.mtv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import hu.gallaren.testing.CoreGraph;

/**
 * The README's start command (not part of the test suite; run with -Dtest=AppStart): brings the
 * stand-in backend up, lets Robolectric create MtvApplication, starts the launcher activity the
 * manifest names (MainActivity) and prints what its screen holds.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws ClassNotFoundException {
        CoreGraph.start();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs the work that setup posted to the main looper, so the dump shows the settled screen
        // rather than the first frame.
        shadowOf(Looper.getMainLooper()).idle();

        StringBuilder screen = new StringBuilder("\n=== " + RuntimeEnvironment.getApplication().getClass().getName()
                + " started " + launcher.getName() + ": \"" + activity.getTitle() + "\"\n");
        describe(activity.getWindow().getDecorView(), screen);
        System.out.println(screen);
    }

    private static void describe(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // A view without an id gets an empty id column. getResourceEntryName gives only the
            // id's name, without package or type.
            String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
            // Uses the text when it is non-empty, else the hint in parentheses, else nothing. For
            // an EditText the result is then put in square brackets, so an empty field with a hint
            // of Code prints [(Code)].
            String content = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() != null ? "(" + text.getHint() + ")" : "";
            out.append(String.format("  %-16s %-22s %s%n", view.getClass().getSimpleName(), id,
                    view instanceof EditText ? "[" + content + "]" : content));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
