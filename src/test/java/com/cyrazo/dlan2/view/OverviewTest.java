/*
 * Checks the start screen. With a standard HomeNetwork running, the launched overview shows both
 * network type names, five device names and exactly two networks. Without a stored agreement, the
 * first launch shows the agreement dialog and a second launch shows no new one. Opening a
 * notification with a launch URL starts an ACTION_VIEW intent for that URL.
 */
package com.cyrazo.dlan2.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.cyrazo.dlan2.App;
import com.cyrazo.dlan2.R;
import com.cyrazo.dlan2.Screens;
import com.onesignal.OneSignal;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.HomeNetwork;

/**
 * J1, J3: the start screen against the device stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class OverviewTest {

    @Test
    public void overviewShowsTheNetworksAndDeviceNamesOfTheStandin() throws Exception {
        HomeNetwork home = HomeNetwork.standard();
        home.start();
        try {
            showsNetworksAndNames(Screens.launch());
        } finally {
            home.stop();
        }
    }

    private void showsNetworksAndNames(Activity overview) throws Exception {
        assertTrue(overview instanceof NetworkOverviewActivity);

        // Polls the window's texts until two of the device names are shown; returning the list
        // ends the wait.
        List<String> texts = Screens.await(() -> {
            List<String> t = Screens.texts(overview.getWindow().getDecorView());
            return t.toString().contains("Kitchen") && t.toString().contains("Living room") ? t : null;
        });
        String shown = texts.toString();
        assertTrue(shown, shown.contains(overview.getString(R.string.network_overview_network_name_magic)));
        assertTrue(shown, shown.contains(overview.getString(R.string.network_overview_network_name_dlan)));
        for (String name : new String[]{"Study", "Office", "Kitchen", "Hallway", "Living room"})
            assertTrue(name + " in " + shown, shown.contains(name));
        // Two networks are found, one of each type named above.
        assertEquals(2, App.Networks.Count());
    }

    @Test
    public void agreementShowsOnFirstStartOnlyUntilAccepted() throws Exception {
        Screens.launch();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        // The checkbox is ticked before OK, which closes the dialog and records the agreement.
        agreement.findViewById(R.id.cb1).performClick();
        agreement.findViewById(R.id.btnOK).performClick();
        assertFalse(agreement.isShowing());
        assertFalse(App.getApp().shouldShowAgree());

        Screens.launch();
        // No new dialog after the second launch: the latest is still the one accepted above.
        assertSame(agreement, ShadowDialog.getLatestDialog());
    }

    @Test
    public void openedNotificationOpensItsLaunchUrl() {
        OneSignal.openNotification("https://www.vendor.example/news", null);

        // Opening the notification starts a view intent for its URL.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("https://www.vendor.example/news"), opened.getData());
    }
}
