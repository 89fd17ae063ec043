/*
 * Robolectric tests for the first-run chain: splash, language, agreement, onboarding, then the
 * main screen. The preference keys KEY_SELECT_LANGUAGE, KEY_FIRST_AGREEMENT and
 * KEY_FIRST_ON_BOARDING mark finished steps, and the splash skips to the first step not yet done.
 * online() gives the active network the internet capability; without it the app sees the device as
 * offline. Each move to a new screen is checked with assertStarted, which takes the next recorded
 * start from the shadow application's queue. Static ad state changed by a test is reset by that
 * test.
 */
package com.galdevel.volbooster.volumechange;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;

import com.bbl.module_ads.admob.AppOpenManager;

import com.galdevel.volbooster.volumechange.ui.component.agreement.AgreementActivity;
import com.galdevel.volbooster.volumechange.ui.component.language.LanguageActivity;
import com.galdevel.volbooster.volumechange.ui.component.main.MainActivity;
import com.galdevel.volbooster.volumechange.ui.component.onboarding.OnBoardingActivity;
import com.galdevel.volbooster.volumechange.ui.component.splash.SplashActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import ads.AdState;
import ads.pool.NativeAdHolder;
import app.ads.InterstitialManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** First run: splash, language, agreement and onboarding lead to the main screen. */
public class StartFlowTest extends AppTest {
    /**
     * The default preference store, which holds the step flags and the chosen language code.
     */
    private SharedPreferences prefs;

    @Before
    public void prefs() {
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
    }

    @Test
    public void splashCountsDownAndMovesOnOnceWhenTheAdsFail() {
        online();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        ProgressBar bar = splash.get().findViewById(R.id.adProgressBar);
        idle(2000);
        int progress = bar.getProgress();
        // After 2000 of idling, progress lies between 1500 and 2500.
        assertTrue(progress > 1500 && progress < 2500);

        // While paused, the bar stays frozen and nothing starts, even after 10000 more.
        splash.pause();
        idle(10_000);
        assertEquals(progress, bar.getProgress());
        assertNull(shadowOf(app).getNextStartedActivity());

        // After resuming, another 4000 moves progress past its old value plus 3500 but starts
        // nothing. Another 1000 completes it at 6500 and starts the language screen.
        splash.resume();
        idle(4000);
        assertTrue(bar.getProgress() > progress + 3500);
        assertNull(shadowOf(app).getNextStartedActivity());
        idle(1000);
        assertEquals(6500, bar.getProgress());
        assertStarted(LanguageActivity.class);
        // A long further idle must start nothing else, so the move happens only once.
        idle(30_000);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void offlineLaterRunsSkipTheStepsDone() {
        // Robolectric's default network lacks NET_CAPABILITY_INTERNET: the app sees it as offline.
        Object[][] runs = {{"KEY_SELECT_LANGUAGE", AgreementActivity.class},
                {"KEY_FIRST_AGREEMENT", OnBoardingActivity.class}, {"KEY_FIRST_ON_BOARDING", MainActivity.class}};
        // Flags build up across runs because the store is never cleared. The first run has
        // language done and goes to agreement, the second also has agreement done and goes to
        // onboarding, and the third goes to main. An idle of 6600 lets the 6500 countdown finish.
        for (Object[] run : runs) {
            prefs.edit().putBoolean((String) run[0], true).commit();
            Robolectric.buildActivity(SplashActivity.class).setup();
            idle(6600);
            assertStarted((Class<?>) run[1]);
        }
    }

    @Test
    public void languageDoneSavesAndAppliesTheChoiceThenTheNextScreensShowIt() {
        // Each row holds the listed name, the saved code, and the expected text on the agreement
        // start button and on the main screen's first tab.
        String[][] choices = {{"Spanish", "es", "Empezar", "Volumen"}, {"Vietnamese", "vi", "Bắt đầu", "Âm lượng"}};
        for (String[] choice : choices) {
            LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class).setup().get();
            RecyclerView list = language.findViewById(R.id.rcl_language);
            // The list offers 8 languages, and picking one leaves only that row selected.
            assertEquals(8, list.getAdapter().getItemCount());
            pick(list, choice[0]);
            assertEquals(List.of(choice[0]), selectedRows(list));

            // Done saves the code, applies it to this activity's configuration, marks the step
            // done, starts the agreement screen and finishes.
            language.findViewById(R.id.iv_done).performClick();
            assertEquals(choice[1], prefs.getString("KEY_LANGUAGE", null));
            assertEquals(choice[1], language.getResources().getConfiguration().getLocales().get(0).getLanguage());
            assertTrue(prefs.getBoolean("KEY_SELECT_LANGUAGE", false));
            Intent next = assertStarted(AgreementActivity.class);
            assertTrue(language.isFinishing());
            Activity agreement = Robolectric.buildActivity(AgreementActivity.class, next).setup().get();
            assertEquals(choice[2], ((TextView) agreement.findViewById(R.id.tv_start)).getText().toString());
            Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            assertEquals(choice[3], ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(0).getText().toString());
        }
    }

