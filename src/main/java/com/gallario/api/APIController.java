/*
 * Sends app events to remote HTTP endpoints through Retrofit. sendTrackingEvent passes plain query
 * parameters to the event endpoint. sendGetData builds a key-value map, turns it into JSON,
 * encrypts it with UtilsTZGame and sends the result as a single data parameter. Both methods first
 * get the device ID from getDeviceId, which caches the Android ID in default shared preferences
 * and also keeps it in the static deviceId field. Requests are enqueued asynchronously, and
 * neither method reports success or failure to its caller.
 */
package com.gallario.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.preference.PreferenceManager;
import android.provider.Settings;

import com.gallario.en.UtilsTZGame;
import com.gallario.service.TZDetector;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class APIController {


    public void sendTrackingEvent(Context context, String strEvent, String strOption) {
        try {
            DateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            Date today = new Date();
            String reportDate = df.format(today);
            // A null ID can come back from preferences or from Settings, so a fixed placeholder
            // keeps the query parameter non-null.
            deviceId = getDeviceId(context);
            if(deviceId == null){
                deviceId = "no_found_device_id";
            }
            // If the package lookup throws NameNotFoundException, the outer catch absorbs it and
            // no request is sent.
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String strVersion = pInfo.versionName;

            String appId = "YOUR_APP_ID";
            // The OS is sent as the number 1 here, matching the "1" that sendGetData stores under
            // the OS key.
            int os = 1;

            GetDataService trackingEvent = APIGSMClient.getRetrofitClient().create(GetDataService.class);
            Call trackingEventCall = trackingEvent.trackingEventGET(appId, os, strVersion, deviceId,strEvent,strOption);
            // enqueue runs the request on Retrofit's background executor, and both callbacks
            // ignore the outcome.
            trackingEventCall.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                }

                @Override
                public void onFailure(Call call, Throwable t) {

                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Shared by both send methods and overwritten on every call from the result of getDeviceId.
     */
    private static String deviceId = null;

    /**
     * The keys for device ID, code, name, time and value come from UtilsTZGame getters backed by
     * native code, so their text cannot be seen from Java.
     */
    public static void sendGetData(Context context, String strLevel, String strAds, String strOption) {
        try {
            DateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            Date today = new Date();
            String reportDate = df.format(today);
            deviceId = getDeviceId(context);
            if(deviceId == null){
                deviceId = "no_found_device_id";
            }
            String appId = context.getPackageName();

            Map<String, String> params = new HashMap<String, String>();

            params.put(UtilsTZGame.getDeviceIDKey(), deviceId);
            params.put(UtilsTZGame.getCodeKey(), strLevel);
            params.put("appId", appId);
            params.put(UtilsTZGame.getOSKey(), "1");
            params.put(UtilsTZGame.getBuildCodeKey(), "2");
            params.put(UtilsTZGame.getNameKey(), strAds);
            params.put(UtilsTZGame.getTimeKey(), reportDate);
            params.put(UtilsTZGame.getValKey(), strOption);
            // The map becomes JSON and then encrypted Base64 text. Newlines are stripped because
            // Base64.DEFAULT inserts line breaks, which would otherwise end up inside the query
            // value.
            String strJson = toEncrypString(params);
            strJson = removeNewLine(strJson);

            GetDataService rewardAPI = APIRWClient.getRetrofitClient().create(GetDataService.class);
            Call rewardCall = rewardAPI.rewardGET(strJson, appId);
            rewardCall.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Convenience overload that sends "-1" as the option value.
     */
    public static void sendGetData(Context context, String strLevel, String strAds) {
        sendGetData(context,strLevel,strAds,"-1");
    }

    /**
     * The separator is used as a regular expression. On Android it is "\n", so every newline is
     * removed, e.g. "ab\ncd\n" becomes "abcd".
     */
    public static String removeNewLine(String strIn) {
        return strIn.replaceAll(System.getProperty("line.separator"), "");
    }

    /**
     * Serializes the map with JSONObject and encrypts it with encryptTextV2. If encryption throws,
     * the stack trace is printed and an empty string is returned, so the request still goes out
     * with an empty data value.
     */
    public static String toEncrypString(Map<String, String> params) {
        try {
            JSONObject js = new JSONObject(params);
            String strJson = "";
            try {
                strJson = UtilsTZGame.encryptTextV2(js.toString());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return strJson;
        } catch (Exception ex) {

        }
        return "";
    }

    /**
     * Returns the cached ID from default preferences. On the first call it reads
     * Settings.Secure.ANDROID_ID, stores it with a synchronous commit and returns it, so later
     * calls skip the system lookup.
     */
    private static String getDeviceId(Context context){
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        if (preferences.contains(TZDetector.DEVICE_ID)){
            return preferences.getString(TZDetector.DEVICE_ID,null);
        }else{
            String android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            preferences.edit().putString(TZDetector.DEVICE_ID,android_id).commit();
            return android_id;
        }
    }

}
