// Stand-in for Audience Network's banner AdView, a plain View. A load answers on the main looper
// (filled unless AdSettings.noFill); a tap on a loaded banner reports the click. A destroyed view
// reports nothing more.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View implements Ad {
	private final String placementId;
	private final AdSize adSize;
	private AdListener listener;
	private boolean loaded;
	private boolean destroyed;

	public AdView(Context context, String placementId, AdSize adSize) {
		super(context);
		this.placementId = placementId;
		this.adSize = adSize;
		setOnClickListener(v -> {
			if (loaded && !destroyed && listener != null) {
				new Handler(Looper.getMainLooper()).post(() -> listener.onAdClicked(this));
			}
		});
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		final boolean fills = !AdSettings.noFill;
		new Handler(Looper.getMainLooper()).post(() -> {
			if (destroyed || listener == null) return;
			loaded = fills;
			if (fills) listener.onAdLoaded(this);
			else listener.onError(this, AdError.NO_FILL);
		});
	}

	public void destroy() {
		destroyed = true;
	}
}
