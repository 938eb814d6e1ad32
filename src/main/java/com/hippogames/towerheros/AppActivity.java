/*
 * Game activity that stores the device id and SDK level in static fields on create, then sets up
 * analytics, the native bridge, ads, billing and the UC SDK in that order. Last it lays a centred
 * logo over the whole content area, where it stays until closeLogo removes it. Each lifecycle
 * callback runs the base class first and then forwards to the ad singleton.
 */
package com.hippogames.towerheros;

import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.e8game.bbsqs.wdj.R;
import com.elvario.ad.AdService;
import com.elvario.service.JniService;
import com.elvario.service.PayService;
import com.elvario.service.UCService;
import com.umeng.analytics.game.UMGameAgent;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game activity: joins analytics, the native bridge, ads, billing and the UC SDK, and shows
 * the logo over the game until the native side calls noticeCloseLogo.
 */
public class AppActivity extends Cocos2dxActivity {
    /**
     * Static, so these hold the values from the latest created activity, and stay null and zero
     * before any onCreate.
     */
    public static String devideId;
    public static int sdkVersion;
    private ImageView logo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        devideId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        sdkVersion = Build.VERSION.SDK_INT;
        UMGameAgent.init(this);
        JniService.initWithActivity(this);
        AdService.getInstance().init(this);
        PayService.getInstance().init(this);
        UCService.getInstance().init(this);

        // The logo is added after the ad setup, so it is the last child of android.R.id.content
        // and is drawn over the game; the tests find it there as the ImageView child.
        logo = new ImageView(this);
        logo.setImageResource(R.drawable.logo);
        logo.setScaleType(ImageView.ScaleType.CENTER);
        addContentView(logo, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * Needs the logo still attached, since a second call finds a null parent; as a view change it
     * belongs on the UI thread.
     */
    public void closeLogo() {
        ((ViewGroup) logo.getParent()).removeView(logo);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdService.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AdService.getInstance().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        AdService.getInstance().onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdService.getInstance().onDestroy();
    }
}
