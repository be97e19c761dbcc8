// Stand-in for Google Ad Manager's PublisherAdRequest (pre-v20 API): a request with its network
// extras and the test devices (hashed device ids) that get test ads.
package com.google.android.gms.ads.doubleclick;

import com.google.android.gms.ads.mediation.admob.AdMobExtras;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PublisherAdRequest {
	private final List<AdMobExtras> networkExtras;
	private final List<String> testDevices;

	PublisherAdRequest(List<AdMobExtras> networkExtras, List<String> testDevices) {
		this.networkExtras = networkExtras;
		this.testDevices = testDevices;
	}

	public List<String> getTestDevices() {
		return Collections.unmodifiableList(testDevices);
	}

	public static final class Builder {
		private final List<AdMobExtras> networkExtras = new ArrayList<>();
		private final List<String> testDevices = new ArrayList<>();

		public Builder addNetworkExtras(AdMobExtras extras) {
			networkExtras.add(extras);
			return this;
		}

		public Builder addTestDevice(String deviceId) {
			testDevices.add(deviceId);
			return this;
		}

		public PublisherAdRequest build() {
			return new PublisherAdRequest(networkExtras, testDevices);
		}
	}
}
