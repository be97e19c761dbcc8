/*
 * Groups device checks, referral-code handling, event reporting and small string helpers behind
 * static methods that share process-wide state. checkDevice runs the emulator test and, if that
 * passes, the installed-package test on a background thread, then stores the outcome in
 * _isAllowAction; the package test also clears that flag directly. The referral code is read from
 * the default SharedPreferences under REFERRER_DATA, and checkRefCode hands the lookup to
 * TZCReceiverV2. postDataWithAd and postDataWithChallenge forward to APIController only when a
 * stored code shorter than 8 characters exists, and checkLevel saves the level that both toast
 * methods compare against 15. showToastCodeV2 needs the static activity field to be assigned
 * before it is called.
 */
package com.gallario.service;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.norvomex.IvySdk;
import com.gallario.ads.Global;
import com.gallario.api.APIController;

/**
 * Every member is static, so all callers in the process share one copy of the fields below.
 */
public class TZDetector {

    private static final String TAG = "keylog";
    /**
     * Must be assigned before showToastCodeV2 runs, because that method reads preferences through
     * it and posts the toast to its UI thread. The field holds a static reference to the Activity
     * itself.
     */
    public static Activity activity;
    /**
     * Preference key that getRefCode reads the referral code under. It is public and not final, so
     * other code can change the key both readers and writers use.
     */
    public static String REFERRER_DATA = "REFERRER_DATA";
    public static String DEVICE_ID = "tzdeviceid";
    /**
     * One comma-separated string that checkInstallPknVirtual splits on "," alone, so entries must
     * carry no spaces and must match package names exactly. Some names appear more than once, such
     * as com.parallel.space.lite, and each repeat only adds another lookup. The last entry has no
     * trailing comma, and the blank lines inside the concatenation add nothing to the string.
     */
    private static String pknNotAllow = "com.bluestacks.appsettings,com.bluestacks.settings,com.bluestacks.bluestackslocationprovider," +
            "me.haima.androidassist," +
            "me.haima.helpcenter," +
            "com.felixheller.sharedprefseditor.pro," +
            "app.xchanger," +
            "com.tiantian.android.player," +
            "com.genymotion.superuser," +
            "com.bignox.launcher," +
            "com.andyroid.launcher," +
            "com.kaopu001.tiantianserver," +
            "com.tiantian.ime," +
            "com.windroy.superuser," +
            "com.windroy.ime," +
            "com.windroy.launcher," +
            "com.bixnox.app.noxservice," +
            "com.kpzs.helpercenter," +
            "com.kop.zkop," +
            "com.microvirt.market," +
            "com.microvirt.memuime," +
            "com.bignox.app.noxservice," +
            "com.parallel.space.lite," +
            "com.jiubang.commerce.gomultiple," +
            "com.excelliance.multiaccounts," +
            "es.excellentapps.multipleaccounts," +
            "com.excelliance.multiaccount," +
            "com.cmcm.multiaccount," +
            "com.ivymobi.multiaccount.free," +
            "com.reny.securespaceaccount," +
            "com.jack.appclonemultiaccount," +
            "com.hola.multiaccount," +
            "com.applock.fast.switch.multiple.accounts," +
            "fahrbot.apps.switchme," +
            "com.parallel.appclonemultiaccount," +
            "com.multiacc.secureimg," +
            "com.polestar.multiaccount," +
            "com.in.parallel.accounts," +
            "com.alicemozoni.parallelclonemultiaccount," +
            "com.hideitpro.vbox," +
            "com.parallel.multi.account.dualsim," +
            "com.twins.parallelaccounts," +
            "com.parallelbox," +
            "com.shadow.multiaccounts," +
            "com.trigtech.privateme," +
            "com.lbe.parallel.intl.arm64," +
            "com.lbe.parallel.intl," +
            "guide.parallel.mutiphone," +
            "com.vphone.launcher," +
            "com.jide.apppolicy," +
            "com.jide.setupwizard," +
            "com.bly.dkplat," +
            "do.multiple.cloner," +
            "com.polestar.domultiple.arm64," +

            "com.ldmnq.launcher3," +
            "com.vivek.imeichangerpro," +
            "com.vivek.imeichanger," +
            "com.cryptotel.chamelephon," +
            "com.keramidas.TitaniumBackup," +
            "com.keramidas.TitaniumBackupPro," +
            "com.liamw.root.androididchanger," +
            "com.phoneinfo.changer," +
            "com.VTechno.androididchanger," +
            "com.felixheller.sharedprefseditor.pro," +
            "com.huaqin.imeiwrite," +
            "com.huaqin.launcher.LauncherAppsIcon," +
            "com.gmail.heagoo.appdm," +
            "de.mobileconcepts.cyberghost," +
            "id.janobyl.apkchest," +
            "de.robv.android.xposed.installer," +
            "de.robv.android.xposed.mods.tutorialcom.phoneinfo.changerpro," +
            "com.wireless.macchanger," +
            "jackpal.androidterm," +
            "com.svox.pico," +
            "com.noshufou.android.su," +
            "com.cyanogenmod.filemanager," +

            "com.parallel.space.lite," +
            "com.lbe.parallel.intl," +
            "com.vphone.launcher," +
            "com.jide.apppolicy," +
            "com.jide.setupwizard," +
            "eu.chainfire.supersu," +
            "com.bly.dkplat," +
            "org.adblockplus.adblockplussbrowser,simplehat.clicker,com.autoclicker.clicker,com.betafish.adblocksbrowser,com.rocketshipapps.adblockfast";

