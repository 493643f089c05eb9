/*
 * Drives the firmware screens end to end under Robolectric against a running HomeNetwork. Each
 * test starts the devices, launches the app through Screens and waits until discovery shows the
 * expected names. It then either taps the drawer's firmware entry or resumes an update stored in
 * the "dLAN2" preferences. The helpers chain the screens. check follows FirmwareCheck to the
 * screen it ends in, next builds whatever activity was started last, and finished waits for the
 * closing text and the cleared start time. Each test stops its network in a finally block, so no
 * devices keep running into the next test.
 */
package com.cyrazo.dlan2.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrazo.dlan2.App;
import com.cyrazo.dlan2.R;
import com.cyrazo.dlan2.Screens;
import com.cyrazo.dlan2.model.DiscoveredDevice;
import com.cyrazo.dlan2.model.unsorted.SingleNetwork;
import com.google.android.material.navigation.NavigationView;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import standin.Device;
import standin.HomeNetwork;
import standin.MagicLimited;
import standin.Powerline;

/**
 * J7, J8: the firmware check and update from the drawer against the device stand-in, for devices
 * with the device API and for limited Magic devices that answer only on their web UI.
 */
@RunWith(RobolectricTestRunner.class)
public class FirmwareTest {

    /**
     * Stores the app's hardcoded welcome value before each test; OverviewTest's agreement test,
     * which skips this step, gets the agreement dialog on launch.
     */
    @Before
    public void agreed() {
        App.getApp().storeWelcomeDT(App.m_HardcodedWelcomeDT);
    }

    @Test
    public void outdatedDeviceIsOfferedUpdatedAndShownWithItsNewVersion() throws Exception {
        HomeNetwork home = HomeNetwork.standard();
        Device magicWifi = home.device("127.0.0.6");
        // Only the device at .6 gets a newer firmware to offer, so its row alone is expected as
        // outdated while the row at .3 shows a dash for no new version.
        magicWifi.newFirmware = "7.12.0.44";
        home.start();
        try {
            Activity overview = overview("Office", "Living room");
            // Waits until the device API reports this serial with its old version, so the check
            // below sees the device as outdated and not as unknown.
            discovered("1811000000000006", "7.10.2.77");
            FirmwareUpdate update = check(overview, FirmwareUpdate.class);
            ListView list = update.findViewById(R.id.list);
            // Row format from row(): product, current version, new version, then address and
            // status joined by an underscore; here Failure marks a device that still needs the
            // update.
            assertEquals("Magic 2 WiFi next 7.10.2.77 7.12.0.44 127.0.0.6_Failure", row(list, "127.0.0.6"));
            assertEquals("dLAN 1200+ WiFi ac 5.4.1 - 127.0.0.3_Success", row(list, "127.0.0.3"));

            // Update all runs the update for every outdated row; finished then waits for the
            // success text and for the stored start time to be cleared.
            update.findViewById(R.id.btnUpdateAll).performClick();
            finished(update, R.string.fw_updated_description);
            assertEquals("Magic 2 WiFi next 7.12.0.44 - 127.0.0.6_Success", row(list(update), "127.0.0.6"));
            // The device itself now reports the new version, not only the screen.
            assertEquals("7.12.0.44", magicWifi.firmware);

            // Continue leaves the finished update for the network overview.
            update.findViewById(R.id.btnContinue).performClick();
            next(NetworkOverviewActivity.class);
        } finally {
            home.stop();
        }
    }

    @Test
    public void allCurrentGoesToFirmwareActualAndBackToTheOverview() throws Exception {
        HomeNetwork home = HomeNetwork.standard();
        home.start();
        try {
            FirmwareActual actual = check(overview("Office", "Living room"), FirmwareActual.class);
            // With nothing to update the check ends in FirmwareActual, whose text is the
            // up-to-date message.
            assertEquals(actual.getString(R.string.fw_update_uptodate_text), ((TextView) actual.findViewById(R.id.text)).getText().toString());

            // Tapping anywhere in the fragment container leaves FirmwareActual for the overview.
            actual.findViewById(R.id.fragment_container).performClick();
            next(NetworkOverviewActivity.class);
        } finally {
            home.stop();
        }
    }

