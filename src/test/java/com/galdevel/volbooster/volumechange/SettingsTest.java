/*
 * Robolectric tests for the two settings screens, the language screen reached from them, and the
 * dialogs they open. Each test builds an activity with buildActivity and setup, clicks rows by
 * view id, and checks four things: the default shared preferences, the resource each switch image
 * was loaded from, activities recorded as started by the shadow application, and the latest
 * dialog. Preferences written before a screen opens decide what it first shows. Fake apps are
 * registered through the shadow package manager so that picker, mail and icon lookups have
 * something to find.
 */
package com.galdevel.volbooster.volumechange;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galdevel.volbooster.volumechange.ui.component.language.LanguageActivity;
import com.galdevel.volbooster.volumechange.ui.component.main.MainActivity;
import com.galdevel.volbooster.volumechange.ui.component.setting.SettingActivity;
import com.galdevel.volbooster.volumechange.ui.component.setting.SettingNewActivity;
import com.willy.ratingbar.ScaleRatingBar;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import dialog.NotificationAccessDialog;
import dialog.PermissionDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Issue 11: the settings screens, their rows and dialogs. */
public class SettingsTest extends AppTest {
    /**
     * The default preference store, fetched before each test; the screens under test read and
     * write it.
     */
    private SharedPreferences prefs;

    @Before
    public void prefs() {
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
    }

