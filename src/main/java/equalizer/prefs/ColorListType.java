package equalizer.prefs;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

// Captures the generic type for JSON deserialization.
public final class ColorListType extends TypeToken<ArrayList<String>> {
}
