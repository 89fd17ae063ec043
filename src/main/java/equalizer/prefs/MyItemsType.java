package equalizer.prefs;

import model.BorderStyle;

import reflect.TypeHolder;

// Captures the generic type for JSON deserialization.
public final class MyItemsType extends TypeHolder<BorderStyle> {
}
