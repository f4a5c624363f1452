/*
 * Fragment base class that owns a FragmentLogicLayer and forwards each lifecycle callback to it.
 * The logic object is built once through prepareLogic in onCreate. Every other callback runs the
 * framework's super method first and then the matching logic method, and it skips the logic while
 * no logic object exists yet.
 */
package eu.veldero.ugo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentUILayer<L extends FragmentLogicLayer> extends Fragment {

    /**
     * Null until the first onCreate; a later onCreate on the same instance reuses it.
     */
    private L mLogic;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (mLogic == null)
            mLogic = prepareLogic();

        // This runs before the logic's onCreate so the arguments are available there; prepareLogic
        // must not return null, or this line throws.
        mLogic.setArguments(getArguments());
        mLogic.onCreate();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The framework calls onAttach before onCreate, so on the first attach the logic does not
        // exist yet and this hook is not reached.
        if (mLogic != null)
            mLogic.onAttach();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mLogic != null)
            mLogic.onCreateView();

        // A subclass that overrides this must call super, or the logic's onCreateView is skipped.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (mLogic != null)
            mLogic.onActivityCreated();
    }

    @Override
    public void onStart() {
        super.onStart();

        if (mLogic != null)
            mLogic.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mLogic != null)
            mLogic.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

        if (mLogic != null)
            mLogic.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();

        if (mLogic != null)
            mLogic.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (mLogic != null)
            mLogic.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mLogic != null)
            mLogic.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        if (mLogic != null)
            mLogic.onDetach();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (mLogic != null)
            mLogic.onActivityResult(requestCode, resultCode, data);
    }

    protected abstract L prepareLogic();

    protected final L getLogic() {
        // Returns null before onCreate has run.
        return mLogic;
    }
}
