/*
 * An activity that puts a TextView on screen, hands itself to an ExampleLogic as both context and
 * text handler, and forwards every lifecycle callback and activity result to that logic after
 * calling super. On first creation it also adds an ExampleFragment tagged "example". showText
 * appends each text as a new line.
 */
package eu.veldero.ugo.example;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

/**
 * Example caller: an activity that keeps its logic in ExampleLogic, forwards its lifecycle to it,
 * and shows a line of text for whatever the logic hands back.
 */
public class ExampleActivity extends FragmentActivity implements TextHandler {

    /**
     * The action that both logics' intent filters match and that tests broadcast.
     */
    public static final String ACTION = "eu.veldero.ugo.example.SHOW";
    public static final String EXTRA_TEXT = "text";

    private ExampleLogic mLogic;
    private TextView mText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mText = new TextView(this);
        // The id lets the tests find the view by android.R.id.text1.
        mText.setId(android.R.id.text1);
        setContentView(mText);

        mLogic = new ExampleLogic(this, this);
        // The intent is set before the logic's onCreate, so the logic can already read it there.
        mLogic.setIntent(getIntent());
        mLogic.onCreate();

        // After recreation the fragment manager restores the fragment itself; adding it again
        // would give two fragments.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction()
                    .add(ExampleFragment.newInstance("hello"), "example").commit();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mLogic.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mLogic.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mLogic.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mLogic.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mLogic.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLogic.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mLogic.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showText(String text) {
        // With the newline each call adds one line, for example "fragment: one\n".
        mText.append(text + "\n");
    }

    public ExampleLogic getLogic() {
        return mLogic;
    }
}