    /**
     * The code's own end of an update: started ten minutes less five seconds ago (stored start
     * time, as the overview resumes it), the device still reports its old version when the time
     * runs out, and so does a limited Magic device gone from the network, whose upload then ends.
     */
    @Test
    public void deviceStillOnItsOldVersionWhenTheTimeRunsOutIsShownAsFailed() throws Exception {
        HomeNetwork home = HomeNetwork.standard();
        home.start();
        try {
            // The device at .6 must be discovered with its old version so that, when time runs
            // out, the app still reads that version and fails the row.
            discovered("1811000000000006", "7.10.2.77");
            // Writes two pending updates as the app stores them during an update: one for the
            // discovered device, and one for the device at .44, which is not part of the started
            // network.
            DeviceUpdateInfo.WriteToFile(Arrays.asList(new DeviceUpdateInfo(0, 3083, "cyrazo Magic 2 WiFi next",
                    "1811000000000006", "127.0.0.6", "magic_wifi_de", null, null, "7.10.2.77", "7.12.0.44",
                    DeviceUpdateInfo.VersionStatus.Outdated, null, null, false, false),
                    new DeviceUpdateInfo(0, 3072, "cyrazo Magic 1 LAN 1-1", "1812000000000044", "127.0.0.44", "magic_lan_de", null, null,
                            "7.8.2.17", "7.8.5.47", DeviceUpdateInfo.VersionStatus.Outdated, null,
                            "cyrazo-ghn_upgrade_hw000b3b01-10_7.8.5.47_2020-06-05.bin", true, true)));
            // 595000 ms back is 9 min 55 s, which leaves five seconds of the ten minutes, so the
            // timeout arrives while the test waits.
            App.getApp().getSharedPreferences("dLAN2", 0).edit().putLong("LongFWUpdateStarted", System.currentTimeMillis() - 595000)
                    .putBoolean("FW_Update_FromMenu", true).apply();
            App.m_bFirstStart = true;

            Screens.launch();
            // Launch resumes the stored update and opens FirmwareUpdate directly, with no drawer
            // tap and no check.
            FirmwareUpdate update = next(FirmwareUpdate.class);
            // The partial-finish text is expected here, not fw_updated_description as in the
            // successful tests.
            finished(update, R.string.migrate_to_delos_text_description_finished_partial);
            assertEquals("Magic 2 WiFi next 7.10.2.77 7.12.0.44 127.0.0.6_Failure", row(list(update), "127.0.0.6"));
            View row = rowView(list(update), "127.0.0.6");
            // The error icon is checked by the resource it was created from, not only by the
            // content description.
            assertEquals(R.drawable.status_error, shadowOf(((ImageView) row.findViewById(R.id.status)).getDrawable()).getCreatedFromResId());
            assertEquals("Magic 1 LAN 1-1 7.8.2.17 7.8.5.47 127.0.0.44_Failure", row(list(update), "127.0.0.44"));
            // Waits until the limited-upload thread, read by reflection, has ended; stop() in
            // finally would otherwise run while the upload is still under way.
            Screens.await(() -> ReflectionHelpers.<Thread>getField(update, "m_threadStartLimitedUpdate").isAlive() ? null : true);
        } finally {
            home.stop();
        }
    }

