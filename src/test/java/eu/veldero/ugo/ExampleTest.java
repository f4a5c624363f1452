/*
 * Drives ExampleActivity and its fragment through Robolectric lifecycles and checks what their
 * logic layers do: the lifecycle calls they log, the text they show and the broadcasts they hear.
 * The helpers read log messages for a tag, send a local broadcast and wait for its delivery, and
 * read the activity's TextView. The first four tests run the whole example. The last three build
 * logics directly, overriding getTag or prepareIntentFilter to return null, or detach the fragment
 * and attach it again.
 */
package eu.veldero.ugo;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.TextView;
import eu.veldero.ugo.example.ExampleActivity;
import eu.veldero.ugo.example.ExampleFragment;
import eu.veldero.ugo.example.ExampleFragmentLogic;
import eu.veldero.ugo.example.ExampleLogic;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * One test a job, each through the example as Robolectric starts it, then the branches that the
 * jobs rest on: the log tag, a receiver without a filter, and a fragment that is attached again.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleTest {

    @Before
    public void showLog() {
        // Echoing to System.out only makes the logs visible; ShadowLog.getLogsForTag still records
        // every entry.
        ShadowLog.stream = System.out;
    }

    /**
     * Keeps the order the messages were logged in, so tests can compare whole call sequences, and
     * gives an empty list when nothing was logged under the tag.
     */
    private static List<String> logged(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
            messages.add(item.msg);
        return messages;
    }

    private static void send(Context context, String text) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(
                new Intent(ExampleActivity.ACTION).putExtra(ExampleActivity.EXTRA_TEXT, text));
        // LocalBroadcastManager delivers through a main-thread handler, so the looper must run
        // idle before any receiver has shown its text.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String shown(Activity activity) {
        return ((TextView) activity.findViewById(android.R.id.text1)).getText().toString();
    }

    @Test
    public void activityLogicFollowsItsActivity() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // setup() has already run create, start and resume, which gives the first three expected
        // log entries.
        ActivityController<ExampleActivity> controller =
                Robolectric.buildActivity(ExampleActivity.class, intent).setup();
        ExampleActivity activity = controller.get();
        Intent request = new Intent(Intent.ACTION_PICK);
        activity.startActivityForResult(request, 1);
        // Delivering the result here puts onActivityResult() between the first onResume() and the
        // onPause() that follows.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null);
        // This chain gives the rest of the expected list: pause, stop, restart, start, resume,
        // pause, stop, destroy.
        controller.pause().stop().restart().resume().pause().stop().destroy();

        // The same Intent object given to buildActivity reaches the logic through setIntent in
        // ExampleActivity.onCreate.
        assertSame(intent, activity.getLogic().getIntent());
        assertEquals(asList("onCreate()", "onStart()", "onResume()", "onActivityResult()", "onPause()",
                "onStop()", "onRestart()", "onStart()", "onResume()", "onPause()", "onStop()",
                "onDestroy()"), logged("ExampleLogic"));
    }

    @Test
    public void fragmentDrivesItsLogic() {
        ActivityController<ExampleActivity> controller =
                Robolectric.buildActivity(ExampleActivity.class).setup();
        ExampleActivity activity = controller.get();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("example");
        Intent request = new Intent(Intent.ACTION_PICK);
        fragment.startActivityForResult(request, 2);
        // The result comes back through the activity and is expected to reach the fragment's logic
        // as onActivityResult().
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null);
        controller.pause().stop().destroy();

        // Only the fragment logic's onCreate wrote to the view, with the newline that showText
        // adds.
        assertEquals("fragment argument: hello\n", shown(activity));
        assertEquals(asList("onCreate()", "onCreateView()", "onActivityCreated()", "onStart()",
                "onResume()", "onActivityResult()", "onPause()", "onStop()", "onDestroyView()",
                "onDestroy()", "onDetach()"), logged("ExampleFragmentLogic"));
    }

    @Test
    public void localBroadcastsReachLogicsWhileResumed() {
        ActivityController<ExampleActivity> controller =
                Robolectric.buildActivity(ExampleActivity.class).setup();
        send(controller.get(), "one");
        controller.pause();
        // "two" is sent after pause, so it is expected to reach neither receiver; "one" is
        // expected from the activity's receiver first and then the fragment's.
        send(controller.get(), "two");

        assertEquals("fragment argument: hello\nactivity: one\nfragment: one\n", shown(controller.get()));
    }

    @Test
    public void logicsReachTheirContextAndHandler() {
        ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
        ExampleFragment fragment =
                (ExampleFragment) activity.getSupportFragmentManager().findFragmentByTag("example");

        // The activity is both the Context and the TextHandler given to each logic.
        assertSame(activity, activity.getLogic().getContext());
        assertSame(activity, activity.getLogic().getHandler());
        assertSame(activity, fragment.getLogic().getContext());
        assertSame(activity, fragment.getLogic().getHandler());
    }

    // The branches that the jobs rest on.

    @Test
    public void lifecycleIsLoggedUnderTheTagAndNotWithoutOne() {
        // A null handler is enough because no broadcast reaches this logic.
        ExampleLogic tagged = new ExampleLogic(RuntimeEnvironment.getApplication(), null);
        tagged.onCreate();
        tagged.onStart();
        tagged.onStop();
        assertEquals(asList("onCreate()", "onStart()", "onStop()"), logged("ExampleLogic"));

        // Counting every log entry, whatever its tag, shows that a null tag logs nothing at all.
        int logs = ShadowLog.getLogs().size();
        ExampleLogic untagged = new ExampleLogic(RuntimeEnvironment.getApplication(), null) {
            @Override
            protected String getTag() {
                return null;
            }
        };
        untagged.onCreate();
        untagged.onStop();
        assertEquals(logs, ShadowLog.getLogs().size());
    }

    @Test
    public void receiverWithoutFilterIsNeverRegistered() {
        List<String> shown = new ArrayList<>();
        // shown::add stands in for TextHandler.showText, so any text that arrived would end up in
        // the list.
        ExampleLogic logic = new ExampleLogic(RuntimeEnvironment.getApplication(), shown::add) {
            @Override
            protected IntentFilter prepareIntentFilter() {
                return null;
            }
        };

        logic.onResume();
        // Sent through the application's LocalBroadcastManager, which is where the logic would
        // have registered.
        send(RuntimeEnvironment.getApplication(), "unheard");
        logic.onPause();
        assertTrue(shown.isEmpty());
    }

    @Test
    public void reattachedFragmentKeepsItsLogicAndGetsOnAttach() {
        ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
        FragmentManager manager = activity.getSupportFragmentManager();
        ExampleFragment fragment = (ExampleFragment) manager.findFragmentByTag("example");
        ExampleFragmentLogic logic = fragment.getLogic();

        // commitNow runs each transaction at once, so the remove fully detaches the fragment
        // before the same instance is added again.
        manager.beginTransaction().remove(fragment).commitNow();
        manager.beginTransaction().add(fragment, "example").commitNow();

        assertSame(logic, fragment.getLogic());
        List<String> log = logged("ExampleFragmentLogic");
        // The first onDetach() for this tag comes from the remove, because the activity is still
        // alive; indexOf returns -1 if it is missing, and subList then throws.
        assertEquals(asList("onDetach()", "onAttach()", "onCreate()"),
                log.subList(log.indexOf("onDetach()"), log.indexOf("onDetach()") + 3));
    }
}
