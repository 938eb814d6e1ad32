/*
 * Splash-screen activity built on HbSplashActivity: after the base onCreate, it registers a
 * logging-only listener with the HbSplashMgr singleton and then asks the manager to show the
 * splash ad for a fixed placement ID.
 */
package com.elvario.ad;

import android.os.Bundle;

import com.hb.api.HbSplashActivity;
import com.hb.api.HbSplashMgr;
import com.hbsdk.Ut;
import com.hbsdk.ad.HbAdError;
import com.hbsdk.ad.IHbAdListener;

public class MySplashActivity extends HbSplashActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the base splash activity is set up before the ad is
        // requested.
        showSplash();
    }

    private void showSplash() {
        // createSplash is called before showSplash, so the ready, failure and dismiss events for
        // this request reach the listener.
        HbSplashMgr.getInstance().createSplash(new IHbAdListener() {
            @Override
            public void onAdShow() {
                Ut.logD("Splash onAdShow...");
            }

            @Override
            public void onAdFailed(HbAdError hbAdError) {
                Ut.logD("Splash show fail:" + hbAdError.toString());
            }

            @Override
            public void onAdReady() {
                Ut.logD("Splash onAdReady...");
            }

            @Override
            public void onAdClick() {
                Ut.logD("Splash onAdClick...");
            }

            @Override
            public void onAdDismissed() {
                Ut.logD("Splash onAdDismissed...");
            }
        });
        Ut.logD("展示闪屏---->");
        HbSplashMgr.getInstance().showSplash("100000469");
    }
}
