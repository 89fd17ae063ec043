package equalizer.prefs;

import java.util.ArrayList;

import reflect.TypeHolder;

// Captures the generic type for JSON deserialization.
public final class ColorListType extends TypeHolder<ArrayList<String>> {
}
