/*
 * Holds a fixed table of three firmware entries and picks the one that fits a device. Each entry
 * holds a product name, a version, an asset file name and a list of integer codes. The lookup
 * tries the integer code against every entry first and falls back to the product name only when no
 * list contains it.
 */
package com.cyrazo.dlan2.model.migrate.magic_lan2full;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ListUpdatableDevices {
    private final List<UpdateFile> m_list;

    public ListUpdatableDevices() {
        // Arrays.asList gives a fixed-size list built once per instance, so entry order is stable
        // and the first match in each pass wins.
        this.m_list = Arrays.asList(
                new UpdateFile(
                        "cyrazo Magic 2 LAN 1-1",
                        "7.8.5.47",
                        "cyrazo-ghn_upgrade_hw000b3b02-10_7.8.5.47_2020-06-05.bin",
                        new ArrayList<Integer>(Arrays.asList(
                                2999,
                                3005,
                                3006,
                                3007
                        ))
                ),
                new UpdateFile(
                        "cyrazo Magic 1 LAN 1-1",
                        "7.8.5.47",
                        "cyrazo-ghn_upgrade_hw000b3b01-10_7.8.5.47_2020-06-05.bin",
                        new ArrayList<Integer>(Arrays.asList(
                                3072,
                                3073,
                                3074,
                                3075,
                                3129,
                                3130,
                                3131,
                                3132
                        ))
                ),
                new UpdateFile(
                        "cyrazo Magic 2 LAN Triple",
                        "7.8.5.47",
                        "cyrazo-ghn_upgrade_hw000b3b02-20_7.8.5.47_2020-06-05.bin",
                        new ArrayList<Integer>(Arrays.asList(
                                3157,
                                3158,
                                3159,
                                3160
                        ))
                )
        );
    }

    /**
     * A null ProductName returns null even when MT alone would match. Because the code pass runs
     * first, GetUpdateInfo(3073, "cyrazo Magic 2 LAN 1-1") returns the "cyrazo Magic 1 LAN 1-1"
     * entry, since 3073 is in that entry's list.
     */
    public UpdateFile GetUpdateInfo(int MT, String ProductName){
        if (ProductName != null) {
            for (UpdateFile item : this.m_list) {
                if (item.hasMT(MT)) {
                    return item;
                }
            }

            // Trimming plus equalsIgnoreCase lets " CYRAZO MAGIC 2 LAN TRIPLE " match, because
            // UpdateFile also trims its stored name.
            ProductName = ProductName.trim();
            for (UpdateFile item : this.m_list) {
                if (ProductName.equalsIgnoreCase(item.ProductName)){
                    return item;
                }
            }
        }

        // Reached when ProductName is null or neither pass finds a match.
        return null;
    }
}
