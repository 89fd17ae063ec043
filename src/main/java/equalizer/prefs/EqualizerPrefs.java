/*
 * Stores the app's equalizer, icon, color and border settings in the default SharedPreferences,
 * keeping lists and objects as Gson JSON strings under fixed keys. Each reader fetches its key
 * with an empty string as the default. When that string is empty it returns a fresh default object
 * instead of parsing; otherwise it parses through a TypeToken subclass so that Gson keeps the
 * generic element type. Writers serialize the whole value and replace the stored string with
 * apply. Static tables hold preset names and band levels, and getListEqualizer5Band pairs
 * effectNames with bandValues1 to bandValues13 to seed the 5-band list the first time it is read.
 */
package equalizer.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

import model.BorderStyle;
import model.EqualizerItem;
import model.EqualizerPreset;
import model.IconModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class EqualizerPrefs {

    public static EqualizerPrefs instance;
    /**
     * Set once in the constructor, and every getter and setter goes through this field.
     */
    public final SharedPreferences prefs;
    // The same preferences under the name other parts of the app read.
    public final SharedPreferences sharedPreferences;

    /**
     * Five labels, and each bandValues array also holds five levels.
     */
    public static final String[] bandLabels = {
            "3HZ", "62HZ",
            "125HZ", "250KHZ",
            "500KHZ"
    };

    /**
     * Thirteen names. getListEqualizer5Band uses index i as the name for bandValues(i+1), so this
     * order must stay aligned with the bandValues arrays.
     */
    public static final String[] effectNames = new String[]{
            "Acoustic", "Bass Boost",
            "Treble Boost", "Vocal Boost",
            "HeadPhone", "Deep",
            "Electronic", "Latin",
            "Loud", "Lounge",
            "Piano", "R&B",
            "Custom"
    };

    /**
     * Nineteen names, the same count as the presetGains arrays, each of which holds ten values.
     */
    public static final String[] presetNames = {
            "Custom", "Classical",
            "Dance", "Flat",
            "Jazz", "Pop",
            "Rock", "On site",
            "Club", "Bass",
            "Treble", "Vocal",
            "Heavy", "Strong",
            "Gentle", "Blues",
            "Ballad", "Gather",
            "Lofi"
    };

    /**
     * Five-band default levels read by getListEqualizer5Band in the order of effectNames:
     * bandValues1 goes with Acoustic and bandValues13 with Custom.
     */
    public static final int[] bandValues1 = {700, 300, 0, 400, 400};
    public static final int[] bandValues2 = {1000, 800, 200, 0, 0};
    public static final int[] bandValues3 = {0, 0, 200, 600, 800};
    public static final int[] bandValues4 = {800, 300, -100, 300, 800};
    public static final int[] bandValues5 = {-500, -400, 400, 300, -300};
    public static final int[] bandValues6 = {700, 600, -200, 400, -200};
    public static final int[] bandValues7 = {600, 0, 300, 0, -800};
    public static final int[] bandValues8 = {700, 0, 0, 0, 700};
    public static final int[] bandValues9 = {200, 0, -100, 0, 200};
    public static final int[] bandValues10 = {600, 0, -100, -500, 500};
    public static final int[] bandValues11 = {-300, 0, 400, -200, 300};
    public static final int[] bandValues12 = {400, 100, 100, 600, 600};
    public static final int[] bandValues13 = {0, 0, 0, 600, 600};

    public static final int[] presetGains1 = {0, 0, 0, 0, 0, 0, -6, -6, -6, -7};
    public static final int[] presetGains2 = {0, 0, 0, 0, 0, 0, -6, -6, -6, -7};
    public static final int[] presetGains3 = {8, 6, 2, 0, 0, -4, -6, -6, 0, 0};
    public static final int[] presetGains4 = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    public static final int[] presetGains5 = {3, 3, 1, 2, -1, -1, 0, 1, 2, 4};
    public static final int[] presetGains6 = {-1, 0, 0, 1, 4, 3, 1, 0, -1, 1};
    public static final int[] presetGains7 = {5, 2, -3, -6, -3, 3, 6, 8, 8, 8};
    public static final int[] presetGains8 = {-4, 0, 5, 6, 7, 6, 3, 2, 1, 0};
    public static final int[] presetGains9 = {0, 0, 2, 6, 6, 6, 2, 0, 0, 0};
    public static final int[] presetGains10 = {6, 4, 6, 2, 0, 0, 0, 0, 0, 0};
    public static final int[] presetGains11 = {9, 9, 9, 5, 0, 4, 11, 11, 11, 11};
    public static final int[] presetGains12 = {-4, 6, 6, 6, -4, -4, -4, -4, -4, -4};
    public static final int[] presetGains13 = {-2, 5, 4, -2, -2, -1, 2, 3, 1, 4};
    public static final int[] presetGains14 = {10, 10, 5, -5, -3, 2, 8, 10, 11, 12};
    public static final int[] presetGains15 = {2, 0, -2, -4, -2, 2, 5, 7, 8, 9};
    public static final int[] presetGains16 = {2, 6, 4, 0, -2, -1, 2, 2, 1, 3};
    public static final int[] presetGains17 = {0, 3, 0, 0, 1, 4, 5, 3, 0, 1};
    public static final int[] presetGains18 = {6, 6, 0, 0, 0, 0, 0, 0, 6, 6};
    public static final int[] presetGains19 = {1, -2, -4, -2, -2, 2, 8, 2, 4, 6};

    /**
     * A null context is not rejected here. It reaches Intrinsics.checkNotNull as a null
     * preferences object.
     */
    public EqualizerPrefs(Context context) {
        SharedPreferences preferencesF;
        if (context != null) {
           preferencesF = PreferenceManager.getDefaultSharedPreferences(context);
        } else {
           preferencesF = null;
        }
        // With a null context this throws NullPointerException, so no instance is ever built
        // without preferences.
        Intrinsics.checkNotNull(preferencesF);
        prefs = preferencesF;
        sharedPreferences = preferencesF;
    }

    public final IconModel getIconModel() {
        SharedPreferences sharedPreferences1 = prefs;
        Intrinsics.checkNotNull(sharedPreferences1);
        String string = sharedPreferences1.getString("ICON_MODEL", "");
        Intrinsics.checkNotNull(string);
        // An empty string stands for nothing stored, so a stored empty string also yields the
        // IconModel(0) default.
        boolean _isNotEmpty = string.length() > 0;
        if (_isNotEmpty) {
            return new Gson().fromJson(string, new IconModelType().getType());
        }
        return new IconModel(0);
    }

    public final ArrayList<String> getColorList() {
        SharedPreferences sharedPreferences = prefs;
        Intrinsics.checkNotNull(sharedPreferences);
        String string = sharedPreferences.getString("COLOR_LIST", "");
        Intrinsics.checkNotNull(string);
        boolean _isNotEmpty = string.length() > 0;
        ArrayList<String> arrayList;
        if (_isNotEmpty) {
            arrayList = new Gson().fromJson(string, new ColorListType().getType());
            // If the JSON parses to null, for example a stored literal null, this throws instead
            // of returning null.
            Intrinsics.checkExpressionValueIsNotNull(arrayList, "Gson().fromJson(str, type)");
        } else {
            arrayList = new ArrayList<>();
        }
        return arrayList;
    }

    public final ArrayList<EqualizerPreset> getEqualizerValues() {
        SharedPreferences sharedPreferences = prefs;
        Intrinsics.checkNotNull(sharedPreferences);
        String string = sharedPreferences.getString("EQUALIZER_VALUE", "");
        Intrinsics.checkNotNull(string);
        // The same empty-string rule as the other readers applies: when no list is stored, the
        // result is a new empty list, never null.
        boolean _isEmpty = string.length() == 0;
        if (!_isEmpty) {
            Object object = new Gson().fromJson(string, new EqualizerValuesType().getType());
            Intrinsics.checkExpressionValueIsNotNull(object, "Gson().fromJson(str, type)");
            // The element type comes from EqualizerValuesType, so the items are EqualizerPreset
            // objects.
            return (ArrayList) object;
        }
        return new ArrayList<>();
    }

    public final ArrayList<EqualizerItem> getEqualizerValues5Band() {
        SharedPreferences sharedPreferences = prefs;
        Intrinsics.checkNotNull(sharedPreferences);
        String string = sharedPreferences.getString("EQUALIZER_VALUE_5BAND", "");
        Intrinsics.checkNotNull(string);
        boolean _isEmpty = string.length() == 0;
        if (!_isEmpty) {
            Object object = new Gson().fromJson(string, new EqualizerValues5BandType().getType());
            Intrinsics.checkExpressionValueIsNotNull(object, "Gson().fromJson(str, type)");
            return (ArrayList) object;
        }
        return new ArrayList<>();
    }

    /**
     * The stored 5-band presets. On first use the thirteen defaults (effectNames with bandValues1
     * to bandValues13) are stored and returned.
     */
    public final ArrayList<EqualizerItem> getListEqualizer5Band() {
        ArrayList<EqualizerItem> list = getEqualizerValues5Band();
        // This is also true when the stored JSON is an empty list such as [], so clearing the list
        // makes the next read restore all thirteen defaults.
        if (list.isEmpty()) {
            int[][] defaults = {bandValues1, bandValues2, bandValues3, bandValues4, bandValues5,
                    bandValues6, bandValues7, bandValues8, bandValues9, bandValues10, bandValues11,
                    bandValues12, bandValues13};
            for (int i = 0; i < defaults.length; i++) {
                // Index i pairs a name with its levels: i = 0 gives Acoustic with {700, 300, 0,
                // 400, 400}, and i = 12 gives Custom with bandValues13. effectNames has exactly
                // thirteen entries, so i stays in range.
                list.add(new EqualizerItem(effectNames[i], defaults[i]));
            }
            // Storing the seeded list makes later reads parse it instead of rebuilding it. apply
            // updates memory at once and writes to disk in the background.
            setEqualizerValues5Band(list);
        }
        return list;
    }

    public final BorderStyle getMyItems() {
        SharedPreferences sharedPreferences = prefs;
        Intrinsics.checkNotNull(sharedPreferences);
        String string = sharedPreferences.getString("MY_ITEMS", "");
        Intrinsics.checkNotNull(string);
        boolean _isNotEmpty = string.length() > 0;
        if (_isNotEmpty) {
            return new Gson().fromJson(string, new MyItemsType().getType());
        }
        // A stored empty string and a missing key both give a new BorderStyle.
        return new BorderStyle();
    }

    public final boolean getBoolean(String str, boolean z) {
        SharedPreferences sharedPreferences = prefs;
        Intrinsics.checkNotNull(sharedPreferences);
        return sharedPreferences.getBoolean(str, z);
    }

    /**
     * Takes the default first and the key second, the reverse of SharedPreferences.getInt.
     */
    public final int getInt(int i, String str) {
        SharedPreferences sharedPreferences = prefs;
        Intrinsics.checkNotNull(sharedPreferences);
        return sharedPreferences.getInt(str, i);
    }

    public final void setColorList(ArrayList<String> arrayList) {
        SharedPreferences sharedPreferences = prefs;
        Intrinsics.checkNotNull(sharedPreferences);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // The whole list is written as one JSON string, replacing any earlier list, and
        // getColorList reads it back through ColorListType.
        edit.putString("COLOR_LIST", new Gson().toJson(arrayList));
        edit.apply();
    }

    // saveListColor and saveColors are the names the edge-lighting screens use for setColorList.
    public final void saveListColor(ArrayList<String> arrayList) {
        setColorList(arrayList);
    }

    public final void saveColors(ArrayList<String> arrayList) {
        setColorList(arrayList);
    }

    public final void setEqualizerValues5Band(ArrayList<EqualizerItem> arrayList) {
        SharedPreferences sharedPreferences = prefs;
        Intrinsics.checkNotNull(sharedPreferences);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // Written under EQUALIZER_VALUE_5BAND, the key that getEqualizerValues5Band, and through
        // it getListEqualizer5Band, reads.
        edit.putString("EQUALIZER_VALUE_5BAND", new Gson().toJson(arrayList));
        edit.apply();
    }

    /**
     * Value first and key second, the same order as getInt here.
     */
    public final void setInt(int i, String str) {
        SharedPreferences sharedPreferences = prefs;
        Intrinsics.checkNotNull(sharedPreferences);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putInt(str, i);
        edit.apply();
    }

    // The name the edge-lighting screens use for setBoolean.
    public final void putBoolean(String str, Boolean bool) {
        setBoolean(str, bool);
    }

    public final void setBoolean(String str, Boolean bool) {
        SharedPreferences sharedPreferences = prefs;
        Intrinsics.checkNotNull(sharedPreferences);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // A null Boolean throws here, after edit() but before anything is put, so nothing is
        // saved.
        Intrinsics.checkNotNull(bool);
        edit.putBoolean(str, bool);
        edit.apply();
    }
}
