package equalizer.prefs;

import model.EqualizerItem;

import java.util.ArrayList;

import reflect.TypeHolder;

// Captures the generic type for JSON deserialization.
public final class EqualizerValues5BandType extends TypeHolder<ArrayList<EqualizerItem>> {
}
