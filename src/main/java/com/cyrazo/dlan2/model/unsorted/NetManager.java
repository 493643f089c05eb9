/*
 * Builds the list of known networks by asking each discovered powerline device for a network
 * overview, in parallel. It merges overviews that share a device MAC and adds a standalone
 * magic-type network when none was found. It then sorts the result, appends repeater networks and
 * publishes the list to App.Networks. Update is the only public entry point and runs these steps
 * in that order. Type statistics are sent only while App.isNetworkEventSend is false, and the flag
 * is then set.
 */
package com.cyrazo.dlan2.model.unsorted;

import com.cyrazo.dlan2.App;
import com.cyrazo.dlan2.model.DiscoveredDevice;
import com.cyrazo.dlan2.model.repositories.DevicesWiFiRepo;
import com.cyrazo.dlan2.model.repositories.PLCRepository;
import com.cyrazo.dlan2.model.repositories.Products.DeviceMT;
import com.cyrazo.dlan2.model.repositories.StatisticsHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import garlalio.net;

public class NetManager
{
    /**
     * Returns a new list sorted by MAC ignoring case, then moves the first device in that order
     * with getAttachedToRouter true to index 0. The others keep their MAC order; for example, MACs
     * A, B, C with B attached give B, A, C. With no attached device the list is only MAC-sorted.
     */
    private static ArrayList<net.GetNetworkOverview.Device> SortByMacAndGetRouterFirst(List<net.GetNetworkOverview.Device> devicesListRAW)
    {
        ArrayList<net.GetNetworkOverview.Device> sorted = new ArrayList<>(devicesListRAW);

        Collections.sort(sorted, new Comparator<net.GetNetworkOverview.Device>()
        {
            @Override
            public int compare(net.GetNetworkOverview.Device item0, net.GetNetworkOverview.Device
                    item1)
            {
                return item0.getMacAddress().compareToIgnoreCase(item1.getMacAddress());
            }
        });

        net.GetNetworkOverview.Device routerDevice = null;
        int ix = 0;
        for(; ix < sorted.size(); ix++)
        {
            net.GetNetworkOverview.Device d = sorted.get(ix);
            if(d.getAttachedToRouter())
            {
                routerDevice = d;
                break;
            }
        }

        if(routerDevice != null)
        {
            // ix is 0 when the router device already leads, so nothing needs moving.
            if (ix > 0)
            {
                sorted.remove(ix);
                sorted.add(0, routerDevice);
            }
        }

        return sorted;
    }

    /**
     * Runs the full refresh and returns how many networks were published, repeater networks
     * included.
     */
    public static int Update()
    {
        List<SingleNetwork> netsList = _Update_GetNO();
        netsList = _Update_MergeNetworkFragments(netsList);

        // Standalone discovery runs only when FoundMagicFullNetworkInList reports false. Its
        // result is added before ordering, so it is sorted with the other networks.
        if(NetworksHolder.FoundMagicFullNetworkInList(netsList) == false)
        {
            LogUtils.debug("NetManager->Update check for MagicLAN only.");
            SingleNetwork magicAlone = new IncompatibleDevices().Discover();
            if (magicAlone != null)
            {
                LogUtils.debug("NetManager->Update Magic LAN only FOUND.");
                netsList.add(magicAlone);
            }
        }

        netsList = _Update_OrderNetworks(netsList);

        // Repeaters are appended after ordering as networks of their own
        SingleNetwork repeaterSF = null;
        LogUtils.debug("NetManager->Repeater flag ENABLED.");
        repeaterSF = DevicesWiFiRepo.getInstance().GetRepeatersNetwork();
        if(repeaterSF != null)
            netsList.add(repeaterSF);

        repeaterSF = DevicesWiFiRepo.getInstance().GetRepeatersNewNetwork();
        if(repeaterSF != null)
            netsList.add(repeaterSF);

        //Send to global static repository
        App.Networks.setNetworks(netsList);
        LogUtils.debug("NetManager->Update finished with " + netsList.size() + " net(s)");

        // Statistics go out only on an Update that finds App.isNetworkEventSend still false; later
        // calls skip them.
        if(!App.isNetworkEventSend)
        {
            CheckNetworkType(netsList);
            App.isNetworkEventSend = true;
        }

        return netsList.size();
    }

