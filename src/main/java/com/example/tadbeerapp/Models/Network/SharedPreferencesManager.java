/*
 * Keeps session data in one private SharedPreferences file named "pref": a charge value, two token
 * strings, the language, a logged-in flag and the user's profile fields. getInstance returns a
 * shared instance, and every method reopens the file through the static Context. Setters write
 * with apply, which is asynchronous, except set_token, which writes with commit and waits. Getters
 * return a default when a key is missing.
 */
package com.example.tadbeerapp.Models.Network;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.tadbeerapp.Models.Objects.User;

public class SharedPreferencesManager {



    private static final String SHARED_PREF_NAME = "pref";

    /**
     * Key names used by the getters. The setters write the same strings as literals, so a key
     * renamed here must also be renamed in its setter.
     */
    private static final String charge = "charge";
    private static final String UserToken = "user_token";
    private static final String  TOKEN = "token";

    private static SharedPreferencesManager mInstance;
    private static Context mCtx;

    /**
     * The constructor is public and writes the static mCtx, so a direct call replaces the Context
     * that the shared instance also uses.
     */
    public SharedPreferencesManager(Context context) {
        mCtx = context;
    }

    /**
     * Synchronized so that only one instance is created. After the first call, the context
     * argument is ignored.
     */
    public static synchronized SharedPreferencesManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new SharedPreferencesManager(context);
        }
        return mInstance;
    }

    public void setCharge(String charge){

        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        sharedPreferences.edit().putString("charge", charge).apply();
    }

    /**
     * Returns "" when no charge has been saved; the other token getters do the same.
     */
    public String getCharge(){

        return mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).getString(SharedPreferencesManager.charge, "");

    }

    public void set_user_token(String userToken){

        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        sharedPreferences.edit().putString("user_token", userToken).apply();

    }

    public String get_user_token(){

        return mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).getString(SharedPreferencesManager.UserToken, "");

    }

    /**
     * commit writes to disk before it returns, so a get_token call right after this sees the new
     * value.
     */
    public void set_token(String token){

        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("token", token);
        editor.commit();

    }

    public String get_token(){

        return mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).getString(SharedPreferencesManager.TOKEN, "");

    }


    /**
     * Writes six User fields under user_* keys in one edit. The type goes under "user_phoneType",
     * which getUser reads back.
     */
    public void setUser(User user){

        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putString("user_name", user.getName());
        editor.putString("user_email", user.getEmail());
        editor.putString("user_phone", user.getPhone());
        editor.putString("user_password", user.getPassword());
        editor.putInt("user_phoneType", user.getType());
        editor.putInt("user_status",user.getStatus());
        editor.apply();
    }

    /**
     * Defaults to false, so a fresh install, or any state after logout, counts as logged out.
     */
    public boolean getIsLoggedIn(){
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("isLoggedIn", false);
    }

    public void setIsLoggedIn(boolean isLoggedIn){

        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("isLoggedIn", isLoggedIn);
        editor.apply();
    }

    /**
     * Clears every key in the file, including lang. After logout, getLang returns "en" again, and
     * getIsLoggedIn returns false.
     */
    public void logout(){
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * Defaults to "en". API calls place this value in the {lang} path segment.
     */
    public String getLang(){
        return  mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).getString("lang","en");
    }

    public void setLang(String lang){

        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putString("lang", lang);

        editor.apply();
    }



    /**
     * Rebuilds a User in the order setUser wrote the fields: name, email, phone, password, type,
     * status. Missing keys give null strings and 0 ints.
     */
    public User getUser(){

        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return new User(
                sharedPreferences.getString("user_name", null),
                sharedPreferences.getString("user_email", null),
                sharedPreferences.getString("user_phone", null),
                sharedPreferences.getString("user_password", null),
                sharedPreferences.getInt("user_phoneType",0),
                sharedPreferences.getInt("user_status",0));
    }
}
