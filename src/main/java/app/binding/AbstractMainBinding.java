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
public abstract class AbstractMainBinding extends AppDataBinding  {
	public final FrameLayout containerEdgeFrame;
	public final FrameLayout frBanner;
	public final FrameLayout frameContainer;
	public final ImageView imageChooseMusic;
	public final AppCompatImageView imageNext;
	public final AppCompatImageView imagePlay;
	public final AppCompatImageView imagePrevious;
	public final ImageView imgEdgeLighting;
	public final ImageView imgSetting;
	public final View include;
	public final ConstraintLayout layoutRoot;
	public final LinearLayoutCompat llBanner;
	public final ProgressBar progressBar;
	public final TabLayout tabLayout;
	public final TextView textNameArtis;
	public final TextView textNameSong;

	public AbstractMainBinding(View view, FrameLayout topFrame, FrameLayout middleFrame, FrameLayout bottomFrame, ImageView mainImage, AppCompatImageView backIcon, AppCompatImageView doneIcon, AppCompatImageView menuIcon, ImageView logoIcon, ImageView closeIcon, View divider, ConstraintLayout rootLayout, LinearLayoutCompat toolbarLayout, ProgressBar progressBar, TabLayout tabLayout, TextView titleText, TextView subtitleText) {
		// No binding component and zero observed local fields.
		super(null, view, 0);
		this.containerEdgeFrame = topFrame;
		this.frBanner = middleFrame;
		this.frameContainer = bottomFrame;
		this.imageChooseMusic = mainImage;
		this.imageNext = backIcon;
		this.imagePlay = doneIcon;
		this.imagePrevious = menuIcon;
		this.imgEdgeLighting = logoIcon;
		this.imgSetting = closeIcon;
		this.include = divider;
		this.layoutRoot = rootLayout;
		this.llBanner = toolbarLayout;
		this.progressBar = progressBar;
		this.tabLayout = tabLayout;
		this.textNameArtis = titleText;
		this.textNameSong = subtitleText;
	}
}