    /**
     * J8: no Magic network with a PLC API, two Magic devices on old firmware that answer only on
     * their web UI, one with data.cfl (7.8.3 and later: upload to "/" with its CSRF token), one
     * with only its index page (before 7.8.3: upload to /system.html).
     */
    @Test
    public void limitedMagicDevicesAreShownAndTheirFirmwareUploaded() throws Exception {
        HomeNetwork home = new HomeNetwork();
        // Both devices share one Powerline, which is what lets them merge into one network once
        // they answer on their PLC API again.
        Powerline line = new Powerline();
        Device newer = home.add(line.add(MagicLimited.device("127.0.0.40", "00:0B:3B:30:00:40", "1812000000000040", 3005,
                "cyrazo Magic 2 LAN 1-1", "Garage", "7.8.3.24")));
        Device older = home.add(line.add(MagicLimited.device("127.0.0.41", "00:0B:3B:30:00:41", "1812000000000041", 3072,
                "cyrazo Magic 1 LAN 1-1", "Attic", "7.8.2.17")));
        // Clearing dataCfl leaves the older device with only its index page, so the two devices
        // take the two different upload paths.
        older.dataCfl = false;
        home.start();
        try {
            Activity overview = overview("Garage", "cyrazo Magic 1 LAN 1-1");
            String shown = Screens.texts(overview.getWindow().getDecorView()).toString();
            // The two limited devices are shown together under the limited-name helper text and
            // counted as a single network.
            assertTrue(shown, shown.contains("Magic LAN " + overview.getString(R.string.network_overview_limited_name_helper)));
            assertEquals(1, App.Networks.Count());

            // Tapping the network name opens InfoScreenNO, and OK closes it with RESULT_OK.
            overview.findViewById(R.id.name).performClick();
            InfoScreenNO info = next(InfoScreenNO.class);
            assertEquals(info.getString(R.string.info_no_text), ((TextView) info.findViewById(R.id.text)).getText().toString());
            info.findViewById(R.id.btnOK).performClick();
            assertTrue(info.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());

            FirmwareUpdate update = check(overview, FirmwareUpdate.class);
            // Both limited devices are offered the same new version, each as an outdated Failure
            // row.
            assertEquals("Magic 2 LAN 1-1 7.8.3.24 7.8.5.47 127.0.0.40_Failure", row(list(update), "127.0.0.40"));
            assertEquals("Magic 1 LAN 1-1 7.8.2.17 7.8.5.47 127.0.0.41_Failure", row(list(update), "127.0.0.41"));

            update.findViewById(R.id.btnUpdateAll).performClick();
            // Waits until both devices have received a file before waiting for the finish text, so
            // the check below sees both uploads complete.
            Screens.await(() -> newer.uploaded != null && older.uploaded != null ? true : null);
            finished(update, R.string.fw_updated_description);
            assertEquals("Magic 2 LAN 1-1 7.8.5.47 - 127.0.0.40_Success", row(list(update), "127.0.0.40"));
            assertEquals("Magic 1 LAN 1-1 7.8.5.47 - 127.0.0.41_Success", row(list(update), "127.0.0.41"));
            // Each device receives the file for its own hardware, which differs only in the hw
            // part of the name.
            assertEquals("cyrazo-ghn_upgrade_hw000b3b02-10_7.8.5.47_2020-06-05.bin", newer.uploaded);
            assertEquals("cyrazo-ghn_upgrade_hw000b3b01-10_7.8.5.47_2020-06-05.bin", older.uploaded);
            // back with their PLC API, still on one power line: one Magic network of both
            Screens.await(() -> App.Networks.Count() == 1 && App.Networks.getNetworkByPosition(0).NetType == SingleNetwork.NETWORK_TYPE.MAGIC_FULL
                    && App.Networks.getNetworkByPosition(0).getDevicesCount() == 2 ? true : null);
        } finally {
            home.stop();
        }
    }

    /**
     * Extending a limited Magic network checks its firmware (AddMagicDevice Done); with all
     * current, FirmwareActual ends the extension in the overview, as FirmwareUpdate does.
     */
    @Test
    public void extendingALimitedNetworkWithCurrentFirmwareEndsInTheOverview() throws Exception {
        HomeNetwork home = new HomeNetwork();
        // A single limited device already on the current version.
        home.add(MagicLimited.device("127.0.0.42", "00:0B:3B:30:00:42", "1812000000000042", 3072,
                "cyrazo Magic 1 LAN 1-1", "Cellar", "7.8.5.47"));
        home.start();
        try {
            Activity overview = overview("Cellar");
            ((NavigationView) overview.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.main_menu_add_product, 0);
            SelectProductType type = next(SelectProductType.class);
            // The button is polled until it is enabled before it is clicked.
            Screens.await(() -> type.findViewById(R.id.btnMagic).isEnabled() ? true : null);
            type.findViewById(R.id.btnMagic).performClick();

            AddMagicDevice add = next(AddMagicDevice.class);
            add.findViewById(R.id.btnStart).performClick();
            // Waits until the first scan is over, read by reflection, before plugging in the
            // second device, so that a later scan is the one that finds it.
            Screens.await(() -> ReflectionHelpers.<Boolean>getField(add, "m_bFirstScan") ? null : true);
            home.plugIn(MagicLimited.device("127.0.0.43", "00:0B:3B:30:00:43", "1812000000000043", 3072,
                    "cyrazo Magic 1 LAN 1-1", "Shed", "7.8.5.47"));
            // Step 4 is the found step; Done then leads into the firmware check.
            Screens.await(() -> add.findViewById(R.id.step4).getVisibility() == View.VISIBLE ? true : null);
            add.findViewById(R.id.btnDone).performClick();

            next(FirmwareCheck.class);
            // Advances the main looper by one second so that work FirmwareCheck posts with a delay
            // runs before its result screen is expected.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            next(FirmwareActual.class).findViewById(R.id.fragment_container).performClick();
            next(NetworkOverviewActivity.class);
        } finally {
            home.stop();
        }
    }

