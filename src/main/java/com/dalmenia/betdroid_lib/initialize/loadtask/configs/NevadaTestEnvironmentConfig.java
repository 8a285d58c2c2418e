/*
 * Holds test-environment settings through plain accessors: a public key, an environment, a
 * version, a url and a list of key hashes. It also has a helper that reads a hash list out of a
 * JSON object.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NevadaTestEnvironmentConfig {

    private String publicKey;
    private String env;
    private String version;
    private String url;
    private ArrayList<String> publicKeyHashes;

    public String getEnv() {
        return env;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public ArrayList<String> getPublicKeyHashes() {
        return publicKeyHashes;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    public void setEnv(String env) {
        this.env = env;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public void setPublicKeyHashes(ArrayList<String> publicKeyHashes) {
        this.publicKeyHashes = publicKeyHashes;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Gson converts the "androidPublicKeyHash" array into a raw ArrayList, and the result is not
     * stored in publicKeyHashes. A missing or non-array key gives a printed JSONException and a
     * null return, and a null jsonObject throws uncaught.
     */
    public ArrayList<String> getPublicKeyHashes(JSONObject jsonObject) {
        try {
            JSONArray jsonArray = jsonObject.getJSONArray("androidPublicKeyHash");

            return new Gson().fromJson(jsonArray.toString(), ArrayList.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
