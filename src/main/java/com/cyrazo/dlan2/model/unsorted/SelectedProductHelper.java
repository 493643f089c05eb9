/*
 * Static fields hold the selected product's parameters, shared across the whole app.
 */
package com.cyrazo.dlan2.model.unsorted;

public class SelectedProductHelper {

    //selected product params
    public static String Type;
    public static boolean Mesh;
    public static String FF;
}
