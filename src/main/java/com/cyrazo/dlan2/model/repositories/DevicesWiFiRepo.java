/*
 * Builds SingleNetwork objects of type REPEATER that describe the repeaters in the network, each
 * entry being a net.GetNetworkOverview.Device. GetRepeatersNetwork takes devices from
 * RepeaterHelper, probes each one on its own thread and converts the reachable ones.
 * GetRepeatersNewNetwork instead reads a single repeater's JSON info from BackendDeviceAPI and
 * skips it while it still reports the unconfigured address from the stored preference. Both
 * methods return null rather than an empty network when no device qualifies.
 */
package com.cyrazo.dlan2.model.repositories;

import android.util.Log;

import com.cyrazo.dlan2.App;
import com.cyrazo.dlan2.NewRepeaterInfo;
import com.cyrazo.dlan2.model.DiscoveredDevice;
import com.cyrazo.dlan2.model.providers.BackendDeviceAPI;
import com.cyrazo.dlan2.model.repositories.Products.DeviceMT;
import com.cyrazo.dlan2.model.repositories.Products.ListDeviceMT;
import com.cyrazo.dlan2.model.unsorted.LogUtils;
import com.cyrazo.dlan2.model.unsorted.NetworkReachable;
import com.cyrazo.dlan2.model.unsorted.RepeaterHelper;
import com.cyrazo.dlan2.model.unsorted.SingleNetwork;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

import garlalio.net;

public class DevicesWiFiRepo {

  private static final String TAG = "DevicesWiFiRepo";

    private static DevicesWiFiRepo INSTANCE;

    private static final String IP_UNCONFIGURED_REPEATER_1200 = "10.0.10.254";

    /**
     * The setting "IP_UNCONFIGURED_REPEATER_1200" in "dLAN2", by default IP_UNCONFIGURED_REPEATER_1200.
     */
    public static String getUnconfiguredRepeater1200IP() {
        // Mode 0 is Context.MODE_PRIVATE; when the key has never been written, the constant above
        // is returned.
        return App.getApp().getSharedPreferences("dLAN2", 0).getString("IP_UNCONFIGURED_REPEATER_1200", IP_UNCONFIGURED_REPEATER_1200);
    }

