/*
 * Walks the mesh installation screens and the drawer's WiFi settings under Robolectric. Most tests
 * run against a HomeNetwork of MeshKit devices, whose fields (name, identifying, wifiSsid,
 * wifiKey, guestWifi) show what the app sent. Screens are chained through next(), which waits for
 * the next activity the application started, checks its class and builds it from that intent. Each
 * next() call therefore consumes one start, and the calls must follow the order in which the
 * screens start. Timed steps are pushed on by idling the main looper, and tests that start a
 * HomeNetwork stop it in finally.
 */
package com.cyrazo.dlan2.view.mesh;

import static com.cyrazo.dlan2.Screens.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.cyrazo.dlan2.App;
import com.cyrazo.dlan2.R;
import com.cyrazo.dlan2.Screens;
import com.cyrazo.dlan2.model.unsorted.HandleActivities;
import com.cyrazo.dlan2.view.NetworkOverviewActivity;
import com.cyrazo.dlan2.view.SelectedPackageConfirm;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import standin.Device;
import standin.HomeNetwork;
import standin.MeshKit;

/**
 * J20 the mesh installation (package, pairing, renaming, WiFi by the app or by WPS, guest WiFi,
 * router WiFi) and J21 the drawer's "set WiFi" with a mesh network, against the device stand-in.
 * The screens' waits (progress bars, the settings' apply and sync) run on the main looper's clock.
 */
@RunWith(RobolectricTestRunner.class)
public class MeshTest {

    @Before
    public void agreed() {
        // Puts App's hardcoded welcome value in store before every test, so it is in place when
        // the overview screens are reached later.
        App.getApp().storeWelcomeDT(App.m_HardcodedWelcomeDT);
    }

