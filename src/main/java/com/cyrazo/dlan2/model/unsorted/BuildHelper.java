package com.cyrazo.dlan2.model.unsorted;

import android.app.Activity;

import com.cyrazo.dlan2.BuildConfig;

public class BuildHelper {

    /**
     * The app's version and build, e.g. "1.17.1 (608)"; the long form adds the application id
     * and build type.
     */
    public static String GetInfo(Activity activity, boolean shortForm) {
        String info = BuildConfig.VERSION_NAME + " (" + BuildConfig.VERSION_CODE + ")";
        if (shortForm)
            return info;

        return "App: " + activity.getPackageName() + " " + info + " " + BuildConfig.BUILD_TYPE;
    }
}
