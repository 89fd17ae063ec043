/*
 * Abstract binding that stores a notification switch image and a notification row layout. The
 * constructor takes the image first and the layout second, and keeps both as final fields beside
 * the root view.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class NotificationBaseBinding
        extends AppDataBinding {
    public final AppCompatImageView imgNotificationSwitch;
    public final LinearLayout lnNotification;

    public NotificationBaseBinding(View root,
                                   androidx.appcompat.widget.AppCompatImageView imgNotificationSwitch,
                                   android.widget.LinearLayout lnNotification) {
        super(null, root, 0);
        this.imgNotificationSwitch = imgNotificationSwitch;
        this.lnNotification = lnNotification;

    }
}
