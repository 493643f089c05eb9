/*
 * Builds a fixed table of installation-guide scenarios once and picks the one that matches a
 * product. Each InstallScenario pairs a WiFi flag with an ordered list of InstallScene entries,
 * and each entry pairs a drawable resource with a string resource. The single shared instance is
 * created lazily by getInstance, and its private constructor fills all 21 final scenario fields.
 * getScenario then reads the product's type, its FF code, its device flags and DevicesCount to
 * return one of those shared instances, so every caller asking for the same case gets the same
 * object.
 */
package com.cyrazo.dlan2.model.install;

import com.cyrazo.dlan2.R;
import com.cyrazo.dlan2.model.Constants;
import com.cyrazo.dlan2.model.repositories.Products.ProductFF;

import java.util.ArrayList;
import java.util.List;

/**
 * Class contains possible WiFiProduct scenarios, including unique image and description for every scene of each scenario.
 * Method "getScenario(ProductFF)" returns the scenario, which includes unique image and description of each scene (and scenes count, in fact).
 */

public class ListScenarios {
/**
 * Double-checked locking: the outer null test skips the lock once the instance exists, and the
 * inner test inside the class lock stops two threads that both saw null from each building a
 * table.
 */
public static ListScenarios getInstance(){
  if ( INSTANCE == null) {
    synchronized (ListScenarios.class) {
      if ( INSTANCE == null) {
        INSTANCE = new ListScenarios();
      }
    }
  }
  // Every call after the first returns the same object, so the scenarios built in the constructor
  // are shared by all callers.
  return INSTANCE;
}

/**
 * Scenarios that combine several device kinds; getScenario uses these only for the specific FF
 * codes it checks by name.
 */
private final InstallScenario m_IS_Magic_L_W_miniW, m_IS_Magic_L_W_L3, m_IS_Magic_L_L_W, m_IS_DLAN_L_L_W, m_IS_Magic_L_L_miniW;
/**
 * Magic scenarios without WiFi, indexed by device count; the WiFi flag passed for them is false.
 */
private final InstallScenario m_IS_Magic_Lan1, m_IS_Magic_Lan2, m_IS_Magic_Lan3;
/**
 * Magic WiFi scenarios, split by whether the product has the larger WiFi device or the mini one,
 * and by device count.
 */
private final InstallScenario m_IS_Magic_WiFi1, m_IS_Magic_WiFi2, m_IS_Magic_WiFi3, m_IS_Magic_WiFi_mini_1, m_IS_Magic_WiFi_mini_2, m_IS_Magic_WiFi_mini_3;
private final InstallScenario m_IS_DLAN_Lan, m_IS_DLAN_WiFiBig2, m_IS_DLAN_WiFiBig3, m_IS_DLAN_WiFiSmall2, m_IS_DLAN_WiFiSmall3, m_IS_DLAN_DinRail;
private final InstallScenario m_IS_Magic_WiFi2_voo;

/**
 * Each scenario's list is filled in display order, because InstallScenario.get(position) returns
 * scenes by index and returns null for any position outside 0 to ScenesCount - 1.
 */
private ListScenarios(){
  // every scenario keeps its own list of scenes
  List<InstallScene> list = new ArrayList<InstallScene>();//m_IS_Magic_L_W_miniW
  list.add(new InstallScene(R.drawable.install_descr_magic_wifi_mini, R.string.installation_guide_text_starter_pack_wifi));
  list.add(new InstallScene(R.drawable.install_descr_magic_wifi, R.string.installation_guide_text_starter_pack_wifi));
  list.add(new InstallScene(R.drawable.install_descr_magic_lan_r, R.string.installation_guide_text_lan_device2router));
  m_IS_Magic_L_W_miniW = new InstallScenario(true,list);

  list = new ArrayList<InstallScene>();//m_IS_Magic_L_W_L3
  list.add(new InstallScene(R.drawable.install_descr_magic_wifi, R.string.installation_guide_text_starter_pack_wifi));
  list.add(new InstallScene(R.drawable.install_descr_magic_lan, R.string.installation_guide_text_starter_pack_lan2));
  list.add(new InstallScene(R.drawable.install_descr_magic_lan_r, R.string.installation_guide_text_lan_device2router2));
  // Same three scenes, in the same order, as m_IS_Magic_L_L_W below, but held as a separate
  // instance with its own list.
  m_IS_Magic_L_W_L3 = new InstallScenario(true,list);

  list = new ArrayList<InstallScene>();//m_IS_Magic_L_L_W
  list.add(new InstallScene(R.drawable.install_descr_magic_wifi, R.string.installation_guide_text_starter_pack_wifi));
  list.add(new InstallScene(R.drawable.install_descr_magic_lan, R.string.installation_guide_text_starter_pack_lan2));
  list.add(new InstallScene(R.drawable.install_descr_magic_lan_r, R.string.installation_guide_text_lan_device2router2));
  m_IS_Magic_L_L_W = new InstallScenario(true,list);

  list = new ArrayList<InstallScene>();//m_IS_DLAN_L_L_W
  list.add(new InstallScene(R.drawable.install_dlan_1_lan_big_to_router, R.string.install_dlan_1_dlan));
  list.add(new InstallScene(R.drawable.install_dlan_2_lan_big, R.string.install_dlan_2_dlan_lan));
  list.add(new InstallScene(R.drawable.install_dlan_3_lan_big, R.string.install_dlan_3_dlan));
  list.add(new InstallScene(R.drawable.install_dlan_2_wifi_big, R.string.install_dlan_2_dlan_wifi));
  list.add(new InstallScene(R.drawable.install_dlan_3_wifi_big, R.string.install_dlan_3_dlan));
  // Five scenes: the LAN steps first, then the WiFi steps, so ScenesCount is 5 for the three FF
  // codes mapped to this scenario.
  m_IS_DLAN_L_L_W = new InstallScenario(true,list);

  list = new ArrayList<InstallScene>();//m_IS_Magic_L_L_miniW
  list.add(new InstallScene(R.drawable.install_descr_magic_wifi_mini, R.string.installation_guide_text_starter_pack_wifi));
  list.add(new InstallScene(R.drawable.install_descr_magic_lan, R.string.installation_guide_text_starter_pack_lan2));
  list.add(new InstallScene(R.drawable.install_descr_magic_lan_r, R.string.installation_guide_text_lan_device2router2));
  m_IS_Magic_L_L_miniW = new InstallScenario(true,list);

  list = new ArrayList<InstallScene>();//m_IS_Magic_Lan1
  list.add(new InstallScene(R.drawable.install_descr_magic_lan, R.string.installation_guide_text_expansion_pack));
  // A one-scene scenario; a caller paging through it sees only position 0.
  m_IS_Magic_Lan1 = new InstallScenario(false,list);

  list = new ArrayList<InstallScene>();//m_IS_Magic_Lan2
  list.add(new InstallScene(R.drawable.install_descr_magic_lan, R.string.installation_guide_text_starter_pack_lan));
  list.add(new InstallScene(R.drawable.install_descr_magic_lan_r, R.string.installation_guide_text_lan_device2router));
  m_IS_Magic_Lan2 = new InstallScenario(false,list);

  list = new ArrayList<InstallScene>();//m_IS_Magic_Lan3
  list.add(new InstallScene(R.drawable.install_descr_magic_lan2, R.string.installation_guide_text_multiroom_lan));
  list.add(new InstallScene(R.drawable.install_descr_magic_lan_r, R.string.installation_guide_text_lan_device2router));
  m_IS_Magic_Lan3 = new InstallScenario(false,list);

  list = new ArrayList<InstallScene>();// m_IS_Magic_WiFi1
  list.add(new InstallScene(R.drawable.install_descr_magic_wifi, R.string.installation_guide_text_expansion_pack));
  m_IS_Magic_WiFi1 = new InstallScenario(true,list);

  list = new ArrayList<InstallScene>();// m_IS_Magic_WiFi2
  list.add(new InstallScene(R.drawable.install_descr_magic_wifi, R.string.installation_guide_text_starter_pack_wifi));
  list.add(new InstallScene(R.drawable.install_descr_magic_lan_r, R.string.installation_guide_text_lan_device2router));
  m_IS_Magic_WiFi2 = new InstallScenario(true,list);

  list = new ArrayList<InstallScene>();// m_IS_Magic_WiFi3
  list.add(new InstallScene(R.drawable.install_descr_magic_wifis, R.string.installation_guide_text_multiroom_wifi));
  list.add(new InstallScene(R.drawable.install_descr_magic_lan_r, R.string.installation_guide_text_lan_device2router));
  m_IS_Magic_WiFi3 = new InstallScenario(true,list);

  list = new ArrayList<InstallScene>();// m_IS_Magic_WiFi_mini_1
  list.add(new InstallScene(R.drawable.install_descr_magic_wifi_mini, R.string.installation_guide_text_expansion_pack));
  m_IS_Magic_WiFi_mini_1 = new InstallScenario(true,list);

  list = new ArrayList<InstallScene>();// m_IS_Magic_WiFi_mini_2
  list.add(new InstallScene(R.drawable.install_descr_magic_wifi_mini, R.string.installation_guide_text_starter_pack_wifi));
  list.add(new InstallScene(R.drawable.install_descr_magic_lan_r, R.string.installation_guide_text_lan_device2router));
  m_IS_Magic_WiFi_mini_2 = new InstallScenario(true,list);

  list = new ArrayList<InstallScene>();// m_IS_Magic_WiFi_mini_3
  list.add(new InstallScene(R.drawable.install_descr_magic_wifis_mini, R.string.installation_guide_text_multiroom_wifi));
  list.add(new InstallScene(R.drawable.install_descr_magic_lan_r, R.string.installation_guide_text_lan_device2router));
  m_IS_Magic_WiFi_mini_3 = new InstallScenario(true,list);

  list = new ArrayList<InstallScene>();//m_IS_DLAN_Lan
  list.add(new InstallScene(R.drawable.install_dlan_1_lan_big_to_router, R.string.install_dlan_1_dlan));
  list.add(new InstallScene(R.drawable.install_dlan_2_lan_big, R.string.install_dlan_2_dlan_lan));
  list.add(new InstallScene(R.drawable.install_dlan_3_lan_big, R.string.install_dlan_3_dlan));
  m_IS_DLAN_Lan = new InstallScenario(false,list);

  list = new ArrayList<InstallScene>();//m_IS_DLAN_WiFiBig2
  list.add(new InstallScene(R.drawable.install_dlan_1_lan_big_to_router, R.string.install_dlan_1_dlan));
  list.add(new InstallScene(R.drawable.install_dlan_2_wifi_big, R.string.install_dlan_2_dlan_wifi));
  list.add(new InstallScene(R.drawable.install_dlan_3_wifi_big, R.string.install_dlan_3_dlan));
  m_IS_DLAN_WiFiBig2 = new InstallScenario(true,list);

  list = new ArrayList<InstallScene>();//m_IS_DLAN_WiFiBig3
  list.add(new InstallScene(R.drawable.install_dlan_1_lan_big_to_router, R.string.install_dlan_1_dlan));
  list.add(new InstallScene(R.drawable.install_dlan_2_wifi_big, R.string.install_dlan_2_dlan_wifi));
  list.add(new InstallScene(R.drawable.install_dlan_3_wifi_big, R.string.install_dlan_3_dlan));
  list.add(new InstallScene(R.drawable.install_dlan_2_wifi_big, R.string.install_dlan_4_dlan));
  list.add(new InstallScene(R.drawable.install_dlan_3_wifi_big, R.string.install_dlan_5_dlan));
  // Scenes four and five reuse the second and third images with new texts, which gives the
  // five-step guide used for dLAN WiFi products whose device count is not 2.
  m_IS_DLAN_WiFiBig3 = new InstallScenario(true,list);

  list = new ArrayList<InstallScene>();//m_IS_DLAN_WiFiSmall2
  list.add(new InstallScene(R.drawable.install_dlan_1_lan_big_to_router, R.string.install_dlan_1_dlan));
  list.add(new InstallScene(R.drawable.install_dlan_2_wifi_small, R.string.install_dlan_2_dlan_wifi));
  list.add(new InstallScene(R.drawable.install_dlan_3_wifi_small, R.string.install_dlan_3_dlan));
  m_IS_DLAN_WiFiSmall2 = new InstallScenario(true,list);

  list = new ArrayList<InstallScene>();//m_IS_DLAN_WiFiSmall3
  list.add(new InstallScene(R.drawable.install_dlan_1_lan_big_to_router, R.string.install_dlan_1_dlan));
  list.add(new InstallScene(R.drawable.install_dlan_2_wifi_small, R.string.install_dlan_2_dlan_wifi));
  list.add(new InstallScene(R.drawable.install_dlan_3_wifi_small, R.string.install_dlan_3_dlan));
  list.add(new InstallScene(R.drawable.install_dlan_2_wifi_small, R.string.install_dlan_4_dlan));
  list.add(new InstallScene(R.drawable.install_dlan_3_wifi_small, R.string.install_dlan_5_dlan));
  m_IS_DLAN_WiFiSmall3 = new InstallScenario(true,list);

  list = new ArrayList<InstallScene>();//m_IS_DLAN_DinRail
  list.add(new InstallScene(R.drawable.install_dlan_1_dinrail, R.string.install_dlan_1_dinrail));
  list.add(new InstallScene(R.drawable.install_dlan_2_dinrail, R.string.install_dlan_2_dinrail));
  list.add(new InstallScene(R.drawable.install_dlan_3_dinrail, R.string.install_dlan_3_dinrail));
  // Marked as WiFi even though getScenario returns it before checking HasWiFi, so a DIN-rail
  // product without WiFi still gets a scenario whose WiFiProduct flag is true.
  m_IS_DLAN_DinRail = new InstallScenario(true,list);

  list = new ArrayList<InstallScene>();//m_IS_Magic_WiFi2_voo
  list.add(new InstallScene(R.drawable.wifi_operator_step1, R.string.installation_guide_text_starter_pack_wifi));
  list.add(new InstallScene(R.drawable.lan_operator_step2, R.string.installation_guide_text_lan_device2router));
  // Same two-scene layout as m_IS_Magic_WiFi2 but with its own images; only one FF code selects
  // it.
  m_IS_Magic_WiFi2_voo = new InstallScenario(true,list);

}

/**
 * Defines proper WiFiProduct scenario (install_descriptions) for given WiFiProduct
 */
public InstallScenario getScenario(ProductFF product){

  // A null product gets the largest dLAN WiFi scenario with five scenes rather than null, so
  // callers always receive a scenario.
  if (product == null) return m_IS_DLAN_WiFiBig3;

  // For Magic products the exact FF codes are tested before any device flags, so a listed code
  // wins even if its device mix would pick another scenario. product.FF must be non-null here,
  // since compareToIgnoreCase is called on it.
  if (product.Type == Constants.ProductType.Magic) {
    if (product.FF.compareToIgnoreCase("08883") == 0) return m_IS_Magic_WiFi2_voo;
    if (product.FF.compareToIgnoreCase("08729") == 0) return m_IS_Magic_L_L_miniW;
    if (product.FF.compareToIgnoreCase("08711") == 0) return m_IS_Magic_L_L_W;
    if (product.FF.compareToIgnoreCase("08728") == 0) return m_IS_Magic_L_W_L3;
    if (product.FF.compareToIgnoreCase("08736") == 0) return m_IS_Magic_L_W_miniW;
    // Three different FF codes share the m_IS_Magic_L_W_miniW scenario.
    if (product.FF.compareToIgnoreCase("08731") == 0) return m_IS_Magic_L_W_miniW;
    if (product.FF.compareToIgnoreCase("08730") == 0) return m_IS_Magic_L_W_miniW;
    if ( product.HasPlusWiFiDevice()) {
      // Devices are counted first and HasWiFi then picks between the WiFi and the LAN variant of
      // that count.
      switch ( product.DevicesCount()) {
        case 1:
          return (product.HasWiFi ? m_IS_Magic_WiFi1 : m_IS_Magic_Lan1);
        case 2:
          return (product.HasWiFi ? m_IS_Magic_WiFi2 : m_IS_Magic_Lan2);
        case 3:
        // Case 3 falls through to default, so counts of 0, below 0 or above 3 all get the
        // three-device scenario; for example DevicesCount() 5 with HasWiFi true gives
        // m_IS_Magic_WiFi3.
        default:
          return (product.HasWiFi ? m_IS_Magic_WiFi3 : m_IS_Magic_Lan3);
      }
    }
    else{ // miniWiFi
      // Mirrors the switch above but returns the mini WiFi scenarios; the LAN-only results are the
      // same in both branches, because HasPlusWiFiDevice makes no difference when HasWiFi is
      // false.
      switch ( product.DevicesCount()) {
        case 1:
          return (product.HasWiFi ? m_IS_Magic_WiFi_mini_1 : m_IS_Magic_Lan1);
        case 2:
          return (product.HasWiFi ? m_IS_Magic_WiFi_mini_2 : m_IS_Magic_Lan2);
        case 3:
        default:
          return (product.HasWiFi ? m_IS_Magic_WiFi_mini_3 : m_IS_Magic_Lan3);
      }
    }
  }

  // For dLAN products the order of the checks decides the result: listed FF codes first, then a
  // DIN-rail device, then the lack of WiFi, then the device size and count.
  if (product.Type == Constants.ProductType.dLAN) {
    if (product.FF.compareToIgnoreCase("08186") == 0) return m_IS_DLAN_L_L_W;
    if (product.FF.compareToIgnoreCase("08205") == 0) return m_IS_DLAN_L_L_W;
    if (product.FF.compareToIgnoreCase("09985") == 0) return m_IS_DLAN_L_L_W;

    // Checked before HasWiFi, so any product with a DIN-rail device lands here whatever its WiFi
    // state.
    if (product.HasDinRailDevice()) return m_IS_DLAN_DinRail;

    // From here on the product is known to have WiFi, so only the larger or smaller WiFi device
    // and the device count remain to choose.
    if (!product.HasWiFi) return m_IS_DLAN_Lan;

    // Only a count of exactly 2 gives the three-scene variant; every other count, for example 1 or
    // 4, gives the five-scene variant, in both the big and the small branch.
    if (product.HasPlusWiFiDevice()) return (product.DevicesCount() == 2 ? m_IS_DLAN_WiFiBig2 : m_IS_DLAN_WiFiBig3);
    else return (product.DevicesCount() == 2 ? m_IS_DLAN_WiFiSmall2 : m_IS_DLAN_WiFiSmall3);
  }

  // A product whose type is neither Magic nor dLAN falls through to the two-scene Magic WiFi
  // scenario.
  return m_IS_Magic_WiFi2;
}

/**
 * Stays null until the first getInstance call.
 */
private static ListScenarios INSTANCE = null;
}
