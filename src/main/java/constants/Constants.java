package constants;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Codes of the languages the app offers.
 */
public final class Constants {
    public static final ArrayList<String> languages =
            new ArrayList<>(Arrays.asList("hi", "es", "nl", "en", "fr", "de", "pt", "vi"));
}
