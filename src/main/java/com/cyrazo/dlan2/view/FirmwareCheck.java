/*
 * Checks every reachable device for newer firmware, then opens either the update screen or the
 * up-to-date screen. One second after creation a background thread refreshes network data, builds
 * the entries in App.FW_UpdateData.m_FW_DeviceUpdateInfos and starts one thread per entry.
 * Limited-support devices are queried through their own web pages and compared with a bundled
 * table; all other devices go through the device API update check. After waiting for these
 * threads, any Outdated entry selects FirmwareUpdate, otherwise FirmwareActual opens, and the menu
 * flag from the launching intent is passed on.
 */
package com.cyrazo.dlan2.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.core.util.Pair;

import com.cyrazo.dlan2.App;
import com.cyrazo.dlan2.R;
import com.cyrazo.dlan2.model.BeRequestBuilder;
import com.cyrazo.dlan2.model.DiscoveredDevice;
import com.cyrazo.dlan2.model.migrate.ParseDataCfl;
import com.cyrazo.dlan2.model.migrate.ParseIndexHtml;
import com.cyrazo.dlan2.model.migrate.VersionsABCD;
import com.cyrazo.dlan2.model.migrate.magic_lan2full.ListUpdatableDevices;
import com.cyrazo.dlan2.model.migrate.magic_lan2full.OldBackend;
import com.cyrazo.dlan2.model.migrate.magic_lan2full.UpdateFile;
import com.cyrazo.dlan2.model.providers.BackendDeviceAPI;
import com.cyrazo.dlan2.model.repositories.Products.DeviceMT;
import com.cyrazo.dlan2.model.repositories.Products.ListDeviceMT;
import com.cyrazo.dlan2.model.unsorted.FW_container;
import com.cyrazo.dlan2.model.unsorted.LogUtils;
import com.cyrazo.dlan2.model.unsorted.NSDHelper;
import com.cyrazo.dlan2.model.unsorted.NetManager;
import com.cyrazo.dlan2.model.unsorted.SingleNetwork;
import com.google.firebase.analytics.FirebaseAnalytics;

import device.update;

import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import garlalio.net;

