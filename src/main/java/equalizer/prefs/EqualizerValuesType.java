package equalizer.prefs;

import model.EqualizerPreset;

import java.util.ArrayList;

import reflect.TypeHolder;

// Captures the generic type for JSON deserialization.
public final class EqualizerValuesType extends TypeHolder<ArrayList<EqualizerPreset>> {
}
