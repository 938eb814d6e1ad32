/*
 * Wraps UCGameSdk: init registers the event receiver and starts the SDK with a game id and
 * portrait orientation, and doPay and exit issue requests whose results arrive as SDK events. The
 * SDK delivers events to the receiver's @Subscribe methods by the codes in their annotations. Pay
 * results are sent on to JniService on the GL thread, and init success sets initSuc. Both an SDK
 * exit event and an exit call that throws end the app through exitApp.
 */
package com.elvario.service;

import android.os.Bundle;

import cn.uc.gamesdk.UCGameSdk;
import cn.uc.gamesdk.even.SDKEventReceiver;
import cn.uc.gamesdk.even.Subscribe;
import cn.uc.gamesdk.exception.AliLackActivityException;
import cn.uc.gamesdk.open.GameParamInfo;
import cn.uc.gamesdk.open.UCOrientation;
import cn.uc.gamesdk.param.SDKParams;

import com.e8game.bbsqs.wdj.R;
import com.hippogames.towerheros.AppActivity;
import com.umeng.analytics.MobclickAgent;

public class UCService {
    private AppActivity appActivity;
    private static UCService ucService;
    /**
     * Set only by onInitSucc; nothing in this class clears it.
     */
    private static boolean initSuc;

    /**
     * Created with the instance, so it already exists when init registers it.
     */
    private SDKEventReceiver receiver = new SDKEventReceiver() {

        @Subscribe(event = 2)
        private void onInitFailed(String message) {
            //初始化失败
        }

        @Subscribe(event = 1)
        private void onInitSucc() {
            //初始化成功
            initSuc = true;
        }

        @Subscribe(event = 5)
        private void onLoginFailed(String message) {
            //登录失败
        }

        @Subscribe(event = 4)
        private void onLoginSucc(String sid) {
            //登录成功
        }

        // Posts payFail to the GL thread, the same thread JniService uses for its native
        // callbacks.
        @Subscribe(event = 8)
        private void onPayFail(String message) {
            //支付失败
            appActivity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    JniService.payFail();
                }
            });
            return;

        }

        // Routes through paySucJni, so the revenue report uses payId and payPrice from JniService.
        @Subscribe(event = 7)
        private void onPaySucc(Bundle bundle) {
            //支付成功
            appActivity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    JniService.paySucJni();
                }
            });

            return;
        }

        // Ends the process once the SDK's exit dialog reports that the exit went ahead.
        @Subscribe(event = 15)
        private void onExit(String message) {

            exitApp();
        }

        @Subscribe(event = 16)
        private void onExitCanceled(String message) {
            //退出游戏失败

        }

        @Subscribe(event = 21)
        private void onExecutePrivilegeFailed(String message) {
        }

        @Subscribe(event = 20)
        private void onExecutePrivilegeSucc(String message) {
        }
    };

    public static UCService getInstance() {
        if (ucService == null) {
            ucService = new UCService();
        }
        return ucService;
    }

    public void init(AppActivity appActivity) {
        this.appActivity = appActivity;
        // Registers the receiver before initSdk, so the init success or failure event is delivered
        // to it.
        UCGameSdk.defaultSdk().registerSDKEventReceiver(receiver);
        GameParamInfo gameParamInfo = new GameParamInfo();

        gameParamInfo.setGameId(1051683);

        gameParamInfo.setOrientation(UCOrientation.PORTRAIT);
        SDKParams sdkParams = new SDKParams();
        sdkParams.put("gameParams", gameParamInfo);
        // If initSdk throws, the exception is only printed, and initSuc stays false unless a
        // success event arrives.
        try {
            UCGameSdk.defaultSdk().initSdk(appActivity, sdkParams);
        } catch (AliLackActivityException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * 支付购买方法
     *
     * @param cid 计费点
     */
    public void doPay(String cid) {
        SDKParams sdkParams = new SDKParams();
        /* 游戏信息 */
        sdkParams.put("app_name", R.string.app_name);
        sdkParams.put("product_name", "金币");
        sdkParams.put("order_amount", "0.1");
        // The order id is a fixed prefix followed by the current time in milliseconds, so calls in
        // different milliseconds get different ids.
        sdkParams.put("cp_order_id", "2016000" + System.currentTimeMillis());
        sdkParams.put("pay_code", cid);
        try {

            UCGameSdk.defaultSdk().pay(appActivity, sdkParams);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void exit() {
        try {
            // With a null callback, the outcome comes back only as the receiver's onExit or
            // onExitCanceled event.
            UCGameSdk.defaultSdk().exit(appActivity, null);

        } catch (Exception e) {
            e.printStackTrace();
            // If the SDK exit call throws, the app is ended directly, so an exit request is not
            // lost.
            exitApp();
        }
    }

    /**
     * onKillProcess lets the analytics agent save its data before finish and System.exit(0) end
     * the activity and the process.
     */
    private void exitApp() {
        MobclickAgent.onKillProcess(appActivity);
        appActivity.finish();
        System.exit(0);
    }
}
