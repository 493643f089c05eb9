package com.cyrazo.dlan2.model.install;

import java.util.ArrayList;
import java.util.List;

/**
 * Class describes possible WiFiProduct scenario, including scenes count and whether it is WiFi scenario.
 * Default bitmap resources and description string resources included.
 */

public class InstallScenario{
public final boolean WiFiProduct;
public final int ScenesCount;
private final List<InstallScene> Scenes;

public InstallScenario(boolean _hasWiFi, List<InstallScene> list){

  WiFiProduct = _hasWiFi;
  // A null list gives an empty scenario, with a count of 0.
  ScenesCount = (list == null ? 0 : list.size());
  Scenes = (list == null ? new ArrayList<InstallScene>() : list);
}

public InstallScene get(int position){

  // An out-of-range position returns null instead of throwing.
  if (position < 0 || position >= Scenes.size())
    return null;

  return Scenes.get(position);
}
}