    /**
     * Uses the fact that getPackageInfo throws NameNotFoundException for a package that is not
     * installed, so reaching the line after the call means the package was found.
     */
    private static boolean isAppInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        boolean app_installed = false;
        try {
            // The returned PackageInfo is ignored; only whether the call throws matters.
            // GET_ACTIVITIES asks for more data than the check needs.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Returns true when none of the listed packages is installed. It stops at the first match, and
     * in that case it also sets _isAllowAction to false as a side effect before returning false.
     * Each entry costs one PackageManager query, which is why checkDevice runs this off the main
     * thread.
     */
    private static boolean checkInstallPknVirtual(Context context) {

        // split never returns null, so the null test always passes. For example "a,b" gives
        // ["a","b"].
        String[] pkn = pknNotAllow.split(",");
        if (pkn != null && pkn.length > 0) {
            for (int i = 0; i < pkn.length; i++) {
                if (isAppInstalled(context, pkn[i])) {
                    _isAllowAction = false;
                    return false;
                }
            }
        }
        return true;
    }



    /**
     * Starts true and becomes false once an emulator or a listed package is found. The final value
     * is written in onPostExecute on the main thread from the task result.
     */
    private static Boolean _isAllowAction = true;

    /**
     * In Java && binds tighter than ||, so the first clause needs both BRAND and DEVICE to start
     * with "generic". Any other single clause is enough on its own. For example, a PRODUCT of
     * "sdk_gphone_x86" matches contains("sdk") and returns true. That broad "sdk" test already
     * covers the sdk_google and sdk_x86 checks after it.
     */
    private static boolean isEmulatorLocal() {
        return Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")
                || Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.PRODUCT.contains("sdk_google")
                || Build.PRODUCT.contains("google_sdk")
                || Build.PRODUCT.contains("sdk")
                || Build.PRODUCT.contains("sdk_x86")
                || Build.PRODUCT.contains("vbox86p")
                || Build.PRODUCT.contains("emulator")
                || Build.PRODUCT.contains("simulator");
    }

    /**
     * True means allowed: not an emulator and no listed package installed. The cheap Build-field
     * test runs first, so the package scan is skipped when it already fails. Both failing paths
     * leave _isAllowAction false.
     */
    private static boolean checkAllowAction(Context context) {
        boolean isEmulator = isEmulatorLocal();
        if (isEmulator) {
            _isAllowAction = false;
            return _isAllowAction;
        }
        return checkInstallPknVirtual(context);
    }


    /**
     * Builds a TZCReceiverV2 for the given context and triggers its checkReferrer. Any result
     * reaches callers only through that class.
     */
    public static void checkRefCode(Context context) {

        TZCReceiverV2 beginRef = new TZCReceiverV2(context);
        beginRef.checkReferrer();
    }

    /**
     * Returns null when no code has been stored. It uses the application context, so every caller
     * reads the same default preference file whichever Context it passes.
     */
    public static String getRefCode(Context context) {
        SharedPreferences sp =
                PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());

        String refCode = sp.getString(REFERRER_DATA, null);
        return refCode;
    }

