/*
 * Checks, layout by layout, that data binding maps each layout resource to the expected generated
 * binding class and that every public view field of that binding is filled after inflation. Each
 * failure is added to one text instead of stopping the test, and that text is compared with the
 * empty string, so a single run names every broken layout. Inflation runs in a context themed with
 * AppTheme.
 */
package com.galdevel.volbooster.volumechange;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import app.binding.*;

import static org.junit.Assert.assertEquals;

/** Each layout of the app's binding mapper inflates through data binding into its binding, views bound. */
public class BindingsTest extends AppTest {
    /**
     * Each row pairs a layout id with the binding class DataBindingUtil should return for it; a
     * layout without a row here is not checked.
     */
    private static final Object[][] LAYOUTS = {
            {R.layout.activity_agreement, WelcomeBinding.class},
            {R.layout.activity_equalizer_saver, LottieDialogBinding.class},
            {R.layout.activity_language, LanguageBinding.class},
            {R.layout.activity_main, MainActivityBinding.class},
            {R.layout.activity_onboarding, GradientTitleBinding.class},
            {R.layout.activity_permission, PermissionBinding.class},
            {R.layout.activity_setting, SettingsBinding.class},
            {R.layout.activity_setting_new, MainSettingsBinding.class},
            {R.layout.activity_splash, SplashBinding.class},
            {R.layout.dialog_check_permission, PermissionsBinding.class},
            {R.layout.dialog_check_permission_notifi, NotificationPermissionBinding.class},
            {R.layout.dialog_check_permission_record, AllowItemBinding.class},
            {R.layout.dialog_exit, ContainBinding.class},
            {R.layout.dialog_rating_app, RateUsBinding.class},
            {R.layout.dialog_rating_app_new, FeedbackDialogBinding.class},
            {R.layout.dialog_save, NewFolderDialogBinding.class},
            {R.layout.dialog_warning, DialogTipsBinding.class},
            {R.layout.edge_fragment, EdgeSettingsBinding.class},
            {R.layout.equalizer_fragment, EqualizerScreenBinding.class},
            {R.layout.item_color, RemovableImageBinding.class},
            {R.layout.item_equalizer, EqualizerTextBinding.class},
            {R.layout.item_equalizer_option, NameBinding.class},
            {R.layout.item_equalizer_vertical, VerticalEqualizerBinding.class},
            {R.layout.item_icon_edge, BackgroundIconBinding.class},
            {R.layout.item_language, LanguageItemBinding.class},
            {R.layout.item_list_app, RootIconBinding.class},
            {R.layout.item_on_boarding, GuideSubTextBinding.class},
            {R.layout.item_volume, VolumeItemBinding.class},
            {R.layout.layout_dialog_app_music, AppListBinding.class},
            {R.layout.popup_menu_equalizer, RecyclerBinding.class},
            {R.layout.volume_fragment, VisualizerBinding.class},
    };

    @Test
    public void everyLayoutInflatesIntoItsBindingWithItsViews() throws Exception {
        // Wrapping the application in AppTheme lets theme attribute references in the layouts
        // resolve as they would inside an activity.
        ContextThemeWrapper context = new ContextThemeWrapper(app, R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        StringBuilder faults = new StringBuilder();
        for (Object[] row : LAYOUTS) {
            // The resource entry name, e.g. activity_main, labels every fault of that layout.
            String name = app.getResources().getResourceEntryName((Integer) row[0]);
            try {
                // The throwaway FrameLayout only supplies layout params; false keeps the inflated
                // root unattached.
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, (Integer) row[0], new FrameLayout(context), false);
                // A null binding means the mapper has no entry for this layout, and another class
                // means it maps to a different binding; either way the field check is skipped.
                if (binding == null || binding.getClass() != row[1]) {
                    faults.append(name).append(": ").append(binding).append('\n');
                    continue;
                }
                // getFields lists public fields, inherited ones included; static fields and
                // non-view fields are skipped, so e.g. NameBinding's tvName must be non-null.
                for (Field field : binding.getClass().getFields()) {
                    if (!Modifier.isStatic(field.getModifiers()) && View.class.isAssignableFrom(field.getType())
                            && field.get(binding) == null) {
                        faults.append(name).append('.').append(field.getName()).append(" is null\n");
                    }
                }
            } catch (RuntimeException | Error e) {
                // Exceptions and errors alike are recorded, so one layout that fails to inflate
                // does not stop the later ones from being checked.
                faults.append(name).append(": ").append(e).append('\n');
            }
        }
        // Comparing with the empty string puts the whole fault list into the failure message.
        assertEquals("", faults.toString());
    }
}
