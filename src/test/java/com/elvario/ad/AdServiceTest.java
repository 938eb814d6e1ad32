package com.elvario.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elvario.Start;
import com.elvario.service.JniService;
import com.elvario.service.ShadowJniService;
import com.hippogames.towerheros.AppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdServiceTest {
    @Test
    public void bannerTypesShowTheBannerAtTheBottom() throws Exception {
        AppActivity app = Start.launch().get();
        JniService.showAD(1, "");
        JniService.showAD(2, "");
        assertEquals(List.of("BANNER showAd 100000467", "BANNER showAd 100000467"), shows());
        ViewGroup content = app.findViewById(android.R.id.content);
        // The container is child 1: the ad setup in onCreate adds it after the base class's view
        // and before the logo.
        FrameLayout container = (FrameLayout) content.getChildAt(1);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);
        assertEquals("100000467", ((TextView) container.getChildAt(0)).getText().toString());
        // A banner shows without any reward call to native code.
        assertTrue(ShadowJniService.calls.isEmpty());
    }

    @Test
    public void interstitialRewardsTypeThree() throws Exception {
        Start.launch();
        JniService.showAD(3, "");
        assertEquals(List.of("INTERSTIAL showAd 100000468"), shows());
        assertEquals(List.of("onVideoAdReward 1,3,"), ShadowJniService.calls);
    }

    @Test
    public void videoRewardsTypesFourAndFive() throws Exception {
        Start.launch();
        JniService.showAD(4, "");
        JniService.showAD(5, "");
        assertEquals(List.of("VIDEO showAd 100000470", "VIDEO showAd 100000470"), shows());
        // Both video calls report 4 as the second value, including the one made for type 5.
        assertEquals(List.of("onVideoAdReward 1,4,", "onVideoAdReward 1,4,"), ShadowJniService.calls);
    }

    @Test
    public void otherTypesShowNothing() throws Exception {
        Start.launch();
        JniService.showAD(0, "");
        JniService.showAD(6, "");
        assertTrue(shows().isEmpty());
        assertTrue(ShadowJniService.calls.isEmpty());
    }

    @Test
    public void lifecycleReachesEveryAd() throws Exception {
        ActivityController<AppActivity> game = Start.launch();
        // Launch clears the log after setup, so the onResume lines are gone and only these nine
        // remain, in banner, interstitial, video order for each step.
        game.pause().stop().destroy();
        assertEquals(List.of("BANNER onPause", "INTERSTIAL onPause", "VIDEO onPause",
                "BANNER onStop", "INTERSTIAL onStop", "VIDEO onStop",
                "BANNER onDestory", "INTERSTIAL onDestory", "VIDEO onDestory"), Start.logs("HbSdk"));
    }

    /**
     * Keeps only show lines, dropping lifecycle lines from the same tag.
     */
    private static List<String> shows() {
        return Start.logs("HbSdk").stream().filter(m -> m.contains(" showAd ")).toList();
    }
}