    @Test
    public void packageIsPairedRenamedAndGivenItsWiFiByTheApp() throws Exception {
        HomeNetwork home = new HomeNetwork();
        home.start();
        try {
            // Confirms the package named by the FF extra; step 1 is then expected to show the
            // one-device description.
            Robolectric.buildActivity(SelectedPackageConfirm.class, new Intent().putExtra("FF", "08920")).setup().get()
                    .findViewById(R.id.btnYes).performClick();
            Activity step1 = next(MeshInstallationStep1.class);
            assertEquals(step1.getString(R.string.mesh_install_step1_description_1device), text(step1, R.id.tvDescription));
            step1.findViewById(R.id.btnYes).performClick();

            Activity step2 = next(MeshInstallationStep2.class);
            // The kit's devices are plugged in once step 2 is on screen, before the answers that
            // lead to pairing.
            List<Device> kit = MeshKit.devices(100, 2, 3190, "cyrazo Mesh WiFi 2");
            for (Device d : kit)
                home.plugIn(d);
            step2.findViewById(R.id.btnYes_r1).performClick();
            // Answering yes to r1 reveals the second question, r2.
            assertEquals(View.VISIBLE, step2.findViewById(R.id.r2).getVisibility());
            step2.findViewById(R.id.btnYes_r2).performClick();
            Activity pairing = next(MeshPairing.class);

            // both found: on to renaming, the first row's device identifying itself
            Activity rename = next(MeshRenameActivity.class);
            // Pairing finishes itself when it hands over to renaming.
            assertTrue(pairing.isFinishing());
            LinearLayout rows = rename.findViewById(R.id.rows);
            // Waits until both kit devices have a row.
            Screens.await(() -> rows.getChildCount() == 2 ? true : null);
            Device first = device(kit, rows.getChildAt(0));
            Device second = device(kit, rows.getChildAt(1));
            // Opening the screen sets the first row's device identifying. Tapping the second row
            // moves identifying to the second device and turns it off on the first.
            Screens.await(() -> first.identifying ? true : null);
            rows.getChildAt(1).performClick();
            Screens.await(() -> second.identifying && !first.identifying ? true : null);

            ((EditText) rows.getChildAt(0).findViewById(R.id.edit)).setText("Hallway");
            ((EditText) rows.getChildAt(1).findViewById(R.id.edit)).setText("Living room");
            // The typed names are checked only after next() has waited for the select screen.
            rename.findViewById(R.id.btnNext).performClick();
            Activity select = next(MeshInstallatorSelect.class);
            assertEquals("Hallway", first.name);
            assertEquals("Living room", second.name);

            select.findViewById(R.id.btndWizard).performClick();
            MeshWiFi wifi = next(MeshWiFi.class);
            // In the install wizard the WiFi screen has no cancel button, whereas from the drawer
            // it shows one.
            assertEquals(View.GONE, wifi.findViewById(R.id.btnCancel).getVisibility());
            enter(wifi, "Home Mesh", "mesh-key-2024");
            wifi.findViewById(R.id.btnNext).performClick();

            // sent at once; the screen goes on when the mesh has had its time to apply and sync
            next(MeshSaveConfiguration.class);
            // Waits until every kit device holds the new SSID and key. It then moves the
            // main-looper clock by App's apply-and-sync time, so the save screen goes on to guest
            // WiFi.
            Screens.await(() -> kit.stream().allMatch(d -> d.wifiSsid.equals("Home Mesh") && d.wifiKey.equals("mesh-key-2024")) ? true : null);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(App._MESH_WIFI_SETTINGS_APPLY_AND_SYNC_));
            MeshGuestWiFi guest = next(MeshGuestWiFi.class);

            // Switching guest WiFi on shows a progress dialog and disables Next while the change
            // runs.
            guest.findViewById(R.id.switch1).performClick();
            Dialog progress = ShadowDialog.getLatestDialog();
            assertTrue(progress.isShowing());
            assertFalse(guest.findViewById(R.id.btnNext).isEnabled());
            Screens.await(() -> kit.stream().allMatch(d -> d.guestWifi) ? true : null);
            // 30 s on the main looper's clock lets the dialog's wait run out, and the test expects
            // the dialog closed by then.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
            assertFalse(progress.isShowing());
            guest.findViewById(R.id.btnNext).performClick();

            // Yes on the router-WiFi step ends the installation on the overview, with the app back
            // in the Main flow.
            next(MeshStopRouterWiFi.class).findViewById(R.id.btnYes).performClick();
            next(NetworkOverviewActivity.class);
            assertEquals(HandleActivities.Flow.Main, App.getApp().Flow().getCurrentFlow());
        } finally {
            home.stop();
        }
    }

    /**
     * Back after the pairing time with nothing found: the none-found result. Retry starts a time
     * of its own, so leaving and coming back keeps the new scan going.
     */
    @Test
    public void pairingEndsAndRetriesOnItsOwnTime() throws Exception {
        ActivityController<MeshPairing> c = Robolectric.buildActivity(MeshPairing.class, new Intent().putExtra("FF", "08920")).setup();
        MeshPairing pairing = c.get();
        try {
            // Moves the start time back by 121 000 ms (121 s), so on resume the screen finds its
            // pairing time over with nothing found.
            pairing.m_lDateTimeStarted -= 121_000;
            c.pause().resume();
            assertEquals(pairing.getString(R.string.mesh_pairing_none_description), text(pairing, R.id.tvStatus3));

            // Retry sets a new start time, so the next pause and resume keep the scan going:
            // progress is shown and retry is hidden.
            pairing.findViewById(R.id.btnRetry).performClick();
            c.pause().resume();
            Screens.await(() -> Screens.shown(pairing, R.id.progress) ? true : null);
            assertFalse(Screens.shown(pairing, R.id.btnRetry));
        } finally {
            c.pause().stop().destroy();
        }
    }

    /**
     * A package the catalogue doesn't know has nothing to pair, and its scan runs without a crash.
     */
    @Test
    public void pairingAnUnknownPackageDoesNotCrash() throws Exception {
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Throwables from any thread without a handler of its own land in crashes. The earlier
        // handler is restored in finally so later tests keep it.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        ActivityController<MeshPairing> c = Robolectric.buildActivity(MeshPairing.class, new Intent().putExtra("FF", "08999")).setup();
        try {
            Screens.run(2000);
            // Comparing with an empty list puts any collected throwables in the failure message.
            assertEquals(List.of(), crashes);
        } finally {
            c.pause().stop().destroy();
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    /**
     * SSID 1-32 and key 8-63 characters of printable ASCII: a wrong length and a wrong character
     * each get their own message, and nothing is sent until both pass.
     */
    @Test
    public void ssidAndKeyOutsideTheRulesAreRefused() throws Exception {
        MeshWiFi wifi = Robolectric.buildActivity(MeshWiFi.class).setup().get();
        TextInputLayout ssid = wifi.findViewById(R.id.layoutSSID);
        TextInputLayout key = wifi.findViewById(R.id.layoutPassword);

        // Seven characters is below the 8-character key minimum, so only the key gets an error.
        enter(wifi, "Home Mesh", "1234567");
        wifi.findViewById(R.id.btnNext).performClick();
        assertEquals(wifi.getString(R.string.wifi_settings_error_pass), key.getError().toString());
        assertNull(ssid.getError());

        // The empty SSID breaks the length rule. "schlüssel-1" has a valid length but contains a
        // non-ASCII ü, so the key gets the symbols message instead.
        enter(wifi, "", "schlüssel-1");
        wifi.findViewById(R.id.btnNext).performClick();
        assertEquals(wifi.getString(R.string.wifi_settings_error_ssid), ssid.getError().toString());
        assertEquals(wifi.getString(R.string.wifi_settings_error_pass_symbols), key.getError().toString());

        // é makes the SSID fail on characters; the assertNull after it shows that no save screen
        // was started.
        enter(wifi, "Café", "12345678");
        wifi.findViewById(R.id.btnNext).performClick();
        assertEquals(wifi.getString(R.string.wifi_settings_error_ssid_symbols), ssid.getError().toString());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Both values are now valid: the save screen is started with the key in the "pass" extra,
        // and the WiFi screen finishes.
        enter(wifi, "Home Mesh", "12345678");
        wifi.findViewById(R.id.btnNext).performClick();
        Intent save = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MeshSaveConfiguration.class.getName(), save.getComponent().getClassName());
        assertEquals("12345678", save.getStringExtra("pass"));
        assertTrue(wifi.isFinishing());
    }

    @Test
    public void drawerSetsTheMeshWiFiAndReturnsToTheOverview() throws Exception {
        HomeNetwork home = new HomeNetwork();
        List<Device> kit = MeshKit.devices(110, 3, 3191, "cyrazo Mesh WiFi mini");
        // Each device gets a name built from its IP and joins the Home WiFi, which the phone is
        // then reported as connected to.
        for (Device d : kit) {
            home.add(d);
            d.name = "Room " + d.ip;
            d.wifiSsid = "Home";
            d.wifiKey = "home-wifi-key";
        }
        home.start();
        try {
            WifiManager wifiManager = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
            wifiManager.setWifiEnabled(true);
            WifiInfo info = ShadowWifiInfo.newInstance();
            // Android reports SSIDs wrapped in double quotes, hence the escaped quotes.
            shadowOf(info).setSSID("\"Home\"");
            shadowOf(info).setNetworkId(1);
            shadowOf(wifiManager).setConnectionInfo(info);

            Activity overview = Screens.launch();
            // Waits until the app has recognised a mesh network before the drawer item is fired,
            // since the item is then expected to open MeshWiFi.
            Screens.await(() -> App.Networks.ExistMeshNet() ? true : null);
            ((NavigationView) overview.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.main_menu_set_wifi_security, 0);
            MeshWiFi wifi = next(MeshWiFi.class);
            // Reached from the drawer, Next reads as Apply and Cancel is shown, unlike in the
            // install wizard.
            assertEquals(wifi.getString(R.string.common_apply), ((Button) wifi.findViewById(R.id.btnNext)).getText().toString());
            assertEquals(View.VISIBLE, wifi.findViewById(R.id.btnCancel).getVisibility());
            enter(wifi, "Home Mesh", "mesh-key-2024");
            wifi.findViewById(R.id.btnNext).performClick();

            next(MeshSaveConfiguration.class);
            Screens.await(() -> kit.stream().allMatch(d -> d.wifiSsid.equals("Home Mesh") && d.wifiKey.equals("mesh-key-2024")) ? true : null);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(App._MESH_WIFI_SETTINGS_APPLY_AND_SYNC_));
            // After the apply-and-sync wait, the drawer path returns to the overview instead of
            // going on to guest WiFi.
            next(NetworkOverviewActivity.class);
        } finally {
            home.stop();
        }
    }

    /**
     * A mesh that refuses the WiFi settings: the user is told they were not applied.
     */
    @Test
    public void refusedWiFiSettingsAreReported() throws Exception {
        HomeNetwork home = new HomeNetwork();
        List<Device> kit = MeshKit.devices(130, 2, 3190, "cyrazo Mesh WiFi 2");
        for (Device d : kit) {
            home.add(d);
            // Every device refuses the WiFi settings.
            d.refusesWifi = true;
        }
        home.start();
        try {
            Screens.launch();
            Screens.await(() -> App.Networks.ExistMeshNet() ? true : null);
            // The save screen is built directly from an intent with ssid and pass extras, without
            // going through MeshWiFi.
            ActivityController<MeshSaveConfiguration> c = Robolectric.buildActivity(MeshSaveConfiguration.class,
                    new Intent().putExtra("ssid", "Home Mesh").putExtra("pass", "mesh-key-2024")).setup();
            // The latest toast's text is null until a toast is shown, and the expected text is the
            // bad-result message.
            assertEquals(c.get().getString(R.string.wifi_settings_result_bad), Screens.await(ShadowToast::getTextOfLatestToast));
            c.pause().stop().destroy();
        } finally {
            home.stop();
        }
    }

    /**
     * The WPS way: the adapter's button, then the router's (or back to the choice without one),
     * and after the save's wait on to guest WiFi.
     */
    @Test
    public void wpsPathReachesGuestWiFi() throws Exception {
        Activity select = Robolectric.buildActivity(MeshInstallatorSelect.class).setup().get();
        // Without router WPS the router step finishes and the select screen is started again, so
        // the WPS path is taken a second time.
        select.findViewById(R.id.btnWPS).performClick();
        next(MeshWPS1Device.class).findViewById(R.id.btnYes).performClick();
        Activity router = next(MeshWPS2Router.class);
        router.findViewById(R.id.btnNoWPS).performClick();
        assertTrue(router.isFinishing());

        next(MeshInstallatorSelect.class).findViewById(R.id.btnWPS).performClick();
        next(MeshWPS1Device.class).findViewById(R.id.btnYes).performClick();
        next(MeshWPS2Router.class).findViewById(R.id.btnRouterWPS).performClick();
        next(MeshWPS3Save.class);
        // 120 s on the main looper's clock covers the save step's wait before guest WiFi.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
        next(MeshGuestWiFi.class);
    }

    private static <T extends Activity> T next(Class<T> screen) throws InterruptedException {
        // Waits for any activity the application started and consumes it; the class check catches
        // a screen that opened out of order.
        Intent intent = Screens.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void enter(MeshWiFi wifi, String ssid, String key) {
        ((TextInputLayout) wifi.findViewById(R.id.layoutSSID)).getEditText().setText(ssid);
        ((TextInputLayout) wifi.findViewById(R.id.layoutPassword)).getEditText().setText(key);
    }

    /**
     * The device a rename row stands for (its field is described by the device's MAC).
     */
    private static Device device(List<Device> kit, View row) {
        // Compares the row's edit-field content description with each device's MAC plus "_edit".
        // contentEquals compares the String with the CharSequence character by character.
        for (Device d : kit)
            if ((d.mac + "_edit").contentEquals(row.findViewById(R.id.edit).getContentDescription()))
                return d;
        // Reached only when no kit device matches the row.
        throw new AssertionError("no device for row");
    }
}
