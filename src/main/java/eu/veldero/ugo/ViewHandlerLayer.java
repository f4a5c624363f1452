/*
 * Marker type that bounds the handler parameter of the logic layers.
 */
package eu.veldero.ugo;

public interface ViewHandlerLayer {}