    /**
     * Polls the device API list until it holds a device with this serial and version; returning
     * the device ends the wait, and null keeps it going.
     */
    private static void discovered(String serial, String version) throws InterruptedException {
        Screens.await(() -> {
            for (DiscoveredDevice d : App.m_Discovery.GetDeviceApi())
                if (serial.equals(d.SerialNumber) && version.equals(d.FW_Version))
                    return d;
            return null;
        });
    }

    /**
     * Launches the app and waits until every given name appears among the window's texts; any name
     * still missing returns null and the wait goes on.
     */
    private static Activity overview(String... names) throws Exception {
        Activity overview = Screens.launch();
        Screens.await(() -> {
            String shown = Screens.texts(overview.getWindow().getDecorView()).toString();
            for (String name : names)
                if (!shown.contains(name))
                    return null;
            return shown;
        });
        return overview;
    }

    /**
     * Drawer "firmware update", then the screen the check ends in.
     */
    private static <T extends Activity> T check(Activity overview, Class<T> result) throws Exception {
        ((NavigationView) overview.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.main_menu_firmware_update, 0);
        // The check screen is built first so that it runs; its one-second delay is then advanced
        // by idling the main looper.
        next(FirmwareCheck.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return next(result);
    }

    private static <T extends Activity> T next(Class<T> screen) throws InterruptedException {
        // Waits for the next started intent, asserts that it targets the expected screen, then
        // builds that screen through Robolectric's full setup so it is resumed and visible.
        Intent intent = Screens.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Waits for the finished screen with the given text, and for the update's end (its stored
     * state cleared).
     */
    private static void finished(FirmwareUpdate update, int text) throws InterruptedException {
        // Waits for the given text, then checks the finished title.
        Screens.await(() -> ((TextView) update.findViewById(R.id.text)).getText().toString().equals(update.getString(text)) ? true : null);
        assertEquals(update.getString(R.string.fw_updated_title), ((TextView) update.findViewById(R.id.toolbar_title)).getText().toString());
        // Then waits for the stored start time to become 0; the default of -1 means a missing key
        // keeps the wait going.
        Screens.await(() -> update.getSharedPreferences("dLAN2", 0).getLong("LongFWUpdateStarted", -1) == 0 ? true : null);
    }

    private static ListView list(Activity update) {
        return update.findViewById(R.id.list);
    }

    private static View rowView(ListView list, String ip) {
        // Every row is built fresh from the adapter with no recycled view, and the first one whose
        // text1 has the address as its content description is returned; null if none matches.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            TextView name = row.findViewById(R.id.text1);
            if (name != null && ip.equals(name.getContentDescription()))
                return row;
        }
        return null;
    }

    /**
     * Product, current and new version, and the status of the device's row.
     */
    private static String row(ListView list, String ip) {
        View row = rowView(list, ip);
        // A missing row yields null, so the assertEquals calls show which address was not listed.
        if (row == null)
            return null;
        return ((TextView) row.findViewById(R.id.text1)).getText() + " " + ((TextView) row.findViewById(R.id.text2o)).getText() + " "
                + ((TextView) row.findViewById(R.id.text2n)).getText() + " " + row.findViewById(R.id.status).getContentDescription();
    }
}
