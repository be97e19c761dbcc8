// Stand-in for the Play Install Referrer library's client. It answers as a device without Play
// services does (SERVICE_UNAVAILABLE), unless a test's own call set a referrer string with
// setReferrer; then the connection answers OK and getInstallReferrer returns that string.
package com.android.installreferrer.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

public abstract class InstallReferrerClient {

	private static String referrer;

	/** Test hook: the referrer string the next connections answer with (null: no Play services). */
	public static void setReferrer(String installReferrer) {
		referrer = installReferrer;
	}

	public static Builder newBuilder(Context context) {
		return new Builder();
	}

	public abstract void startConnection(InstallReferrerStateListener listener);

	public abstract ReferrerDetails getInstallReferrer() throws RemoteException;

	public abstract void endConnection();

	public static final class Builder {
		public InstallReferrerClient build() {
			return new InstallReferrerClient() {
				private boolean connected;

				@Override
				public void startConnection(final InstallReferrerStateListener listener) {
					new Handler(Looper.getMainLooper()).post(() -> {
						connected = referrer != null;
						listener.onInstallReferrerSetupFinished(connected
								? InstallReferrerResponse.OK : InstallReferrerResponse.SERVICE_UNAVAILABLE);
					});
				}

				@Override
				public ReferrerDetails getInstallReferrer() throws RemoteException {
					if (!connected) throw new RemoteException("not connected");
					return new ReferrerDetails(referrer);
				}

				@Override
				public void endConnection() {
					connected = false;
				}
			};
		}
	}

	public static final class InstallReferrerResponse {
		public static final int SERVICE_DISCONNECTED = -1;
		public static final int OK = 0;
		public static final int SERVICE_UNAVAILABLE = 1;
		public static final int FEATURE_NOT_SUPPORTED = 2;
		public static final int DEVELOPER_ERROR = 3;
	}
}
