// Stand-in for Audience Network's AdIconView (5.x API): the plain View where a native ad's icon goes.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdIconView extends View {
	public AdIconView(Context context) {
		super(context);
	}

	public AdIconView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
