/*
 * Logic for the fragment: on create it shows the fragment's "text" argument through the handler,
 * and while registered it shows the text of each ACTION broadcast with a "fragment: " prefix. The
 * receiver and intent filter are given to the base class through the prepare hooks.
 */
package eu.veldero.ugo.example;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import eu.veldero.ugo.FragmentLogicLayer;

/**
 * Logic of ExampleFragment.
 */
public class ExampleFragmentLogic extends FragmentLogicLayer<TextHandler> {

    /**
     * Kept as a field, so prepareBroadcastReceiver returns the same instance on every call.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getHandler().showText("fragment: " + intent.getStringExtra(ExampleActivity.EXTRA_TEXT));
        }
    };

    public ExampleFragmentLogic(Context context, TextHandler target) {
        super(context, target);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // With the argument "hello" this shows "fragment argument: hello".
        getHandler().showText("fragment argument: " + getArguments().getString(ExampleFragment.ARG_TEXT));
    }

    @Override
    protected String getTag() {
        return "ExampleFragmentLogic";
    }

    @Override
    protected BroadcastReceiver prepareBroadcastReceiver() {
        return mReceiver;
    }

    @Override
    protected IntentFilter prepareIntentFilter() {
        // A new filter on each call that matches only ExampleActivity.ACTION.
        return new IntentFilter(ExampleActivity.ACTION);
    }
}
