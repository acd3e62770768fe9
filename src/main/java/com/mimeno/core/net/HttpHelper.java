/*
 * Every backend call goes through post. post takes the server base address from the manifest
 * meta-data, copies the parameters, adds the current appId and starts a new thread for the call.
 * That thread runs request, which sends the form as a UTF-8 urlencoded POST, parses the body as
 * JSON and returns null on any failure. The reply becomes onSuccess with the data object or
 * onError with a code and message, always posted to the main looper. A null callback means the
 * result goes unused.
 */
package com.mimeno.core.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ad.channel.core.ManifestInfo;
import com.mimeno.core.callback.ResultCallback;
import com.mimeno.core.constant.ErrorCodes;
import com.mimeno.core.manager.SdkManager;
import com.mimeno.core.util.LogUtil;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * MimeNo 后台请求：POST 表单，应答 {"code":0,"msg":"ok","data":{...}}。
 * 请求在后台线程执行，结果回到主线程。
 */
public class HttpHelper {

    private static final String TAG = LogUtil.makeTag("HttpHelper");
    private static final String NETWORK_ERROR_MSG = "网络异常";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Used for both connect and read, and read when each request opens its connection, so a change
     * affects requests that connect afterwards.
     */
    private static int timeout = 15000;

    /**
     * 连接、读取超时（毫秒），小于等于 0 时不变。
     */
    public static void setTimeout(int millis) {
        if (millis > 0) {
            timeout = millis;
        }
    }

    /**
     * @param path   相对 MIMENO_SERVER_URL 的接口路径，例如 "mimeno/login"
     * @param params 表单参数；未带 appId 时补上当前应用的 appId
     * @param cb     成功时 onSuccess(JSONObject data)，失败时 onError(code, msg)
     */
    public static void post(Context context, final String path, Map<String, String> params, final ResultCallback cb) {
        // The full address is plain concatenation of base and path, with no separator added.
        final String base = ManifestInfo.getMetaValue(context, "MIMENO_SERVER_URL");
        // Copied so the caller's map is never changed and later changes to it do not reach the
        // request thread.
        final Map<String, String> form = new HashMap<>(params);
        // An appId passed in by the caller wins, and an empty current appId is not added.
        if (!form.containsKey("appId") && !TextUtils.isEmpty(SdkManager.getInstance().getAppId())) {
            form.put("appId", SdkManager.getInstance().getAppId());
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject reply = request(base + path, form);
                // null covers every transport or parse failure inside request.
                if (reply == null) {
                    deliverError(cb, ErrorCodes.NETWORK_ERROR, NETWORK_ERROR_MSG);
                    return;
                }
                // A reply without a code counts as a network error, not success; only an explicit
                // 0 succeeds.
                int code = reply.optInt("code", ErrorCodes.NETWORK_ERROR);
                if (code != 0) {
                    // The backend's msg is passed on, falling back to the generic network message.
                    deliverError(cb, code, reply.optString("msg", NETWORK_ERROR_MSG));
                    return;
                }
                JSONObject data = reply.optJSONObject("data");
                // A success without a data object still gives the callback a non-null, empty
                // JSONObject.
                final JSONObject result = data == null ? new JSONObject() : data;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        // Callbacks run on the main thread, so UI code in them needs no extra
                        // posting.
                        if (cb != null) {
                            cb.onSuccess(result);
                        }
                    }
                });
            }
        }).start();
    }

    private static void deliverError(final ResultCallback cb, final int code, final String msg) {
        // Logged even when there is no callback.
        LogUtil.e(TAG, "request failed: " + code + " " + msg);
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (cb != null) {
                    cb.onError(code, msg);
                }
            }
        });
    }

    private static JSONObject request(String url, Map<String, String> form) {
        HttpURLConnection conn = null;
        try {
            StringBuilder body = new StringBuilder();
            for (Map.Entry<String, String> e : form.entrySet()) {
                if (body.length() > 0) {
                    body.append('&');
                }
                body.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
            }
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = conn.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            // For status 400 and above the error body is read, so a JSON error reply still reaches
            // the code check; a missing error stream is handled just below.
            InputStream in = conn.getResponseCode() >= 400 ? conn.getErrorStream() : conn.getInputStream();
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int n;
            while ((n = in.read(chunk)) != -1) {
                buf.write(chunk, 0, n);
            }
            in.close();
            // A body that is not JSON throws and ends in the catch, which returns null.
            return new JSONObject(buf.toString("UTF-8"));
        } catch (Exception e) {
            LogUtil.e(TAG, "request " + url + ": " + e);
            return null;
        } finally {
            if (conn != null) {
                // Runs on every path, including after exceptions, so the connection is always
                // released.
                conn.disconnect();
            }
        }
    }
}
