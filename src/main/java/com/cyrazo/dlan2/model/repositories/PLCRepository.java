/*
 * Fetches a powerline network overview from a discovered PLC, fills in missing device IPv4
 * addresses, renames devices, starts and stops device identification, and starts pairing. Each
 * backend call first builds a request string with BeRequestBuilder for a chosen service PLC, then
 * passes it to the BackendPLC singleton. Renaming runs one worker thread per device and joins each
 * with a computed timeout. Network and service-PLC lookups go through App.Networks and the
 * discovery list from App. Failures come back as null, false or error strings rather than as
 * exceptions.
 */
package com.cyrazo.dlan2.model.repositories;

import com.cyrazo.dlan2.App;
import com.cyrazo.dlan2.model.BeRequestBuilder;
import com.cyrazo.dlan2.model.DiscoveredDevice;
import com.cyrazo.dlan2.model.providers.BackendPLC;
import com.cyrazo.dlan2.model.unsorted.LogUtils;
import com.cyrazo.dlan2.model.unsorted.MACHelper;
import com.cyrazo.dlan2.model.unsorted.NetworksHolder;
import com.cyrazo.dlan2.model.unsorted.SingleNetwork;
import com.cyrazo.dlan2.model.unsorted.WiFiHelper;
import com.cyrazo.dlan2.view.DeviceNamesInfo;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import garlalio.identity;
import garlalio.name;
import garlalio.net;
import garlalio.pairing;

public class PLCRepository
{
    /**
     * Created lazily by getInstance and shared from then on.
     */
    private static PLCRepository INSTANCE = null;

