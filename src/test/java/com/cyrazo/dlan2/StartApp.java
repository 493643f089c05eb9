package com.cyrazo.dlan2;

import android.app.Activity;
import android.app.Dialog;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.HomeNetwork;

/**
 * The start command (sh run.sh start [seconds]): starts the device stand-in and the app, lets the
 * start screen refresh for the given seconds and prints what it shows, then opens the drawer and
 * prints it. Not a test; run by name.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        HomeNetwork home = HomeNetwork.standard();
        home.start();
        try {
            Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
            Activity activity = Screens.launch();
            Screens.run(1000L * Integer.getInteger("start.seconds", 10));

            System.out.println("==== " + activity.getTitle() + " (" + activity.getClass().getSimpleName() + ")");
            Screens.texts(activity.getWindow().getDecorView()).forEach(System.out::println);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("==== dialog in front");
                Screens.texts(dialog.getWindow().getDecorView()).forEach(System.out::println);
            }

            ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
            Screens.run(1000);
            System.out.println("==== drawer");
            Screens.texts(activity.findViewById(R.id.nav_view)).forEach(System.out::println);
        } finally {
            home.stop();
        }
    }
}
