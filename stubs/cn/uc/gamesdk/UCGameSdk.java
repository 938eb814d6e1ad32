// Stand-in for the UC game SDK: delivers events to the registered receiver's @Subscribe methods
// by event number. initSdk gives event 1; pay gives the unpaid event 8 unless a test's own call
// has set it to pay (event 7 with the order in a Bundle); exit opens a dialog whose confirm gives
// event 15 and cancel event 16.
package cn.uc.gamesdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

import java.lang.reflect.Method;

import cn.uc.gamesdk.even.SDKEventReceiver;
import cn.uc.gamesdk.even.Subscribe;
import cn.uc.gamesdk.exception.AliLackActivityException;
import cn.uc.gamesdk.param.SDKParams;

public class UCGameSdk {
    private static final UCGameSdk SDK = new UCGameSdk();
    private static boolean paid;
    private SDKEventReceiver receiver;

    public static UCGameSdk defaultSdk() {
        return SDK;
    }

    public static void setPaid(boolean paid) {
        UCGameSdk.paid = paid;
    }

    public void registerSDKEventReceiver(SDKEventReceiver receiver) {
        this.receiver = receiver;
    }

    public void initSdk(Activity activity, SDKParams params) throws AliLackActivityException {
        Log.d("UCGameSdk", "initSdk " + params);
        send(1, null);
    }

    public void pay(Activity activity, SDKParams params) {
        Log.d("UCGameSdk", "pay " + params);
        if (paid) {
            Bundle order = new Bundle();
            for (String key : params.keySet()) {
                order.putString(key, String.valueOf(params.get(key)));
            }
            send(7, order);
        } else {
            send(8, "unpaid");
        }
    }

    public void exit(Activity activity, SDKParams params) {
        new AlertDialog.Builder(activity)
                .setMessage("Exit the game?")
                .setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        send(15, "exit");
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        send(16, "cancel");
                    }
                })
                .show();
    }

    private void send(int event, Object arg) {
        for (Method method : receiver.getClass().getDeclaredMethods()) {
            Subscribe subscribe = method.getAnnotation(Subscribe.class);
            if (subscribe != null && subscribe.event() == event) {
                Log.d("UCGameSdk", "event " + event + " -> " + method.getName());
                try {
                    method.setAccessible(true);
                    if (method.getParameterCount() == 0) {
                        method.invoke(receiver);
                    } else {
                        method.invoke(receiver, arg);
                    }
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
