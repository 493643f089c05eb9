package com.cyrazo.dlan2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Drives the app the way a user does, for the tests and the start command.
 */
public class Screens {

    private static ActivityController<? extends Activity> s_Launched;

    /**
     * Starts the launcher activity found through the PackageManager, as a tap on the app's icon.
     */
    public static Activity launch() throws ClassNotFoundException {
        // the overview is singleTask: the one launched before goes, or its refresh timer would keep
        // rewriting App.Networks beside the new one's (an earlier test's screens went with its process, TestApp)
        if (s_Launched != null && s_Launched.get().getApplication() == RuntimeEnvironment.getApplication())
            s_Launched.pause();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        s_Launched = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup();
        return s_Launched.get();
    }

    /**
     * Lets the app run for a while, running what its threads post to the main thread.
     */
    public static void run(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Runs the app until found gives non-null, for up to 40 s. What found reads may be rewritten by
     * the app's threads meanwhile (App.Networks by NetManager's): a read that fails on that is tried again.
     */
    public static <T> T await(Supplier<T> found) throws InterruptedException {
        RuntimeException failed = null;
        for (int i = 0; i < 800; i++) {
            ShadowLooper.idleMainLooper();
            try {
                T t = found.get();
                if (t != null)
                    return t;
            } catch (RuntimeException e) {
                failed = e;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("not shown in time", failed);
    }

    /**
     * Every text shown in the view tree, indented by depth, drawer menu items too.
     */
    public static List<String> texts(View root) {
        List<String> lines = new ArrayList<>();
        collect(root, 0, lines);
        return lines;
    }

    private static void collect(View view, int depth, List<String> lines) {
        if (!view.isShown())
            return;
        String indent = new String(new char[depth]).replace('\0', ' ');
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            lines.add(indent + ((TextView) view).getText().toString().replace('\n', ' '));
        if (view instanceof NavigationView) {
            for (int i = 0; i < ((NavigationView) view).getMenu().size(); i++) {
                MenuItem item = ((NavigationView) view).getMenu().getItem(i);
                if (item.isVisible())
                    lines.add(indent + "[" + item.getTitle() + "]");
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), depth + 1, lines);
        }
    }

    /**
     * The activity the app started last, from any screen.
     */
    public static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * The first view of the tree, depth first, that wanted accepts; null when none does.
     */
    public static View find(View view, Predicate<View> wanted) {
        if (wanted.test(view))
            return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), wanted);
                if (found != null)
                    return found;
            }
        return null;
    }

    /**
     * The shown, enabled button with that text.
     */
    public static Button button(Activity activity, String text) {
        return (Button) find(activity.getWindow().getDecorView(), v -> v instanceof Button && v.isShown() && v.isEnabled()
                && ((Button) v).getText().toString().equals(text));
    }

    public static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).isShown();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * The drawable resource the image view shows.
     */
    public static int image(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
