package com.cyrazo.dlan2.model.unsorted;

import com.cyrazo.dlan2.App;
import com.cyrazo.dlan2.model.Constants;

public class AppResources {

    /**
     * The id of the drawable with that name, 0 when there is none. A missing "_christmas" variant
     * falls back to the plain drawable.
     */
    public static int getDrawableResourceID(String name) {
        if (name == null || name.length() == 0)
            return 0;

        int id = App.getApp().getResources().getIdentifier(name, Constants.DRAWABLE, App.getApp().getPackageName());
        if (id == 0 && name.endsWith("_christmas"))
            return getDrawableResourceID(name.substring(0, name.length() - "_christmas".length()));

        return id;
    }
}
