/*
 * Takes Kibana event details from any thread and collects them in a shared buffer. When the buffer
 * reaches KibanaConstants.KIBANA_LOG_BUFFER entries, its events go into one PutRecordsRequest. The
 * request is built on the caller's thread and handed to a single background thread, so batches are
 * sent one at a time in the order they filled. There, Retrofit posts it as JSON to
 * api/kibana/putRecords under the app's base URL. A refused or failed batch is only logged: it is
 * not retried or put back in the buffer.
 */
package com.dalmenia.kibana;

import android.os.Build;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.KensisConfig;
import com.dalmenia.betdroid_lib.util.Logger;
import com.dalmenia.kibana.model.KibanaConstants;
import com.dalmenia.kibana.model.KibanaDevice;
import com.dalmenia.kibana.model.KibanaDeviceFingerPrint;
import com.dalmenia.kibana.model.KibanaEventDetails;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Puts the app's Kibana events on the analytics stream that the Kinesis settings name. Events are
 * buffered and sent in batches of KIBANA_LOG_BUFFER, off the main thread, each batch with this
 * device's fingerprint.
 */
public class KinesisLogger {

    /**
     * The JSON body that Gson writes from these fields. The partition key is the app instance id,
     * and the same id is the device uuid inside the fingerprint.
     */
    static class PutRecordsRequest {
        String streamName;
        String partitionKey;
        KibanaDeviceFingerPrint deviceFingerPrint;
        List<KibanaEventDetails> records;
    }

    interface KinesisApi {
        @POST("api/kibana/putRecords")
        Call<ResponseBody> putRecords(@Body PutRecordsRequest request);
    }

    private static KinesisLogger sInstance;

    /**
     * Guarded by its own monitor. Between calls it holds fewer than KIBANA_LOG_BUFFER events,
     * because a full buffer is copied and cleared inside the same synchronized block.
     */
    private final List<KibanaEventDetails> mBuffer = new ArrayList<>();
    /**
     * One worker thread, so requests run one after another. api() is called only from send on this
     * thread, so its lazy set-up never runs twice at once.
     */
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private KinesisApi mApi;

    public static synchronized KinesisLogger getInstance() {
        if (sInstance == null) {
            sInstance = new KinesisLogger();
        }
        return sInstance;
    }

    /**
     * Buffers the event; a full buffer is sent as one batch. Nothing is kept while the settings
     * turn the stream off.
     */
    public void logKibanaEvent(KibanaEventDetails event) {
        KensisConfig config = AppConfig.instance().getKensisConfig();
        // The settings are read again on every call, so a stream that is turned on later collects
        // only events logged from then on.
        if (config == null || !config.isEnabled()) {
            return;
        }
        List<KibanaEventDetails> batch;
        synchronized (mBuffer) {
            mBuffer.add(event);
            // Example: with a buffer size of 10, the first nine calls return here and the tenth
            // takes all ten events.
            if (mBuffer.size() < KibanaConstants.KIBANA_LOG_BUFFER) {
                return;
            }
            // Copied so the request owns its own list while other threads keep adding to the
            // emptied buffer.
            batch = new ArrayList<>(mBuffer);
            mBuffer.clear();
        }
        PutRecordsRequest request = new PutRecordsRequest();
        request.streamName = config.getStream();
        request.partitionKey = Prefs.getAppInstanceId(BetdroidApplication.instance());
        request.deviceFingerPrint = new KibanaDeviceFingerPrint.Builder().setDevice(new KibanaDevice.Builder()
                .setUuid(request.partitionKey)
                .setModel(Build.MODEL)
                .setPlatform("Android")
                .setType(Build.MANUFACTURER)
                .setVersion(Build.VERSION.RELEASE)
                .build()).build();
        request.records = batch;
        mExecutor.execute(() -> send(request));
    }

    private void send(PutRecordsRequest request) {
        try {
            // A blocking execute is fine here because this runs on mExecutor's thread, not the
            // caller's. A non-2xx answer is logged with its status code, and the batch is dropped
            // either way.
            Response<ResponseBody> response = api().putRecords(request).execute();
            if (!response.isSuccessful()) {
                Logger.e(Logger.Type.other, "Kibana batch refused: HTTP " + response.code());
            }
        } catch (IOException e) {
            Logger.e(e);
        }
    }

    private KinesisApi api() {
        // Built on the first send, and the base URL is read at that moment, so a later change to
        // it does not reach this client.
        if (mApi == null) {
            mApi = new Retrofit.Builder()
                    .baseUrl(AppConfig.instance().getBaseUrl())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(KinesisApi.class);
        }
        return mApi;
    }
}
