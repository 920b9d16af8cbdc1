package app.util;

/**
 * Helpers for building the texts that the screens show.
 */
public final class InputUtils {

    private InputUtils() {
    }

    /**
     * Joins a label and its value, e.g. "Labour Estimation =" and "17" give "Labour Estimation =17".
     */
    public static String concat(String label, String value) {
        return label + value;
    }
}
