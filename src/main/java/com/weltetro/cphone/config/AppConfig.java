/*
 * Keeps the app's persisted settings as static getters and setters over three SharedPreferences
 * stores from MySharedPreferences: a user-info store for the login session, a mobile-parameters
 * store for device-level values, and a general store for per-key upload state. Every method
 * fetches its store afresh and writes with apply(), so writes are queued asynchronously rather
 * than committed before returning. Logging out clears only the user-info store, so the device
 * identifier, language, resolution and upload records persist across accounts. Missing values come
 * back as "" or a fixed numeric default rather than null.
 */
package com.weltetro.cphone.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.GsonUtils;
import com.common.utils.MySharedPreferences;
import com.google.gson.reflect.TypeToken;
import com.weltetro.cphone.app.MyApplication;
import com.weltetro.cphone.modle.login.LoginResBean;
import com.weltetro.cphone.modle.upload.UploadResultBean;
import com.weltetro.cphone.ui.cphone.AlbumFile;
import com.weltetro.cphone.utils.Constant;

import java.util.HashMap;
import java.util.List;

public class AppConfig {

    /**
     * 登录成功，保存用户信息
     * @param loginData 登录数据
     */
    public static void saveUserInfo(LoginResBean loginData){

        // Any exception, such as a NullPointerException from a null loginData, is printed and
        // swallowed; because it is thrown before apply(), none of the four keys is written.
        try {
            SharedPreferences sp = MySharedPreferences.getUserInfo(MyApplication.getInstance());
            SharedPreferences.Editor editor = sp.edit();

            // All four values go through one editor, so they are applied together; getToken,
            // getNickName, getImage and getUid read these same keys back, and isLogin depends on
            // "token".
            editor.putString("token", loginData.getToken())
                    .putString("nick_name", loginData.getUsername())
                    .putString("user_avatar", loginData.getImage())
                    .putString("uid", loginData.getUid())
                    .apply();

        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Clears the whole user-info store, including BDPhoneHD and any other key in it, while the
     * mobile-parameters and general stores are left intact.
     */
    public static  void clearInfo(Context context){
        SharedPreferences sp = MySharedPreferences.getUserInfo(context);
        sp.edit().clear().apply();
    }
    /**
     * Returns "" when no session is saved, which isLogin treats as logged out.
     */
    public static String getToken() {
        SharedPreferences sp = MySharedPreferences.getUserInfo(MyApplication.getInstance());
        return sp.getString("token", "");
    }
    public static String getUid() {
        SharedPreferences sp = MySharedPreferences.getUserInfo(MyApplication.getInstance());
        return sp.getString("uid", "");
    }

    public static String getNickName() {
        SharedPreferences sp = MySharedPreferences.getUserInfo(MyApplication.getInstance());
        return sp.getString("nick_name", "");
    }
    /**
     * Overwrites only nick_name; the token and other session keys written by saveUserInfo are
     * unchanged.
     */
    public static void setNickName(String nickName) {
        SharedPreferences sp = MySharedPreferences.getUserInfo(MyApplication.getInstance());
        sp.edit().putString("nick_name", nickName).apply();
    }

    /**
     * Reads the same user_avatar key as getUserAvatar, so both always return the same value.
     */
    public static String getImage() {
        SharedPreferences sp = MySharedPreferences.getUserInfo(MyApplication.getInstance());
        return sp.getString("user_avatar", "");
    }



    /*
    保存udid
     */
    public static void saveUdid(String udid){
        SharedPreferences sp = MySharedPreferences.getMobileParameters(MyApplication.getInstance());
        // Concatenation turns a null udid into the stored text "null", so getUdid then returns
        // "null" instead of the "" default.
        sp.edit().putString("IMEI","" + udid).apply();
    }

    /*
    读取udid
     */
    public static String getUdid(){
        SharedPreferences sp = MySharedPreferences.getMobileParameters(MyApplication.getInstance());
        return sp.getString("IMEI", "");
    }

    /**
     * 获得用户头像
     */
    public static String getUserAvatar() {
        return getString("user_avatar");
    }

    /**
     * 获取用户加密的手机号码
     */
    public static String getEncryptionPhone(){
        // No setter in this class writes user_encryption_phone, so through this class alone the
        // result is "".
        return getString("user_encryption_phone");
    }

    /**
     * 获取用户协议
     */
    public static String getUserAgreement(){
        return getString("user_agreement");
    }


    /**
     * Shared lookup for user-info keys; an absent key yields "".
     */
    private static String getString(String key) {
        SharedPreferences sp = MySharedPreferences.getUserInfo(MyApplication.getInstance());
        return sp.getString(key, "");
    }
    /**
     * putLong takes a primitive, so a null diff is unboxed and throws NullPointerException before
     * anything is stored.
     */
    public static void saveTimeDiff(Long diff){
        SharedPreferences sp = MySharedPreferences.getMobileParameters(MyApplication.getInstance());
        sp.edit().putLong("diff",diff).apply();
    }
    /**
     * Returns 0L until saveTimeDiff has run; the value lives in mobile parameters and so survives
     * logout.
     */
    public static Long getTimeDiff(){
        SharedPreferences sp = MySharedPreferences.getMobileParameters(MyApplication.getInstance());
        return sp.getLong("diff", 0L);
    }
    /**
     * 是否已登录
     */
    public static boolean isLogin(Context context) {
        // Reads through the caller's context rather than the application instance; both an absent
        // token and an empty one count as logged out.
        SharedPreferences sp = MySharedPreferences.getUserInfo(context);
        String token = sp.getString("token", "");
        return !TextUtils.isEmpty(token);
    }



    /**
     * 退出登录
     */
    public static void logout() {
        clearInfo(MyApplication.getInstance());
    }


    /**
     * The position is stored under the caller's key in the general store; getQualityPosition falls
     * back to 2 when that key was never saved.
     */
    public static void saveQualityPosition(Context context,String key,int position){
        SharedPreferences sp = MySharedPreferences.getMySp(context);
        sp.edit().putInt(key,position).apply();
    }

    public static int getQualityPosition(String key){
        SharedPreferences sp = MySharedPreferences.getMySp(MyApplication.getInstance());
        return sp.getInt(key, 2);
    }

    public static HashMap<String, AlbumFile> getUploadingMap(String key){
        SharedPreferences sp = MySharedPreferences.getMySp(MyApplication.getInstance());
        // The caller's key gets the suffix "uploading", so key "a" reads "auploading"; this
        // matches the key saveUploadingMap writes.
        String string = sp.getString(key+"uploading", "");
        return GsonUtils.fromJson(string,new TypeToken<HashMap<String,AlbumFile>>() {}.getType());
    }

    public static void saveUploadingMap(Context context,String key,HashMap<String,AlbumFile> map){
        // The TypeToken carries the HashMap<String, AlbumFile> generic type so the JSON
        // round-trips with the same type getUploadingMap parses into.
        String s = GsonUtils.toJson(map, new TypeToken<HashMap<String, AlbumFile>>() {}.getType());
        SharedPreferences sp = MySharedPreferences.getMySp(context);
        sp.edit().putString(key+"uploading",s).apply();
    }

    public static List<UploadResultBean> getUploadHistory(String key){
        SharedPreferences sp = MySharedPreferences.getMySp(MyApplication.getInstance());
        // History sits under key + "his", separate from the uploading map of the same key; it is
        // written and read with fastjson, while the map uses Gson.
        String string = sp.getString(key+"his", "");
        return JSONObject.parseArray(string, UploadResultBean.class);
    }

    public static void saveUploadHistory(Context context,String key,List<UploadResultBean> history){
        String s = JSONArray.toJSONString(history);
        SharedPreferences sp = MySharedPreferences.getMySp(context);
        sp.edit().putString(key+"his",s).apply();
    }

    public static void setGoogleId(String googleId) {
        SharedPreferences sp = MySharedPreferences.getMobileParameters(MyApplication.getInstance());
        sp.edit().putString(Constant.GOOGLE_ID,googleId).apply();
    }
    public static void saveResearchId(String researchId) {
        SharedPreferences sp = MySharedPreferences.getMobileParameters(MyApplication.getInstance());
        // The "" + researchId concatenation stores a null value as the text "null".
        sp.edit().putString(Constant.RESEARCH_ID,""+researchId).apply();
    }
    public static String getGoogleId() {
        SharedPreferences sp = MySharedPreferences.getMobileParameters(MyApplication.getInstance());
        return sp.getString(Constant.GOOGLE_ID, "");
    }
    public static String getResearchId() {
        SharedPreferences sp = MySharedPreferences.getMobileParameters(MyApplication.getInstance());
        return sp.getString(Constant.RESEARCH_ID, "");
    }

    public static void setAppInfo(String s){
        SharedPreferences sp = MySharedPreferences.getMobileParameters(MyApplication.getInstance());
        sp.edit().putString(Constant.APP_INFO,s).apply();
    }
    public static String getAppInfo(){
        SharedPreferences sp = MySharedPreferences.getMobileParameters(MyApplication.getInstance());
        return sp.getString(Constant.APP_INFO, "");
    }

    public static void setAppLanguage(String key, String value){
        SharedPreferences sp = MySharedPreferences.getMobileParameters(MyApplication.getInstance());
        sp.edit().putString(key,value).apply();
    }
    public static String getAppLanguage(String key){
        SharedPreferences sp = MySharedPreferences.getMobileParameters(MyApplication.getInstance());
        return sp.getString(key, "");
    }

    /**
     * Returns "true" once setIsOne has run and "" before; logout does not reset it because it sits
     * in mobile parameters.
     */
    public static String getIsOne() {
        SharedPreferences sp = MySharedPreferences.getMobileParameters(MyApplication.getInstance());
        return sp.getString("isone", "");
    }

    public static void setIsOne() {
        SharedPreferences sp = MySharedPreferences.getMobileParameters(MyApplication.getInstance());
        sp.edit().putString("isone", "true").apply();
    }


    /**
     * Kept in the user-info store, so after logout or clearInfo it reads back as the default 2.
     */
    public static int getBDPhoneHD() {
        SharedPreferences sp = MySharedPreferences.getUserInfo(MyApplication.getInstance());
        return sp.getInt("BDPhoneHD", 2);
    }
    public static void setBDPhoneHD(int hd) {
        SharedPreferences sp = MySharedPreferences.getUserInfo(MyApplication.getInstance());
        sp.edit().putInt("BDPhoneHD",hd).apply();
    }

    public static void setLanguage(String language) {
        SharedPreferences sp = MySharedPreferences.getMobileParameters(MyApplication.getInstance());
        sp.edit().putString("Language",language).apply();
    }
    /**
     * Both overloads read the same "Language" key with default "en"; this one uses the application
     * instance instead of a supplied context.
     */
    public static String getLanguage() {
        SharedPreferences sp = MySharedPreferences.getMobileParameters(MyApplication.getInstance());
        return sp.getString("Language", "en");
    }
    public static String getLanguage(Context context) {
        SharedPreferences sp = MySharedPreferences.getMobileParameters(context);
        return sp.getString("Language", "en");
    }
    public static void setResolution(int resolution) {
        SharedPreferences sp = MySharedPreferences.getMobileParameters(MyApplication.getInstance());
        sp.edit().putInt("Resolution",resolution).apply();
    }
    public static int getResolution() {
        SharedPreferences sp = MySharedPreferences.getMobileParameters(MyApplication.getInstance());
        // Defaults to 0 when no resolution has been saved.
        return sp.getInt("Resolution", 0);
    }


}
