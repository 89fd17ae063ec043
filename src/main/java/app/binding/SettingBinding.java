/*
 * An abstract binding base that holds the settings screen's views as final fields, each assigned
 * once by the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Views of the old settings screen (activity_setting).
 */
public abstract class SettingBinding extends AppDataBinding {
    public final AppCompatImageView backButton;
    public final LinearLayout edgeLayout;
    public final LinearLayout lnEqualizer5Band;
    public final LinearLayout languageLayout;
    public final LinearLayout rateLayout;
    public final AppCompatImageView bands10Switch;
    public final AppCompatImageView vibrationSwitch;
    public final TextView languageText;

    /**
     * The parameters follow the layout's view ids, but the fields are renamed, so match them by
     * order. For example, swEqualizer5 lands in bands10Switch and tvTitleLanguage lands in
     * languageText.
     */
    public SettingBinding(View view, AppCompatImageView imgBack, LinearLayout lnEdge, LinearLayout lnEqualizer5Band, LinearLayout lnLanguage, LinearLayout lnRate, AppCompatImageView swEqualizer5, AppCompatImageView swVibration, TextView tvTitleLanguage) {
        // A null component and zero local fields mean nothing here is observed.
        super(null, view, 0);
        this.backButton = imgBack;
        this.edgeLayout = lnEdge;
        this.lnEqualizer5Band = lnEqualizer5Band;
        this.languageLayout = lnLanguage;
        this.rateLayout = lnRate;
        this.bands10Switch = swEqualizer5;
        this.vibrationSwitch = swVibration;
        this.languageText = tvTitleLanguage;
    }
}
