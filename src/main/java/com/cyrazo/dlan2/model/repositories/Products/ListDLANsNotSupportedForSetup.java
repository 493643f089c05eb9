/*
 * Holds a fixed set of five-character codes and answers whether a given code is among them.
 */
package com.cyrazo.dlan2.model.repositories.Products;

import java.util.Arrays;
import java.util.List;

public class ListDLANsNotSupportedForSetup
{
    /**
     * Every entry is a zero-padded five-character string. Find pads its input the same way, so a
     * new entry must also have five characters.
     */
    private static List<String> m_listFF = Arrays.asList(
    "08013",
            "08039",
            "08064",
            "08066",
            "08089",
            "08107",
            "08212",
            "08215",
            "08223",
            "08226",
            "08228",
            "08279",
            "08280",
            "09416",
            "09417",
            "09418",
            "09419",
            "09530",
            "09620",
            "09657",
            "09764",
            "09765",
            "09766",
            "09857",
            "09870",
            "09872",
            "09933",
            "09934",
            "09935",
            "09936",
            "08169",
            "08792",
            "09299"
            );

    public static boolean Find(String ff)
    {
        if(ff==null)
            return false;

        // Null input, or a length other than 4 or 5, gives false before the list is scanned.
        int ffLength = ff.length();
        if(ffLength < 4 || ffLength > 5)
            return false;

        // Four-character codes get a leading zero, so "8013" matches "08013". The later comparison
        // is exact and case-sensitive.
        if(ffLength==4)
            ff = "0"+ff;

        for(String it : m_listFF)
        {
            if(it.compareTo(ff)==0)
                return true;
        }
        return false;
    }
}
