/*
 * Holds one firmware entry with its product name, version and file name trimmed at construction.
 * hasMT reports whether a given integer code appears in the entry's code list; a null list is
 * stored as an empty one, so hasMT then returns false.
 */
package com.cyrazo.dlan2.model.migrate.magic_lan2full;

import java.util.ArrayList;
import java.util.List;

public class UpdateFile {
    public final String ProductName;
    public final String NewFW_VersionName;
    public final String NewFW_FileNAme;
    private final List<Integer> MTList;

    public UpdateFile(String productName, String newFW_VersionName, String newFW_FileNAme, List<Integer> MT) {
        // trim is called directly, so a null name, version or file name throws
        // NullPointerException here.
        this.ProductName = productName.trim();
        this.NewFW_VersionName = newFW_VersionName.trim();
        this.NewFW_FileNAme = newFW_FileNAme.trim();
        this.MTList = MT == null ? new ArrayList<>() : MT;
    }

    public boolean hasMT(int MT){
        if (this.MTList != null)
            for (Integer i : this.MTList) {
                // Each Integer is unboxed before ==, so values are compared rather than object
                // identity.
                if (i == MT)
                    return true;
            }

        return false;
    }
}