    @Test
    public void opensWithSavedSwitchesLanguageAndPlayerThenBackCloses() {
        // The icon is registered under the same package name saved as the chosen player.
        // assertSame proves the row shows the package manager's own drawable.
        Drawable playerIcon = new ColorDrawable(Color.RED);
        shadowOf(app.getPackageManager()).setApplicationIcon("com.fake.player", playerIcon);
        prefs.edit().putBoolean("SHOW_SPEC_TRUM", true).putBoolean("IS_VIBRATE", false)
                .putString("KEY_LANGUAGE", "de").putString("KEY_APP_CHOOSE", "com.fake.player").commit();
        SettingNewActivity settings = open();
        assertImage(settings, R.id.switch_spectrum, R.drawable.img_switch_on);
        assertImage(settings, R.id.switch_vibration, R.drawable.img_switch_off);
        // The language is saved as the code "de" and shown by its name, "German".
        assertEquals("German", ((TextView) settings.findViewById(R.id.tv_setting_language)).getText().toString());
        assertSame(playerIcon, ((ImageView) settings.findViewById(R.id.icon_app_choose)).getDrawable());

        // The back arrow finishes the screen instead of starting another one.
        settings.findViewById(R.id.img_back).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void languageRowOpensLanguageScreenWhichReturnsToMainInTheChoice() {
        SettingNewActivity settings = open();
        settings.findViewById(R.id.layout_language).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(LanguageActivity.class.getName(), intent.getComponent().getClassName());

        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class, intent).setup().get();
        RecyclerView list = language.findViewById(R.id.rcl_language);
        // Idles so the RecyclerView has laid out its rows before its children are searched for the
        // French entry.
        idle(100);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // getText returns a CharSequence, so contentEquals compares its text without needing a
            // String.
            if ("French".contentEquals(((TextView) row.findViewById(R.id.tv_title_language)).getText())) {
                row.findViewById(R.id.container).performClick();
            }
        }
        // Done leads to MainActivity, and the main screen built from that same intent runs in the
        // French locale.
        language.findViewById(R.id.iv_done).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals("fr", main.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void vibrationAndSpectrumRowsToggleAndSpectrumAsksForRecording() {
        SettingNewActivity settings = open();
        // Vibration defaults to on, so a single click saves false and shows the off image.
        settings.findViewById(R.id.layout_vibration).performClick();
        assertFalse(prefs.getBoolean("IS_VIBRATE", true));
        assertImage(settings, R.id.switch_vibration, R.drawable.img_switch_off);

        // Without RECORD_AUDIO, the spectrum row opens a permission dialog that cannot be
        // cancelled instead of switching on.
        settings.findViewById(R.id.layout_music_spec).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof PermissionDialog && ask.isShowing());
        assertFalse(shadowOf(ask).isCancelable());
        // Allow requests RECORD_AUDIO with request code 111 and closes the dialog, while the
        // preference stays off until the permission is actually held.
        ask.findViewById(R.id.tv_allow).performClick();
        assertEquals(111, shadowOf(settings).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(settings).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(ask.isShowing());
        assertFalse(prefs.getBoolean("SHOW_SPEC_TRUM", false));

        // Once the permission is granted, the same click switches the spectrum on directly.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        settings.findViewById(R.id.layout_music_spec).performClick();
        assertTrue(prefs.getBoolean("SHOW_SPEC_TRUM", false));
        assertImage(settings, R.id.switch_spectrum, R.drawable.img_switch_on);
    }

    @Test
    public void feedbackMailsRateDialogRatesOrMailsAndShareSendsStoreLink() {
        SettingNewActivity settings = open();
        // With checkActivities on, starting an activity that nothing resolves throws, so the
        // feedback row falls back to a toast.
        shadowOf(app).checkActivities(true);
        settings.findViewById(R.id.layout_feedback).performClick();
        assertEquals(app.getString(R.string.install_application_email), ShadowToast.getTextOfLatestToast());
        // A fake mail app answering SENDTO with the mailto scheme lets the same row start a
        // compose intent with one recipient.
        ComponentName mail = new ComponentName("com.fake.mail", "com.fake.mail.Compose");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(mail);
        IntentFilter mailto = new IntentFilter(Intent.ACTION_SENDTO);
        mailto.addDataScheme("mailto");
        mailto.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(mail, mailto);
        settings.findViewById(R.id.layout_feedback).performClick();
        Intent compose = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, compose.getAction());
        assertArrayEquals(new String[]{"feedback@mail.example"}, compose.getStringArrayExtra(Intent.EXTRA_EMAIL));

        // A low rating of 2 with feedback text sends a mail carrying that text and closes the
        // dialog. The idle lets the rating flag be saved.
        settings.findViewById(R.id.layout_rate_us).performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        ((ScaleRatingBar) rate.findViewById(R.id.rating_bar)).setRating(2);
        ((EditText) rate.findViewById(R.id.edt_feedback)).setText("Too quiet");
        rate.findViewById(R.id.tv_rate).performClick();
        compose = shadowOf(app).getNextStartedActivity();
        assertEquals("Too quiet", compose.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(rate.isShowing());
        idle(10);
        assertTrue(prefs.getBoolean("key_show_rate", false));

        // Resolution checks are turned off so the store link can be recorded without an app to
        // handle it.
        shadowOf(app).checkActivities(false);
        settings.findViewById(R.id.layout_rate_us).performClick();
        rate = ShadowDialog.getLatestDialog();
        ((ScaleRatingBar) rate.findViewById(R.id.rating_bar)).setRating(5);
        rate.findViewById(R.id.tv_rate).performClick();
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(app).getNextStartedActivity().getDataString());

        // The started activity is a chooser, and the share intent sits inside it as EXTRA_INTENT,
        // with text ending in this package's store path.
        settings.findViewById(R.id.layout_privacy).performClick();
        Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + app.getPackageName()));
    }

    @Test
    public void musicAppRowAsksForAccessOrListsPlayersAndKeepsThePick() {
        SettingNewActivity settings = open();
        // Without notification access, the music row sends the user to the notification listener
        // settings.
        settings.findViewById(R.id.layout_music).performClick();
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", shadowOf(app).getNextStartedActivity().getAction());

        setNotificationAccess(true);
        Drawable playerIcon = new ColorDrawable(Color.BLUE);
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        // The fake player has a media button receiver and a launcher activity, which is enough for
        // it to be listed and opened.
        ComponentName receiver = new ComponentName("com.fake.player", "com.fake.player.MediaButtonReceiver");
        pm.addReceiverIfNotPresent(receiver);
        pm.addIntentFilterForReceiver(receiver, new IntentFilter(Intent.ACTION_MEDIA_BUTTON));
        ComponentName launcher = new ComponentName("com.fake.player", "com.fake.player.Main");
        pm.addActivityIfNotPresent(launcher);
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(launcher, main);
        pm.setApplicationIcon("com.fake.player", playerIcon);

        settings.findViewById(R.id.layout_music).performClick();
        // Selects the player in the picker; the row then launches it, saves its package and shows
        // its icon.
        MainScreenTest.pickPlayer("com.fake.player");
        assertEquals(launcher, shadowOf(app).getNextStartedActivity().getComponent());
        assertEquals("com.fake.player", prefs.getString("KEY_APP_CHOOSE", ""));
        assertSame(playerIcon, ((ImageView) settings.findViewById(R.id.icon_app_choose)).getDrawable());
    }

    @Test
    public void oldSettingsRowsSwitchBandsRateLanguageAndReturnOkForEdge() {
        // Collects only the action names of ACTION_SWITCH_EQUALIZER broadcasts sent while the
        // older settings screen is in use.
        List<String> sent = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                sent.add(intent.getAction());
            }
        }, new IntentFilter("ACTION_SWITCH_EQUALIZER"));
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The 5-band switch starts off, because the saved band setting defaults to ten bands.
        assertImage(settings, R.id.sw_equalizer_5, R.drawable.img_switch_off);
        assertEquals("5-band equalizer", ((TextView) ((ViewGroup) settings.findViewById(R.id.ln_equalizer_5_band)).getChildAt(0)).getText().toString());

        settings.findViewById(R.id.sw_vibration).performClick();
        assertFalse(prefs.getBoolean("IS_VIBRATE", true));
        // Choosing five bands saves IS10BANDS as false, flips the switch image, and after an idle
        // sends exactly one switch broadcast.
        settings.findViewById(R.id.sw_equalizer_5).performClick();
        assertFalse(prefs.getBoolean("IS10BANDS", true));
        assertImage(settings, R.id.sw_equalizer_5, R.drawable.img_switch_on);
        idle(10);
        assertEquals(List.of("ACTION_SWITCH_EQUALIZER"), sent);

        settings.findViewById(R.id.ln_rate).performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        // Closing the rate dialog also records, after an idle, that the rating prompt was shown.
        rate.findViewById(R.id.ic_close).performClick();
        assertFalse(rate.isShowing());
        idle(10);
        assertTrue(prefs.getBoolean("key_show_rate", false));

        settings.findViewById(R.id.ln_language).performClick();
        Intent language = shadowOf(app).getNextStartedActivity();
        assertEquals(LanguageActivity.class.getName(), language.getComponent().getClassName());
        // The language screen is opened with the from-settings flag, which changes how it behaves
        // on Done and Back.
        assertTrue(language.getBooleanExtra("key_goto_language_from_settings", false));
        // The edge row ends the screen with RESULT_OK for whichever screen opened it.
        settings.findViewById(R.id.ln_edge).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void edgeOverlayDialogLeadsToTheNotificationAccessDialog() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idles so the main screen's delayed start-up work has run before its buttons are clicked.
        idle(700);
        main.findViewById(R.id.img_edge_lighting).performClick();
        idle(100);
        main.findViewById(R.id.imv_overlay).performClick();
        Dialog overlay = ShadowDialog.getLatestDialog();
        // Cancel closes the overlay dialog without sending the user anywhere.
        overlay.findViewById(R.id.txt_cancel).performClick();
        assertFalse(overlay.isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());

        main.findViewById(R.id.imv_overlay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_allow).performClick();
        Intent request = shadowOf(app).getNextStartedActivity();
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION", request.getAction());
        // Coming back from the overlay permission screen, even with RESULT_CANCELED, leads on to
        // the notification access dialog.
        shadowOf(main).receiveResult(request, Activity.RESULT_CANCELED, null);
        idle(100);
        Dialog access = ShadowDialog.getLatestDialog();
        assertTrue(access instanceof NotificationAccessDialog && access.isShowing());
        // Its row opens the notification listener settings, and OK dismisses it.
        access.findViewById(R.id.ln_notification).performClick();
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", shadowOf(app).getNextStartedActivity().getAction());
        access.findViewById(R.id.btn_ok).performClick();
        assertFalse(access.isShowing());
    }

    /**
     * Builds the newer settings screen and idles so work it schedules at start-up has finished
     * before rows are checked.
     */
    private SettingNewActivity open() {
        SettingNewActivity settings = Robolectric.buildActivity(SettingNewActivity.class).setup().get();
        idle(100);
        return settings;
    }

    /**
     * Compares the resource id the shown drawable was created from, through its shadow. This only
     * identifies drawables loaded from resources.
     */
    private static void assertImage(Activity activity, int view, int drawable) {
        assertEquals(drawable, shadowOf(((ImageView) activity.findViewById(view)).getDrawable()).getCreatedFromResId());
    }
}