public class FirmwareCheck extends BaseActivityActionBar
{
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == R.id.action_settings) {
            // The settings item is consumed without any action.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.firmware_check);
        DisableTL_Icon();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(R.string.fw_check_title);

        try
        {
            Intent input = getIntent();
            // Kept in shared state and forwarded to the next screen; a missing extra gives false.
            App.FW_UpdateData.m_bFW_StartedFromNavigationMenu = input.getBooleanExtra("ExitWizardAfter_FW_Update", false);
        }
        catch (Exception e)
        {
            App.FW_UpdateData.m_bFW_StartedFromNavigationMenu = false;
            LogUtils.error(e.toString());
        }

        // The scan is scheduled on the main thread one second after creation, but it does its work
        // on a new thread because it makes network requests and waits on other threads.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                ScanForAvailableUpdates();
            }
        }, 1000);
    }

    protected void ScanForAvailableUpdates()
    {
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                LogUtils.debug("FirmwareCheck ScanForAvailableUpdates started");

                // If the activity was destroyed during that delay, both the scan and the
                // navigation that follows are skipped.
                if (isDestroyed())
                    return;

                NetManager.Update();

                // Collects the address and MT code of each device in the MAGIC_LIMITED network;
                // when this list is non-empty, CreateDeviceInfoList builds entries from it alone
                // and ignores the device API list.
                List<Pair<String, Integer>> NO_SRV_limited = new ArrayList<>();
                SingleNetwork singleNetwork = App.Networks.getNetworkByTechnology(SingleNetwork.NETWORK_TYPE.MAGIC_LIMITED);
                if (singleNetwork != null)
                {
                    for (net.GetNetworkOverview.Device plcDevice : singleNetwork.getDevices())
                    {
                        NO_SRV_limited.add(new Pair<>(plcDevice.getIpv4Address(), DeviceMT.MTCodeFromString(plcDevice.getProductId())));
                    }
                }

                // Replaces the shared list; each worker thread below changes only the one entry it
                // was given.
                App.FW_UpdateData.m_FW_DeviceUpdateInfos = CreateDeviceInfoList(App.getApp().m_Discovery.GetDeviceApi(), NO_SRV_limited);
                LogUtils.debug("Checking " + App.FW_UpdateData.m_FW_DeviceUpdateInfos.size() + " deviceAPI compatible devices for updates.");
                // One thread per entry; with no entries no thread starts and the result is
                // FirmwareActual.
                int maxThreadsCount = App.FW_UpdateData.m_FW_DeviceUpdateInfos.size();
                Thread[] threads = new Thread[maxThreadsCount];

                for (int i=0; i<App.FW_UpdateData.m_FW_DeviceUpdateInfos.size(); i++)
                {
                    final DeviceUpdateInfo deviceInfo = App.FW_UpdateData.m_FW_DeviceUpdateInfos.get(i);
                    threads[i] = new Thread()
                    {
                        @Override
                        public void run()
                        {
                            try
                            {
                                if (deviceInfo.LimitedSupport) // Such device does not support Dev_API...
                                {
                                    // The forced check returns a new entry, and Set copies its
                                    // fields into the shared one while keeping NetworkID, IP and
                                    // LimitedSupport.
                                    DeviceUpdateInfo newInfo = CheckForUpdateForced(deviceInfo);
                                    deviceInfo.Set(newInfo);
                                }
                                else
                                {
                                    // Updates the entry in place through its setters.
                                    CheckForUpdateFromHawkbit(deviceInfo);
                                }
                            }
                            catch (Exception ex)
                            {
                                // A failing device keeps its initial status, Actual for both
                                // SimpeDeviceInfo and Service2DeviceInfo entries.
                                LogUtils.debug("FW_UPDATE: EXCEPTION!!! Check devices for new firmware. exc= " + ex.toString());
                            }
                        }
                    };
                    threads[i].start();
                }
                for (int i=0; i<maxThreadsCount; i++)
                {
                    Thread thread = threads[i];
                    if (thread != null)
                    {
                        try
                        {
                            // Each join waits at most 25 s and the joins run one after another, so
                            // three threads that never finish hold the scan for up to 75 s. A
                            // thread still running after its wait is not stopped, and the check
                            // below reads whatever its entry holds at that moment.
                            thread.join(25000);
                        }
                        catch (InterruptedException ex)
                        {
                            LogUtils.debug("FW_UPDATE: EXCEPTION!!! Check devices for new firmware. Join threads exception!!!! exc= " + ex.toString());
                        }
                    }
                }

                LogUtils.debug("FINISHED: Checking " + App.FW_UpdateData.m_FW_DeviceUpdateInfos.size() + " deviceAPI compatible devices for updates.");

                boolean newVersionAvailable = false;
                // A single Outdated entry is enough to choose the update screen.
                for (DeviceUpdateInfo deviceInfo : App.FW_UpdateData.m_FW_DeviceUpdateInfos)
                {
                    if (deviceInfo.getStatus() == DeviceUpdateInfo.VersionStatus.Outdated)
                    {
                        newVersionAvailable = true;
                        break;
                    }
                }

                Class<? extends Activity> start_class = (newVersionAvailable) ? FirmwareUpdate.class : FirmwareActual.class;
                Intent intent = new Intent(FirmwareCheck.this, start_class);
                // Passes the menu flag on, since FirmwareActual reads it again from its own
                // intent.
                intent.putExtra("ExitWizardAfter_FW_Update", App.FW_UpdateData.m_bFW_StartedFromNavigationMenu);
                startActivity(intent);
                // finish removes this screen, so Back from the next screen does not return to the
                // check.
                finish();
            }
        }).start();
    }

    /**
     * Builds a fresh entry for a limited-support device from its own web pages; the caller copies
     * the result into the shared entry with Set.
     */
    private DeviceUpdateInfo CheckForUpdateForced(DeviceUpdateInfo deviceInfo)
    {
        net.GetNetworkOverview.Device plcDevice = null;
        OldBackend oldBackend = null;
        String FW_New = "";
        String FN_New = "";
        UpdateFile file_info;
        DeviceUpdateInfo.VersionStatus status = DeviceUpdateInfo.VersionStatus.Actual;
        String firmwareVersion = "";
        String serialnumber = "";
        String CSRF = null;

        {
            oldBackend = new OldBackend(deviceInfo.IP);
            // Tries the data response first, and fetches and parses the index page only when that
            // yields null. CSRF comes only from the data response and stays null on the index-page
            // path.
            List<String> ifp = oldBackend.getResponse(oldBackend.getUrl(true), true);
            if (ifp == null)
            {
                List<String> indexHtml = oldBackend.getResponse(oldBackend.getUrl(false), false);

                ParseIndexHtml parseIndexHtml = new ParseIndexHtml(indexHtml, deviceInfo.IP);
                plcDevice = parseIndexHtml.ToGarlalioDevice();
                firmwareVersion = parseIndexHtml.getFirmwareVersion();
                serialnumber = parseIndexHtml.getSerialNumber();
            }
            else
            {
                ParseDataCfl parseDataCfl = new ParseDataCfl(ifp, deviceInfo.IP);
                plcDevice = parseDataCfl.ToGarlalioDevice();
                firmwareVersion = parseDataCfl.getFirmwareVersion();
                serialnumber = parseDataCfl.getSerialNumber();
                CSRF = parseDataCfl.getCSRF();
            }
        }


        // If neither parser returned a device, this call throws, and the worker thread's catch
        // leaves the entry unchanged.
        int mt = DeviceMT.MTCodeFromString(plcDevice.getProductId());
        // Default photo, replaced when the MT table has a match for this MT and product name.
        String photo = "generic_dlan";
        String productName = plcDevice.getProductName();
        DeviceMT deviceMT = ListDeviceMT.getInstance().Get(mt, productName);
        if (deviceMT != null)
            photo = deviceMT.Photo;

        ListUpdatableDevices listUpdatableDevices = new ListUpdatableDevices();
        // With no bundled update for this MT and product name, the status stays Actual and the new
        // version stays empty.
        file_info = listUpdatableDevices.GetUpdateInfo(mt, productName);
        boolean isBefore_7_8_3_0 = false;
        if (file_info != null)
        {
            VersionsABCD versionsABCD = new VersionsABCD(firmwareVersion);
            isBefore_7_8_3_0 = versionsABCD.IsBefore7_8_3_0();
            // The device is Outdated when its current version is flagged for update on its own, or
            // when the bundled version is newer than the current one.
            if (VersionsABCD.IsForUpdate(firmwareVersion) || versionsABCD.NewerFound(new VersionsABCD(file_info.NewFW_VersionName)))
            {
                FW_New = file_info.NewFW_VersionName;
                FN_New = file_info.NewFW_FileNAme;
                status = DeviceUpdateInfo.VersionStatus.Outdated;
            }
        }

        // The computed MT is passed in, but Set does not copy MT, so the shared entry keeps the MT
        // it was created with; LimitedSupport is true and both URLs are null.
        return new DeviceUpdateInfo(deviceInfo.NetworkID, mt, plcDevice.getProductName(), serialnumber, deviceInfo.IP, photo, null, null,
                firmwareVersion, FW_New, status, CSRF, FN_New, true, isBefore_7_8_3_0);
    }

    /**
     * Queries the device API at the entry's check URL and writes the new version and status into
     * the entry; a malformed URL throws to the worker thread's catch.
     */
    private void CheckForUpdateFromHawkbit(DeviceUpdateInfo deviceInfo) throws MalformedURLException
    {
        BackendDeviceAPI backendDeviceAPI = BackendDeviceAPI.getInstance();
        update.UpdateFirmwareCheck updateCheck = backendDeviceAPI.UpdateFirmwareCheck(deviceInfo.getURL_Check());
        // A null answer counts as up to date with no new version.
        if (updateCheck == null)
        {
            deviceInfo.setFW_New("");
            deviceInfo.setStatus(DeviceUpdateInfo.VersionStatus.Actual);
            LogUtils.debug(deviceInfo.getURL_Check() + " => NULL (actual)");
        }
        else
        {
            deviceInfo.setFW_New(updateCheck.getNewFirmwareVersion());
            // Only the UPDATE_AVAILABLE result marks the entry Outdated; every other result counts
            // as Actual.
            boolean isOutdated = updateCheck.getResult() == update.UpdateFirmwareCheck.Result.UPDATE_AVAILABLE;
            deviceInfo.setStatus(isOutdated ? DeviceUpdateInfo.VersionStatus.Outdated : DeviceUpdateInfo.VersionStatus.Actual);
            String loginfo = deviceInfo.getURL_Check() + " => " + (isOutdated ? "Outdated" : "Actual") + "\r\nNew fw: " + updateCheck.getNewFirmwareVersion();
            LogUtils.debug(loginfo);
        }

        // When this global flag is set, the entry becomes Outdated with a fixed version string,
        // whatever the check returned.
        if (FW_container._bForceUpdatesFound_)
        {
            deviceInfo.setStatus(DeviceUpdateInfo.VersionStatus.Outdated);
            deviceInfo.setFW_New("99.99.99");
        }

        LogUtils.debug("FW: " + deviceInfo.getFW_Current() + "  SN: " + deviceInfo.getSerialNumber());
    }

    /**
     * Builds the entries to check, keeping only devices whose IPv4 address App.Networks currently
     * knows.
     */
    private List<DeviceUpdateInfo> CreateDeviceInfoList(List<DiscoveredDevice> list, List<Pair<String, Integer>> NO_SRV_limited)
    {
        try
        {
            List<DeviceUpdateInfo> listInfos = new ArrayList<>();
            // The limited-support list takes precedence; the device API list is used only when
            // that list is null or empty.
            if (NO_SRV_limited != null && NO_SRV_limited.size() > 0)
            {
                for (Pair<String, Integer> pair : NO_SRV_limited)
                {
                    if (App.Networks.existDeviceWithPIv4(pair.first))
                    {
                        DeviceUpdateInfo info = SimpeDeviceInfo(pair.first, pair.second);
                        listInfos.add(info);
                    }
                }
            }
            else if (list != null)
            {
                for (DiscoveredDevice discoveredDevice : list)
                {
                    DeviceUpdateInfo info = Service2DeviceInfo(discoveredDevice);
                    // The entry is built before the existence check, so a discarded device still
                    // goes through the full lookup.
                    if (App.Networks.existDeviceWithPIv4(info.IP))
                    {
                        listInfos.add(info);
                    }
                }
            }

            Collections.sort(listInfos, new Comparator<DeviceUpdateInfo>() {
                @Override
                public int compare(DeviceUpdateInfo lhs, DeviceUpdateInfo rhs)
                {
                    // Orders by NetworkID, then by product name within one network; for example
                    // (1,"B"), (0,"Z"), (1,"A") sorts to (0,"Z"), (1,"A"), (1,"B").
                    return lhs.NetworkID == rhs.NetworkID ? lhs.getProductName().compareTo(rhs.getProductName()) : Integer.valueOf(lhs.NetworkID).compareTo(Integer.valueOf(rhs.NetworkID));
                }
            });
            return listInfos;
        }
        catch (Exception ex)
        {
            // Any exception, such as a null product name reaching the comparator, yields an empty
            // list and therefore no checks.
            ex.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * Turns a device found by service discovery into an entry for the device API path, with status
     * Actual and an empty new version until the check runs.
     */
    protected DeviceUpdateInfo Service2DeviceInfo(DiscoveredDevice sDevice)
    {
        int networkID = 0;
        String IP = sDevice.m_InetAddress.getHostAddress();
        // An empty address leaves networkID at 0, so the network at position 0 is searched.
        if (IP != null && IP.length() > 0)
        {
            networkID = App.Networks.getPositionOfNetworkByDeviceIP(IP);
        }
        SingleNetwork singleNetwork = App.Networks.getNetworkByPosition(networkID);
        net.GetNetworkOverview.Device plcDevice = (singleNetwork != null) ? singleNetwork.FindDeviceByIP(IP) : null;

        String photo = "generic_dlan";
        String productName = "";
        int mt = 0;
        // Product name and MT come from the network overview device when one matches the address.
        // Otherwise they come from the discovery data, where a non-zero MT with a table match also
        // replaces the name parsed from the service name.
        if (plcDevice != null)
        {
            productName = plcDevice.getProductName();
            mt = DeviceMT.MTCodeFromString(plcDevice.getProductId());
            DeviceMT deviceMT = ListDeviceMT.getInstance().Get(mt, productName);
            if (deviceMT != null)
                photo = deviceMT.Photo;
        }
        else
        {
            String deviceType = sDevice.DeviceType;
            mt = sDevice.MTCode;
            productName = NSDHelper.GetProductNameFromServiceName(deviceType);
            if (mt != 0)
            {
                DeviceMT deviceMT = ListDeviceMT.getInstance().Get(mt, productName);
                if (deviceMT != null)
                {
                    photo = deviceMT.Photo;
                    productName = deviceMT.ProductName;
                }
            }
        }

        // The check and start URLs are built from the same discovered device; this screen uses
        // only the check URL.
        String srvURL_Check = BeRequestBuilder.BuildDeviceAPI(sDevice, "UpdateFirmwareCheck");
        String srvURL_Update = BeRequestBuilder.BuildDeviceAPI(sDevice, "UpdateFirmwareStart");

        return new DeviceUpdateInfo(networkID, mt, productName, sDevice.SerialNumber, IP, photo, srvURL_Check, srvURL_Update, sDevice.FW_Version, "",
                DeviceUpdateInfo.VersionStatus.Actual, null, null, false, false);
    }

    /**
     * Entry for a limited-support device where only address, network and MT are known. Status
     * starts Actual, and CheckForUpdateForced later replaces the mutable fields through Set.
     */
    protected DeviceUpdateInfo SimpeDeviceInfo(String IP, int mt)
    {
        // A null or empty address leaves networkID at 0.
        int networkID = 0;
        if (IP != null && IP.length() > 0)
        {
            networkID = App.Networks.getPositionOfNetworkByDeviceIP(IP);
        }
        return new DeviceUpdateInfo(networkID, mt, "", "", IP, "", null, null, "", "",
                DeviceUpdateInfo.VersionStatus.Actual, "", "", true, false);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this.getApplicationContext());
        mFirebaseAnalytics.setCurrentScreen(this, getString(R.string.screen_name_fw_check), null /* class override */);

    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    @Override
    public void onBackPressed()
    {
        // Back is disabled on this screen
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Returns true without inflating anything, so the options menu stays empty.
        return true;
    }
}
