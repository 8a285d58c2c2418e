package com.dalmenia.betdroid_lib.nativeNetwork;

import retrofit2.Response;

/**
 * Answer of a NetWorkService call, on the main thread: onSuccess for every HTTP answer (the
 * caller checks isSuccessful), onFailure with the Throwable when no answer came.
 */
public interface NetWorkCallBacks {

    void onSuccess(Response response);

    void onFailure(Object object);
}