    /**
     * The null check runs twice, once outside and once inside the class lock, so threads that race
     * here still end up sharing one instance.
     */
    public static PLCRepository getInstance() {
        if (INSTANCE == null) {
            synchronized(PLCRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new PLCRepository();
                }
            }
        }
        return INSTANCE;
    }

    private PLCRepository(){}

    /**
     * Forwards to the private implementation. The result is null whenever no usable overview was
     * obtained.
     */
    public net.GetNetworkOverview.LogicalNetwork __GetNetworkOverview(DiscoveredDevice Device) {
        return __GetNetworkOverview_internal( Device );
    }

    /**
     * Returns null for a null device, an empty request string, a backend exception, a missing
     * network or a network with zero devices. Otherwise it returns the network with IP gaps filled
     * by FillMissingIPs.
     */
    private net.GetNetworkOverview.LogicalNetwork __GetNetworkOverview_internal(DiscoveredDevice Device)
    {
        LogUtils.debug("BackendPLC.__GetNetworkOverview_internal start");

        if (Device == null)
            return null;

        // An empty string here means no request could be built for this device, so no backend call
        // is made.
        String strServicePlcAPI = BeRequestBuilder.BuildGarlalioAPI(Device, "GetNetworkOverview");

        if (strServicePlcAPI.length() == 0) {
            LogUtils.debug("BackendPLC.GetURL return empty string.");
            return null;
        }

        net.GetNetworkOverview ret = null;

        try {
            // The elapsed time is measured only for the debug log line below.
            long beginTime = System.currentTimeMillis();
            ret = BackendPLC.getInstance().GetNetworkOverview( strServicePlcAPI );
            long endTime = System.currentTimeMillis();
            long duration = endTime - beginTime;

            LogUtils.debug( "DevicesRepository->BackendPLC => GetNetworkOverview() IP= " + Device.m_InetAddress.getHostAddress() +
                        " duration= "+String.valueOf(duration)+" ms. Technology: " + Device.Technology +
                        "\tNetworkID: "+ WiFiHelper.getWifiNetworkID());
        }
        catch (Exception e) {
            // Any backend failure is turned into null, so callers only ever see null and no
            // exception.
            e.printStackTrace();
            ret = null;
        }

        // A network with no devices is treated the same as having no overview at all.
        if (ret == null || ret.getNetwork() == null || ret.getNetwork().getDevicesCount() == 0)
            return null;

        return FillMissingIPs( ret.getNetwork() );
    }

    /**
     * Walks the devices by index and rebuilds the network message whenever one device gets an
     * address, so the index i still points at the same device. The result is null only for null
     * input.
     */
    private net.GetNetworkOverview.LogicalNetwork FillMissingIPs( net.GetNetworkOverview.LogicalNetwork network ) {
        if (network == null)
            return null;

        for (int i=0; i<network.getDevicesCount(); ++i) {
            net.GetNetworkOverview.Device device = network.getDevices(i);

            if (device != null) {
                String Address = device.getIpv4Address();
                if (Address == null || Address.length() == 0 || Address.compareTo("0.0.0.0") == 0) {
                    Address = getIPbyMAC( device.getMacAddress() );
                    if (Address != null) {
                        net.GetNetworkOverview.Device replacement = device.toBuilder().setIpv4Address(Address).build();
                        network = network.toBuilder().setDevices(i, replacement).build();
                    }
                }
            }
        }

        return network;
    }

    /**
     * Converts the matching discovered PLC's address to text. Returns null when no PLC matches.
     */
    private String getIPbyMAC( String MAC )
    {
        String ret = null;

        InetAddress Addr = GetIPFromPLCList( MAC );

        if (Addr != null)
            ret = Addr.getHostAddress();

        return ret;
    }

    /**
     * Linear scan of the app's discovered PLC list. The first entry whose MAC matches by
     * MACHelper.SameMAC wins. Entries that are null or have an empty MAC are skipped. A null list
     * or an empty query MAC gives null.
     */
    private InetAddress GetIPFromPLCList( String MAC )
    {
        List<DiscoveredDevice> PLCs = App.getApp().m_Discovery.GetPlc();

        if (PLCs == null || MAC == null || MAC.length() == 0)
            return null;

        for (int i = 0; i < PLCs.size(); i++)
        {
            DiscoveredDevice d = PLCs.get( i );

            if (d == null || d.MAC == null || d.MAC.length() == 0)
                continue;

            if (MACHelper.SameMAC(MAC, d.MAC)) {
                return d.m_InetAddress;
            }
        }
        return null;
    }

    /**
     * Parses a serialized GetNetworkOverview from the app asset "fake.overview.bin" and returns
     * its network. Returns null if the asset cannot be read.
     */
    private net.GetNetworkOverview.LogicalNetwork __IFA_GetNetworkOverview()
    {
        try {
            return net.GetNetworkOverview.parseFrom(App.getApp().
                    getApplicationContext().getAssets().open("fake.overview.bin")).getNetwork();


        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    // ===========================================================================================================

    class RenameThread extends Thread
    {
        /**
         * Worker that renames one device. It is an inner class, so it calls SetUserDeviceName on
         * the enclosing repository.
         */
        private DeviceNamesInfo m_device;
        /**
         * Written by run on the worker thread and read by the caller after join. An empty string
         * means no error.
         */
        private String m_strError;
        private int m_timeoutMilliseconds;

        public String getError() { return m_strError; }

        public RenameThread(DeviceNamesInfo device, int timeoutMilliseconds) {
            m_device = device;
            m_strError = "";
            m_timeoutMilliseconds = timeoutMilliseconds;
        }

        public void run() {
            try {
                // SetUserDeviceName already returns a message instead of throwing, but anything
                // that still escapes is recorded here as text.
                m_strError = PLCRepository.this.SetUserDeviceName(m_device, m_timeoutMilliseconds);
            }
            catch (Exception e){
                m_strError = e.toString();
            }
        }
    }

    /**
     * Returns "" on success and a human-readable error otherwise. The rename request is always
     * sent through the service PLC used for the device's network overview, not to the device
     * itself.
     */
    private String SetUserDeviceName(DeviceNamesInfo device, int timeoutMilliseconds)
    {
        String mac = device._Device.getMacAddress();
        String userName = device._Device.getUserDeviceName();

        SingleNetwork network = App.Networks.getNetworkByPosition(device._NetworkID);
        if (network == null)
            return "SingleNetwork not found: mac=" + mac + ";  name=" + userName+"; networkID="+device._NetworkID;

        // The network is found by the position stored in _NetworkID. The service PLC is then found
        // by that network's overview MAC. Either lookup failing ends the call with a message.
        DiscoveredDevice plc = App.Networks.getServicePLCByMAC(network.getMACUsedForNetworkOverview());
        if (plc == null) {
            LogUtils.debug("PLCRepository-> SetUserDeviceName FAILED to find service mac="+mac+" name="+userName);
            return "DiscoveredDevice not found: mac=" + mac + ";  name=" + userName+"; networkID="+device._NetworkID;
        }

        try
        {
            String strServicePlcAPI = BeRequestBuilder.BuildGarlalioAPI(plc, "SetUserDeviceName");

            name.SetUserDeviceNameResponse result = BackendPLC.getInstance().SetUserDeviceName(strServicePlcAPI,
                                                                mac, userName, timeoutMilliseconds);

            if (result == null) {
                LogUtils.debug("PLCRepository-> _SetUserDeviceName FAILED mac="+mac+" name="+userName);
                return "(Low lewel result == null)";
            }

            if (result.getResult() == null) {
                LogUtils.debug("PLCRepository-> _SetUserDeviceName FAILED mac="+mac+" name="+userName);
                return "(result.getResult() == null)";
            }

            // Any non-SUCCESS result is reported by its numeric enum value.
            if (result.getResult() != name.SetUserDeviceNameResponse.Result.SUCCESS) {
                LogUtils.debug("PLCRepository-> _SetUserDeviceName FAILED mac="+mac+" name="+userName);
                return "getResult = "+result.getResult().getNumber();
            }

            return ""; // Success
        }
        catch (Exception e) {
            LogUtils.error("PLCRepository-> _SetUserDeviceName EXCEPTION mac="+mac+" name="+userName+" exception="+e.toString());
            return e.toString();
        }
    }

    /**
     * Devices whose network position no longer resolves are skipped without an error entry. The
     * list order fixes thread start order and the order of error messages.
     */
    public List<String> SetUserDeviceNames( List<DeviceNamesInfo> aDevices )
    {
        ArrayList<DeviceNamesInfo> devices = new ArrayList<>();
        ArrayList<DeviceNamesInfo> toRenameLast = new ArrayList<>();

        for (DeviceNamesInfo info : aDevices) {
            SingleNetwork network = App.Networks.getNetworkByPosition(info._NetworkID);
            if (network == null) continue;
            if (MACHelper.SameMAC( network.getMACUsedForNetworkOverview(), info._Device.getMacAddress() ))
                toRenameLast.add( info );
            else
                devices.add( info );
        }

        // The PLC used for the network overview is renamed last.
        devices.addAll(toRenameLast);
        toRenameLast.clear();

        // Each device that is not GHN_SPIRIT adds one minute to the shared timeout.
        List<String> errors = __CallRenameInParallel(devices, 1 /*minutesPerDevice*/);

        // A header is inserted only when there is at least one error, so an empty list means every
        // rename succeeded.
        if (errors.size() > 0)
            errors.add(0, "Error(s) renaming:");

        return errors;
    }

    /**
     * Creates one RenameThread per device and starts them all before joining any, so the renames
     * run concurrently. Each join then gets its own full timeout.
     */
    private List<String> __CallRenameInParallel( ArrayList<DeviceNamesInfo> devices, int minutesPerDevice)
    {
        List<String> errors = new ArrayList<>();

        // Only devices whose technology is not GHN_SPIRIT count toward the timeout.
        int notCyrazo = 0;
        for (DeviceNamesInfo dev : devices) {
            if (dev._Device.getTechnology() != net.GetNetworkOverview.Device.Technology.GHN_SPIRIT)
                notCyrazo++;
        }

        // Example: 3 devices, 2 of them not GHN_SPIRIT, with minutesPerDevice 1 gives 60*1000*1*2
        // = 120000 ms for every thread and every join.
        int timeoutMilliseconds = 60*1000*minutesPerDevice*(notCyrazo);
        int nThreads = devices.size();
        RenameThread[] renameThread = new RenameThread[nThreads];

        for (int i = 0; i < devices.size(); i++) {
            DeviceNamesInfo device = devices.get(i);
            renameThread[i] = new RenameThread(device, timeoutMilliseconds);
        }

        for (int i = 0; i < nThreads; i++) {
            renameThread[i].start();
        }

        for (int i = 0; i < nThreads; i++) {
            if (renameThread[i] != null) {
                try {
                    // An interrupt only ends this wait early. It is logged, and the loop moves on
                    // to the next thread.
                    renameThread[i].join(timeoutMilliseconds);
                } catch (InterruptedException e) {
                    LogUtils.debug("PLCRepository: __CallRenameInParallel EXCEPTION!!! Join threads exception!!!! exc= " + e.toString());
                }
            }
        }

        for (int i = 0; i < nThreads; i++) {
            // A thread still running after its join is reported as unfinished; it is not stopped
            // and keeps running in the background.
            String error = renameThread[i].isAlive() ? "(rename not finished in time)" : renameThread[i].getError();

            if (error.length() > 0)
                errors.add( "Name: " + devices.get(i)._Device.getUserDeviceName() + "; ERROR: " + error );
        }

        // Short pause before returning.
        try { Thread.sleep(1000); } catch (InterruptedException e) { e.printStackTrace(); }

        return errors;
    }

    /**
     * Sends an identify start or stop for strMac through each service PLC of the network that
     * contains it, stopping at the first one that answers. Returns false when the network is
     * unknown, no answer arrives or the result is not SUCCESS.
     */
    public boolean Blink(String strMac, boolean bStart)
    {
        List<DiscoveredDevice> list = App.getApp().m_Discovery.GetPlc();

        boolean result = false;
        SingleNetwork network = App.Networks.getNetworkContainingMAC(strMac);
        if (network == null)
            return false;

        List<DiscoveredDevice> networkServices = NetworksHolder.getServicesForNetwork(network, list);

        // Starts as an empty response, so an empty service list leaves this default value to be
        // checked below.
        identity.IdentifyDeviceResponse res = identity.IdentifyDeviceResponse.newBuilder().build();
        BackendPLC backend = BackendPLC.getInstance();

        for (DiscoveredDevice service : networkServices) {
            String startOrStop = (bStart ? "IdentifyDeviceStart" : "IdentifyDeviceStop");
            String strServicePlcAPI = BeRequestBuilder.BuildGarlalioAPI(service, startOrStop);

            try {
                LogUtils.debug("DevicesRepository->Blink mac=" + strMac + " bStart=" + String.valueOf(bStart));
                res = backend.Blink(strServicePlcAPI, strMac, bStart);
            } catch (Exception e) {
                LogUtils.error("DevicesRepository->Blink mac=" + strMac + " bStart=" + String.valueOf(bStart) + " exception=" + e.toString());
                e.printStackTrace();
                res = null;
            }

            // Any non-null answer ends the loop, even a non-SUCCESS one. Only an exception moves
            // on to the next service.
            if (res != null)
                break;
        }

        if (res == null || res.getResult() == null)
        {
            LogUtils.debug("DevicesRepository->Blink mac=" + strMac + " bStart=" + String.valueOf(bStart) + " result= FALSE");
            return false;
        }
        else
        {
            LogUtils.debug("################IdentifyDeviceResponse response=" + res.getResult().getNumber());
            result = (res.getResult() == identity.IdentifyDeviceResponse.Result.SUCCESS);
        }
        return result;
    }

    /**
     * Asks the selected network's service PLCs, in order, to start pairing, passing each service's
     * own MAC. Returns false for a null or empty plcList, no answer or a non-SUCCESS result.
     */
    public boolean SetPairDeviceStart(SingleNetwork selectedNET, List<DiscoveredDevice> plcList) {
        boolean result = false;

        if (plcList == null || plcList.size() == 0)
            return result;

        List<DiscoveredDevice> networkServices = NetworksHolder.getServicesForNetwork(selectedNET, plcList);

        pairing.PairDeviceResponse res = pairing.PairDeviceResponse.newBuilder().build();

        String mac = "";
        for (DiscoveredDevice dev : networkServices)
        {
            if (dev == null) continue;
            // Kept outside the loop so the failure log shows the last MAC tried.
            mac = dev.MAC;

            if (mac == null || mac.length() == 0) continue;

            String startOrStop = "PairDeviceStart";
            String strServicePlcAPI = BeRequestBuilder.BuildGarlalioAPI(dev, startOrStop);

            try {
                res = BackendPLC.getInstance().PairDeviceStart(strServicePlcAPI, mac);
            } catch (Exception e) {
                LogUtils.error("DevicesRepository->BackendPLC using DiscoveredDevices list => SetPairDeviceStart mac="+mac+" exception=" + e.toString());
                res = null;
            }

            // As in Blink, the first non-null response ends the loop whatever its result.
            if (res != null)
                break;
        }

        if (res == null || res.getResult() == null)
        {
            LogUtils.debug("DevicesRepository->BackendPLC using DiscoveredDevices list => SetPairDeviceStart mac="+mac+" result= FALSE");
            return false;
        }

        result = (res.getResult() == pairing.PairDeviceResponse.Result.SUCCESS);

        return result;
    }
}
