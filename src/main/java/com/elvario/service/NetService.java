package com.elvario.service;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Fetches a URL off the UI thread and hands the body to the native side on the GL thread. An
 * error is only logged.
 */
public class NetService {
    public static void httpUrl(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new URL(url).openStream()) {
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        body.write(buffer, 0, n);
                    }
                    final String response = body.toString("UTF-8");
                    JniService.activity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            JniService.httpResponseMsg(response);
                        }
                    });
                } catch (IOException e) {
                    Log.e("NetService", "httpUrl " + url + " failed", e);
                }
            }
        }).start();
    }
}
