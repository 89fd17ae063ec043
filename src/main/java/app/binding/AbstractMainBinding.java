package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

/**
 * Sixteen view fields set once by the constructor. Many parameters share a type, such as the three
 * FrameLayouts and two TextViews, so a subclass passing them in the wrong order still compiles and
 * runs.
 */
public abstract class AbstractMainBinding extends ViewDataBinding  {
	public final FrameLayout topFrame;
	public final FrameLayout middleFrame;
	public final FrameLayout bottomFrame;
	public final ImageView mainImage;
	public final AppCompatImageView backIcon;
	public final AppCompatImageView doneIcon;
	public final AppCompatImageView menuIcon;
	public final ImageView logoIcon;
	public final ImageView closeIcon;
	public final View divider;
	public final ConstraintLayout rootLayout;
	public final LinearLayoutCompat toolbarLayout;
	public final ProgressBar progressBar;
	public final TabLayout tabLayout;
	public final TextView titleText;
	public final TextView subtitleText;

	public AbstractMainBinding(View view, FrameLayout topFrame, FrameLayout middleFrame, FrameLayout bottomFrame, ImageView mainImage, AppCompatImageView backIcon, AppCompatImageView doneIcon, AppCompatImageView menuIcon, ImageView logoIcon, ImageView closeIcon, View divider, ConstraintLayout rootLayout, LinearLayoutCompat toolbarLayout, ProgressBar progressBar, TabLayout tabLayout, TextView titleText, TextView subtitleText) {
		// No binding component and zero observed local fields.
		super(null, view, 0);
		this.topFrame = topFrame;
		this.middleFrame = middleFrame;
		this.bottomFrame = bottomFrame;
		this.mainImage = mainImage;
		this.backIcon = backIcon;
		this.doneIcon = doneIcon;
		this.menuIcon = menuIcon;
		this.logoIcon = logoIcon;
		this.closeIcon = closeIcon;
		this.divider = divider;
		this.rootLayout = rootLayout;
		this.toolbarLayout = toolbarLayout;
		this.progressBar = progressBar;
		this.tabLayout = tabLayout;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
	}
}
