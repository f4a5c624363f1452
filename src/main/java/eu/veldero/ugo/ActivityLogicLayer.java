/*
 * Mirrors an activity's lifecycle as plain method calls and logs each call under the subclass tag
 * when one is set. On resume it registers the receiver and filter from the ContextLogicLayer hooks
 * with the local broadcast manager, and on pause it unregisters the receiver, so broadcasts reach
 * it only while it is resumed.
 */
package eu.veldero.ugo;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

public abstract class ActivityLogicLayer<H extends ViewHandlerLayer> extends ContextLogicLayer<H> {

    private Intent mIntent;

    public ActivityLogicLayer(Context context, H target) {
        super(context, target);
    }

    public void onCreate() {
        if (getTag() != null)
            Info.log(getTag(), "onCreate()");
    }

    public void onStart() {
        if (getTag() != null)
            Info.log(getTag(), "onStart()");
    }

    public void onResume() {
        if (getTag() != null)
            Info.log(getTag(), "onResume()");

        if (getBroadcastReceiver() != null && getIntentFilter() != null)
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(getBroadcastReceiver(),
                    getIntentFilter());
    }

    public void onPause() {
        if (getTag() != null)
            Info.log(getTag(), "onPause()");

        // The receiver is fetched again here, so prepareBroadcastReceiver must return the same
        // instance it returned in onResume for the unregister to match.
        if (getBroadcastReceiver() != null)
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(getBroadcastReceiver());
    }

    public void onStop() {
        if (getTag() != null)
            Info.log(getTag(), "onStop()");
    }

    public void onRestart() {
        if (getTag() != null)
            Info.log(getTag(), "onRestart()");
    }

    public void onDestroy() {
        if (getTag() != null)
            Info.log(getTag(), "onDestroy()");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (getTag() != null)
            Info.log(getTag(), "onActivityResult()");
    }

    /**
     * Stores the intent as given; getIntent returns null until this is called.
     */
    public void setIntent(Intent intent) {
        mIntent = intent;
    }

    public Intent getIntent() {
        return mIntent;
    }

}