    @Test
    public void languageFromSettingsAsksForAChoiceThenOpensMainAndBackCloses() {
        // A language saved earlier is not preselected when the screen is opened from settings.
        prefs.edit().putString("KEY_LANGUAGE", "ja").commit();
        Intent fromSettings = new Intent(app, LanguageActivity.class).putExtra("key_goto_language_from_settings", true);
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class, fromSettings).setup().get();
        RecyclerView list = language.findViewById(R.id.rcl_language);
        assertEquals(List.of(), selectedRows(list));

        // Done with nothing picked shows a toast, starts nothing, stays open and keeps the saved
        // code.
        language.findViewById(R.id.iv_done).performClick();
        assertEquals(app.getString(R.string.please_select_language), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(language.isFinishing());
        assertEquals("ja", prefs.getString("KEY_LANGUAGE", null));

        // After picking English, Done saves "en" and goes to the main screen rather than to the
        // agreement screen.
        pick(list, "English");
        language.findViewById(R.id.iv_done).performClick();
        assertEquals("en", prefs.getString("KEY_LANGUAGE", null));
        assertStarted(MainActivity.class);

        // Opened from settings, the back arrow is visible and finishes the screen.
        LanguageActivity again = Robolectric.buildActivity(LanguageActivity.class, fromSettings).setup().get();
        View back = again.findViewById(R.id.ic_back);
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void agreementStartAcceptsAndOpensOnboardingPolicyOpensItsPage() {
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class).setup().get();
        // The policy link opens POLICY_URL in a viewer through ACTION_VIEW.
        agreement.findViewById(R.id.policy).performClick();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(AgreementActivity.POLICY_URL, page.getDataString());

        // Start marks the agreement as accepted and opens onboarding.
        agreement.findViewById(R.id.tv_start).performClick();
        assertTrue(prefs.getBoolean("KEY_FIRST_AGREEMENT", false));
        assertStarted(OnBoardingActivity.class);
    }

    @Test
    public void onboardingNextEndsOnTheMainScreen() {
        OnBoardingActivity onboarding = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        // The idle after Next lets the move run; it saves the onboarding flag, starts the main
        // screen and finishes onboarding.
        onboarding.findViewById(R.id.tv_next).performClick();
        idle(1000);
        assertTrue(prefs.getBoolean("KEY_FIRST_ON_BOARDING", false));
        assertStarted(MainActivity.class);
        assertTrue(onboarding.isFinishing());
    }

