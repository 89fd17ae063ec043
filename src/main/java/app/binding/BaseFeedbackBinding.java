/*
 * An abstract binding base that holds the rating dialog's views as final fields, each set once in
 * the constructor. A subclass supplies the views found in the layout.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.willy.ratingbar.ScaleRatingBar;

/**
 * Views of the rating dialog with a feedback box (dialog_rating_app_new).
 */
public abstract class BaseFeedbackBinding extends AppDataBinding {
	public final EditText edtFeedback;
	public final ImageView icClose;
	public final ImageView iconStatus;
	public final TextView mainTitle;
	public final ScaleRatingBar ratingBar;
	public final TextView subTitle;
	public final TextView tvRate;

	public BaseFeedbackBinding(View view, EditText edtFeedback, ImageView icClose, ImageView iconStatus, TextView mainTitle, ScaleRatingBar ratingBar, TextView subTitle, TextView tvRate) {
		// There is no binding component and there are no observed local fields, so the runtime
		// tracks nothing for this layout.
		super(null, view, 0);
		this.edtFeedback = edtFeedback;
		this.icClose = icClose;
		this.iconStatus = iconStatus;
		this.mainTitle = mainTitle;
		this.ratingBar = ratingBar;
		this.subTitle = subTitle;
		this.tvRate = tvRate;
	}
}
