/*
 * Owns three HbAd ads (banner, interstitial and video) that are built once in init, shown on
 * request and kept in step with the activity lifecycle. One lazily created instance is shared
 * through getInstance. init must run before any show method, because the show methods use the HbAd
 * fields without null checks. The banner sits in a FrameLayout laid over the activity's content,
 * pinned to the bottom centre. The interstitial and video listeners set static ready flags; every
 * other listener callback only logs. showIns and showRewardVideo queue a
 * JniService.onVideoAdReward call on the GL thread and then request their ad.
 */
package com.elvario.ad;

import android.view.Gravity;
import android.widget.FrameLayout;

import com.elvario.service.JniService;
import com.hb.api.HbAd;
import com.hb.api.HbAdType;
import com.hbsdk.Ut;
import com.hbsdk.ad.HbAdError;
import com.hbsdk.ad.IHbAdListener;
import com.hippogames.towerheros.AppActivity;

public class AdService {
    /**
     * Set by init and later used to queue native callbacks with runOnGLThread.
     */
    private AppActivity appActivity;
    //声明hbad对象
    private HbAd bannerHbAd, insHbAd, rewardHbAd;
    /**
     * Created by the first getInstance call and reused after that.
     */
    private static AdService adService;
    /**
     * Set to true by the interstitial and video onAdReady callbacks; this class never sets them
     * back to false.
     */
    private static boolean isInsLoaded, isVideoLoaded;

    public static AdService getInstance() {
        if (adService == null) {
            adService = new AdService();
        }
        return adService;
    }

    public void init(AppActivity appActivity) {
        this.appActivity = appActivity;

        // Each null check makes init repeatable: a second call only replaces the activity
        // reference and does not add another banner container or rebuild an ad.
        if (bannerHbAd == null) {
            FrameLayout layout = new FrameLayout(this.appActivity);
            int densityDpi = this.appActivity.getApplicationContext().getResources().getDisplayMetrics().densityDpi;
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // Full width with wrap-content height, so the banner strip takes only its own height
            // along the bottom edge.
            layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            // addContentView layers the container over the existing content view instead of
            // replacing the game view.
            this.appActivity.addContentView(layout, layoutParams);
            // The banner is the only ad given a container; it renders into the layout added above.
            bannerHbAd = new HbAd(appActivity, layout, new IHbAdListener() {
                @Override
                public void onAdShow() {
                    Ut.logD("ad show");
                }

                @Override
                public void onAdFailed(HbAdError hbAdError) {
                    Ut.logD("insert show fail:" + hbAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Ut.logD("ad ready");
                }

                @Override
                public void onAdClick() {
                    Ut.logD("ad click");
                }

                @Override
                public void onAdDismissed() {
                    Ut.logD("ad dismiss");
                }
            }, HbAdType.BANNER);
        }

        if (insHbAd == null) {
            insHbAd = new HbAd(this.appActivity, new IHbAdListener() {
                @Override
                public void onAdShow() {
                    Ut.logD("ad show");
                }

                @Override
                public void onAdFailed(HbAdError hbAdError) {
                    Ut.logD("insert show fail:" + hbAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Ut.logD("ad ready");
                    // Marks the interstitial as loaded; the flag is static, so it is shared by
                    // every AdService instance.
                    isInsLoaded=true;
                }

                @Override
                public void onAdClick() {
                    Ut.logD("ad click");
                }

                @Override
                public void onAdDismissed() {
                    Ut.logD("ad dismiss");
                }
            }, HbAdType.INTERSTIAL);
        }

        if (rewardHbAd == null) {
            rewardHbAd = new HbAd(this.appActivity, new IHbAdListener() {
                @Override
                public void onAdShow() {
                    Ut.logD("ad show");
                }

                @Override
                public void onAdFailed(HbAdError hbAdError) {
                    Ut.logD("insert show fail:" + hbAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Ut.logD("ad ready");
                    // Marks the video ad as loaded, the same way isInsLoaded is set for the
                    // interstitial.
                    isVideoLoaded=true;
                }

                @Override
                public void onAdClick() {
                    Ut.logD("ad click");
                }

                @Override
                public void onAdDismissed() {
                    Ut.logD("ad dismiss");
                }
            }, HbAdType.VIDEO);
        }

    }

    public void showBanner() {
        Ut.logD("展示banner---->");
        // Throws if init has not run, because bannerHbAd is still null.
        bannerHbAd.showAd("100000467");
    }

    public void showIns() {
        // The second argument, 3, matches the showAD type that routes here: JniService.showAD(3,
        // ...) calls showIns, and native code gets onVideoAdReward(1, 3, "").
        appActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // Queued for the GL thread, so it can run after showAd below has already been
                // called on the UI thread.
                JniService.onVideoAdReward(1,3,"");
            }
        });
        Ut.logD("展示插屏---->");
        insHbAd.showAd("100000468");
    }

    public void showRewardVideo() {
        // Reports 4 whether JniService.showAD was called with type 4 or type 5, because both types
        // route here.
        appActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                JniService.onVideoAdReward(1, 4, "");
            }
        });
        Ut.logD("展示视频广告...");
        rewardHbAd.showAd("100000470");

    }

    /**
     * Each ad is checked for null, so lifecycle calls that arrive before init are harmless.
     */
    public void onResume(){
        if(bannerHbAd!=null){
            bannerHbAd.onResume();
        }
        if(insHbAd!=null){
            insHbAd.onResume();
        }
        if(rewardHbAd!=null){
            rewardHbAd.onResume();
        }
    }
    public void onPause(){
        if(bannerHbAd!=null){
            bannerHbAd.onPause();
        }
        if(insHbAd!=null){
            insHbAd.onPause();
        }
        if(rewardHbAd!=null){
            rewardHbAd.onPause();
        }
    }
    public void onStop() {
        if(bannerHbAd!=null){
            bannerHbAd.onStop();
        }
        if(insHbAd!=null){
            insHbAd.onStop();
        }
        if(rewardHbAd!=null){
            rewardHbAd.onStop();
        }
    }

    /**
     * The fields are not cleared after destruction, so a later init call finds them non-null and
     * does not rebuild the ads.
     */
    public void onDestroy() {
        if(bannerHbAd!=null){
            bannerHbAd.onDestory();
        }
        if(insHbAd!=null){
            insHbAd.onDestory();
        }
        if(rewardHbAd!=null){
            rewardHbAd.onDestory();
        }
    }

}
