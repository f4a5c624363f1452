package eu.veldero.ugo.example;

import eu.veldero.ugo.ViewHandlerLayer;

/**
 * The example's view handler: the logic shows its results through it.
 */
public interface TextHandler extends ViewHandlerLayer {

    /**
     * Each call shows one line; ExampleActivity appends the newline.
     */
    void showText(String text);
}
