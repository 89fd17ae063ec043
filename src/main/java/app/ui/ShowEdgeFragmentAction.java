package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.binding.AbstractMainBinding;
import app.border.EdgeFragment;

import com.galdevel.volbooster.volumechange.R;
import com.galdevel.volbooster.volumechange.ui.component.main.MainActivity;

import core.VoidResult;

import functions.ZeroArgAction;

import runtime.LambdaBase;
import runtime.NullChecks;

public final class ShowEdgeFragmentAction extends LambdaBase implements ZeroArgAction {

    public final MainActivity activity;

    public ShowEdgeFragmentAction(MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        MainActivity activity = this.activity;
        Fragment edgeFragment = activity.edgeFragment;
        // edgeFragment must be initialised before this runs. Otherwise throwUninitialized throws,
        // and the throw null after it is never reached.
        if (edgeFragment != null) {

            View root = ((AbstractMainBinding) activity.getMBinding()).containerEdgeFrame;
            NullChecks.checkExpressionNotNull(root, "mBinding.containerEdgeFrame");
            root.setVisibility(View.VISIBLE);

            // The isAdded check stops a second add when the action runs again. The container is
            // still shown and the state refreshed on every call.
            if (!edgeFragment.isAdded()) {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                fragmentManager.getClass();
                androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
                transaction.c(R.id.container_edge_frame, edgeFragment, EdgeFragment.class.getName(), 1);
                transaction.e();
            }

            activity.refreshState();
            return VoidResult.INSTANCE;
        } else {
            NullChecks.throwUninitialized("edgeFragment");
            throw null;
        }
    }
}
