package util;

/**
 * Builds the messages of the data-binding mapper.
 */
public final class MessageUtil {
    private MessageUtil() {
    }

    /** Joins a message and the value it tells of, e.g. the tag that was received. */
    public static String concat(String message, Object value) {
        return message + value;
    }
}