    /**
     * Counts networks per type, splitting MAGIC_FULL into mesh and non-mesh, and sums devices over
     * every network in the list. The counts are sent as a string such as "2;dLan 1;Mesh ", which
     * leaves out zero counts, followed by the device total in brackets.
     */
    private static void CheckNetworkType(List<SingleNetwork> netList)
    {
            int dLanNetworkCount = 0;
            int magicLanCount = 0;
            int magicLanLimitedCount = 0;
            int repeaterCount = 0;
            int meshNetworkCount = 0;
            int deviceCount = 0;
            for (int i = 0; i < netList.size(); i++)
            {
                switch (netList.get(i).NetType)
                {
                    case DLAN:
                        dLanNetworkCount++;
                        break;

                    case MAGIC_FULL:
                        if (netList.get(i).IsMesh)
                            meshNetworkCount++;
                        else
                            magicLanCount++;
                        break;

                    case MAGIC_LIMITED:
                        magicLanLimitedCount++;
                        break;

                    case REPEATER:
                        repeaterCount++;
                        break;
                }

                deviceCount = deviceCount + netList.get(i).getDevicesCount();
            }

            StringBuilder result = new StringBuilder();

            if (dLanNetworkCount != 0)
            {
                result.append(String.valueOf(dLanNetworkCount));
                result.append(";dLan ");
            }

            if (magicLanCount != 0)
            {
                result.append(String.valueOf(magicLanCount));
                result.append(";Magic ");
            }

            if (magicLanLimitedCount != 0)
            {
                result.append(String.valueOf(magicLanLimitedCount));
                result.append(";Magic_LAN_Limited ");
            }

            if (meshNetworkCount != 0)
            {
                result.append(String.valueOf(meshNetworkCount));
                result.append(";Mesh ");
            }
            if (repeaterCount != 0)
            {
                result.append(String.valueOf(repeaterCount));
                result.append(";Repeater ");
            }

            StatisticsHelper.SendEvent("1_14_NW_count_type", result.toString());
            StatisticsHelper.SendEvent("1_14_NumberOfCyrazoDevices", "[" + deviceCount + "]");
    }

    /**
     * Starts one thread per discovered device, and each thread writes only its own slot of
     * tmpNets. Results therefore keep discovery order, and the null slots left by failed or empty
     * overviews are dropped at the end. An empty list is returned when discovery reports no
     * devices.
     */
    private static List<SingleNetwork> _Update_GetNO()
    {
        List<SingleNetwork> nets = new ArrayList<SingleNetwork>();

        List<DiscoveredDevice> dd_services = App.m_Discovery.GetPlc();
        if(dd_services == null || dd_services.size() == 0)
        {
            LogUtils.debug("NetManager->_Update_GetNO ZERO DD services used!");
            return nets;
        }

        LogUtils.debug("NetManager->Update DD devices available="+ dd_services.size());

        //The following will retrieve NetworkOverviews from BACKENDS in all visible networks, in parallel

        int thc = dd_services.size();
        Thread[] threads = new Thread[thc];
        SingleNetwork[] tmpNets = new SingleNetwork[dd_services.size()];

        for(int ix =0; ix < dd_services.size(); ix++)
        {
            final DiscoveredDevice usedService = dd_services.get(ix);
            final int index = ix;
            threads[ix] = new Thread()
            {
                @Override
                public void run()
                {
                    try
                    {
                        final String plcMac = usedService.MAC;
                        net.GetNetworkOverview.LogicalNetwork netover = PLCRepository.getInstance().__GetNetworkOverview(usedService);
                        if (netover != null && netover.getDevicesCount() > 0)
                        {
                            LogUtils.debug("Backend at " + usedService.m_InetAddress + " returned " + netover.getDevicesCount() + " devices for network " + nets.size());

                            List<net.GetNetworkOverview.Device> devicesListRAW = netover.getDevicesList(); //sorting works on a copy of this list
                            List<net.GetNetworkOverview.Device> devicesList = NetManager.SortByMacAndGetRouterFirst(devicesListRAW);
                            // The type is decided by the first device of the unsorted list, not by
                            // the router-first sorted one.
                            SingleNetwork.NETWORK_TYPE netType = DeviceMT.IsMagicType(devicesListRAW.get(0)) ? SingleNetwork.NETWORK_TYPE.MAGIC_FULL : SingleNetwork.NETWORK_TYPE.DLAN;
                            tmpNets[index] = new SingleNetwork(netType, devicesList);
                            tmpNets[index].SetDataRates(netover.getDataRatesList());
                            // Records the address and MAC of the device this overview was fetched
                            // from.
                            tmpNets[index].SetSourceForNetworkOverview(usedService.m_InetAddress.getHostAddress(), plcMac);
                        }
                        else
                        {
                            LogUtils.debug("Backend returned NULL for network asking device IP= " + usedService.m_InetAddress);
                        }
                    }
                    catch (Exception ex)
                    {
                        LogUtils.debug(ex.toString());
                    }
                }
            };

            threads[ix].start();
        }


        //Second loop, wait for the worker threads
        for(int ix =0; ix < thc; ix++)
        {
            Thread th = threads[ix];
            if(th != null)
            {
                try
                {
                    // Waits at most 5 seconds per thread. All threads were started before this
                    // loop, so their work overlaps these waits.
                    th.join(5000);
                }
                catch(InterruptedException ex)
                {
                    LogUtils.debug(ex.toString());
                }
            }
        }


        //Third loop to get finally only verified networks
        for(int ix =0; ix < tmpNets.length; ix++)
            if(tmpNets[ix] != null)
                nets.add(tmpNets[ix]);

        return nets;
    }

