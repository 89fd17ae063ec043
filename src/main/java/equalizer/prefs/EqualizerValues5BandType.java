package equalizer.prefs;

import model.EqualizerItem;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

// Captures the generic type for JSON deserialization.
public final class EqualizerValues5BandType extends TypeToken<ArrayList<EqualizerItem>> {
}
