package equalizer.prefs;

import model.IconModel;

import com.google.gson.reflect.TypeToken;

// Captures the generic type for JSON deserialization.
public final class IconModelType extends TypeToken<IconModel> {
}
