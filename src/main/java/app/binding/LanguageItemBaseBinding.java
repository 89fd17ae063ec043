/*
 * Abstract binding for a language entry that stores a container layout, a circular image and a
 * title text view, each set once from the subclass's constructor arguments.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class LanguageItemBaseBinding
        extends AppDataBinding {
    public final ConstraintLayout container;
    public final CircleImageView imgLanguage;
    public final TextView titleLanguage;

    public LanguageItemBaseBinding(View root,
                            ConstraintLayout container,
                            de.hdodenhof.circleimageview.CircleImageView imgLanguage,
                            android.widget.TextView titleLanguage) {
        // The fields are final, so a subclass must have all three views ready when it calls this
        // constructor.
        super(null, root, 0);
        this.container = container;
        this.imgLanguage = imgLanguage;
        this.titleLanguage = titleLanguage;

    }
}
