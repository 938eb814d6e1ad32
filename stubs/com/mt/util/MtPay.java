// Stand-in for the billing SDK: answers unpaid (onFail) unless a test's own call has set it to pay.
package com.mt.util;

import android.app.Activity;
import android.util.Log;

import com.mt.pay.callback.PayCallBack;

public class MtPay {
    private static boolean paid;

    public static void setPaid(boolean paid) {
        MtPay.paid = paid;
    }

    public static void pay(Activity activity, String iapId, PayCallBack callBack) {
        Log.d("MtPay", "pay " + iapId + (paid ? " paid" : " unpaid"));
        if (paid) {
            callBack.onSuccess(iapId);
        } else {
            callBack.onFail(iapId);
        }
    }
}
