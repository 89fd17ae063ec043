package equalizer.prefs;

import model.EqualizerPreset;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

// Captures the generic type for JSON deserialization.
public final class EqualizerValuesType extends TypeToken<ArrayList<EqualizerPreset>> {
}
