// Stand-in for the ad SDK's splash manager: showSplash reports the splash shown, then
// dismissed, and then the splash activity opens the game.
package com.hb.api;

import com.hbsdk.Ut;
import com.hbsdk.ad.IHbAdListener;

public class HbSplashMgr {
    private static HbSplashMgr instance;
    HbSplashActivity activity;
    private IHbAdListener listener;

    public static HbSplashMgr getInstance() {
        if (instance == null) {
            instance = new HbSplashMgr();
        }
        return instance;
    }

    public void createSplash(IHbAdListener listener) {
        this.listener = listener;
        listener.onAdReady();
    }

    public void showSplash(String placement) {
        Ut.logD("SPLASH showAd " + placement);
        listener.onAdShow();
        listener.onAdDismissed();
        activity.openGame();
    }
}
