package com.elvario.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Build;
import android.provider.Settings;

import com.elvario.Start;
import com.hippogames.towerheros.AppActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JniServiceTest {
    @Test
    public void onEventReachesGameAnalyticsByType() throws Exception {
        Start.launch();
        JniService.onEvent(1003, "3", 0);
        JniService.onEvent(1004, "3", 0);
        JniService.onEvent(1005, "3", 0);
        // Traced from the expected list: type 7 with "50" records pay 7.0,50.0,2, so the type
        // becomes the money and the string the coins.
        JniService.onEvent(7, "50", 1);
        JniService.onEvent(8, "20", 2);
        JniService.onEvent(9, "5", 3);
        // Type 10 leaves no record: eight events give seven calls.
        JniService.onEvent(10, "1", 4);
        JniService.onEvent(11, "12", 5);
        assertEquals(List.of("startLevel 3", "failLevel 3", "finishLevel 3", "pay 7.0,50.0,2",
                "bonus 20.0,8", "buy 9,1,5.0", "setPlayerLevel 12"), ShadowMobclickAgent.calls);
    }

    @Test
    public void onEventDropsEmptyAndCatchesBadNumbers() throws Exception {
        Start.launch();
        // An empty string is dropped and a non-numeric one is caught, so neither reaches analytics
        // nor throws out of onEvent.
        JniService.onEvent(1003, "", 0);
        JniService.onEvent(7, "many", 1);
        assertTrue(ShadowMobclickAgent.calls.isEmpty());
    }

    @Test
    public void customEventsCarryTheParsedPairs() throws Exception {
        Start.launch();
        JniService.onEventNew(7, "stage,3,mode,hard");
        JniService.onEventNew(8, "stage,3");
        JniService.onEventNewValue(9, 40, "stage,3");
        JniService.onEventNew(10, "stage");
        JniService.onEventNewValue(11, 5, "stage");
        assertEquals(List.of("onEvent 7 {mode=hard, stage=3}", "onEvent 8 {stage=3}",
                "onEventValue 9 {stage=3} 40", "onEvent 10 {}", "onEventValue 11 {} 5"),
                ShadowMobclickAgent.calls);
    }

    @Test
    public void pagesReachMobclickAgent() throws Exception {
        Start.launch();
        // onUMPage with true starts the page and with false ends it.
        JniService.onUMPage(true, "shop");
        JniService.onUMPage(false, "shop");
        JniService.onPageStart("map");
        JniService.onPageEnd("map");
        assertEquals(List.of("onPageStart shop", "onPageEnd shop", "onPageStart map", "onPageEnd map"),
                ShadowMobclickAgent.calls);
    }

    @Test
    public void httpUrlHandsTheBodyToNative() throws Exception {
        Start.launch();
        // Port 0 lets the system pick a free port, which is read back from getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/config", exchange -> {
            byte[] body = "{\"ok\":1}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            JniService.httpUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/config");
            // Ends early once the fetch's callback has added its call to the concurrent list.
            for (int i = 0; i < 100 && ShadowJniService.calls.isEmpty(); i++) {
                Thread.sleep(50);
            }
        } finally {
            // Stopping in finally frees the port even when the wait throws.
            server.stop(0);
        }
        assertEquals(List.of("httpResponseMsg {\"ok\":1}"), ShadowJniService.calls);
    }

    @Test
    public void httpUrlErrorReachesNoNative() throws Exception {
        Start.launch();
        // Binding and then closing a socket gives a port that refuses connections, so the fetch
        // fails.
        ServerSocket closed = new ServerSocket(0);
        int closedPort = closed.getLocalPort();
        closed.close();
        JniService.httpUrl("http://127.0.0.1:" + closedPort + "/config");
        for (int i = 0; i < 100 && Start.logs("NetService").isEmpty(); i++) {
            Thread.sleep(50);
        }
        // Exactly one error line from the fetch's catch, and no native callback.
        assertEquals(1, Start.logs("NetService").size());
        assertTrue(ShadowJniService.calls.isEmpty());
    }

    @Test
    public void queriesAnswerFromManifestAndDevice() throws Exception {
        AppActivity app = Start.launch().get();
        assertEquals("wdj", JniService.queryChannelId());
        assertEquals(Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID),
                JniService.getMyDeviceId());
        assertEquals("" + Build.VERSION.SDK_INT, JniService.getSDKVersion());
        // The answer is the four-letter string "null", not a null reference.
        assertEquals("null", JniService.queryDeviceToken());
        assertEquals(1, JniService.getVersionCode());
        assertEquals("0", JniService.getRemoteConfigStringValue("any"));
    }

    @Test
    public void pushResultsReachNativeShareCallbacks() throws Exception {
        Start.launch();
        // Push results reach native code through the share callbacks.
        JniService.pushSuccess();
        JniService.pushFail();
        assertEquals(List.of("shareSuccess", "shareFail"), ShadowJniService.calls);
    }
}
