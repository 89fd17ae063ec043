/*
 * Kotlin no-argument lambda that shows the edge screen in the main activity. It replaces a
 * fragment that is no longer attached with a fresh EdgeFragment, makes the edge container visible,
 * and adds the fragment to it on the back stack if needed. It then calls refreshState on the
 * activity. A null edgeFragment ends in Kotlin's uninitialized-property exception.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.binding.AbstractMainBinding;
import app.border.EdgeFragment;

import com.galdevel.volbooster.volumechange.R;
import com.galdevel.volbooster.volumechange.ui.component.main.MainActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ShowEdgeFragmentAction extends Lambda implements Function0 {

    public final MainActivity activity;

    public ShowEdgeFragmentAction(MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        MainActivity activity = this.activity;
        // A closed edge screen is opened as a new one: its colour list and its result launchers
        // (registered once per instance) belong to one visit.
        if (activity.edgeFragment != null && !activity.edgeFragment.isAdded()) {
            activity.edgeFragment = new EdgeFragment();
        }
        Fragment edgeFragment = activity.edgeFragment;
        if (edgeFragment != null) {

            View root = ((AbstractMainBinding) activity.getMBinding()).containerEdgeFrame;
            Intrinsics.checkNotNullExpressionValue(root, "mBinding.containerEdgeFrame");
            // The container is made visible on every call, even when the fragment is already
            // showing.
            root.setVisibility(View.VISIBLE);

            if (!edgeFragment.isAdded()) {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                // getClass() serves only as a null check on the fragment manager.
                fragmentManager.getClass();
                androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                // Added under the class-name tag and pushed on the back stack, so Back pops this
                // transaction and removes the fragment.
                transaction.add(R.id.container_edge_frame, edgeFragment, EdgeFragment.class.getName()).addToBackStack(null);
                transaction.commit();
            }

            activity.refreshState();
            return Unit.INSTANCE;
        } else {
            // The helper always throws, so the throw null after it is never reached; it only tells
            // the compiler that this branch ends.
            Intrinsics.throwUninitializedPropertyAccessException("edgeFragment");
            throw null;
        }
    }
}
