// Stand-in for the native game: the JniService native methods that Java calls. Each call is
// printed and kept for tests.
package com.elvario.service;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Robolectric runs these bodies in place of JniService's native methods, so Java code can call
 * into them without the game's library.
 */
@Implements(JniService.class)
public class ShadowJniService {
    /**
     * Copy-on-write, since httpResponseMsg arrives from the fetch's callback while the test thread
     * polls; Start.launch clears it.
     */
    public static final List<String> calls = new CopyOnWriteArrayList<>();

    private static void call(String call) {
        System.out.println("native <- " + call);
        calls.add(call);
    }

    @Implementation
    protected static void paySuccess() {
        call("paySuccess");
    }

    @Implementation
    protected static void payFail() {
        call("payFail");
    }

    @Implementation
    protected static void shareSuccess() {
        call("shareSuccess");
    }

    @Implementation
    protected static void shareFail() {
        call("shareFail");
    }

    @Implementation
    protected static void httpResponseMsg(String str) {
        call("httpResponseMsg " + str);
    }

    @Implementation
    protected static void onVideoAdReward(int type, int params, String params1) {
        // All three values are joined by commas, so an empty string leaves a trailing comma, as in
        // 1,3,.
        call("onVideoAdReward " + type + "," + params + "," + params1);
    }
}
