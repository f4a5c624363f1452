package eu.veldero.ugo;

/**
 * Logging sink for lifecycle messages; it currently discards everything.
 */
final class Info {

    public static void log(String tag, String message) {}
}
