package com.cyrazo.dlan2.model.migrate.linux2delos;

import androidx.core.util.Pair;

import com.cyrazo.dlan2.App;
import com.cyrazo.dlan2.model.unsorted.LogUtils;
import com.github.druk.rxdnssd.BonjourService;

import java.net.Inet6Address;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class DiscoverUpdatableLinuxHosts
{
    public static final int _SYSINFO_TIMEOUT_MS_ = 2000;

    private static final String _DLAN_ = "dLAN";

////////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * get list of IPv6 addresses from <b>App.m_Discovery.GetHttpServices().GetCopy()</b>
     * - only entries where the given text can be found in service name are used
     */
    private List<Inet6Address> GetHTTPServicesByNameAndIP6(String servicename_to_be_found)
    {
        List<BonjourService> work_list = App.m_Discovery.GetHttpServices().GetCopy();
        List<Inet6Address> list = new ArrayList<>();

        Inet6Address address = null;
        for (BonjourService bs : work_list)
        {
            if (bs != null && bs.getServiceName().contains(servicename_to_be_found) == true)
            {
                address = bs.getInet6Address();
                if (address != null) list.add(address);
            }
        }

        return list;
    }

    /**
     * Scan the network and create the list of updatable (Linux based fw) devices
     */
    public List<Pair<SysInfoFromLinuxHost, UpdatableDevice>> Work()
    {
        List<Inet6Address> list_of_inet6 = GetHTTPServicesByNameAndIP6(_DLAN_);

        LogUtils.info("HTTP mDNS services found: " + App.m_Discovery.GetHttpServices().GetCopy().size()
                + "\r\n"
                + "cyrazo dLAN HTTP mDNS services found: " + list_of_inet6.size() );

        return GetUpdatableOnly(list_of_inet6);
    }

////////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Get SysInfo object for every cyrazo dLAN based on incoming IP list
     * Build list of updatable (Linux based fw) devices
     */
    private List<Pair<SysInfoFromLinuxHost, UpdatableDevice>> GetUpdatableOnly(List<Inet6Address> list_ips)
    {
        List<SysInfoFromLinuxHost> list_sysinfo = __GetSysInfoFromDevice(list_ips);
        LogUtils.info("List IPs: " + list_ips.size() + ";  LINUX HOSTS: " + list_sysinfo.size());

        ListUpdatableDeviceTypes all_supported_devices = new ListUpdatableDeviceTypes();
        List<Pair<SysInfoFromLinuxHost, UpdatableDevice>> found = new ArrayList<>();
        for (SysInfoFromLinuxHost device : list_sysinfo)
        {
            if (device.Country != null && device.Country.compareToIgnoreCase("AR") == 0)
            {
                continue;
            }

            UpdatableDevice match = all_supported_devices.GetInfo(device.DeviceType);
            if (match != null)
            {
                found.add(new Pair<>(device, match));
            }
        }

        return found;
    }

    /**
     * Submit requests to all cyrazo IP6 aliases
     * Collect their responses
     * Wait until all responses are gathered or timeout
     */
    private List<SysInfoFromLinuxHost> __GetSysInfoFromDevice(List<Inet6Address> list_of_ip6_alias)
    {
        if (list_of_ip6_alias == null) list_of_ip6_alias = new ArrayList<>();

        //hint: wlan0 is used as the scope of the IPv6 addresses
        NetworkInterface wlan_interface = null;
        try
        {
            wlan_interface = NetworkInterface.getByName("wlan0");
        }
        catch (SocketException e1)
        {
            e1.printStackTrace();
        }

        SysInfoTask sysInfoTasks[] = new SysInfoTask[list_of_ip6_alias.size()]; //one task per IP
        CountDownLatch work_and_timeout_controller = new CountDownLatch(list_of_ip6_alias.size());

        //submit work (requests)
        for (int i = 0; i < list_of_ip6_alias.size(); i++)
        {
            try
            {
                Inet6Address from = list_of_ip6_alias.get(i);
                if (from != null)
                {
                    sysInfoTasks[i] = new SysInfoTask(wlan_interface, from, work_and_timeout_controller, _SYSINFO_TIMEOUT_MS_);
                    (new Thread(sysInfoTasks[i])).start(); //start the work
                }
            }
            catch (Exception e1)
            {
                e1.printStackTrace();
            }
        }

        //WAIT until all work done or timeout
        try
        {
            work_and_timeout_controller.await(_SYSINFO_TIMEOUT_MS_ + 100, TimeUnit.MILLISECONDS);
        }
        catch (InterruptedException e1)
        {
            e1.printStackTrace();
        }

        //COLLECT results
        List<SysInfoFromLinuxHost> success_list = new ArrayList<>();
        for (int i = 0; i < sysInfoTasks.length; i++)
        {
            if (sysInfoTasks[i] != null && sysInfoTasks[i].Response != null)
            {
                success_list.add(sysInfoTasks[i].Response);
            }
        }

        return success_list;
    }
}
