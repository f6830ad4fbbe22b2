/*
 * Sends a form-encoded POST on a new background thread for each call and returns the outcome on
 * the main looper through an HttpEventListener, tagged with the caller's request code. Only HTTP
 * 200 counts as success. Any other status goes to OnError with the response body, a socket timeout
 * goes to OnTimeOut, and any other I/O failure goes to OnError with
 * HiDataException.ERROR_RESULT_UNKNOW and the exception message.
 */
package com.evtavio.jinluoshop.utils;

import android.content.Context;
import android.os.Handler;

import com.evtavio.jinluoshop.exceptions.HiDataException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Form posts to the shop server, sent off the main thread; the listener is called on the main
 * thread.
 */
public class HttpUtil {
    /**
     * Applies separately to connecting and to each single read, so a slow response body can take
     * longer than 15 s in total.
     */
    private static final int TIMEOUT_MS = 15000;

    private final Handler mainHandler;
    private final HttpEventListener listener;

    public HttpUtil(Context context, HttpEventListener listener) {
        // Bound to the context's main looper, so callbacks run on the UI thread whichever thread
        // called post.
        this.mainHandler = new Handler(context.getMainLooper());
        this.listener = listener;
    }

    /**
     * Returns at once; the params map is read later on the worker thread, so the caller must not
     * change it after this call.
     */
    public void post(final String url, final int requestCode, final HashMap<String, String> params) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                send(url, requestCode, params);
            }
        }).start();
    }

    private void send(String url, final int requestCode, HashMap<String, String> params) {
        try {
            StringBuilder form = new StringBuilder();
            // Example: {a=1, b=x y} becomes a=1&b=x+y, in the map's iteration order, which HashMap
            // does not fix.
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            // Headers and setDoOutput must be set before this call, because getOutputStream opens
            // the connection.
            OutputStream out = connection.getOutputStream();
            out.write(form.toString().getBytes("UTF-8"));
            out.close();
            final int status = connection.getResponseCode();
            // For statuses of 400 and above the body comes from the error stream, since
            // getInputStream would throw an IOException instead.
            final String body = read(status < 400 ? connection.getInputStream() : connection.getErrorStream());
            connection.disconnect();
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Other 2xx codes, such as 201 or 204, also go to OnError.
                    if (status == HttpURLConnection.HTTP_OK) {
                        listener.OnSuccess(requestCode, body);
                    } else {
                        listener.OnError(requestCode, status, body);
                    }
                }
            });
        } catch (SocketTimeoutException e) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.OnTimeOut(requestCode);
                }
            });
        } catch (final IOException e) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.OnError(requestCode, HiDataException.ERROR_RESULT_UNKNOW, e.getMessage());
                }
            });
        }
    }

    private static String read(InputStream in) throws IOException {
        // getErrorStream gives null when the server sent no body, and that becomes an empty
        // string.
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Reads 4096 bytes at a time until end of stream and then decodes all the bytes as UTF-8
        // at once, so a multibyte character split across two buffers still decodes correctly.
        for (int n; (n = in.read(buffer)) != -1; ) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        return bytes.toString("UTF-8");
    }

    /**
     * Implementations get back the same requestCode that was passed to post, so one listener can
     * serve several requests.
     */
    public interface HttpEventListener {
        void OnTimeOut(int RequestCode);

        void OnError(int RequestCode, int ErrorCode, String ErrorMsg);

        void OnSuccess(int RequestCode, String content);
    }
}
