/*
 * Binds the main activity layout to AbstractMainBinding. mapBindings fills a 20-slot array: ids
 * listed in sViewsWithIds occupy slots 2 to 19, and slots 0 and 1 are filled from layout tags. The
 * constructor passes 16 of those views up by position, clears the tags of frBanner and the root,
 * and stores this binding on the root view. A rebind is then requested that only resets
 * mDirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galdevel.volbooster.volumechange.R;
import com.google.android.material.tabs.TabLayout;

public final class MainActivityBinding extends AbstractMainBinding {

    /**
     * Slots 0 and 1 are absent from this table, so those two views are located by their layout
     * tags instead of by id.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.include, 2);
        sViewsWithIds.put(R.id.controller_layout, 3);
        sViewsWithIds.put(R.id.layout_icon_action, 4);
        sViewsWithIds.put(R.id.img_edge_lighting, 5);
        sViewsWithIds.put(R.id.img_premium, 6);
        sViewsWithIds.put(R.id.img_setting, 7);
        sViewsWithIds.put(R.id.tab_layout, 8);
        sViewsWithIds.put(R.id.frame_container, 9);
        sViewsWithIds.put(R.id.layout_controller, 10);
        sViewsWithIds.put(R.id.image_next, 11);
        sViewsWithIds.put(R.id.image_play, 12);
        sViewsWithIds.put(R.id.image_previous, 13);
        sViewsWithIds.put(R.id.image_choose_music, 14);
        sViewsWithIds.put(R.id.text_name_song, 15);
        sViewsWithIds.put(R.id.text_name_artis, 16);
        sViewsWithIds.put(R.id.container_edge_frame, 17);
        sViewsWithIds.put(R.id.ll_banner, 18);
        sViewsWithIds.put(R.id.progress_bar, 19);
    }

    public MainActivityBinding(View view) {
        // A count of 20 covers slots 0 to 19, the highest being progress_bar.
        this(view, ViewDataBinding.mapBindings(null, view, 20, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout so they can be passed to the base class
    private MainActivityBinding(View view, Object[] objArr) {
        // Slot 2, the include id, is passed as a plain View. Slots 3, 4, 6 and 10 are mapped but
        // not passed.
        super(view, (FrameLayout) objArr[17], (FrameLayout) objArr[1], (FrameLayout) objArr[9], (ImageView) objArr[14],
                (AppCompatImageView) objArr[11], (AppCompatImageView) objArr[12], (AppCompatImageView) objArr[13],
                (ImageView) objArr[5], (ImageView) objArr[7], (View) objArr[2], (ConstraintLayout) objArr[0],
                (LinearLayoutCompat) objArr[18], (ProgressBar) objArr[19], (TabLayout) objArr[8], (TextView) objArr[16],
                (TextView) objArr[15]);
        this.mDirtyFlags = -1L;
        // Clears the tags on frBanner and on the root, so the binding tags used during mapping are
        // no longer on those views.
        frBanner.setTag(null);
        layoutRoot.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Only resets mDirtyFlags when it runs, so hasPendingBindings is true from here until
        // then.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}
