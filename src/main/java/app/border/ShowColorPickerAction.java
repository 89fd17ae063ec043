/*
 * Zero-argument action that opens the color picker dialog fragment from the edge fragment, under
 * the tag "color", and returns Unit.
 */
package app.border;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.colorpicker.ColorPickerSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowColorPickerAction extends Lambda implements Function0 {
    public final EdgeFragment fragment;

    public ShowColorPickerAction(EdgeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        EdgeFragment fragment = this.fragment;
        // The sheet is constructed with an OverlayPermissionCallback bound to the same edge
        // fragment.
        DialogFragment colorPickerSheet = new ColorPickerSheet(new OverlayPermissionCallback(fragment));
        fragment.getFragmentManager();
        FragmentManager fragmentManager = fragment.getFragmentManager();
        // The fragment must be attached, because show needs a fragment manager that is not null.
        colorPickerSheet.show(fragmentManager, "color");
        return Unit.INSTANCE;
    }
}
