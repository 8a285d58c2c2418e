package com.dalmenia.betdroid_lib.crypt;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalmenia.betdroid_lib.BetdroidApplication;

/**
 * Keeps the credentials of the last login for the auto and fingerprint login, in the app's
 * private storage. It is unlocked while it holds a set.
 */
public class KeySafe {

    private static KeySafe sInstance;

    public static synchronized KeySafe getInstance() {
        if (sInstance == null) {
            sInstance = new KeySafe();
        }
        return sInstance;
    }

    private SharedPreferences store() {
        return BetdroidApplication.instance().getSharedPreferences("key_safe", Context.MODE_PRIVATE);
    }

    public boolean isUnlocked() {
        return getUserName() != null && getPassword() != null;
    }

    public void store(String userName, String password) {
        store().edit().putString("userName", userName).putString("password", password).apply();
    }

    public String getUserName() {
        return store().getString("userName", null);
    }

    public String getPassword() {
        return store().getString("password", null);
    }

    public void clear() {
        store().edit().clear().apply();
    }
}