    @Test
    public void adFramesHideWhenNoNativeAdLoads() {
        // Online, each screen asks for a native ad. With none loaded, its ad frame must be gone
        // after an idle of 1000.
        online();
        for (Class<? extends Activity> screen : List.of(LanguageActivity.class, AgreementActivity.class, OnBoardingActivity.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            idle(1000);
            assertEquals(screen.getSimpleName(), View.GONE, activity.findViewById(R.id.fr_ads).getVisibility());
        }
    }

    @Test
    public void fromSettingsALateNativeAdKeepsTheAdFrameHidden() {
        Intent fromSettings = new Intent(app, LanguageActivity.class).putExtra("key_goto_language_from_settings", true);
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class, fromSettings).setup().get();
        // A native ad holder is placed in static state and the load listener is fired by hand.
        // Whether it reports loaded or failed, the frame stays hidden on a screen opened from
        // settings.
        AdState.languageAd = new NativeAdHolder(0, new View(app));
        try {
            AdState.adLoadListener.onAdLoaded();
            assertEquals(View.GONE, language.findViewById(R.id.fr_ads).getVisibility());
            AdState.adLoadListener.onAdFailed();
            assertEquals(View.GONE, language.findViewById(R.id.fr_ads).getVisibility());
        } finally {
            // Resets the static holder so later tests do not find an ad left over.
            AdState.languageAd = null;
        }
    }

    @Test
    public void aSplashInterstitialThatCannotShowClosesItsDialogAndFreesTheShowingFlag() {
        // Runs the androidx.startup initializers before the splash opens, so the ad managers work
        // as they would in the app.
        Robolectric.setupContentProvider(InitializationProvider.class);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        InterstitialManager manager = InterstitialManager.getInstance();
        InterstitialAd ad = new InterstitialAd() {
            FullScreenContentCallback callback;
            public String getAdUnitId() { return "unit"; }
            public void setFullScreenContentCallback(FullScreenContentCallback c) { callback = c; }
            public void setOnPaidEventListener(OnPaidEventListener l) { }
            public void show(Activity activity) { callback.onAdFailedToShowFullScreenContent(new AdError(1, "cannot show", "test")); }
        };
        // Showing opens the loading dialog and sets the app-open manager's interstitialShowing
        // flag. Within 800 the failure closes the dialog and clears the flag.
        manager.showSplash(splash.get(), null, ad);
        Dialog dialog = manager.loadingDialog;
        assertTrue(dialog.isShowing() && AppOpenManager.getInstance().interstitialShowing);
        idle(800);
        assertFalse(dialog.isShowing());
        assertFalse(AppOpenManager.getInstance().interstitialShowing);

        // Refused while the screen is paused, with no listener to tell.
        manager.showSplash(splash.get(), null, ad);
        // This time the screen is paused right after the request, with a null listener, and the
        // dialog must still close.
        splash.pause();
        idle(800);
        assertFalse(manager.loadingDialog.isShowing());
        // Clears the singleton so the next test starts with a fresh manager.
        InterstitialManager.instance = null;
    }

    /**
     * Gives the active network the internet capability through the shadow ConnectivityManager,
     * which the app reads as online.
     */
    private void online() {
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    /**
     * Takes the next recorded activity start, fails naming the screen if none was recorded or if
     * it is another screen, and returns the intent so the next screen can be built from it. Each
     * call consumes one start.
     */
    private Intent assertStarted(Class<?> screen) {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(screen.getSimpleName() + " not started", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Idles so the rows are laid out, then clicks the first row whose title equals the name
     * exactly. Only rows currently laid out as children are searched, and a missing name fails the
     * test.
     */
    private static void pick(RecyclerView list, String name) {
        idle(100);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.tv_title_language)).getText().toString())) {
                row.findViewById(R.id.container).performClick();
                return;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    /**
     * Idles for layout, then returns the titles of the laid-out rows whose container is selected,
     * in display order.
     */
    private static List<String> selectedRows(RecyclerView list) {
        idle(100);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(R.id.container).isSelected()) {
                names.add(((TextView) row.findViewById(R.id.tv_title_language)).getText().toString());
            }
        }
        return names;
    }
}
