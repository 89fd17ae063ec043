/*
 * Holds final references to a settings screen's views: the back and app icons, two switch images,
 * the language text, eight row layouts and the root layout. A subclass resolves them once and
 * passes them in, and the public fields are never reassigned.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class MainSettingsBaseBinding extends AppDataBinding {

  public final ImageView iconAppChoose;

  public final ImageView imgBack;

  public final ConstraintLayout layoutFeedback;

  public final ConstraintLayout layoutLanguage;

  public final ConstraintLayout layoutMusic;

  public final ConstraintLayout layoutMusicSpec;

  public final ConstraintLayout layoutPrivacy;

  public final ConstraintLayout layoutRateUs;

  public final ConstraintLayout layoutSubcription;

  public final ConstraintLayout layoutVibration;

  public final ConstraintLayout rootView;

  public final ImageView switchSpectrum;

  public final ImageView switchVibration;

  public final TextView tvSettingLanguage;

  /**
   * Eight parameters share the ConstraintLayout type, so the compiler cannot catch two rows passed
   * in swapped order, and each subclass must keep this exact order. Values are stored as given,
   * nulls included.
   */
  public MainSettingsBaseBinding(View _root, ImageView iconAppChoose, ImageView imgBack,
      ConstraintLayout layoutFeedback, ConstraintLayout layoutLanguage,
      ConstraintLayout layoutMusic, ConstraintLayout layoutMusicSpec,
      ConstraintLayout layoutPrivacy, ConstraintLayout layoutRateUs,
      ConstraintLayout layoutSubcription, ConstraintLayout layoutVibration,
      ConstraintLayout rootView, ImageView switchSpectrum, ImageView switchVibration,
      TextView tvSettingLanguage) {
    super(null, _root, 0);
    this.iconAppChoose = iconAppChoose;
    this.imgBack = imgBack;
    this.layoutFeedback = layoutFeedback;
    this.layoutLanguage = layoutLanguage;
    this.layoutMusic = layoutMusic;
    this.layoutMusicSpec = layoutMusicSpec;
    this.layoutPrivacy = layoutPrivacy;
    this.layoutRateUs = layoutRateUs;
    this.layoutSubcription = layoutSubcription;
    this.layoutVibration = layoutVibration;
    this.rootView = rootView;
    this.switchSpectrum = switchSpectrum;
    this.switchVibration = switchVibration;
    this.tvSettingLanguage = tvSettingLanguage;
  }
}
