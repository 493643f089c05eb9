/*
 * Static wrappers around android.util.Log, one per level, all under a single tag.
 */
package com.cyrazo.dlan2.model.unsorted;

import android.util.Log;

import com.cyrazo.dlan2.model.Constants;

/**
 * Writes to the Android log under Constants.TAG.
 */
public class LogUtils {

    public static void debug(String text) {
        // String.valueOf turns a null text into "null", so Log never receives a null message.
        Log.d(Constants.TAG, String.valueOf(text));
    }

    public static void info(String text) {
        Log.i(Constants.TAG, String.valueOf(text));
    }

    public static void error(String text) {
        Log.e(Constants.TAG, String.valueOf(text));
    }

    public static void error(String text, Throwable e) {
        Log.e(Constants.TAG, String.valueOf(text), e);
    }
}