    public static DevicesWiFiRepo getInstance() {
        if (INSTANCE == null) {
            synchronized (DevicesWiFiRepo.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DevicesWiFiRepo();
                }
            }
        }
        return INSTANCE;
    }

    private DevicesWiFiRepo() {
    }

  /**
   * Null entries are skipped, each non-null entry overwrites the result, and the loop stops at the
   * first entry that is not single-band. Example: [null, A single, B dual, C] gives B; [A single,
   * B single] gives B; a null list or one holding only nulls gives null.
   */
  public static DiscoveredDevice GetFirstOnlinePreferringDualBand(List<DiscoveredDevice> onine_list) {
    //< prefer the first dual band device, else take the last non-null item

    DiscoveredDevice result = null;

    if (onine_list != null) {
      for (DiscoveredDevice hnwd : onine_list) {
        if (hnwd == null) {
          continue;
        }

        result = hnwd;

        if (!ListDeviceMT.IsSingleBand(hnwd.DeviceType)) {
          break;
        }
      }
    }

    return result;
  }

  /**
   * Returns null for a null device or one whose API port does not accept a socket within 300 ms,
   * so unreachable repeaters never enter the network. Missing MAC, host name or address become "",
   * and the product name falls back to the device type. Version text is FW_Version + "_" +
   * FW_DateTime, e.g. "1.0" and "x" give "1.0_x".
   */
  private net.GetNetworkOverview.Device CreateRepeaterObject(DiscoveredDevice device) {
    if (device == null) {
      return null;
    }

    if (!NetworkReachable.isReachableBySocket(device.m_InetAddress.getHostAddress(), device.DeviceApi.Port, 300)) {
      return null;
    }

    DeviceMT mt = ListDeviceMT.getInstance().Get(device.MTCode, device.DeviceType);

    net.GetNetworkOverview.Device.Topology device_Topology = net.GetNetworkOverview.Device.Topology.UNKNOWN_TOPOLOGY;
    net.GetNetworkOverview.Device.Technology device_Technology = net.GetNetworkOverview.Device.Technology.UNKNOWN_TECHNOLOGY;

    // create device object
    String MAC = (device.MAC != null) ? device.MAC : "";
    String ProductName = (mt.ProductName != null) ? mt.ProductName : device.DeviceType;
    String HostName  = (device.HostName != null) ? device.HostName : "";
    String IP = (device.m_InetAddress != null) ? device.m_InetAddress.getHostAddress() : "";
    String productId = "MT"+device.MTCode;

    net.GetNetworkOverview.Device repeater =
            net.GetNetworkOverview.Device.newBuilder()
                  .setAttachedToRouter(true)
                  .clearBridgedDevices()
                  .setFriendlyVersion((device.FW_Version+"_"+device.FW_DateTime))
                  .setFullVersion("full version")
                  .setIpv4Address(IP)
                  .setMacAddress(MAC)
                  .setProductId(productId)
                  .setProductName(ProductName)
                  .setTechnology(device_Technology)
                  .setTopology(device_Topology)
                  .setUserDeviceName(HostName)
                  .setUserNetworkName("user network")
                  .build();

    return repeater;
  }

  /**
   * Only ip and version come from the JSON info; the product id, product name, MAC field and user
   * device name are fixed values for this repeater model.
   */
  private net.GetNetworkOverview.Device CreateNewRepeaterObject(NewRepeaterInfo device) {
    if (device == null) {
      return null;
    }

    net.GetNetworkOverview.Device.Topology device_Topology = net.GetNetworkOverview.Device.Topology.UNKNOWN_TOPOLOGY;
    net.GetNetworkOverview.Device.Technology device_Technology = net.GetNetworkOverview.Device.Technology.UNKNOWN_TECHNOLOGY;

    // create device object
    String productId = "MT3252";

    net.GetNetworkOverview.Device repeater =
            net.GetNetworkOverview.Device.newBuilder()
                  .setAttachedToRouter(true)
                  .clearBridgedDevices()
                  .setFriendlyVersion(device.version)
                  .setFullVersion("full version")
                  .setIpv4Address(device.ip)
                  .setMacAddress("cyrazo.wifi")
                  .setProductId(productId)
                  .setProductName("Repeater 1200")
                  .setTechnology(device_Technology)
                  .setTopology(device_Topology)
                  .setUserDeviceName("WiFi 5")
                  .setUserNetworkName("user network")
                  .build();

    return repeater;
  }

  /**
   * Every thread writes only its own array slot, so no locking is needed. A slot stays null when
   * the probe fails, throws, or has not finished when its join gives up after 10 s, and null slots
   * are dropped from the result. Because the joins run one after another, the total wait can
   * exceed 10 s when several probes hang.
   */
  private List<net.GetNetworkOverview.Device> __GetRepeaterDevicesInNetwork() {
    //get discovered repeaters
    //for every discovered repeater build a device object in its own thread

    List<net.GetNetworkOverview.Device> result = new ArrayList<>();

    // A null list from RepeaterHelper gives an empty result, which GetRepeatersNetwork reports as
    // null.
    List<DiscoveredDevice> list = RepeaterHelper.GetRepeaterServices(true);
    if (list == null) {
      return result;
    }

    Thread[] threads = new Thread[list.size()];
    final net.GetNetworkOverview.Device[] tempRepeatersList = new net.GetNetworkOverview.Device[list.size()];

    //threads start
    for (int idx = 0; idx < list.size(); ++idx) {
      final DiscoveredDevice discoveredRepeaterService = list.get(idx);
      final int idx_final = idx;

      threads[idx] = new Thread(new Runnable() {
        @Override
        public void run() {
          try {
            tempRepeatersList[idx_final] = CreateRepeaterObject(discoveredRepeaterService);
          } catch (Exception e) {
            e.printStackTrace();
            tempRepeatersList[idx_final] = null;
          }
        }
      });

      threads[idx].start();
    }

    final int timeoutTime = 10000;
    //threads join
    for (int idx = 0; idx < threads.length; ++idx) {
      if (threads[idx] != null) {
      try {
          threads[idx].join(timeoutTime);
      } catch (InterruptedException exc) {
          // An interrupted join is only logged, and the loop goes on to join the remaining
          // threads.
          LogUtils.debug("Get repeaters network: EXCEPTION!!! Join threads exception!!!! exc= " + exc.toString());
      }
      }
    }

    //repeaters to result list
    for (int idx = 0; idx < tempRepeatersList.length; ++idx) {
      if (tempRepeatersList[idx] != null) {
        result.add(tempRepeatersList[idx]);
      }
    }

    return result;
  }

  /**
   * Returns null when no repeater could be reached, so callers must handle null instead of an
   * empty network.
   */
  public SingleNetwork GetRepeatersNetwork() {
    SingleNetwork result = null;

    List<net.GetNetworkOverview.Device> list = __GetRepeaterDevicesInNetwork();

    if (list.size() != 0) {
      // there is/are devices for creat network object
      result = new SingleNetwork(SingleNetwork.NETWORK_TYPE.REPEATER, list);
    }

    return result;
  }

  public SingleNetwork GetRepeatersNewNetwork() {
    SingleNetwork result = null;
    List<net.GetNetworkOverview.Device> list = new ArrayList<>();

    final String[] infoJSON = {""};
    BackendDeviceAPI repaters_newApi_device = BackendDeviceAPI.getInstance();

    try {
      infoJSON[0] = repaters_newApi_device.GetInfo();
      // A null or empty reply means no repeater answered, and the method returns null without
      // parsing.
      if (infoJSON[0] == null || infoJSON[0].isEmpty()) {
        return result;
      }
      Gson gson = new Gson();
      JsonParser parser = new JsonParser();
      // getAsJsonObject throws IllegalStateException for valid JSON that is not an object, which
      // the generic catch below logs.
      NewRepeaterInfo info = gson.fromJson(parser.parseString(infoJSON[0]).getAsJsonObject(), NewRepeaterInfo.class);

      // A repeater still at the unconfigured address, or one without an ip, is left out, so the
      // method then returns null.
      if (info.ip != null && !info.ip.equals(getUnconfiguredRepeater1200IP())) {
        list.add(CreateNewRepeaterObject(info));
      }
    } catch (JsonSyntaxException exc) {
      // Logs the raw text that failed to parse; the empty check keeps blank replies out of the
      // log.
      if (infoJSON[0] != null && !infoJSON[0].isEmpty()) {
        Log.e(TAG, "No repeater or bad data -> " + "JsonSyntaxException: " + infoJSON[0]);
      }
    } catch (Exception exc){
      Log.e(TAG, "No repeater or bad data -> Exception in GetRepeatersNewNetwork");
    }

    if (list.size() != 0) {
      // there is/are device/s for creat network object
      result = new SingleNetwork(SingleNetwork.NETWORK_TYPE.REPEATER, list);
    }

    return result;
  }
}