    /**
     * Folds each network into the first kept network that shares a device MAC with it, appending
     * its devices; otherwise it is kept as a new entry. For example, nets X{a,b}, Y{c}, Z{b,d}
     * give X with Z's devices appended, then Y. It is a single pass, so a later net linking two
     * kept networks does not join them.
     */
    private static List<SingleNetwork> _Update_MergeNetworkFragments(List<SingleNetwork> nets)
    {
        if(nets == null || nets.size() <= 1)
            return nets;

        List<SingleNetwork> fragments = new ArrayList<>();
        Boolean otherNonCommonNetFound;
        for(SingleNetwork sn_firstLoop : nets)
        {
            otherNonCommonNetFound = true;
            for(SingleNetwork sn_secondLoop : fragments)
            {
                if (sn_secondLoop.ContainsSameMAC(sn_firstLoop.getDevices()))
                {
                    sn_secondLoop.AppendDevices(sn_firstLoop.getDevices());
                    otherNonCommonNetFound = false;
                    LogUtils.debug("Merging nets because of common device(s)");
                    break;
                }
            }

            if(otherNonCommonNetFound)
                fragments.add(sn_firstLoop);
        }

        return fragments;
    }

    /**
     * Sorts in place. MAGIC_FULL and MAGIC_LIMITED networks come before all others, and within
     * each group networks are ordered by GatewayMAC ignoring case.
     */
    private static List<SingleNetwork> _Update_OrderNetworks(List<SingleNetwork> nets)
    {
        if(nets == null || nets.size() < 2)
            return nets;

        Collections.sort(nets, new Comparator<SingleNetwork>()
        {
            @Override
            public int compare(SingleNetwork item0, SingleNetwork item1)
            {
                boolean isItemMagic0 = (item0.NetType == SingleNetwork.NETWORK_TYPE.MAGIC_FULL) || (item0.NetType == SingleNetwork.NETWORK_TYPE.MAGIC_LIMITED);
                boolean isItemMagic1 = (item1.NetType == SingleNetwork.NETWORK_TYPE.MAGIC_FULL) || (item1.NetType == SingleNetwork.NETWORK_TYPE.MAGIC_LIMITED);
                if(isItemMagic0 == isItemMagic1)
                    return item0.GatewayMAC.compareToIgnoreCase(item1.GatewayMAC);

                return isItemMagic0 ? -1 : 1;
            }
        });

        return nets;
    }
}
