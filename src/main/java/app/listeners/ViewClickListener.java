/*
 * Dispatches a view click on an int action with eleven cases, 0 through 10, each casting the
 * single stored target to a screen, fragment, adapter or dialog. Case 0 shows crash details and
 * builds a DialogClickListener for the dialog's copy button. Other cases leave the agreement
 * screen for onboarding, step to the next equalizer preset, forward an add-colour click, and apply
 * a chosen language before routing onward. The rest pulse the onboarding image and then show an
 * interstitial before main, switch volume presets by mute state, and run or dismiss dialog
 * listeners. No case handles other values, so such clicks do nothing.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import ads.AdState;
import ads.pool.InterstitialAdHolder;
import admanager.AdManager;
import callbacks.FullScreenAdCallback;
import androidx.appcompat.app.AlertDialog;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

import com.galdevel.volbooster.volumechange.R;
import com.galdevel.volbooster.volumechange.ui.component.agreement.AgreementActivity;
import com.galdevel.volbooster.volumechange.ui.component.equalizer.EqualizerFragment;
import com.galdevel.volbooster.volumechange.ui.component.language.LanguageActivity;
import com.galdevel.volbooster.volumechange.ui.component.main.MainActivity;
import com.galdevel.volbooster.volumechange.ui.component.onboarding.OnBoardingActivity;
import com.vungle.warren.utility.e_2;

import app.binding.BaseVisualizerBinding;
import app.binding.EqualizerBaseBinding;
import app.binding.FrameItemBinding;

import app.border.ColorAdapter;

import dialog.ActionDialog;
import dialog.ExitDialog;
import dialog.NotificationAccessDialog;
import dialog.WarningDialog;


import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

import app.language.LanguageItem;

import presets.EqualizerPresetAdapter;

import volume.VolumeFragment;

/**
 * @noinspection ALL
 */
public final class ViewClickListener implements View.OnClickListener
{
    /**
     * Selects the case in onClick; any value outside 0 to 10 makes the click a no-op.
     */
    public final int action;
    /**
     * Cast to the type the action expects; pairing an action with another type throws
     * ClassCastException on click.
     */
    public final Object target;

