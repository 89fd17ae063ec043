/*
 * Declares sixteen final view references: three frame layouts, several image views, a plain view,
 * a constraint root, a linear container, a progress bar, a tab layout and two text views. One
 * constructor assigns all of them. Subclasses must pass views in exactly the parameter order
 * shown. Swapping two arguments of the same type, such as the three frame layouts, still compiles
 * but binds the wrong view to the field.
 */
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
	/**
	 * This field is typed as plain View, so callers must cast it to reach anything beyond View's
	 * own methods.
	 */
	public final View include;
	public final ConstraintLayout layoutRoot;
	public final LinearLayoutCompat llBanner;
	public final ProgressBar progressBar;
	public final TabLayout tabLayout;
	public final TextView textNameArtis;
	public final TextView textNameSong;

	public AbstractMainBinding(View view, FrameLayout containerEdgeFrame, FrameLayout frBanner, FrameLayout frameContainer, ImageView imageChooseMusic, AppCompatImageView imageNext, AppCompatImageView imagePlay, AppCompatImageView imagePrevious, ImageView imgEdgeLighting, ImageView imgSetting, View include, ConstraintLayout layoutRoot, LinearLayoutCompat llBanner, ProgressBar progressBar, TabLayout tabLayout, TextView textNameArtis, TextView textNameSong) {
		// The parent receives a null first argument, the root view and zero, and the fields are
		// assigned only after it returns.
		super(null, view, 0);
		this.containerEdgeFrame = containerEdgeFrame;
		this.frBanner = frBanner;
		this.frameContainer = frameContainer;
		this.imageChooseMusic = imageChooseMusic;
		this.imageNext = imageNext;
		this.imagePlay = imagePlay;
		this.imagePrevious = imagePrevious;
		this.imgEdgeLighting = imgEdgeLighting;
		this.imgSetting = imgSetting;
		this.include = include;
		this.layoutRoot = layoutRoot;
		this.llBanner = llBanner;
		this.progressBar = progressBar;
		this.tabLayout = tabLayout;
		this.textNameArtis = textNameArtis;
		this.textNameSong = textNameSong;
	}
}
