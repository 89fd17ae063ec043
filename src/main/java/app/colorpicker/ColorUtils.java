/*
 * Drawing helpers: a tiled two-tone checkerboard shader used as a transparency background, and a
 * holder for an anti-aliased Paint.
 */
package app.colorpicker;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

public final class ColorUtils {

	// Builds a repeating 2x2 checkerboard shader, used as a transparency background
	public static BitmapShader createCheckerboard(int size) {
		// Rounds size down to an even number with a floor of 8. Size 15 gives 14 and size 5 gives
		// 8, so half is always exact.
		int tileSize = Math.max(8, size / 2 * 2);
		Paint paint = new Paint(1);
		Bitmap bitmap = Bitmap.createBitmap(tileSize, tileSize, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		int half = Math.round((float)tileSize / 2.0F);

		for(int column = 0; column < 2; ++column) {
			for(int row = 0; row < 2; ++row) {
				int color;
				// Cells whose column and row sum to an even number get -1, which is opaque white,
				// and the other diagonal pair gets the second shade.
				if ((column + row) % 2 == 0) {
					color = -1;
				} else {
					color = -3092272;
				}

				paint.setColor(color);
				canvas.drawRect((float)(column * half), (float)(row * half), (float)((column + 1) * half), (float)((row + 1) * half), paint);
			}
		}

		Shader.TileMode mode = Shader.TileMode.REPEAT;
		// REPEAT on both axes tiles the 2x2 bitmap across any area drawn.
		return new BitmapShader(bitmap, mode, mode);
	}

	public static ColorUtils.PaintHolder create() {
		return new ColorUtils.PaintHolder();
	}

	public static final class PaintHolder {
		public final Paint paint;

		public PaintHolder() {
			// Flag 1 is Paint.ANTI_ALIAS_FLAG.
			this.paint = new Paint(1);
		}
	}

}
