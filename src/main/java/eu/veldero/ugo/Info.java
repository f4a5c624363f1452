package eu.veldero.ugo;

import android.util.Log;

/**
 * Logging sink for lifecycle messages; writes each one to Android's log under its tag.
 */
final class Info {

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }
}
