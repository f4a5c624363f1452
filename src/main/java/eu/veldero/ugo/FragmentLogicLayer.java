/*
 * Receives a fragment's lifecycle as plain calls forwarded by FragmentUILayer and logs each one
 * under the subclass tag when one is set. On resume it registers the receiver and filter from the
 * ContextLogicLayer hooks with the local broadcast manager, and on pause it unregisters the
 * receiver. It also keeps the fragment's arguments bundle.
 */
package eu.veldero.ugo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

public abstract class FragmentLogicLayer<H extends ViewHandlerLayer> extends ContextLogicLayer<H> {

    private Bundle mArgs;

    public FragmentLogicLayer(Context context, H target) {
        super(context, target);
    }

    public void onAttach() {
        if (getTag() != null)
            Info.log(getTag(), "onAttach()");
    }

    public void onCreate() {
        if (getTag() != null)
            Info.log(getTag(), "onCreate()");
    }

    public void onCreateView() {
        if (getTag() != null)
            Info.log(getTag(), "onCreateView()");
    }

    public void onActivityCreated() {
        if (getTag() != null)
            Info.log(getTag(), "onActivityCreated()");
    }

    public void onStart() {
        if (getTag() != null)
            Info.log(getTag(), "onStart()");
    }

    public void onResume() {
        if (getTag() != null)
            Info.log(getTag(), "onResume()");

        // Registration needs both a receiver and a filter; if either hook returns null, no
        // broadcasts are received.
        if (getBroadcastReceiver() != null && getIntentFilter() != null)
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(getBroadcastReceiver(),
            getIntentFilter());
    }

    public void onPause() {
        if (getTag() != null)
            Info.log(getTag(), "onPause()");

        // The hook is called again here, so it must return the instance registered in onResume, or
        // the unregister does not remove it.
        if (getBroadcastReceiver() != null)
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(getBroadcastReceiver());
    }

    public void onStop() {
        if (getTag() != null)
            Info.log(getTag(), "onStop()");
    }

    public void onDestroyView() {
        if (getTag() != null)
            Info.log(getTag(), "onDestroyView()");
    }

    public void onDestroy() {
        if (getTag() != null)
            Info.log(getTag(), "onDestroy()");
    }

    public void onDetach() {
        if (getTag() != null)
            Info.log(getTag(), "onDetach()");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (getTag() != null)
            Info.log(getTag(), "onActivityResult()");
    }

    /**
     * FragmentUILayer sets this from the fragment's arguments before each onCreate; the value may
     * be null.
     */
    public void setArguments(Bundle args) {
        mArgs = args;
    }

    public Bundle getArguments() {
        return mArgs;
    }

}
