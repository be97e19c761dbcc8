/*
 * Supplies payload key names and endpoint strings from the native-lib library. It also encrypts
 * and decrypts text with a cipher whose transformation, key and IV come from native calls. Each
 * getter caches its native result in a static field on first use. encryptTextV2 produces Base64
 * text with its URL-unsafe characters swapped, and decryptTextV2 undoes those swaps before
 * decoding. decryptLocalText instead takes hex input and uses a separate local key.
 */
package com.gallario.en;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class UtilsTZGame {

    /**
     * Each cache field stays null until its getter first calls the matching native method, and the
     * checks are unsynchronized.
     */
    private static String _config = null;
    private static String _stringJNI = null;
    private static String _stringIV = null;
    private static String _name = null;

    private static String _localKey = null;

    private static String _trackingAPI = null;
    private static String _rewardAPI = null;
    private static String deviceIDKey = null;
    private static String codeKey = null;
    private static String timeKey = null;
    private static String nameKey = null;
    private static String valKey = null;

    /**
     * Calls the native method only while the cache is null, then returns the stored string. The
     * other key getters below follow the same pattern.
     */
    public static String getTrackingAPI(){
        if(_trackingAPI == null){
            _trackingAPI = strTrackingAPI();
        }
        return _trackingAPI;
    }
    public static String getRewardAPI(){
        if(_rewardAPI == null){
            _rewardAPI = strRewardAPI();
        }
        return _rewardAPI;
    }
    public static String getDeviceIDKey(){
        if(deviceIDKey == null){
            deviceIDKey = strDeviceIDKey();
        }
        return deviceIDKey;
    }
    public static String getCodeKey(){
        if(codeKey == null){
            codeKey = strCodeKey();
        }
        return codeKey;
    }
    public static String getTimeKey(){
        if(timeKey == null){
            timeKey = strTimeKey();
        }
        return timeKey;
    }
    public static String getNameKey(){
        if(nameKey == null){
            nameKey = strNameKey();
        }
        return nameKey;
    }
    public static String getValKey(){
        if(valKey == null){
            valKey = strValKey();
        }
        return valKey;
    }

    /**
     * Unlike the other key getters, these two return fixed literal names without any native call.
     */
    public static String getOSKey(){
        return "os";
    }
    public static String getBuildCodeKey(){
        return "buildCode";
    }

    private native static String strTrackingAPI();
    private native static String strRewardAPI();
    private native static String strDeviceIDKey();
    private native static String strCodeKey();
    private native static String strTimeKey();
    private native static String strNameKey();
    private native static String strValKey();

    private static String getLocalKey() {
        if (_localKey == null) {
            _localKey = stringLocalKey();
        }
        return _localKey;
    }

    private native static String stringLocalKey();

    static {
        // Runs when the class is first used, before any native method can be called. Without this
        // load, every native call would throw UnsatisfiedLinkError.
        System.loadLibrary("native-lib");
    }

    private static String getKey() {
        if (_stringJNI == null) {
            _stringJNI = stringFromJNI();
        }
        return _stringJNI;
    }

    private native static String stringFromJNI();

    private static String getIV() {
        if (_stringIV == null) {
            _stringIV = stringIV();
        }
        return _stringIV;
    }

    private native static String stringIV();

    private static String getConfig() {
        if (_config == null) {
            _config = getConfigs();
        }
        return _config;
    }

    private native static String getConfigs();

    /**
     * A Cipher transformation is written as algorithm/mode/padding, so the part before the first
     * slash serves as the algorithm name for SecretKeySpec.
     */
    private static String getName() {
        if(_name == null){
            _name = getConfigs().split("/")[0];
        }
        return _name;
    }

    /**
     * Turns hex input into bytes and decrypts them with the local key, the shared IV and the
     * native transformation, then reads the result as UTF-8. The key and IV bytes come from
     * getBytes(), which uses the platform charset.
     */
    public static String decryptLocalText(String encryptText) throws Exception {
        byte[] decryptByteArray = hexStringToByteArray(encryptText);
        byte[] tdesKeyData = getLocalKey().getBytes();
        byte[] myIV = getIV().getBytes();
        Cipher c3des = Cipher.getInstance(getConfig());
        SecretKeySpec myKey = new SecretKeySpec(tdesKeyData, getName());
        IvParameterSpec ivspec = new IvParameterSpec(myIV);
        c3des.init(Cipher.DECRYPT_MODE, myKey, ivspec);

        byte[] cipherText = c3des.doFinal(decryptByteArray);
        return new String (cipherText,"UTF-8");
    }

    /**
     * Masking keeps only the low four bits, so any int maps to one of 16 uppercase digits, e.g.
     * 0x1A3 gives '3'.
     */
    private static char toHex(int nibble) {
        final char[] hexDigit = {
                '0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
        };
        return hexDigit[nibble & 0xF];
    }

    /**
     * Reads two hex characters per byte, high nibble first, e.g. "1F" gives 31. An odd-length
     * string makes charAt(i + 1) throw StringIndexOutOfBoundsException on the last character.
     */
    public static byte[] hexStringToByteArray(String s) {
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                    + Character.digit(s.charAt(i + 1), 16));
        }
        return data;

    }

    /**
     * Produces two uppercase characters per byte, e.g. {0x0F, (byte)0xA0} gives "0FA0". For the
     * negative byte -96, the shift gives -6, and toHex masks that to 0xA.
     */
    public static String toHexString(byte[] bytes) {
        StringBuffer sb = new StringBuffer(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            // Look up high nibble char
            sb.append(toHex(bytes[i] >> 4));

            // Look up low nibble char
            sb.append(toHex(bytes[i]));
        }
        return sb.toString();
    }


    //Chuyển đổi chuỗi kết quả trả về thành dạng có thể sử dụng URL. (Không còn ký tự như "+","/...")
    private static String base64_endcode(String str_respond){
        //Chuyển "+" thành "."
        String result = str_respond.replaceAll("\\+", ".");
        //Chuyển "/" thành "_"
        result = result.replaceAll("/","_");
        //Chuyển "=" thành "-"
        result = result.replaceAll("=","-");
        // Each replacement character never appears in standard Base64, so base64_decode can
        // restore the text exactly, e.g. "a+b/c=" becomes "a.b_c-".
        return result;
    }

    //chuyển chuỗi trả về từ class api thành ban đầu (Chuỗi đưa vào class api)
    private static String base64_decode(String str_respond){
        //Thay "." (dấu chấm) thành "+"
        String result = str_respond.replaceAll("\\.", "\\+");
        //Thay "_" thành "/"
        result = result.replaceAll("_","/");
        //Thay "-" thành "="
        result = result.replaceAll("-","=");
        // Reverses base64_endcode, e.g. "a.b_c-" gives "a+b/c=". It must run before Base64
        // decoding, because '.', '_' and '-' are not valid standard Base64 input.
        return result;
    }



    /**
     * Encrypts the platform-encoded bytes of str with the native key, IV and transformation. It
     * then Base64-encodes the cipher bytes, which keeps the line breaks of Base64.DEFAULT, and
     * applies the character swaps. APIController strips those line breaks afterwards.
     */
    public static String encryptTextV2(String str) throws Exception{
        byte[] plaintext = str.getBytes();
        byte[] tdesKeyData = getKey().getBytes();
        byte[] myIV = getIV().getBytes();
        Cipher c3des = Cipher.getInstance(getConfig());
        SecretKeySpec myKey = new SecretKeySpec(tdesKeyData, getName());
        IvParameterSpec ivspec = new IvParameterSpec(myIV);
        c3des.init(Cipher.ENCRYPT_MODE, myKey, ivspec);
        byte[] cipherBytes = c3des.doFinal(plaintext);
        String encryptedString = encodeToBase64String(cipherBytes);
        return base64_endcode(encryptedString);//encrypted array to string
    }

    /**
     * Works only on text made by encryptTextV2 with the same native key, IV and transformation. It
     * undoes the swaps, decodes the Base64, decrypts the bytes and reads them as UTF-8.
     */
    public static String decryptTextV2(String encryptText) throws Exception{
        String decode_string_encryptText = base64_decode(encryptText);
        byte[] decryptByteArray = decodeBase64StringToByteArray(decode_string_encryptText);
        byte[] tdesKeyData = getKey().getBytes();
        byte[] myIV = getIV().getBytes();
        Cipher c3des = Cipher.getInstance(getConfig());
        SecretKeySpec myKey = new SecretKeySpec(tdesKeyData, getName());
        IvParameterSpec ivspec = new IvParameterSpec(myIV);
        c3des.init(Cipher.DECRYPT_MODE, myKey, ivspec);
        byte[] cipherText = c3des.doFinal(decryptByteArray);
        return new String (cipherText,"UTF-8");
    }

    /**
     * Base64.decode throws IllegalArgumentException on malformed input. Nothing catches it here,
     * so it propagates out of decryptTextV2.
     */
    private static byte[] decodeBase64StringToByteArray(String base64String) {
        byte[] data = Base64.decode(base64String, Base64.DEFAULT);
        return data;
    }

    /**
     * Base64.DEFAULT adds padding and line breaks. The method returns null only when
     * encodeToString throws.
     */
    private static String encodeToBase64String(byte[] byteArray){
        try {
            String encodeStr = Base64.encodeToString(byteArray, Base64.DEFAULT);
            return encodeStr;
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return null;
    }

}
