// Stand-in for the billing SDK's pay callback.
package com.mt.pay.callback;

public interface PayCallBack {
    void onSuccess(String s);

    void onFail(String s);

    void onCancel(String s);
}
