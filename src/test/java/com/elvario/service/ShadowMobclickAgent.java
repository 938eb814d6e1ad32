// Records the Umeng analytics calls that the app makes, for tests.
package com.elvario.service;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Replaces the analytics class under Robolectric, so the real SDK does no work and each call
 * becomes one recorded line.
 */
@Implements(MobclickAgent.class)
public class ShadowMobclickAgent {
    /**
     * Shared with the UMGameAgent shadow through call, so game and plain analytics calls land in
     * one ordered list.
     */
    public static final List<String> calls = new CopyOnWriteArrayList<>();

    static void call(String call) {
        System.out.println("umeng <- " + call);
        calls.add(call);
    }

    @Implementation
    protected static void onEvent(Context context, String id, Map<String, String> map) {
        // Copied into a TreeMap so keys print sorted and the expected strings do not depend on the
        // caller's map order.
        call("onEvent " + id + " " + new TreeMap<>(map));
    }

    @Implementation
    protected static void onEventValue(Context context, String id, Map<String, String> map, int value) {
        call("onEventValue " + id + " " + new TreeMap<>(map) + " " + value);
    }

    @Implementation
    protected static void onPageStart(String page) {
        call("onPageStart " + page);
    }

    @Implementation
    protected static void onPageEnd(String page) {
        call("onPageEnd " + page);
    }

    @Implementation
    protected static void onKillProcess(Context context) {
        call("onKillProcess");
    }
}
