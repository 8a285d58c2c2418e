package com.zenvatix.playermetrics.android.sdk.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import com.google.gson.Gson;
import com.zenvatix.playermetrics.android.sdk.beans.AppEvent;
import com.zenvatix.playermetrics.android.sdk.log.Logger;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A process-wide wrapper around a single OkHttpClient. Asynchronous results are delivered on the
 * main looper of the Context passed first.
 */
public class HttpClient {
    /**
     * In seconds, and applied only to socket reads.
     */
    private static final long READ_TIMEOUT = 10L;
    private static final String METHOD_POST = "POST";
    private static final String METHOD_GET = "GET";
    private static final MediaType APPLICATION_JSON = MediaType.parse("application/json; charset=utf-8");

    private Context context;
    private OkHttpClient httpClient;
    /**
     * volatile lets the double-checked locking in getInstance() publish a fully constructed client
     * to other threads.
     */
    private static volatile HttpClient instance = null;
    private HttpClient(Context context) {
        super();
        this.context = context.getApplicationContext();
        this.httpClient = new OkHttpClient();
        this.httpClient.setReadTimeout(READ_TIMEOUT, TimeUnit.SECONDS);
        this.httpClient.setRetryOnConnectionFailure(true);
    }
    
    /**
     * Only the first caller's application Context is kept. Context arguments on later calls are
     * ignored.
     */
    public static HttpClient getInstance(Context context) {
    	if (instance != null) 
    		return instance;
    	synchronized (HttpClient.class) {
    		if (instance != null) 
    			return instance;
    		instance = new HttpClient(context);
    	}
        return instance;
    }
    

    /**
     * Adds a query string to the given URL string based on the parameter map given. The parameters are
     * URL encoded with "UTF-8" before being added to the query string.
     *
     * @param theUrl the base URL to append the query string
     * @param params the parameters given
     * @return the URL including the query string
     * @throws UnsupportedEncodingException
     */
    private String addQueryStringToUrlString(String theUrl, Map<Object, Object> params) throws UnsupportedEncodingException {
        String result = theUrl;
        if (params == null) {
            return result;
        }

        // Pairs are appended in the map's iteration order. A null key or value throws
        // NullPointerException from toString().
        for (Map.Entry<Object, Object> param : params.entrySet()) {
            String encodedKey = URLEncoder.encode(param.getKey().toString(), "UTF-8");
            String encodedValue = URLEncoder.encode(param.getValue().toString(), "UTF-8");

            // If theUrl already has a query, new pairs are joined with "&". Example: "/p" with
            // {a=1, b="x y"} gives "/p?a=1&b=x+y".
            if (! result.contains("?")) {
                result += "?" + encodedKey + "=" + encodedValue;
            } else {
                result += "&" + encodedKey + "=" + encodedValue;
            }
        }
        return result;
    }
    