    /**
     * Starts an AsyncTask, which has to be started on the main thread. doInBackground does the
     * blocking checks, and onPostExecute stores the result back on the main thread. The method
     * returns at once, so _isAllowAction keeps its old value until the task finishes.
     */
    public static void checkDevice(final Context context) {

        class TaskInitExample extends AsyncTask<Void, Void, Boolean> {
            protected Boolean doInBackground(Void... params) {
                // Despite the variable name, this holds the allow result: true means no emulator
                // and no listed package.
                boolean isEmulator = checkAllowAction(context);
                return isEmulator;
            }

            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                // Overwrites the shared flag with the task result. A false result has already been
                // written from the background thread on the failing paths.
                _isAllowAction = result;
            }
        }
        TaskInitExample task = new TaskInitExample();
        task.execute();
    }

    /**
     * Sends only when a referral code is stored and it has fewer than 8 characters. For example
     * "AB12" is sent, while "ABCDEFGH", at length 8, is not. The catch handles Error subclasses
     * only, so a RuntimeException from the send reaches the caller.
     */
    public static void postDataWithAd(Context context, String adsType) {
        try {
            String ref = getRefCode(context);
            if (ref != null) {
                if(ref.length() < 8) {
                    new APIController();
                    APIController.sendGetData(context, ref, adsType);
                }
            }
        } catch (Error ex) {

        }
    }
    /**
     * Applies the same stored-code and length rules as postDataWithAd, and forwards the extra
     * value to the four-argument sendGetData. checkLevel uses this to report levels.
     */
    public static void postDataWithChallenge(Context context, String adsType, String value) {
        try {
            String ref = getRefCode(context);
            if (ref != null) {
                if(ref.length() < 8) {
                    new APIController();
                    APIController.sendGetData(context, ref, adsType, value);
                }
            }
        } catch (Error ex){

        }
    }

    /**
     * Unlike the two post methods, this sends no matter whether a referral code is stored, using
     * an APIController instance rather than a static call.
     */
    public static void sendTrackingEvent(Context context, String key, String value) {
        try {
            APIController apiController =
                    new APIController();
            apiController.sendTrackingEvent(context, key, value);
        } catch (Error ex) {

        }
    }

    /**
     * Builds a readable dump of the form "Bundle{ k => v; }Bundle", in keySet order. For example,
     * label=m_0 and value=4.0 give "Bundle{ label => m_0; value => 4.0; }Bundle". An empty bundle
     * gives "Bundle{ }Bundle", and a null one returns null.
     */
    public static String bundle2string(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        String string = "Bundle{";
        for (String key : bundle.keySet()) {
            string += " " + key + " => " + bundle.get(key) + ";";
        }
        string += " }Bundle";
        return string;
    }


    public static void logEvent(String event, Bundle bundle) {
    }


    /**
     * Acts only on a "level_up" event whose "label" is "m_0". It then reads "value" as a Double,
     * so any other type throws ClassCastException and a missing value throws NullPointerException.
     * Neither is an Error, so both reach the caller, as does a null bundle. intValue truncates, so
     * 4.9 becomes 4.
     */
    public static void checkLevel(Context context, String event, Bundle bundle) {
        try {
            if (event != null) {
                if (event.equals("level_up")) {
                    String label = (String) bundle.get("label");
                    if (label != null) {
                        if (label.equals("m_0")) {
                            Double valueDouble = (Double) bundle.get("value");
                            int value = valueDouble.intValue();
                            // Levels of zero or below are neither reported nor saved.
                            if (value > 0) {
                                // Reports only even levels above 3. For example 4, 6 and 8 are
                                // posted as "4", "6" and "8", while 2, 3 and 5 are not.
                                // postDataWithChallenge still adds its own referral-code checks.
                                if(value > 3 && (value % 2) == 0) {
                                    TZDetector.postDataWithChallenge(context, Global.LEVEL, String.valueOf(value));
                                }
                                // Every positive level is saved, whether or not it was posted. For
                                // example, level 5 is stored even though it is not sent.
                                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                                SharedPreferences.Editor editor = prefs.edit();
                                // commit writes synchronously on the calling thread. The saved
                                // value is what showToastCodeV2 and showToastCode later compare
                                // against 15.
                                editor.putInt(Global.LEVEL_SAVED_KEY, value).commit();
                            }
                        }
                    }

                }
            }
        }catch (Error er1) {

        }
    }

    /**
     * Acts only for the code "ShowVideoShopAD" and a saved level below 15. A level that was never
     * saved reads as 0 and so passes. The toast is built inside runOnUiThread, so this may be
     * called from a background thread. A null activity throws NullPointerException, which the
     * Error-only catch does not handle.
     */
    public static void showToastCodeV2(String code) {
        try {
            if (code!=null && code.equals("ShowVideoShopAD")) {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
                int level = prefs.getInt(Global.LEVEL_SAVED_KEY, 0);
                if (level < 15) {
                    activity.runOnUiThread(new Runnable() {

                        public void run() {
                            String ref = getRefCode(activity);
                            // Text shown when no referral code is stored. Unlike showToastCode,
                            // this method still shows a toast in that case.
                            String message = "... ";
                            if (ref != null) {
                                message = "Code: " + ref;
                            }
                            Toast toast = Toast.makeText(activity.getApplicationContext(),
                                    message,
                                    Toast.LENGTH_SHORT
                            );
                            toast.show();
                        }
                    });
                }
            }
        } catch (Error ex) {
            Log.d("showToastCodeV2 error: ", ex.getMessage());
        }
    }

    /**
     * Same trigger code and level limit as showToastCodeV2, but it shows nothing when no referral
     * code is stored. It displays through IvySdk.showToast instead of an Android Toast. It takes a
     * Context argument rather than relying on the static activity field.
     */
    public static void showToastCode(Context context, String code) {
        try {
            if (code!=null && code.equals("ShowVideoShopAD")) {
                String ref = getRefCode(context);
                if (ref != null) {
                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                    int level = prefs.getInt(Global.LEVEL_SAVED_KEY, 0);
                    if (level < 15) {
                        String message = "Code: " + ref;
                        IvySdk.showToast(message);
                    }
                }
            }
        } catch (Error ex) {
            Log.d("keylog error: ", ex.getMessage());
        }
    }

    /**
     * Encodes the UTF-8 bytes in Base64 twice. Base64.DEFAULT adds line breaks, including one at
     * the end, so the first result's newline is itself encoded in the second pass. For example
     * "hi" becomes "aGk=\n" and then "YUdrPQo=\n". A null text throws inside the try, and the
     * method returns null.
     */
    public static String gameEncodeString(String text) {
        try {
            String base64_l = Base64.encodeToString(text.getBytes("UTF-8"), Base64.DEFAULT);
            byte[] data_2 = base64_l.getBytes("UTF-8");
            String base64_2 = Base64.encodeToString(data_2, Base64.DEFAULT);
            return base64_2;
        } catch (Exception e2) {
            return null;
        }

    }

    /**
     * Reverses gameEncodeString by decoding twice, with the intermediate text still holding the
     * line breaks from the first encoding. For example "YUdrPQo=\n" gives "aGk=\n" and then "hi".
     * Malformed Base64 makes decode throw IllegalArgumentException, which is caught, and the
     * method returns null.
     */
    public static String gameDecodeString(String base64) {
        try {
            byte[] data_1 = Base64.decode(base64, Base64.DEFAULT);
            String text_1 = new String(data_1, "UTF-8");

            byte[] data_2 = Base64.decode(text_1, Base64.DEFAULT);
            String text_2 = new String(data_2, "UTF-8");
            return text_2;
        } catch (Exception e2) {
            return null;
        }

    }

    /**
     * Returns a fixed string literal built from lines that each end in "\n". That is the same
     * wrapped layout that Base64.DEFAULT output has, so the value has the form gameDecodeString
     * accepts.
     */
    public static String dataString() {
        return "ZXlKa2IyMWhhVzRpT2lKb2RIUndPaTh2WjJob2FHaG9hR2d1WTI5dEwyRndhUzlsWkdGMFlUOTJY\n" +
                "MkZ3YVQxemJHY3lKbUZ3Y0dsawpQVGMyTlRRekptdGxlVDBpTENKa1pXSjFaeUk2ZEhKMVpTd2lj\n" +
                "SEp2ZG1sa1pYSnpJanA3SWtGa1EyOXNiMjU1SWpwN0ltRndjRWxrCklqb2lZWEJ3WVRBd01EQmha\n" +
                "U0lzSW5wdmJtVnpJanBiSW5aNk5UQXdNREF3TVdaaE1TSXNJblo2WXpjM01EQXdNREF3WWpVaVhY\n" +
                "MTkKTENKbVlXeHNZbUZqYTJGa2N5STZleUptZFd4c0lqcDdJbkJ5YjNacFpHVnlJam9pWVdSdGIy\n" +
                "SWlMQ0p3SWpwN0luQnNZV05sYldWdQpkQ0k2SW1OaExXRndjQzF3ZFdJaWZYMHNJblpwWkdWdklq\n" +
                "cDdJbkJ5YjNacFpHVnlJam9pWm1GalpXSnZiMnNpTENKd0lqcDdJbkJzCllXTmxiV1Z1ZENJNklq\n" +
                "RTFPVGMxTlRjMk9EY3dORFk1TVRsZk1UWXpNREUzTURjeU56RXhPRGswT0NKOWZYMHNJbUpoYm01\n" +
                "bGNpSTYKVzEwc0ltWjFiR3dpT2x0N0luQnliM1pwWkdWeUlqb2lZV1J0YjJJaUxDSndJanA3SW5C\n" +
                "c1lXTmxiV1Z1ZENJNkltTmhMV0Z3Y0MxdwpkV0lpZlgwc2V5SndjbTkyYVdSbGNpSTZJbUZrYlc5\n" +
                "aVh6SnVaQ0lzSW5BaU9uc2ljR3hoWTJWdFpXNTBJam9pWTJFdFlYQndMWEIxCllpSjlmU3g3SW5C\n" +
                "eWIzWnBaR1Z5SWpvaVptRmpaV0p2YjJzaUxDSndJanA3SW5Cc1lXTmxiV1Z1ZENJNklqRTFPVGMx\n" +
                "TlRjMk9EY3cKTkRZNU1UbGZNVFl3T0RZMk1EZzNOVGt6TmpZd01DSjlmU3g3SW5CeWIzWnBaR1Z5\n" +
                "SWpvaVlXUmpiMnh2Ym5raUxDSndJanA3SW5wdgpibVVpT2lKMmVqWTJPREF3TURBd1ptRXhJbjE5\n" +
                "WFN3aWRtbGtaVzhpT2x0N0luQnliM1pwWkdWeUlqb2labUZqWldKdmIyc2lMQ0p3CklqcDdJbkJz\n" +
                "WVdObGJXVnVkQ0k2SWpFMU9UYzFOVGMyT0Rjd05EWTVNVGxmTVRZeE9UWTRNVEU1TkRnek5EVTJP\n" +
                "Q0o5ZlN4N0luQnkKYjNacFpHVnlJam9pWVdSdGIySWlMQ0p3SWpwN0luQnNZV05sYldWdWRDSTZJ\n" +
                "bU5oTFdGd2NDMXdkV0lpZlgwc2V5SndjbTkyYVdSbApjaUk2SW5aMWJtZHNaU0lzSW5BaU9uc2lZ\n" +
                "WEJ3U1dRaU9pSTFaRFZqTURBd01EQTVaV1V3SWl3aWNHeGhZMlZ0Wlc1MElqb2lNalkzCk9EQXdN\n" +
                "REF3TURVek5URWlmWDBzZXlKd2NtOTJhV1JsY2lJNkltRndjR3h2ZG1sdUlpd2ljQ0k2ZXlKelpH\n" +
                "dHJaWGtpT2lKRk9IQlcKYURBd01EQXdWMFZsVVRKSlVFOUJMVWRJWjNoMU5UUmxUVUprZEZGSFND\n" +
                "SXNJbnB2Ym1WSlpDSTZJamRpTlRBd01EQXdaVElpTENKagpiM1Z1ZEhKNUlqcDdJblZ6SWpwN0lu\n" +
                "cHZibVZKWkNJNklqSTNaVEF3TURBd05Ea2lmWDE5ZlN4N0luQnliM1pwWkdWeUlqb2lhWEp2CmJu\n" +
                "TnZkWEpqWlNJc0luQWlPbnNpWVhCd1MyVjVJam9pT1dFeU9EWmhNMlFpTENKd2JHRmpaVzFsYm5R\n" +
                "aU9pSXdJbjE5TEhzaWNISnYKZG1sa1pYSWlPaUptWVdObFltOXZhMTh5Ym1RaUxDSndJanA3SW5C\n" +
                "c1lXTmxiV1Z1ZENJNklqRTFPVGMxTlRjMk9EY3dORFk1TVRsZgpNVFU1TnpVMU9URXlNRE00TURF\n" +
                "d09TSjlmU3g3SW5CeWIzWnBaR1Z5SWpvaVlXUnRiMkpmTW01a0lpd2ljQ0k2ZXlKd2JHRmpaVzFs\n" +
                "CmJuUWlPaUpqWVMxaGNIQXRjSFZpSW4xOUxIc2ljSEp2ZG1sa1pYSWlPaUoxYm1sMGVTSXNJbkFp\n" +
                "T25zaVoyRnRaVWxrSWpvaU16SXkKTmpVMU9TSXNJbkJzWVdObGJXVnVkQ0k2SWxacFpHVnZNaUo5\n" +
                "ZlN4N0luQnliM1pwWkdWeUlqb2lZWEJ3Ykc5MmFXNWZNbTVrSWl3aQpjQ0k2ZXlKelpHdHJaWGtp\n" +
                "T2lKRk9IQXdNREF3TUZkRlpWRXlTVkJQUVMxbFJVRTRjSFpuUzJOdU1rMUNaSFJSUjBnaUxDSjZi\n" +
                "MjVsClNXUWlPaUk1TURVd01EQmpPR0VpTENKamIzVnVkSEo1SWpwN0luVnpJanA3SW5wdmJtVkpa\n" +
                "Q0k2SW1FM1pHUXdNREF3WW1GaU1pSjkKZlgxOUxIc2ljSEp2ZG1sa1pYSWlPaUpwY205dWMyOTFj\n" +
                "bU5sWHpKdVpDSXNJbkFpT25zaVlYQndTMlY1SWpvaU9XRXdNREJrSWl3aQpjR3hoWTJWdFpXNTBJ\n" +
                "am9pTVRRM05qRTBOU0o5ZlN4N0luQnliM1pwWkdWeUlqb2labUZqWldKdmIydGZNMjVrSWl3aUND\n" +
                "STZleUp3CmJHRmpaVzFsYm5RaU9pSXhOVGszTlRVM05qZzNNRFEyT1RFNVh6RTJNRGd3TXpZMk1E\n" +
                "a3pNekl6TmpBaWZYMHNleUp3Y205MmFXUmwKY2lJNkluVnVhWFI1WHpKdVpDSXNJbkFpT25zaVoy\n" +
                "RnRaVWxrSWpvaU16SXlOakF3TUNJc0luQnNZV05sYldWdWRDSTZJbFpwWkdWdgpNeUo5ZlN4N0lu\n" +
                "QnliM1pwWkdWeUlqb2lZWEJ3Ykc5MmFXNWZNMjVrSWl3aWNDSTZleUp6Wkd0clpYa2lPaUpGT0hB\n" +
                "d01EQXdNR1ZSCk1rbFFUMEV0UjBobmVIVTFOR1ZGUVRod2RtZExZMjR5VFVKa2RGRkhTQ0lzSW5w\n" +
                "dmJtVkpaQ0k2SWpBNFpqVXdNREEyT0RnaUxDSmoKYjNWdWRISjVJanA3SW5WeklqcDdJbnB2Ym1W\n" +
                "SlpDSTZJamt3TlRBd01EQTJZV000WVNKOWZYMTlMSHNpY0hKdmRtbGtaWElpT2lKcApjbTl1YzI5\n" +
                "MWNtTmxYek51WkNJc0luQWlPbnNpWVhCd1MyVjVJam9pT1dFeU9EQXdNR1FpTENKd2JHRmpaVzFs\n" +
                "Ym5RaU9pSXhOVEExCk9EZzFJbjE5TEhzaWNISnZkbWxrWlhJaU9pSm1ZV05sWW05dmExODBibVFp\n" +
                "TENKd0lqcDdJbkJzWVdObGJXVnVkQ0k2SWpFMU9UYzEKTlRjMk9EY3dORFk1TVRsZk1UWXdPREF6\n" +
                "TnpNeU1qWTJOVFl5TWlKOWZTeDdJbkJ5YjNacFpHVnlJam9pZFc1cGRIbGZNMjVrSWl3aQpjQ0k2\n" +
                "ZXlKbllXMWxTV1FpT2lJek1qSXdNREF3SWl3aWNHeGhZMlZ0Wlc1MElqb2lWbWxrWlc4MEluMTlM\n" +
                "SHNpY0hKdmRtbGtaWElpCk9pSmhjSEJzYjNacGJsODBibVFpTENKd0lqcDdJbk5rYTJ0bGVTSTZJ\n" +
                "a1U0Y0Zab01EQXdNR1ZSTWtsUVQwRXRSMGhuZUhVMU5HVkYKUVRod2RtZExZMjR5VFVKa2RGRkhT\n" +
                "Q0lzSW5wdmJtVkpaQ0k2SW1SbE1qQXdNREEzWWpFeklpd2lZMjkxYm5SeWVTSTZleUoxY3lJNgpl\n" +
                "eUo2YjI1bFNXUWlPaUk0WVRBMU1EQXdNRFJqTlRnaWZYMTlmU3g3SW5CeWIzWnBaR1Z5SWpvaWFY\n" +
                "SnZibk52ZFhKalpWODBibVFpCkxDSndJanA3SW1Gd2NFdGxlU0k2SWpsaE1qZ3dNREJrSWl3aWNH\n" +
                "eGhZMlZ0Wlc1MElqb2lNVFV3TlRnNU1TSjlmU3g3SW5CeWIzWnAKWkdWeUlqb2labUZqWldKdmIy\n" +
                "dGZOVzVrSWl3aWNDSTZleUp3YkdGalpXMWxiblFpT2lJeE5UazNOVFUzTmpnM01EUTJPVEU1WHpF\n" +
                "MgpNRGd3TXpjMk5Ua3pNekl5TlRVaWZYMHNleUp3Y205MmFXUmxjaUk2SW5WdWFYUjVYelJ1WkNJ\n" +
                "c0luQWlPbnNpWjJGdFpVbGtJam9pCk16SXlOalUxT1NJc0luQnNZV05sYldWdWRDSTZJbFpwWkdW\n" +
                "dk5TSjlmU3g3SW5CeWIzWnBaR1Z5SWpvaVlYQndiRzkyYVc1Zk5XNWsKSWl3aWNDSTZleUp6Wkd0\n" +
                "clpYa2lPaUpGT0hCV01EQXdNREJsVVRKSlVFOUJMVWRJWjNoMU5UUmxSVUU0Y0hablMyTnVNazFD\n" +
                "WkhSUgpSMGdpTENKNmIyNWxTV1FpT2lJNVpUSXdNREJpWmpWaE5TSXNJbU52ZFc1MGNua2lPbnNp\n" +
                "ZFhNaU9uc2llbTl1WlVsa0lqb2lNakUwCk5qZ3dNREF3T1RJeU1TSjlmWDE5TEhzaWNISnZkbWxr\n" +
                "WlhJaU9pSnBjbTl1YzI5MWNtTmxYelZ1WkNJc0luQWlPbnNpWVhCd1MyVjUKSWpvaU9XRXlPREF3\n" +
                "TUNJc0luQnNZV05sYldWdWRDSTZJakUxTURVNE9UTWlmWDBzZXlKd2NtOTJhV1JsY2lJNkltRmti\n" +
                "VzlpWHpOdQpaQ0lzSW5BaU9uc2ljR3hoWTJWdFpXNTBJam9pWTJFdFlYQndMWEIxWWlKOWZTeDdJ\n" +
                "bkJ5YjNacFpHVnlJam9pWVdSamIyeHZibmtpCkxDSndJanA3SW5wdmJtVWlPaUoyZW1NM01EQXdN\n" +
                "RFE0WVRCaU5TSjlmU3g3SW5CeWIzWnBaR1Z5SWpvaVkyaGhjblJpYjI5emRDSXMKSW5BaU9uc2lZ\n" +
                "WEJ3U1dRaU9pSTFaRFZqTURBd01HSm1Zemt6SWl3aVlYQndVMmxuYm1GMGRYSmxJam9pTjJWbFpq\n" +
                "STFaR1V3TURBdwpNR1V4TkdSa0luMTlYU3dpYm1GMGFYWmxJanBiWFN3aWNtVnRiM1JsWTI5dVpt\n" +
                "bG5JanA3SW5Ob2IzZGZibTl5YldGc1FVUWlPblJ5CmRXVXNJbXhsZG1Wc1gzTjBZWEowZEhsd1pT\n" +
                "STZNWDBzSW1kbGJsOWxkbVZ1ZEhNaU9uc2liM0JsYm1Gd2NGOHhNRjlwYmw4elgyUmgKZVhNaU9s\n" +
                "dDdJbVV4SWpvaVlYQndYMjl3Wlc0aUxDSjJJam94TUN3aWIzQWlPaUkrUFNJc0ltUWlPak45WFN3\n" +
                "aWRtbGtaVzlmYzJodgpkMjVmTkY5cGJsOHpYMlJoZVhNaU9sdDdJbVV4SWpvaWRtbGtaVzlmYzJo\n" +
                "dmQyNGlMQ0oySWpvMExDSnZjQ0k2SWo0OUlpd2laQ0k2Ck0zMWRmU3dpYzJ4bFpYQlBia1JwYzNC\n" +
                "c1lYbGxaQ0k2TmpBc0luTnNaV1Z3VDI1TWIyRmtUbTlHYVd4c0lqb3pOakFzSW5Oc1pXVncKVDI1\n" +
                "TWIyRmtUM1JvWlhKRmNuSnZjaUk2TXpZd0xDSm1iM0pqWlZOcmFYQndaV1JVYVcxbGIzVjBWR2x0\n" +
                "WlhNaU9qSXNJbVp2Y21ObApVMnRwY0hCbFpFeHZZV1JsWkVaaGFXeHpVbUYwYVc4aU9qQXVOQ3dp\n" +
                "WTJ4cFkydGxaRkpoZEdsdlEyaGxZMnRsWkVScGMzQnNZWGxVCmFXMWxjeUk2TVRBd01Dd2labTl5\n" +
                "WTJWVGEybHdjR1ZrUTJ4cFkydGxaRTFwYmxKaGRHbHZJam93TENKbWIzSmpaVk5yYVhCd1pXUkQK\n" +
                "YkdsamEyVmtUV0Y0VW1GMGFXOGlPakF1TlN3aVlXUk1iMkZrVkdsdFpXOTFkQ0k2TVRBc0ltRmtV\n" +
                "bVZtY21WemFFbHVkR1Z5ZG1GcwpJam95TUN3aWMzVnRiV0Z5ZVY5bGRtVnVkSE1pT25zaVlYQndY\n" +
                "M04wWVhKMElqcGJNaXd6TERVc01UQmRMQ0p5WlhSbGJuUnBiMjRpCk9sc3hMRElzTXl3MExEVXNO\n" +
                "aXczWFN3aVlXTjBhWFpsSWpwYk1pd3pYU3dpYzJJaU9sc3lMRE1zTlN3eE1Dd3lNQ3cxTUN3eE1E\n" +
                "QmQKTENKallpSTZXekVzTWl3ekxEVXNNVEFzTWpCZExDSnpiaUk2V3pJc015dzFMREV3TERJd0xE\n" +
                "VXdMREV3TUYwc0ltTnVJanBiTVN3eQpMRE1zTlN3eE1Dd3lNRjBzSW5OcElqcGJNaXd6TERVc01U\n" +
                "QXNNakFzTlRBc01UQXdYU3dpWTJraU9sc3hMRElzTXl3MUxERXdMREl3ClhTd2ljM1lpT2xzeExE\n" +
                "SXNNeXcxTERFd0xESXdMRFV3TERFd01GMHNJbU4ySWpwYk1Td3lMRE1zTlN3eE1Dd3lNRjE5TENK\n" +
                "aFpGQmgKY21Gc2JHVnNVbVZ4ZFdWemRITWlPakVzSW1Ga1VHRnlZV3hzWld4WFlXbDBWR2x0WlNJ\n" +
                "Nk5Td2laRzl1ZEZOb2IzZEdkV3hzVUdGbgpaVUZrYzA5dVUyeHZkME52Ym01bFkzUnBiMjRpT21a\n" +
                "aGJITmxMQ0poWkVaMWJHeFRZM0psWlc1VWFXMWxjM0JoYmlJNk1USXdMQ0poClpDSTZleUpoWkU1\n" +
                "bGVIUk1iMkZrU1c1MFpYSjJZV3dpT2pFMUxDSjBhVzFsVkc5WFlXbDBSbTl5UVdSVWIxTm9iM2RU\n" +
                "WldOdmJtUnoKSWpvMUxDSjFjR1JoZEdWQ1lXNXVaWElpT2x0ZExDSmhaRVJsYkdGNVJtbHljM1JK\n" +
                "Ym5SbGNuTjBhWFJwWVd4RFlXeHNVMlZqSWpvegpNQ3dpWVdSUWNtOTJhV1JsY25OU1pXWnlaWE5v\n" +
                "U1c1TmFXNTFkR1Z6SWpvMk1Dd2lkWE5sUW1GdWJtVnlSbWx1WjJWeVVISnBiblJwCmJtY2lPblJ5\n" +
                "ZFdVc0luVnpaVlpwWkdWdlEyeHBjRkJ5Wld4dllXUnBibWNpT25SeWRXVXNJbkpsZDJGeVpHVmtR\n" +
                "MnhwY0hORFlYQnoKSWpwN0lpb2lPbnNpYVc1MFpYSjJZV3hJYjNWeWN5STZNalFzSW0xaGVFbHRj\n" +
                "SEpsYzNOcGIyNXpJam8wZlgwc0ltbE1WRk1pT2pFdwpMQ0ppVEZSVElqb3hNQ3dpWVVNaU9uc2lh\n" +
                "VlJ6SWpwYk1qQXNNVEl3WFN3aWFWQlVjeUk2V3pBc05qQmRMQ0ptU1ZCVUlqbzFMQ0ptClNWQlRV\n" +
                "eUk2TWl3aWFWTlVjeUk2VzNzaVppSTZJaW9pTENKMElqb2lLaUo5WFgxOUxDSm5iMjluYkdVaU9u\n" +
                "c2liR1ZoWkdWeVltOWgKY21RaU9sdDdJbWxrSWpvaVEyZHJTWE0xU0MxMGRGRlpSVUZKVVVGUklp\n" +
                "d2laR1ZtWVhWc2RDSTZkSEoxWlgxZGZTd2ljR0Y1YldWdQpkQ0k2ZXlKamFHVmphMjkxZENJNmV5\n" +
                "SXhJanA3SW1abFpXNWhiV1VpT2lKamIyMHVhWFo1TG1kaGJHRjRlV2RzYjNKNUxuTm9iMjkwCmFX\n" +
                "NW5aMkZ0WlRBeElpd2ljbVZ3WldGMElqb3dmU3dpTWlJNmV5Sm1aV1Z1WVcxbElqb2lZMjl0TG1s\n" +
                "MmVTNW5ZV3hoZUhsbmJHOXkKZVM1emFHOXZkR2x1WjJkaGJXVXdNaUlzSW5KbGNHVmhkQ0k2TVgw\n" +
                "c0lqTWlPbnNpWm1WbGJtRnRaU0k2SW1OdmJTNXBkbmt1WjJGcwpZWGg1WjJ4dmNua3VjMmh2YjNS\n" +
                "cGJtZG5ZVzFsTXlJc0luSmxjR1ZoZENJNk1YMHNJalFpT25zaVptVmxibUZ0WlNJNkltTnZiUzVw\n" +
                "CmRua3VaMkZzWVhoNVoyeHZjbmt1YzJodmIzUnBibWRuWVcxbE5DSXNJbkpsY0dWaGRDSTZNWDBz\n" +
                "SWpVaU9uc2labVZsYm1GdFpTSTYKSW1OdmJTNXBkbmt1WjJGc1lYaDVaMnh2Y25rdWMyaHZiM1Jw\n" +
                "Ym1kbllXMWxOU0lzSW5KbGNHVmhkQ0k2TVgwc0lqWWlPbnNpWm1WbApibUZ0WlNJNkltTnZiUzVw\n" +
                "ZG5rdVoyRnNZWGg1WjJ4dmNua3VjMmh2YjNScGJtZG5ZVzFsTmlJc0luSmxjR1ZoZENJNk1YMHNJ\n" +
                "amNpCk9uc2labVZsYm1GdFpTSTZJbU52YlM1cGRua3VaMkZzWVhoNVoyeHZjbmt1YzJodmIzUnBi\n" +
                "bWRuWVcxbE55SXNJbkpsY0dWaGRDSTYKTVgwc0lqZ2lPbnNpWm1WbGJtRnRaU0k2SW1OdmJTNXBk\n" +
                "bmt1WjJGc1lYaDVaMnh2Y25rdWMyaHZiM1JwYm1kbllXMWxPQ0lzSW5KbApjR1ZoZENJNk1YMHNJ\n" +
                "amtpT25zaVptVmxibUZ0WlNJNkltTnZiUzVwZG5rdVoyRnNZWGg1WjJ4dmNua3VjMmh2YjNScGJt\n" +
                "ZG5ZVzFsCk9TSXNJbkpsY0dWaGRDSTZNWDBzSWpFd0lqcDdJbVpsWlc1aGJXVWlPaUpqYjIwdWFY\n" +
                "WjVMbWRoYkdGNGVXZHNiM0o1TG5Ob2IyOTAKYVc1bloyRnRaVEV3SWl3aWNtVndaV0YwSWpveGZT\n" +
                "d2lNVEVpT25zaVptVmxibUZ0WlNJNkltTnZiUzVwZG5rdVoyRnNZWGg1WjJ4dgpjbmt1YzJodmIz\n" +
                "UnBibWRuWVcxbE1URWlMQ0p5WlhCbFlYUWlPakY5TENJeE1pSTZleUptWldWdVlXMWxJam9pWTI5\n" +
                "dExtbDJlUzVuCllXeGhlSGxuYkc5eWVTNXphRzl2ZEdsdVoyZGhiV1V4TWlJc0luSmxjR1ZoZENJ\n" +
                "Nk1YMHNJakV6SWpwN0ltWmxaVzVoYldVaU9pSmoKYjIwdWFYWjVMbWRoYkdGNGVXZHNiM0o1TG5O\n" +
                "b2IyOTBhVzVuWjJGdFpURXpJaXdpY21Wd1pXRjBJam94ZlN3aU1UY2lPbnNpWm1WbApibUZ0WlNJ\n" +
                "NkltTnZiUzVwZG5rdVoyRnNZWGg1WjJ4dmNua3VjMmh2YjNScGJtZG5ZVzFsTVRjaUxDSnlaWEJs\n" +
                "WVhRaU9qRjlMQ0l4Ck9DSTZleUptWldWdVlXMWxJam9pWTI5dExtbDJlUzVuWVd4aGVIbG5iRzl5\n" +
                "ZVM1emFHOXZkR2x1WjJkaGJXVXhPQ0lzSW5KbGNHVmgKZENJNk1YMHNJakU1SWpwN0ltWmxaVzVo\n" +
                "YldVaU9pSmpiMjB1YVhaNUxtZGhiR0Y0ZVdkc2IzSjVMbk5vYjI5MGFXNW5aMkZ0WlRFNQpJaXdp\n" +
                "Y21Wd1pXRjBJam94ZlN3aU1qQWlPbnNpWm1WbGJtRnRaU0k2SW1OdmJTNXBkbmt1WjJGc1lYaDVa\n" +
                "Mnh2Y25rdWMyaHZiM1JwCmJtZG5ZVzFsTWpBaUxDSnlaWEJsWVhRaU9qRjlMQ0l5TVNJNmV5Sm1a\n" +
                "V1Z1WVcxbElqb2lZMjl0TG1sMmVTNW5ZV3hoZUhsbmJHOXkKZVM1emFHOXZkR2x1WjJkaGJXVXlN\n" +
                "U0lzSW5KbGNHVmhkQ0k2TVgwc0lqSXlJanA3SW1abFpXNWhiV1VpT2lKamIyMHVhWFo1TG1kaApi\n" +
                "R0Y0ZVdkc2IzSjVMbk5vYjI5MGFXNW5aMkZ0WlRJeUlpd2ljbVZ3WldGMElqb3hmU3dpTWpNaU9u\n" +
                "c2labVZsYm1GdFpTSTZJbU52CmJTNXBkbmt1WjJGc1lYaDVaMnh2Y25rdWMyaHZiM1JwYm1kbllX\n" +
                "MWxNak1pTENKeVpYQmxZWFFpT2pGOUxDSXlOQ0k2ZXlKbVpXVnUKWVcxbElqb2lZMjl0TG1sMmVT\n" +
                "NW5ZV3hoZUhsbmJHOXllUzV6YUc5dmRHbHVaMmRoYldVeU5DSXNJbkpsY0dWaGRDSTZNWDBzSWpJ\n" +
                "MQpJanA3SW1abFpXNWhiV1VpT2lKamIyMHVhWFo1TG1kaGJHRjRlV2RzYjNKNUxuTm9iMjkwYVc1\n" +
                "bloyRnRaVEkxSWl3aWNtVndaV0YwCklqb3hmU3dpTWpZaU9uc2labVZsYm1GdFpTSTZJbU52YlM1\n" +
                "cGRua3VaMkZzWVhoNVoyeHZjbmt1YzJodmIzUnBibWRuWVcxbE1qWWkKTENKeVpYQmxZWFFpT2pG\n" +
                "OUxDSXlOeUk2ZXlKbVpXVnVZVzFsSWpvaVkyOXRMbWwyZVM1bllXeGhlSGxuYkc5eWVTNXphRzl2\n" +
                "ZEdsdQpaMmRoYldVeU55SXNJbkpsY0dWaGRDSTZNWDBzSWpJNElqcDdJbVpsWlc1aGJXVWlPaUpq\n" +
                "YjIwdWFYWjVMbWRoYkdGNGVXZHNiM0o1CkxuTm9iMjkwYVc1bloyRnRaVEk0SWl3aWNtVndaV0Yw\n" +
                "SWpveGZTd2lhMlY1SWpvaVRVbEpRa2xxUVU1Q1oydHhhR3NpZlgwc0ltZDAKY3lJNk1UVTNPVEEx\n" +
                "TnpZek1UQXdNQ3dpWjNZaU9qRXNJblpsY2lJNk1pd2lZWEJ3YVdRaU9qSTJOemdzSW5aZllYQnBJ\n" +
                "am93TENKMApiMnRsYmlJNklqUTJOVGt3TlRFNE16UXlZVGRqTVdGaU1USTFNRFZqWVRGak1ERmpZ\n" +
                "amt3SWl3aWNISnZiVzkwWlNJNmV5SnRiM0psCklqcGJYU3dpWVhCd2N5STZXMTE5ZlE9PQo=";
    }

}
