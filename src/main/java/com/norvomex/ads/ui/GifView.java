/*
 * Shows a decoded GIF Movie that loops by elapsed uptime, scaled to fit the view's padded content
 * box, and can run a pulsing scale animation while selected. setGifInputStream decodes the bytes
 * and resets the clock. onDraw then picks the frame from the time since that reset, and redraws
 * itself again while the movie has a positive duration.
 */
package com.norvomex.ads.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.norvomex.util.StreamUtils;

import java.io.IOException;
import java.io.InputStream;

/**
 * Plays an animated GIF scaled into its padded area; a selected icon pulses.
 */
public class GifView extends View {

	private Movie movie;
	private long start;

	public GifView(Context context) {
		super(context);
		// Movie is drawn in software only.
		setLayerType(LAYER_TYPE_SOFTWARE, null);
	}

	/** Reads the GIF and closes the stream. */
	public void setGifInputStream(InputStream in) throws IOException {
		byte[] gif = StreamUtils.readStreamBytes(in);
		movie = Movie.decodeByteArray(gif, 0, gif.length);
		// Frame time is measured from here, so loading a new GIF restarts playback at its first
		// frame.
		start = SystemClock.uptimeMillis();
		postInvalidate();
	}

	public void playSelectAnimation() {
		// Grows to 115% around the centre and back, reversing every 300 ms until
		// stopSelectAnimation clears it.
		ScaleAnimation pulse = new ScaleAnimation(1f, 1.15f, 1f, 1.15f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		pulse.setDuration(300);
		pulse.setRepeatCount(Animation.INFINITE);
		pulse.setRepeatMode(Animation.REVERSE);
		startAnimation(pulse);
	}

	public void stopSelectAnimation() {
		clearAnimation();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (movie == null || movie.width() == 0 || movie.height() == 0) {
			return;
		}
		int duration = movie.duration();
		// A 1000 ms movie drawn 2500 ms after start shows frame time 500; a zero duration pins the
		// time to 0, since a long modulo by zero would throw.
		movie.setTime(duration == 0 ? 0 : (int) ((SystemClock.uptimeMillis() - start) % duration));
		// The smaller ratio keeps the aspect; a 200x100 content area and a 50x50 GIF give min(4,
		// 2) = 2.
		float scale = Math.min((getWidth() - getPaddingLeft() - getPaddingRight()) / (float) movie.width(),
				(getHeight() - getPaddingTop() - getPaddingBottom()) / (float) movie.height());
		canvas.save();
		canvas.translate(getPaddingLeft(), getPaddingTop());
		canvas.scale(scale, scale);
		movie.draw(canvas, 0, 0);
		canvas.restore();
		// A still image of duration 0 is drawn once; an animated one asks to be drawn again on the
		// next display frame.
		if (duration > 0) {
			postInvalidateOnAnimation();
		}
	}
}
