package equalizer.prefs;

import model.IconModel;

import reflect.TypeHolder;

// Captures the generic type for JSON deserialization.
public final class IconModelType extends TypeHolder<IconModel> {
}
