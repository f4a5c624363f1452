/*
 * Base for the logic layers: it holds the context and view handler passed in, and supplies
 * overridable hooks, all null by default, for a log tag and for a broadcast receiver with its
 * filter.
 */
package eu.veldero.ugo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

public abstract class ContextLogicLayer<H extends ViewHandlerLayer> {

    private Context mContext;
    private H mTarget;

    public ContextLogicLayer(Context context, H target) {
        mContext = context;
        mTarget = target;
    }

    protected final H getHandler() {
        return prepareHandler();
    }

    protected final Context getContext() {
        return mContext;
    }

    /**
     * A null tag, which is the default, turns off the lifecycle logging in the subclasses.
     */
    protected String getTag() {
        return null;
    }

    private H prepareHandler() {
        return mTarget;
    }

    protected BroadcastReceiver prepareBroadcastReceiver() {
        return null;
    }

    protected IntentFilter prepareIntentFilter() {
        return null;
    }

    protected final BroadcastReceiver getBroadcastReceiver() {
        return prepareBroadcastReceiver();
    }

    protected final IntentFilter getIntentFilter() {
        return prepareIntentFilter();
    }

}
