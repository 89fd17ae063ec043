package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Views of the old settings screen (activity_setting). The rows are named by what SettingActivity
 * does with them: musicLayout is ln_rate (mail and rate), rateLayout is ln_edge (back to the edge
 * tab), shareLayout is ln_language (language screen).
 */
public abstract class SettingBinding extends AppDataBinding {
    public final AppCompatImageView backButton;
    public final LinearLayout rateLayout;
    public final LinearLayout lnEqualizer5Band;
    public final LinearLayout shareLayout;
    public final LinearLayout musicLayout;
    public final AppCompatImageView bands10Switch;
    public final AppCompatImageView vibrationSwitch;
    public final TextView languageText;

    public SettingBinding(View view, AppCompatImageView imgBack, LinearLayout lnEdge, LinearLayout lnEqualizer5Band, LinearLayout lnLanguage, LinearLayout lnRate, AppCompatImageView swEqualizer5, AppCompatImageView swVibration, TextView tvTitleLanguage) {
        super(null, view, 0);
        this.backButton = imgBack;
        this.rateLayout = lnEdge;
        this.lnEqualizer5Band = lnEqualizer5Band;
        this.shareLayout = lnLanguage;
        this.musicLayout = lnRate;
        this.bands10Switch = swEqualizer5;
        this.vibrationSwitch = swVibration;
        this.languageText = tvTitleLanguage;
    }
}