    /**
     * Target first and action second, the same order as DialogClickListener.
     */
    public ViewClickListener(final Object target, final int action)
    {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(final View view)
    {
        switch (this.action) {
            case 10: {
                final WarningDialog warningDialog = (WarningDialog)this.target;
                // Closes the dialog without calling any listener.
                warningDialog.dismiss();
                return;
            }
            case 9: {
                final ExitDialog exitDialog = (ExitDialog)this.target;
                // The listener runs before dismiss, so the dialog is still showing during its
                // callback.
                exitDialog.listener.onAction();
                exitDialog.dismiss();
                return;
            }
            case 8: {
                final ActionDialog actionDialog = (ActionDialog)this.target;
                // Unlike case 9, the dialog is not dismissed here after the listener runs.
                actionDialog.listener.onAction();
                return;
            }
            case 7: {
                final NotificationAccessDialog accessDialog = (NotificationAccessDialog)this.target;
                // Like case 8, the listener runs and the dialog is left open.
                accessDialog.listener.onAction();
                return;
            }
            case 6: {
                final VolumeFragment volumeFragment = (VolumeFragment)this.target;
                final AudioManager audioManager = volumeFragment.audioManager;
                // A missing AudioManager counts as not muted, so that case takes the else branch
                // with preset 0 and the off icon.
                final boolean isMuted = audioManager != null && audioManager.getStreamVolume(3) == 0;
                if (isMuted) {
                    // At volume zero the click applies preset 1 and shows the normal volume icon;
                    // otherwise it applies preset 0 and shows the off icon.
                    volumeFragment.applyPreset(1);
                    ((BaseVisualizerBinding)volumeFragment.getBinding()).volumeIcon.setImageResource(R.drawable.ic_volume);
                }
                else {
                    volumeFragment.applyPreset(0);
                    ((BaseVisualizerBinding)volumeFragment.getBinding()).volumeIcon.setImageResource(R.drawable.ic_off_volume);
                }
                return;
            }
            case 5: {
                final OnBoardingActivity onBoardingActivity = (OnBoardingActivity)this.target;
                // Scales from 90% to full size around the image's centre, halving width and height
                // for the pivot; for example, 200 by 100 gives a pivot of 100, 50.
                final ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f, ((FrameItemBinding)onBoardingActivity.getBinding()).imageView.getWidth() / 2.0f, ((FrameItemBinding)onBoardingActivity.getBinding()).imageView.getHeight() / 2.0f);
                scaleAnimation.setDuration(550L);
                ((FrameItemBinding)onBoardingActivity.getBinding()).imageView.startAnimation(scaleAnimation);
                // The 650 ms delay lets the 550 ms pulse finish, about 100 ms before moving on.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    // Onboarding's next step: the preloaded onboarding interstitial, if any, then
                    // the main screen.
                    final OnBoardingActivity.GoToMainAction goToMain = new OnBoardingActivity.GoToMainAction(onBoardingActivity);
                    // thirdCallback is preferred; secondCallback is used only when thirdCallback
                    // is null.
                    final InterstitialAdHolder ad = AdState.thirdCallback != null ? AdState.thirdCallback : AdState.secondCallback;
                    if (ad != null) {
                        // With an ad, goToMain runs from onNextAction rather than directly.
                        AdManager.getInstance().showInterstitial(onBoardingActivity, ad, new FullScreenAdCallback() {
                            @Override
                            public void onNextAction() {
                                goToMain.invoke();
                            }
                        });
                    } else {
                        goToMain.invoke();
                    }
                }, 650L);
                return;
            }
            case 4: {
                final LanguageActivity languageActivity = (LanguageActivity)this.target;
                // Proceeds only when a language is selected and its name is non-null; otherwise
                // the toast below asks for a choice.
                if (!Intrinsics.areEqual((languageActivity.selectedLanguage != null) ? languageActivity.selectedLanguage.name : null, null)) {
                    final SharedPreferences preferences = languageActivity.getAppPreferences();
                    final LanguageItem selectedLanguage = languageActivity.selectedLanguage;
                    // Passes KEY_LANGUAGE, the selected code, or null when nothing is selected,
                    // and the app preferences to e_2.R before that key is read below.
                    e_2.R("KEY_LANGUAGE", (selectedLanguage != null) ? selectedLanguage.code : null, preferences);
                    // A missing key yields "en", so only a stored empty string reaches the
                    // system-default branch.
                    final String string = languageActivity.getAppPreferences().getString("KEY_LANGUAGE", "en");
                    // Apply the saved language, or the system default when none is set
                    if (Intrinsics.areEqual(string, "")) {
                        final Configuration configuration = new Configuration();
                        final Locale defaultLocale = Locale.getDefault();
                        Locale.setDefault(defaultLocale);
                        configuration.locale = defaultLocale;
                        languageActivity.getResources().updateConfiguration(configuration, languageActivity.getResources().getDisplayMetrics());
                    }
                    else if (!StringsKt.equals(string, "", true)) {
                        // Example: a stored "fr" builds Locale("fr"), makes it the process default
                        // and applies it to this activity's resources.
                        final Locale locale = new Locale(string);
                        Locale.setDefault(locale);
                        final Configuration configuration2 = new Configuration();
                        configuration2.locale = locale;
                        languageActivity.getResources().updateConfiguration(configuration2, languageActivity.getResources().getDisplayMetrics());
                    }
                    e_2.R("KEY_SELECT_LANGUAGE", Boolean.TRUE, PreferenceManager.getDefaultSharedPreferences(languageActivity));
                    // A screen opened from settings goes to MainActivity; otherwise the flow
                    // continues to AgreementActivity, and both carry the same screen-source extra.
                    if (!languageActivity.fromSettings) {
                        final Intent intent = new Intent(languageActivity, AgreementActivity.class);
                        intent.setFlags(268468224);
                        intent.putExtra("key_tracking_screen_from", "LanguageActivity");
                        languageActivity.startActivity(intent);
                    }
                    else {
                        final Intent intent2 = new Intent(languageActivity, MainActivity.class);
                        intent2.setFlags(268468224);
                        intent2.putExtra("key_tracking_screen_from", "LanguageActivity");
                        languageActivity.startActivity(intent2);
                    }
                    // Closes this activity and those below it in the task with the same affinity,
                    // so back does not return to the language list.
                    languageActivity.finishAffinity();
                }
                else {
                    Toast.makeText(languageActivity, languageActivity.getResources().getString(R.string.please_select_language), 0).show();
                }
                return;
            }
            case 3: {
                final EqualizerFragment equalizerFragment = (EqualizerFragment)this.target;
                final EqualizerPresetAdapter adapter = equalizerFragment.presetAdapter;
                // Move the selection to the next item, if there is one
                if (adapter != null && adapter.selectedPosition < adapter.items.size() - 1) {
                    final int next = adapter.selectedPosition + 1;
                    // The callback runs before selectedPosition is updated, so during it the
                    // adapter still reports the old position.
                    adapter.onItemSelected.invoke(next);
                    ((EqualizerBaseBinding)equalizerFragment.getBinding()).rcvOptionEqualizer.smoothScrollToPosition(Integer.valueOf(next).intValue());
                    final int previous = adapter.selectedPosition;
                    adapter.selectedPosition = next;
                    // Both the old and new rows are redrawn so the highlight moves, for example
                    // rows 3 and 4.
                    adapter.notifyItemChanged(previous);
                    adapter.notifyItemChanged(adapter.selectedPosition);
                }
                return;
            }
            case 2: {
                final ColorAdapter colorAdapter = (ColorAdapter)this.target;
                // Forwards the click with no arguments; the adapter's callback decides what adding
                // means.
                colorAdapter.onAddClick.invoke();
                return;
            }
            case 1: {
                // Opens onboarding with a screen-source extra after passing KEY_FIRST_AGREEMENT
                // and TRUE to e_2.R; this activity is not finished here.
                final Activity activity = (AgreementActivity)this.target;
                final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
                e_2.R("KEY_FIRST_AGREEMENT", Boolean.TRUE, defaultSharedPreferences);
                final Intent intent3 = new Intent(activity, OnBoardingActivity.class);
                intent3.setFlags(268468224);
                intent3.putExtra("key_tracking_screen_from", "AgreementActivity");
                activity.startActivity(intent3);
                return;
            }
            case 0: {
                final DefaultErrorActivity defaultErrorActivity = (DefaultErrorActivity)this.target;
                final AlertDialog.Builder builder = new AlertDialog.Builder(defaultErrorActivity);
                builder.setTitle(R.string.customactivityoncrash_error_activity_error_details_title);
                builder.setMessage(CustomActivityOnCrash.getAllErrorDetailsFromIntent(defaultErrorActivity, defaultErrorActivity.getIntent()));
                // A null listener still closes the dialog, because AlertDialog buttons dismiss it
                // after any listener runs.
                builder.setPositiveButton(R.string.customactivityoncrash_error_activity_error_details_close, null);
                // The copy button shares no state with this dialog; DialogClickListener action 0
                // reads the details from the activity's intent again.
                final DialogClickListener copyListener = new DialogClickListener(defaultErrorActivity, 0);
                builder.setNeutralButton(R.string.customactivityoncrash_error_activity_error_details_copy, copyListener);
                final AlertDialog dialog = builder.create();
                dialog.show();
                // The message view exists only once the dialog has been shown, so the lookup has
                // to come after show().
                final TextView textView = (TextView)dialog.findViewById(android.R.id.message);
                if (textView != null) {
                    // The text size comes from a dimension resource, which getDimension returns
                    // already converted to pixels.
                    textView.setTextSize(0, defaultErrorActivity.getResources().getDimension(R.dimen.customactivityoncrash_error_activity_error_details_text_size));
                }
                return;
            }
        }
    }
}
