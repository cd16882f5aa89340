/*
 * post finishes the Token and headers on the calling thread, then queues a task on a shared thread
 * pool. That task's request builds a URL-encoded form, POSTs it to the API URL plus ScriptPath and
 * reads the body as UTF-8. The callback is found by reflection and invoked on that worker thread,
 * so a target that touches views must move to the main thread itself, for example with MyHandler.
 * The device headers are computed once and shared by every instance.
 */
package com.belnera.android.mode;

import android.content.ContentValues;
import android.content.Context;
import android.util.Log;

import com.belnera.android.utils.UrlUnit;
import com.belnera.android.utils.UserUtils;
import com.blankj.utilcode.util.DeviceUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Posts a form to the API on a worker thread and hands the answer to a public method of the
 * target, named by the caller: target.callbackName(ContentValues sent, String body). The sent
 * values come back with Token added; body is "" on any failure.
 */
public class APIRequest {

    static final String TAG = "APIRequest";
    /**
     * A cached pool runs each post at once on an idle or new thread. Posts are therefore not
     * serialized, and callbacks can arrive in any order.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    /** OSVersion, Device, DeviceSN: looked up once, on the thread of the first post. */
    private static Map<String, String> deviceHeaders;

    private final Context context;
    /**
     * Receives the named callback; the one-argument constructor uses the context itself.
     */
    private final Object target;

    public APIRequest(Context context) {
        this(context, context);
    }

    public APIRequest(Context context, Object target) {
        this.context = context;
        this.target = target;
    }

    /**
     * @param values       form fields; ScriptPath is the API path relative to UrlUnit.getApiUrl()
     * @param callbackName public (ContentValues, String) method of the target, or null for none
     */
    public void post(ContentValues values, String callbackName) {
        // A Token the caller already put in values is kept as is, even an empty one; only a
        // missing key gets User.loginToken().
        if (!values.containsKey("Token")) {
            values.put("Token", new User(context).loginToken());
        }
        // Copied so that the per-call Lang and TimeZone entries never reach the shared device map.
        Map<String, String> headers = new HashMap<>(deviceHeaders());
        headers.put("Lang", UserUtils.INSTANCE.isChinese(context) ? "ZH" : "EN");
        headers.put("TimeZone", TimeZone.getDefault().getID());
        headers.put("AppVersion", "3.92");
        headers.put("OS", "Android");
        // values is read again on the worker to build the form and passed to the callback.
        // Changing it after post returns therefore races with the request.
        EXECUTOR.execute(() -> {
            String body = "";
            try {
                // Catching Throwable, not only Exception, guarantees the callback still runs after
                // any failure, including errors.
                body = request(values, headers);
            } catch (Throwable e) {
                Log.e(TAG, "post: " + values.getAsString("ScriptPath"), e);
            }
            if (callbackName != null) {
                try {
                    // getMethod finds only public methods, inherited ones included, with exactly
                    // these two parameter types. A wrong name or signature is logged and the
                    // result is dropped.
                    Method method = target.getClass().getMethod(callbackName, ContentValues.class, String.class);
                    method.setAccessible(true);
                    // An exception thrown inside the callback arrives wrapped and is logged below;
                    // it is never rethrown to the caller.
                    method.invoke(target, values, body);
                } catch (Exception e) {
                    Log.e(TAG, "callback " + callbackName + ": ", e);
                }
            }
        });
    }

    /**
     * synchronized, so concurrent first posts build the map only once. Later calls return that
     * same map, which post only copies.
     */
    private static synchronized Map<String, String> deviceHeaders() {
        if (deviceHeaders == null) {
            deviceHeaders = new HashMap<>();
            try {
                deviceHeaders.put("OSVersion", DeviceUtils.getSDKVersionName());
                deviceHeaders.put("Device", DeviceUtils.getModel());
                deviceHeaders.put("DeviceSN", DeviceUtils.getUniqueDeviceId());
            } catch (Throwable e) {
                // A device lookup that fails leaves its header out rather than failing the calls.
                Log.e(TAG, "deviceHeaders: ", e);
            }
        }
        return deviceHeaders;
    }

    /**
     * Joins key=value pairs with &, both sides URL-encoded as UTF-8 and null values sent empty.
     * For example, a="x y" and b=null give a=x+y&b=. ScriptPath travels as a form field too. Pair
     * order follows the ContentValues iteration order.
     */
    private String request(ContentValues values, Map<String, String> headers) throws Exception {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, Object> entry : values.valueSet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            Object value = entry.getValue();
            form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(value == null ? "" : String.valueOf(value), "UTF-8"));
        }
        URL url = new URL(new UrlUnit().getApiUrl() + values.getAsString("ScriptPath"));
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        try {
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            for (Map.Entry<String, String> header : headers.entrySet()) {
                conn.setRequestProperty(header.getKey(), header.getValue());
            }
            try (OutputStream out = conn.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            // Integer division maps 200–299 to 2. A 404 or 500 gives 4 or 5 and returns "" without
            // reading the error body.
            if (conn.getResponseCode() / 100 != 2) {
                return "";
            }
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                // Bytes are gathered in 8 KB chunks and decoded only at the end, so a multi-byte
                // character split across chunks stays whole.
                byte[] chunk = new byte[8192];
                int n;
                while ((n = in.read(chunk)) != -1) {
                    buffer.write(chunk, 0, n);
                }
                return buffer.toString("UTF-8");
            }
        } finally {
            // Runs on every path, including the early return and any exception.
            conn.disconnect();
        }
    }
}
