/*
 * Singleton wrapper around MtPay: init stores the activity, and pay starts a purchase for one
 * product id. Success is routed to JniService.paySucJni, and both failure and cancel go to
 * JniService.payFail.
 */
package com.elvario.service;

import com.hippogames.towerheros.AppActivity;
import com.mt.pay.callback.PayCallBack;
import com.mt.util.MtPay;

public class PayService {
    private AppActivity appActivity;

    private static PayService payService;

    public static PayService getInstance() {
        if (payService == null) {
            payService = new PayService();
        }
        return payService;
    }

    /**
     * Must run before pay, which passes this activity to MtPay.
     */
    public void init(AppActivity appActivity) {
        this.appActivity = appActivity;
    }

    /**
     * Called by JniService.toPay on the UI thread with the id from the iapId array.
     */
    public void pay(String iapId) {
        MtPay.pay(appActivity, iapId, new PayCallBack() {
            @Override
            public void onSuccess(String s) {
                //支付成功

                JniService.paySucJni();
            }

            @Override
            public void onFail(String s) {
                //支付失败
                JniService.payFail();
            }

            @Override
            public void onCancel(String s) {
                // Cancel is reported exactly like failure, so native code cannot tell them apart.
                // payFail is called directly on the SDK's callback thread.
                JniService.payFail();
            }
        });
    }
}
