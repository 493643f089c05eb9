/*
 * Tests the migration screens for devices on old Linux-based firmware. Each test starts a
 * HomeNetwork of LinuxHost devices and launches the app, then found waits until discovery lists
 * every host's web UI service by its IPv6 address. MigrateToDelosCheck shows the devices it
 * offers. updateAll confirms the warning dialog and returns the intent for MigrateToDelosUpdate,
 * and row reads one result row of that screen. Activities built through open are kept in
 * controllers, so close can pause, stop and destroy each one after the test and then stop the
 * network.
 */
package com.cyrazo.dlan2.view;

import static com.cyrazo.dlan2.Screens.next;
import static com.cyrazo.dlan2.Screens.shown;
import static com.cyrazo.dlan2.Screens.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.cyrazo.dlan2.App;
import com.cyrazo.dlan2.R;
import com.cyrazo.dlan2.Screens;
import com.cyrazo.dlan2.model.migrate.linux2delos.dLAN_MigrateInfo;
import com.cyrazo.dlan2.model.unsorted.HandleActivities;
import com.github.druk.rxdnssd.BonjourService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.Device;
import standin.HomeNetwork;
import standin.LinuxHost;

/**
 * J16: dLAN devices on old Linux-based firmware, found through their web UI's DNS-SD service
 * and system information over IPv6, updated to the new firmware, against the device stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MigrateTest {

    /**
     * Activities built by the tests, torn down in close in the order they were opened.
     */
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    private HomeNetwork home;

    @Before
    public void agreed() {
        App.getApp().storeWelcomeDT(App.m_HardcodedWelcomeDT);
    }

    @After
    public void close() throws InterruptedException {
        // Destroys every opened screen before stopping the network, so none of them keeps working
        // against devices that are gone.
        for (ActivityController<? extends Activity> c : controllers)
            c.pause().stop().destroy();
        if (home != null)
            home.stop();
    }

    /**
     * Asserts the intent's target before building, so a wrong next screen fails here rather than
     * in a later lookup.
     */
    private <T extends Activity> T open(Class<T> expected, Intent intent) {
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(expected, intent).setup();
        controllers.add(c);
        return c.get();
    }

    /**
     * The app has the web UI services of the hosts, with their IPv6 addresses.
     */
    private static void found(Device... hosts) throws InterruptedException {
        Screens.await(() -> {
            // Counts the hosts whose IPv6 address appears among the discovered HTTP services; null
            // keeps the wait going until the count equals the number of hosts.
            int found = 0;
            for (Device host : hosts)
                for (BonjourService s : App.m_Discovery.GetHttpServices().GetCopy())
                    if (host.linux.ipv6.equals(s.getInet6Address()))
                        found++;
            return found == hosts.length ? true : null;
        });
    }

    /**
     * The check screen after its discovery, which runs on the main thread 100 ms after it shows.
     */
    private static String devicesOffered(MigrateToDelosCheck check) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The offered list is read once the second container is shown.
        Screens.await(() -> shown(check, R.id.fragment_container2) ? true : null);
        return text(check.getWindow().getDecorView(), R.id.text2_list_devices);
    }

    private static Intent updateAll(MigrateToDelosCheck check) {
        // Update all opens a warning dialog; its update button confirms, the check screen
        // finishes, and the intent it started is returned.
        check.findViewById(R.id.update_all).performClick();
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        warning.findViewById(R.id.btn_update).performClick();
        assertTrue(check.isFinishing());
        return next();
    }

    /**
     * A device row: name, serial number, firmware and the status the screen gives the address.
     */
    private static String row(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        ImageView status = row.findViewById(R.id.status);
        // A row without a visible status icon fails here.
        assertEquals(View.VISIBLE, status.getVisibility());
        // " ok" is added only when the icon was created from status_success, so both the
        // description and the icon must agree for a successful row.
        return text(row, R.id.textProductName) + " " + text(row, R.id.textSN) + " " + text(row, R.id.textOldFW) + " "
                + status.getContentDescription() + (shadowOf(status.getDrawable()).getCreatedFromResId() == R.drawable.status_success ? " ok" : "");
    }

    /**
     * The user installs a dLAN 550+ WiFi Starter Kit whose WiFi adapter has old firmware: pairing
     * counts it, Continue offers the update, and the adapter comes back with the new firmware.
     */
    @Test
    public void adapterOnOldFirmwareIsPairedUpdatedAndShownUpdated() throws Exception {
        home = new HomeNetwork();
        Device wifi = home.add(LinuxHost.device("127.0.0.120", 2522, "dLAN 550+ WiFi"));
        home.start();
        Screens.launch();
        found(wifi);
        // Puts the app into the setup flow, which is why the check intent below carries
        // ExitWizardAfter_FW_Update as false.
        App.getApp().Flow().setCurrentFlow(HandleActivities.Flow.Setup);
        ActivityController<PairingActivity> c = Robolectric.buildActivity(PairingActivity.class,
                new Intent().putExtra("FF", "09985")).setup();
        controllers.add(c);
        PairingActivity pairing = c.get();
        Screens.await(() -> shown(pairing, R.id.btnContinue) ? true : null);

        pairing.findViewById(R.id.btnContinue).performClick();
        Intent checkIntent = next();
        // The default given is true, so a missing extra fails as well.
        assertFalse(checkIntent.getBooleanExtra("ExitWizardAfter_FW_Update", true));
        MigrateToDelosCheck check = open(MigrateToDelosCheck.class, checkIntent);
        // The only offered device is listed with its serial and old firmware; trim removes the
        // surrounding whitespace of the list text.
        assertEquals("- dLAN 550+ WiFi\n\t\tSN: 1750000000000078\n\t\tFirmware:3.3.2 (2018-06-14)", devicesOffered(check).trim());

        MigrateToDelosUpdate update = open(MigrateToDelosUpdate.class, updateAll(check));
        String done = update.getString(R.string.migrate_to_delos_text_description_finished_ok);
        Screens.await(() -> done.equals(text(update.getWindow().getDecorView(), R.id.text_header)) ? true : null);
        ListView list = update.findViewById(R.id.list);
        assertEquals("dLAN 550+ WiFi 1750000000000078 5.2.1 (2019-02-19) 127.0.0.120_Success ok", row(list, 0));
        assertEquals("5.2.1", wifi.firmware);
        // After the update the device no longer has its Linux host, so it no longer answers as
        // one.
        assertNull(wifi.linux);

        // Position 1, after the single device row, holds the buttons; Retry stays invisible since
        // the device succeeded.
        View buttons = list.getAdapter().getView(1, null, list);
        assertEquals(View.INVISIBLE, buttons.findViewById(R.id.btnRetry).getVisibility());
        buttons.findViewById(R.id.btnContinue).performClick();
        Intent end = next();
        // In the setup flow, Continue after the update leads on to naming the devices and still
        // does not exit the wizard.
        assertEquals(DeviceNameActivity.class.getName(), end.getComponent().getClassName());
        assertFalse(end.getBooleanExtra("ExitWizardAfter_FW_Update", true));
    }

    @Test
    public void typesWithoutNewFirmwareAndArgentineDevicesAreLeftOut() throws Exception {
        home = new HomeNetwork();
        Device ac = home.add(LinuxHost.device("127.0.0.121", 2731, "dLAN 1200+ WiFi ac"));
        Device argentine = home.add(LinuxHost.device("127.0.0.122", 2522, "dLAN 550+ WiFi"));
        // A country of AR on an otherwise updatable type is enough to leave this device out of the
        // offer.
        argentine.linux.country = "AR";
        Device older = home.add(LinuxHost.device("127.0.0.123", 0, "dLAN 500 WiFi"));
        home.start();
        Screens.launch();
        found(ac, argentine, older);

        // Opened directly rather than from the setup flow, so the update intent below asks to exit
        // afterwards.
        MigrateToDelosCheck check = open(MigrateToDelosCheck.class, new Intent(RuntimeEnvironment.getApplication(), MigrateToDelosCheck.class));
        assertEquals("- dLAN 1200+ WiFi ac\n\t\tSN: 1750000000000079\n\t\tFirmware:3.3.2 (2018-06-14)", devicesOffered(check).trim());

        Intent update = updateAll(check);
        assertTrue(update.getBooleanExtra("ExitWizardAfter_FW_Update", false));
        // The SN extra holds exactly one entry: the offered device's serial, the file it will get
        // and its address.
        ArrayList<dLAN_MigrateInfo> devices = update.getParcelableArrayListExtra("SN");
        assertEquals(1, devices.size());
        assertEquals("1750000000000079 delos_dlan-1200-ac_5.2.1_2019-02-19.bin.dvl 127.0.0.121",
                devices.get(0).SN + " " + devices.get(0).DVL + " " + devices.get(0).IP);
    }
}
