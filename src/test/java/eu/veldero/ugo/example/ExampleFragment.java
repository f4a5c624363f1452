package eu.veldero.ugo.example;

import android.os.Bundle;
import eu.veldero.ugo.FragmentUILayer;

/**
 * Example fragment: its logic shows the fragment's argument and listens to the same broadcasts as
 * the activity's.
 */
public class ExampleFragment extends FragmentUILayer<ExampleFragmentLogic> {

    static final String ARG_TEXT = "text";

    /**
     * The text goes into the arguments so that it is kept when the fragment is recreated.
     */
    static ExampleFragment newInstance(String text) {
        Bundle args = new Bundle();
        args.putString(ARG_TEXT, text);
        ExampleFragment fragment = new ExampleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected ExampleFragmentLogic prepareLogic() {
        // The host activity must implement TextHandler, or this cast throws.
        return new ExampleFragmentLogic(getActivity(), (TextHandler) getActivity());
    }
}
