package com.elvario;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elvario.ad.AdService;
import com.elvario.ad.MySplashActivity;
import com.elvario.service.JniService;
import com.elvario.service.ShadowJniService;
import com.elvario.service.ShadowMobclickAgent;
import com.hippogames.towerheros.AppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: launches the app from MySplashActivity as a launcher tap would, follows the activity
 * it opens, does what the native game does once loaded, and prints what happened.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /**
     * A fresh launch, as in a new process: the ad singleton is dropped so the ads are made for the
     * new game activity. The stand-ins' logs then hold only what follows the launch.
     */
    public static ActivityController<AppActivity> launch() throws ReflectiveOperationException {
        Field adService = AdService.class.getDeclaredField("adService");
        adService.setAccessible(true);
        adService.set(null, null);
        ShadowJniService.calls.clear();
        ShadowMobclickAgent.calls.clear();
        MySplashActivity splash = Robolectric.buildActivity(MySplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("splash finished: " + splash.isFinishing() + ", opens " + next.getComponent().getClassName());
        ActivityController<AppActivity> game = Robolectric.buildActivity(AppActivity.class, next).setup();
        ShadowLog.clear();
        return game;
    }

    public static boolean logoShown(AppActivity app) {
        ViewGroup content = app.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof ImageView) {
                return true;
            }
        }
        return false;
    }

    /** What a stand-in logged under its tag. */
    public static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        AppActivity app = launch().get();
        System.out.println("AppActivity opened; pay prices " + String.join(",", JniService.payPrice)
                + "; logo shown: " + logoShown(app));
        JniService.noticeCloseLogo();
        System.out.println("native game loaded, noticeCloseLogo; logo shown: " + logoShown(app));
    }
}
