package com.cyrazo.dlan2.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrazo.dlan2.App;
import com.cyrazo.dlan2.R;
import com.cyrazo.dlan2.model.unsorted.SingleNetwork;
import com.cyrazo.dlan2.Screens;
import com.cyrazo.dlan2.view.mesh.MeshLedReference;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import garlalio.net;
import standin.Device;
import standin.HomeNetwork;

/**
 * J4, J5, J6: the device screens opened from the overview against the device stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceScreensTest {

    /**
     * Built fresh for each test by standardNetwork; a test may add devices before startOverview
     * starts it, as the generic-photo test does.
     */
    private HomeNetwork home;
    /**
     * Null until startOverview sets it; tap, drawer and deviceNames all read it.
     */
    private Activity overview;

    @Before
    public void standardNetwork() {
        home = HomeNetwork.standard();
    }

    @After
    public void stopNetwork() throws InterruptedException {
        home.stop();
    }

    @Test
    public void magicDeviceTapOpensItsDashboardWithNameClientsAndBlink() throws Exception {
        startOverview();
        Device living = home.device("127.0.0.6");
        tap(living);
        // The tap only records the started intent, so the dashboard is built from it below.
        Intent opened = shadowOf(overview).getNextStartedActivity();
        assertEquals(DeviceDashboard.class.getName(), opened.getComponent().getClassName());

        Activity dashboard = Robolectric.buildActivity(DeviceDashboard.class, opened).setup().get();
        TextView wifi = dashboard.findViewById(R.id.tvWiFi);
        // The client counts fill in once the dashboard's refresh has answered, so this waits
        // rather than reading at once.
        Screens.await(() -> wifi.getText().toString().equals("3") ? wifi : null);
        // the overview's bridged devices are its two LAN clients, its three WiFi clients and itself
        assertEquals("2", Screens.text(dashboard, R.id.tvLan));
        assertEquals("Living room", ((TextView) dashboard.findViewById(R.id.textDeviceName)).getText().toString());
        assertEquals(living.product, ((TextView) dashboard.findViewById(R.id.textProductName)).getText().toString());

        dashboard.findViewById(R.id.btnBlink).performClick();
        Screens.await(() -> living.identifying ? living : null);

        dashboard.findViewById(R.id.btnLED).performClick();
        // Building the LED reference screen from the intent the dashboard started checks that it
        // sets up without throwing.
        Robolectric.buildActivity(MeshLedReference.class, shadowOf(dashboard).getNextStartedActivity()).setup();
    }

    @Test
    public void wifiDlanDeviceTapOpensItsWebUi() throws Exception {
        startOverview();
        tap(home.device("127.0.0.3"));
        Intent opened = shadowOf(overview).getNextStartedActivity();
        assertEquals(DeviceSettingsActivity.class.getName(), opened.getComponent().getClassName());

        ActivityController<DeviceSettingsActivity> controller = Robolectric.buildActivity(DeviceSettingsActivity.class, opened).setup();
        Activity settings = controller.get();
        WebView web = settings.findViewById(R.id.webui);
        // The settings screen loads the tapped device's address into its web view, and its title
        // is the device's name.
        assertEquals("http://127.0.0.3", shadowOf(web).getLastLoadedUrl());
        assertEquals("Office", Screens.text(settings, R.id.toolbar_title));

        // the page's confirm() left with the back key answers the page too
        JsResult page = new JsResult(result -> { });
        // Calls the chrome client the way the web view would for a page's confirm(), so the app
        // shows its dialog.
        shadowOf(web).getWebChromeClient().onJsConfirm(web, "http://127.0.0.3", "Restart?", page);
        ShadowDialog.getLatestDialog().onBackPressed();
        // Even with zero millis, Screens.run still idles the main looper once, so work posted by
        // the back press runs before the check.
        Screens.run(0);
        assertTrue("the page still waits", shadowOf(page).wasCancelled());

        // stopped, then sent to another device
        controller.pause().stop();
        // newIntent hands new extras to the same instance; the checks below expect that same web
        // view and title to switch to the other device.
        controller.newIntent(new Intent(opened).putExtra("device_url", "http://127.0.0.6").putExtra("device_screen_name", "Living room"));
        controller.restart().resume();
        assertEquals("http://127.0.0.6", shadowOf(web).getLastLoadedUrl());
        assertEquals("Living room", Screens.text(settings, R.id.toolbar_title));
    }

    @Test
    public void renamedDevicesReachTheStandinAndTheOverview() throws Exception {
        startOverview();
        Activity names = deviceNames();
        edit(names, home.device("127.0.0.2"), "Den");
        edit(names, home.device("127.0.0.5"), "Porch");
        names.findViewById(R.id.btnNext).performClick();

        // The screen finishes only after the names have been sent.
        Screens.await(() -> names.isFinishing() ? names : null);
        assertEquals("Den", home.device("127.0.0.2").name);
        assertEquals("Porch", home.device("127.0.0.5").name);
        // The overview picks up the new names on a later refresh, so this polls its shown texts.
        Screens.await(() -> {
            String shown = Screens.texts(overview.getWindow().getDecorView()).toString();
            return shown.contains("Den") && shown.contains("Porch") ? shown : null;
        });
    }

    @Test
    public void tooLongOrWrongNamesAreRefusedAndNothingIsSent() throws Exception {
        startOverview();
        Activity names = deviceNames();
        // 8 characters plus 56 gives 64, one more than the 63 the message reports as the limit.
        String tooLong = "Hallway-" + new String(new char[56]).replace('\0', 'x');
        // 32 characters, but each ä is two bytes in UTF-8, so the message below reports 64/63 as
        // well: size is counted in bytes.
        String umlauts = new String(new char[32]).replace('\0', 'ä');
        edit(names, home.device("127.0.0.5"), tooLong);
        edit(names, home.device("127.0.0.6"), "Küche");
        edit(names, home.device("127.0.0.4"), umlauts);
        edit(names, home.device("127.0.0.2"), "");
        names.findViewById(R.id.btnNext).performClick();

        String shown = ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
        String br = System.lineSeparator() + System.lineSeparator();
        String size = names.getString(R.string.device_name_wrong_size);
        assertTrue(shown, shown.contains(tooLong + br + size + "64/63"));
        assertTrue(shown, shown.contains("Küche" + br + names.getString(R.string.device_name_wrong_characters)));
        assertTrue(shown, shown.contains(umlauts + br + size + "64/63"));
        // split with limit -1 counts the size messages; exactly two (the long name and the
        // umlauts) means the empty name raised none.
        assertEquals("the empty name passes: " + shown, 2, shown.split(size, -1).length - 1);
        assertFalse(names.isFinishing());
        Screens.run(500);
        assertEquals("Study", home.device("127.0.0.2").name);
        assertEquals("Hallway", home.device("127.0.0.5").name);
    }

    @Test
    public void selectedRowIdentifiesItsDeviceUntilAnotherIsSelectedOrTheScreenLeft() throws Exception {
        startOverview();
        ActivityController<DeviceNameActivity> controller = Robolectric.buildActivity(DeviceNameActivity.class,
                drawer(R.id.main_menu_device_names));
        // Five rows, one per device of the standard network; the first row is selected on opening.
        LinearLayout rows = rows(controller.setup().get(), 5);
        Device first = device(rows.getChildAt(0));
        Device second = device(rows.getChildAt(1));
        // Opening the screen alone starts identifying the first row's device.
        Screens.await(() -> first.identifying ? first : null);

        rows.getChildAt(1).performClick();
        Screens.await(() -> second.identifying && !first.identifying ? second : null);

        // Leaving the screen has to stop the selected device from identifying.
        controller.pause();
        Screens.await(() -> !second.identifying ? second : null);
    }

    @Test
    public void unknownProductRowShowsTheGenericPhoto() throws Exception {
        Device alien = home.add(home.device("127.0.0.2").powerline.add(new Device("127.0.0.30", "00:0B:3B:10:00:30",
                "1710000000000030", 9990, "PowerLine AV2 adapter", "Garage", "1.0.0", net.GetNetworkOverview.Device.Technology.HPAV_THUNDERBOLT)));
        alien.faq = true;
        startOverview();
        LinearLayout rows = rows(Robolectric.buildActivity(DeviceNameActivity.class, drawer(R.id.main_menu_device_names)).setup().get(), 6);
        Drawable photo = ((ImageView) row(rows, alien).findViewById(R.id.image)).getDrawable();
        assertNotNull("no photo", photo);
        assertEquals(R.drawable.generic_dlan, shadowOf(photo).getCreatedFromResId());
    }

    private void startOverview() throws Exception {
        home.start();
        App.getApp().storeWelcomeDT(App.m_HardcodedWelcomeDT);
        overview = Screens.launch();
        // every device of the stand-in's two networks in the overview, the Magic one found through
        // its PLC API (before that, its web UI alone makes it a limited Magic LAN network)
        Screens.await(() -> App.Networks.getNetworkByTechnology(SingleNetwork.NETWORK_TYPE.MAGIC_FULL) != null
                && App.Networks.Count() == 2 && App.Networks.getNetworkByPosition(0).getDevicesCount()
                + App.Networks.getNetworkByPosition(1).getDevicesCount() == home.devices.size() ? overview : null);
    }

    /**
     * Taps the device's view on its page of the overview once the overview has drawn it.
     */
    private void tap(Device device) throws InterruptedException {
        Screens.await(() -> {
            ArrayList<View> found = new ArrayList<>();
            // This lookup also matches content descriptions that merely contain the text, so the
            // loop takes only an exact match that can be clicked.
            overview.getWindow().getDecorView().findViewsWithText(found, device.mac, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            for (View v : found)
                if (v.getContentDescription().toString().equals(device.mac) && v.hasOnClickListeners())
                    return v;
            return null;
        }).performClick();
    }

    private Intent drawer(int item) throws InterruptedException {
        ((NavigationView) overview.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        // The menu action only records the intent; callers build the activity from it.
        return shadowOf(overview).getNextStartedActivity();
    }

    private Activity deviceNames() throws InterruptedException {
        Activity names = Robolectric.buildActivity(DeviceNameActivity.class, drawer(R.id.main_menu_device_names)).setup().get();
        // Waits for all five rows so that edit finds every device's field.
        rows(names, 5);
        return names;
    }

    private LinearLayout rows(Activity names, int count) throws InterruptedException {
        LinearLayout rows = names.findViewById(R.id.rows);
        // Rows are added after setup, when the device data arrives, hence the wait.
        return Screens.await(() -> rows.getChildCount() == count ? rows : null);
    }

    private View row(LinearLayout rows, Device device) {
        for (int i = 0; i < rows.getChildCount(); i++)
            if (device(rows.getChildAt(i)) == device)
                return rows.getChildAt(i);
        // Throws rather than returning null, so a failure names the device that has no row.
        throw new AssertionError(device.name + " has no row");
    }

    private Device device(View row) {
        // Each row's edit field carries the device's MAC plus "_edit" as its content description;
        // stripping the suffix leaves the MAC to match.
        String mac = row.findViewById(R.id.edit).getContentDescription().toString().replace("_edit", "");
        for (Device d : home.devices)
            if (d.mac.equals(mac))
                return d;
        return null;
    }

    private static void edit(Activity names, Device device, String name) {
        ArrayList<View> found = new ArrayList<>();
        // With no matching field, found.get(0) throws, which fails the test.
        names.getWindow().getDecorView().findViewsWithText(found, device.mac + "_edit", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        ((EditText) found.get(0)).setText(name);
    }
}
