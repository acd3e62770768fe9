/*
 * Posts form-encoded parameters to the backend address from the BELBEVO_SERVER_URL meta-data plus
 * a path, and hands the JSON reply back on the main thread. post reads the base URL on the
 * caller's thread, so SdkInitializer.init must have run first. It then starts a new worker thread
 * per call, which runs request to build, send and read the exchange before parsing the text. Any
 * exception along the way, including a bad URL or an unparsable body, becomes a null reply and is
 * reported as CODE_NETWORK_ERROR.
 */
package com.belbevo.sdk.core;

import com.ad.channel.core.ManifestInfo;
import com.belbevo.sdk.open.Callback;
import com.belbevo.sdk.open.ExError;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * BelbeVo 后台请求：表单 POST 到 meta-data BELBEVO_SERVER_URL + path，结果回到主线程
 */
public class SdkHttp {

    private static final int CODE_NETWORK_ERROR = -1;

    /**
     * The reply's "data" object goes to onSuccess; a code other than 0 goes to onError with the
     * backend's message, and a failed connection with CODE_NETWORK_ERROR.
     */
    public static void post(final String path, final Map<String, String> params, final Callback<JSONObject> callback) {
        final String baseUrl = ManifestInfo.getMetaValue(SdkInitializer.getContext(), "BELBEVO_SERVER_URL");
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject reply;
                try {
                    // If the meta-data value is null, concatenation yields a URL starting with
                    // "null", so new URL throws and the catch below takes over.
                    reply = new JSONObject(request(baseUrl + path, params));
                } catch (Exception e) {
                    reply = null;
                }
                final JSONObject result = reply;
                SdkInitializer.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result == null) {
                            callback.onError(new ExError(CODE_NETWORK_ERROR, "网络异常"));
                        } else if (result.optInt("code", CODE_NETWORK_ERROR) != 0) {
                            callback.onError(new ExError(result.optInt("code"), result.optString("msg")));
                        } else {
                            JSONObject data = result.optJSONObject("data");
                            // A success without a data object still gets an empty JSONObject, so
                            // onSuccess from here never receives null.
                            callback.onSuccess(data != null ? data : new JSONObject());
                        }
                    }
                });
            }
        }, "belbevo-http").start();
    }

    /**
     * Pairs are URL-encoded in the map's iteration order, and a null value becomes an empty
     * string: {a=x y, b=null} gives a=x+y&b=.
     */
    private static String request(String url, Map<String, String> params) throws Exception {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(15000);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = conn.getOutputStream();
            out.write(form.toString().getBytes("UTF-8"));
            out.close();
            // Statuses of 400 or more read the error stream, so a JSON error body still reaches
            // post; when that stream is null the read throws, which post reports as a network
            // error.
            InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                body.write(buf, 0, n);
            }
            in.close();
            return body.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }
}
