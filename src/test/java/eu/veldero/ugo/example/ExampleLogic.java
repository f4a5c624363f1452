/*
 * Logic for the activity: logs its lifecycle under the tag "ExampleLogic" and shows the text of
 * each ACTION broadcast with an "activity: " prefix. The receiver and filter come from the prepare
 * hooks.
 */
package eu.veldero.ugo.example;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import eu.veldero.ugo.ActivityLogicLayer;

/**
 * Logic of ExampleActivity: logs its lifecycle and, while resumed, shows the text of each
 * local broadcast for ExampleActivity.ACTION.
 */
public class ExampleLogic extends ActivityLogicLayer<TextHandler> {

    /**
     * A single instance, so the same receiver is handed back on every call.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getHandler().showText("activity: " + intent.getStringExtra(ExampleActivity.EXTRA_TEXT));
        }
    };

    public ExampleLogic(Context context, TextHandler target) {
        super(context, target);
    }

    @Override
    protected String getTag() {
        // Tests read the log under this tag; if a subclass returns null, no logging is expected.
        return "ExampleLogic";
    }

    @Override
    protected BroadcastReceiver prepareBroadcastReceiver() {
        return mReceiver;
    }

    @Override
    protected IntentFilter prepareIntentFilter() {
        return new IntentFilter(ExampleActivity.ACTION);
    }
}
