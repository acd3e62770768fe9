package com.belbevo.testing;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/**
 * Test side of the stand-in server (stubs/server): starts it once, at the address the manifest's
 * BELBEVO_SERVER_URL names, and waits for the SDKs' background replies on the main looper.
 */
public final class StandIn {

    private static Process server;

    private StandIn() {
    }

    /** The server's base URL, as the app's manifest sets it. */
    public static String baseUrl() {
        try {
            ApplicationInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                    .getApplicationInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData.getString("BELBEVO_SERVER_URL");
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the stand-in server unless it already answers. */
    public static synchronized void ensureRunning() throws Exception {
        Uri uri = Uri.parse(baseUrl());
        if (answers(uri)) {
            return;
        }
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        server = new ProcessBuilder(java, "-cp", System.getProperty("standin.classes"), "standin.StandInServer",
                String.valueOf(uri.getPort()), System.getProperty("standin.data")).inheritIO().start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        long end = System.currentTimeMillis() + 15000;
        while (!answers(uri)) {
            if (System.currentTimeMillis() > end) {
                fail("stand-in server did not start");
            }
            Thread.sleep(100);
        }
    }

    private static boolean answers(Uri uri) {
        try (Socket ignored = new Socket(uri.getHost(), uri.getPort())) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** A test's own call to the server, e.g. post("test/mark_paid", "sdkOrder=..."); answers the body. */
    public static String post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Runs the main looper until the condition holds (the SDKs answer from background threads). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