    /**
     * Builds the callback wrapper containing all the basic functionality required on
     * error and success by any request.
     *
     * @param action the HTTP method to be used in the request
     * @param url the given URL the request is being executed
     * @param responseHandler
     * 			the response handler that will be notified
     * @return the callback wrapper
     */
    private Callback buildCallbackWrapper(final String action, final String url, final HttpClientHandler responseHandler) {
    	
    	// OkHttp runs these callbacks on a worker thread. Each one reposts to the main looper so
    	// handlers run on the UI thread.
    	return new Callback() {
    		@Override
            public void onFailure(final Request request, final IOException e) {
                new Handler(context.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {

                        // responseHandler will be notified only if not null
                        Logger.e("HTTP response failure [URL: " + request.urlString() + "] Error: + " + e.getMessage());
                        if (responseHandler != null) {
                            responseHandler.onFailure(e);
                        }
                    }
                });
            }
    		
            @Override
            public void onResponse(final Response response) throws IOException {
                // The body is read here, on the worker thread, because string() blocks on I/O and
                // a body can be consumed only once.
                final String responseBody = response.body().string();

                new Handler(context.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {

                        // verify response success status

                        if (! response.isSuccessful()) {
                            // A 304 is logged as a warning rather than an error, but it still
                            // reaches onError like any other non-2xx code.
                            if(response.code() == HttpURLConnection.HTTP_NOT_MODIFIED) {
                                Logger.w("HTTP " + action + " unexpected response [Code: " + response.code() + ", URL: " + url + ", Response: " + responseBody + "]");
                            } else {
                                Logger.e("HTTP " + action + " unexpected response [Code: " + response.code() + ", URL: " + url + ", Response: " + responseBody + "]");
                            }
                            // responseHandler will be notified only if not null
                            if (responseHandler != null) {
                                responseHandler.onError(responseBody, response.code());
                            }
                            return;
                        }
                        Logger.d("HTTP " + action + " response success [URL: " + url + ", Response: " + responseBody + "]");
                        // depending if handler is expecting json or not, call the correct callback
                        // responseHandler will be notified only if not null
                        if (responseHandler != null) {
                            // The handler's type picks the callback. JSON handlers get a parsed
                            // JSONObject or onJsonException, plain handlers get the raw string,
                            // and other HttpClientHandler types get nothing.
                            if (responseHandler instanceof HttpJSONResponseHandler) {
                                try {
                                    // An empty body or a top-level JSON array fails to parse here
                                    // and is routed to onJsonException.
                                    JSONObject jsonResponse = new JSONObject(responseBody);
                                    ((HttpJSONResponseHandler)responseHandler).onResponse(jsonResponse);
                                } catch (final JSONException e) {
                                    Logger.e("HTTP " + action + " malformed JSON [Code: " + response.code() + ", URL: " + url + ", Response: " + responseBody + "]");
                                    ((HttpJSONResponseHandler)responseHandler).onJsonException(e);
                                }
                            } else if (responseHandler instanceof HttpResponseHandler) {
                                ((HttpResponseHandler)responseHandler).onResponse(responseBody);
                            }
                        }
                    }});
            }
        };
    }

    
    /**
     * Serializes the event with Gson and posts it asynchronously. Each request carries a fresh
     * random UUID in the "uuid" header.
     */
    private void httpPost(String url, AppEvent event, HttpResponseHandler responseHandler)
    {
    	Gson gson = new Gson();
    	String json = gson.toJson(event);
        final RequestBody body = RequestBody.create(APPLICATION_JSON, json);
        final Request request = new Request.Builder()
                .url(url)
                .post(body)
                .addHeader("uuid", UUID.randomUUID().toString())
                .build();
        
        final Callback callback = buildCallbackWrapper(METHOD_POST, url, responseHandler);

        this.httpClient.newCall(request).enqueue(callback);
    } 

    /**
     * Executes an HTTP GET request with the given URL and parameters.
     * Optionally handles either pure string HTTP response or a JSON data structure.
     *
     * @param baseUrl the URL where the resource is located
     * @param params the GET parameters to appended to the URL
     * @param responseHandler
     * 			If the HTTP request was successful, the responseHandler
     * 			will be notified of the HTTP response. If not the
     * 			responseHandler will be notified of the error.
     * @throws UnsupportedEncodingException
     */
    public void httpGet(String baseUrl, Map<Object, Object> params, HttpClientHandler responseHandler) throws UnsupportedEncodingException {
        // The parameters are logged before they are URL-encoded.
        Logger.d("HTTP GET request [URL: " + baseUrl + ((params != null) ? ", Parameters: " + params.toString() : "") + "]");

        String url = this.addQueryStringToUrlString(baseUrl, params);

        this.httpGet(url, responseHandler);
    }
    
    /**
     * The handler is null, so success and failure are only logged.
     */
    public void httpPostWithPayload(final AppEvent event, final String url)
    {
    	httpPost(url, event, null);
    }

    /**
     * This call is synchronous and blocks until the body is decoded, so it must run off the main
     * thread. It returns null when the bytes cannot be decoded as an image.
     */
    public Bitmap loadBitMap(String url) throws IOException {
        Bitmap bitmap = null;

        final Request request = new Request.Builder()
                .url(url)
                .build();
        final Response response = httpClient.newCall(request).execute();
        final ResponseBody body = response.body();
        try {
            InputStream inputStream = body.byteStream();
            bitmap = BitmapFactory.decodeStream(inputStream);
        } finally {
            body.close();
        }

        return bitmap;
    }
    
    /**
     * The url is used as given, so any query string in it must already be encoded.
     */
    public void httpGet(String url, HttpClientHandler responseHandler) {
        final Request request = new Request.Builder()
                .url(url)
                .get()
                .addHeader("uuid", UUID.randomUUID().toString())
                .build();

        final Callback callback = buildCallbackWrapper(METHOD_GET, url, responseHandler);

        this.httpClient.newCall(request).enqueue(callback);
    }
}
