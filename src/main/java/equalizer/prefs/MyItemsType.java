package equalizer.prefs;

import model.BorderStyle;

import com.google.gson.reflect.TypeToken;

// Captures the generic type for JSON deserialization.
public final class MyItemsType extends TypeToken<BorderStyle> {
}
