// Stand-in for the Adjust SDK (relocated to com.parfka.adjust.sdk). Each tracked event is written to
// android.util.Log under the tag "Adjust" with its token and partner parameters.
package com.parfka.adjust.sdk;

import android.util.Log;

public class Adjust {

	public static void trackEvent(AdjustEvent event) {
		Log.i("Adjust", event.eventToken + " " + event.partnerParameters);
	}
}
