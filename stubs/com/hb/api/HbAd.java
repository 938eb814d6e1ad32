// Stand-in for the ad SDK's ad: ready once made; showAd logs its placement and reports shown.
// A banner puts one plain view into its container; an interstitial or video then reports
// dismissed. Lifecycle calls log which ad got which.
package com.hb.api;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hbsdk.Ut;
import com.hbsdk.ad.IHbAdListener;

public class HbAd {
    private final Activity activity;
    private final ViewGroup container;
    private final IHbAdListener listener;
    private final HbAdType type;

    public HbAd(Activity activity, ViewGroup container, IHbAdListener listener, HbAdType type) {
        this.activity = activity;
        this.container = container;
        this.listener = listener;
        this.type = type;
        listener.onAdReady();
    }

    public HbAd(Activity activity, IHbAdListener listener, HbAdType type) {
        this(activity, null, listener, type);
    }

    public void showAd(String placement) {
        Ut.logD(type + " showAd " + placement);
        if (container != null) {
            TextView banner = new TextView(activity);
            banner.setText(placement);
            banner.setTextColor(Color.WHITE);
            banner.setBackgroundColor(Color.DKGRAY);
            container.removeAllViews();
            container.addView(banner);
        }
        listener.onAdShow();
        if (type != HbAdType.BANNER) {
            listener.onAdDismissed();
        }
    }

    public void onResume() {
        Ut.logD(type + " onResume");
    }

    public void onPause() {
        Ut.logD(type + " onPause");
    }

    public void onStop() {
        Ut.logD(type + " onStop");
    }

    public void onDestory() {
        Ut.logD(type + " onDestory");
    }
}
