package eu.veldero.ugo;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import eu.veldero.ugo.example.ExampleActivity;
import eu.veldero.ugo.example.ExampleFragment;
import eu.veldero.ugo.example.ExampleFragmentLogic;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The branches that the jobs rest on: the log tag, a receiver without a filter, and a fragment
 * that is attached again.
 */
@RunWith(RobolectricTestRunner.class)
public class LogicLayerTest {

    private static FragmentLogicLayer<ViewHandlerLayer> logic(String tag) {
        return new FragmentLogicLayer<ViewHandlerLayer>(RuntimeEnvironment.getApplication(), null) {
            @Override
            protected String getTag() {
                return tag;
            }
        };
    }

    @Test
    public void lifecycleIsLoggedUnderTheTagAndNotWithoutOne() {
        FragmentLogicLayer<ViewHandlerLayer> tagged = logic("Tagged");
        tagged.onCreate();
        tagged.onResume();
        tagged.onPause();
        tagged.onDestroy();
        assertEquals(asList("onCreate()", "onResume()", "onPause()", "onDestroy()"),
                ExampleTest.logged("Tagged"));

        int logs = ShadowLog.getLogs().size();
        FragmentLogicLayer<ViewHandlerLayer> untagged = logic(null);
        untagged.onCreate();
        untagged.onResume();
        assertEquals(logs, ShadowLog.getLogs().size());
    }

    @Test
    public void receiverWithoutFilterIsNeverRegistered() {
        Context context = RuntimeEnvironment.getApplication();
        List<Intent> received = new ArrayList<>();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        };
        ActivityLogicLayer<ViewHandlerLayer> logic = new ActivityLogicLayer<ViewHandlerLayer>(context, null) {
            @Override
            protected BroadcastReceiver prepareBroadcastReceiver() {
                return receiver;
            }
        };

        logic.onResume();
        ExampleTest.send(context, "unheard");
        logic.onPause();
        assertTrue(received.isEmpty());
    }

    @Test
    public void reattachedFragmentKeepsItsLogicAndGetsOnAttach() {
        ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
        FragmentManager manager = activity.getSupportFragmentManager();
        ExampleFragment fragment = (ExampleFragment) manager.findFragmentByTag("example");
        ExampleFragmentLogic logic = fragment.getLogic();

        manager.beginTransaction().remove(fragment).commitNow();
        manager.beginTransaction().add(fragment, "example").commitNow();

        assertSame(logic, fragment.getLogic());
        List<String> log = ExampleTest.logged("ExampleFragmentLogic");
        assertEquals(asList("onDetach()", "onAttach()", "onCreate()"),
                log.subList(log.indexOf("onDetach()"), log.indexOf("onDetach()") + 3));
    }
}
