// Stand-in for android-gif-drawable's GifDrawable (native code in the real library): a drawable of
// the GIF's first frame, decoded by BitmapFactory.
package pl.droidsonroids.gif;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import java.io.IOException;

/**
 * Holds one still frame decoded by BitmapFactory, so the GIF never animates, unlike the library,
 * which plays every frame.
 */
public class GifDrawable extends Drawable {

	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private final Bitmap frame;
	private boolean recycled;

	public GifDrawable(String filePath) throws IOException {
		frame = BitmapFactory.decodeFile(filePath);
		if (frame == null) {
			throw new IOException("not an image: " + filePath);
		}
	}

	public boolean isRecycled() {
		return recycled;
	}

	public void recycle() {
		recycled = true;
		frame.recycle();
	}

	/** Shows the (first) frame. */
	public void start() {
		// Only redraws; nothing advances frames.
		invalidateSelf();
	}

	@Override
	public int getIntrinsicWidth() {
		return frame.getWidth();
	}

	@Override
	public int getIntrinsicHeight() {
		return frame.getHeight();
	}

	@Override
	public void draw(Canvas canvas) {
		if (!recycled) {
			canvas.drawBitmap(frame, null, getBounds(), paint);
		}
	}

	@Override
	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		paint.setColorFilter(colorFilter);
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}
}
