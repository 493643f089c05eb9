package com.cyrazo.dlan2.model.install;

/**
 * Class describes possible WiFiProduct scene, including default bitmap resource and description string resource.
 */

public class InstallScene{
public final int ImageID;
public final int StringID;

/**
 * Both values are Android resource ids: a drawable and a string.
 */
public InstallScene(int image, int string){

  ImageID = image;
  StringID = string;
}
}
