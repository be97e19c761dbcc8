/*
 * Reads the Play install referrer and, when it carries the tzcid parameter, stores that
 * parameter's decoded value and the device's Android ID in the default shared preferences.
 * checkReferrer builds a client and starts an asynchronous connection with this object as
 * listener. onInstallReferrerSetupFinished then reads the referrer through that same static
 * client, so checkReferrer must run first. Both values are written only while no REFERRER_DATA
 * entry exists, so the first stored code is kept on later runs.
 */
package com.gallario.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import java.net.URLDecoder;
import java.util.HashMap;

public class TZCReceiverV2 implements InstallReferrerStateListener {
    protected static final String LOG_TAG = "TZCReceiverV2";
    private Context _context;
    /**
     * Static, so it is shared by every instance; each checkReferrer call replaces it, and the
     * callback reads whichever client was built last.
     */
    private static InstallReferrerClient referrerClient;
    public static String TZCID = "tzcid";

    public TZCReceiverV2(Context context) {
        _context = context;
    }

    public void checkReferrer() {
        referrerClient = InstallReferrerClient.newBuilder(_context).build();
        // Returns at once; the outcome arrives later through onInstallReferrerSetupFinished or
        // onInstallReferrerServiceDisconnected.
        referrerClient.startConnection(this);
        Log.d(LOG_TAG, "InstallReferrer startConnection");
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        switch (responseCode) {
            case InstallReferrerClient.InstallReferrerResponse.OK:
                // Connection established
                Log.d(LOG_TAG, "InstallReferrer Response.OK");
                try {
                    final ReferrerDetails response = referrerClient.getInstallReferrer();
                    String refString = response.getInstallReferrer();
                    Log.d(LOG_TAG, "---> InstallReferrer: " + refString);
                    // No referrer: end the connection and leave
                    if (refString == null || refString.length() <= 0) {
                        referrerClient.endConnection();
                        return;
                    }
                    try {
                        // A plain substring test, so a match inside another key or value passes
                        // too; values.get(TZCID) then finds no entry.
                        if (refString.contains(TZCID)) {
                            HashMap<String, String> values = new HashMap<>();
                            // For "utm_source=x&tzcid=A%20B" the pairs decode to utm_source→x and
                            // tzcid→"A B". A pair with no text after '=' splits to one part and is
                            // skipped, "a=b=c" keeps only "b", and a repeated key keeps its last
                            // value.
                            String[] referrers = refString.split("&");
                            for (String pair : referrers) {
                                String[] keyValue = pair.split("=");
                                if (keyValue.length >= 2) {
                                    String key = URLDecoder.decode(keyValue[0], "UTF-8");
                                    String val = URLDecoder.decode(keyValue[1], "UTF-8");
                                    values.put(key, val);
                                }
                            }
                            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(_context.getApplicationContext());
                            // Guards both writes, so a referrer seen on a later run never
                            // overwrites the stored code or device ID.
                            if (!sp.contains(TZDetector.REFERRER_DATA)) {
                                Toast.makeText(_context, refString, Toast.LENGTH_LONG).show();
                                String refCode = values.get(TZCID);
                                // commit writes synchronously before returning, so the entry
                                // exists before the device ID is saved.
                                sp.edit().putString(TZDetector.REFERRER_DATA, refCode).commit();
                                String android_id = android.provider.Settings.Secure.getString(_context.getContentResolver(),
                                        android.provider.Settings.Secure.ANDROID_ID);
                                sp.edit().putString(TZDetector.DEVICE_ID, android_id).commit();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Reached after a successful parse and after a caught parse failure, but
                    // skipped when getInstallReferrer throws RemoteException.
                    referrerClient.endConnection();
                } catch (RemoteException e) {
                    Log.e(LOG_TAG, "" +  e.getMessage());
                }
                break;
            // This and the remaining response codes are only logged; no retry is made.
            case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                // API not available on the current Play Store app
                Log.w(LOG_TAG, "InstallReferrer Response.FEATURE_NOT_SUPPORTED");
                break;
            case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                // Connection could not be established
                Log.w(LOG_TAG, "InstallReferrer Response.SERVICE_UNAVAILABLE");
                break;
            case InstallReferrerClient.InstallReferrerResponse.DEVELOPER_ERROR:
                Log.w(LOG_TAG, "InstallReferrer Response.DEVELOPER_ERROR");
                break;
            case InstallReferrerClient.InstallReferrerResponse.SERVICE_DISCONNECTED:
                //Connection to Service has been lost.
                Log.w(LOG_TAG, "InstallReferrer Response.SERVICE_DISCONNECTED");
        }
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
        Log.w(LOG_TAG, "InstallReferrer onInstallReferrerServiceDisconnected()");
    }

}
