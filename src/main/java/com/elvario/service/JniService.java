/*
 * Static bridge between the native game code and Android services: native code calls the public
 * static methods here, and results go back through the declared native methods. initWithActivity
 * must run first, since most methods post work through the stored activity and the pay methods
 * index the arrays it fills from PropertyService. Analytics calls go to UMGameAgent and
 * MobclickAgent on the UI thread; purchases go to PayService, ads to AdService and exit to
 * UCService. Native callbacks are queued with runOnGLThread. payId links a toPay request to the
 * price that paySucJni later reports.
 */
package com.elvario.service;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.elvario.ad.AdService;
import com.hippogames.towerheros.AppActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

import java.util.HashMap;

public class JniService {
    /**
     * Holds the string "null", not a null reference, until something assigns it; queryDeviceToken
     * returns it unchanged.
     */
    public static String deviceToken = "null";
    public static AppActivity activity;
    public static Activity at;
    public static boolean isShowExit;
    /**
     * Parallel arrays from comma-separated properties, indexed by a 1-based pay id minus one.
     */
    public static String[] payPrice, iapId, coins;
    /**
     * Last id passed to toPay; paySucJni reads it, so a second toPay before the success callback
     * changes which price gets reported.
     */
    private static int payId;

    private static JniService jniService;

    public static JniService getInstance() {
        if (jniService == null) {
            jniService = new JniService();
        }
        return jniService;
    }

    public static void initWithActivity(AppActivity activity) {
        JniService.activity = activity;
        JniService.at = activity;
        // For example, a pay_price value "6,12,30" gives three entries, and pay id 2 later reads
        // payPrice[1], which is "12".
        payPrice = PropertyService.getInstance().getPropertie("pay_price").split(",");
        iapId = PropertyService.getInstance().getPropertie("iapID").split(",");
        coins = PropertyService.getInstance().getPropertie("coins").split(",");
    }

    public static void initService() {
    }

    /**
     * Returns a fixed 1 no matter what the installed package reports.
     */
    public static int getVersionCode() {
        return 1;
    }

    public static native void initServiceEnd();

    public static void share(int rank, String desc, String descContent, String version) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public static void login() {
        //在这里调登陆sdk
    }

    public static void signInSilently() {
        //在这里调登陆sdk
    }

    public static void logout() {
        //在这里调登陆sdk
    }

    public static void rate() {
        //在这里评价分享
    }

    public static void launchFacebookEvaluate() {
        //在这里调登陆sdk
    }

    public static native void loginSuccess();

    public static native void loginFail();

    public static native void paySuccess();

    public static native void payFail();

    public static native void shareSuccess();

    public static native void shareFail();

    public static native void httpResponseMsg(String str);

    public static native void sendSkuDetails(String str);

    public static native void sendDeviceToken(String str);

    public static native void sendFacebookUserData(String str);

    public static native String signData(Context context);

    public static native void sendPushData(String str);

    public static native void onVideoAdReward(int type, int params, String params1);

    public static native void postScoreByGPSocre(int leaderboardId, int score);

    public static void queryInventory() {

    }

    public static void moreGame() {

    }

    public static void vibrate(int millis) {

    }

    public static void openGoogleAchievement() {

    }

    public static void openGPLeaderboards() {

    }

    public static void unlockAchievement(int id) {

    }

    public static void submitScoreToGP(int scoreId, int score) {

    }

    /**
     * Sends a push result to native code as a share result, on the GL thread.
     */
    public static void pushSuccess() {
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {

                shareSuccess();
            }
        });
    }

    public static void pushFail() {
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {

                shareFail();
            }
        });
    }


    /**
     * p is 1-based: toPay(1) buys iapId[0], and p must lie between 1 and iapId.length.
     */
    public static void toPay(int p) {
        payId = p;
        //在这里调支付sdk
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // The purchase is started on the UI thread; its result comes back through
                // PayService's callback.
                PayService.getInstance().pay(iapId[p - 1]);
            }
        });
    }

    public static void exitGame() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //在这里调退出sdk
                UCService.getInstance().exit();
            }
        });
    }

    /**
     * num carries the value as text; an empty num drops the event before anything is logged. n
     * picks the report kind: 0 is a level start, fail or finish chosen by event code 1003, 1004 or
     * 1005 (other codes are ignored); 1 is pay; 2 is bonus; 3 is buy; 4 is log only; 5 sets the
     * player level.
     */
    public static void onEvent(int event, String num, int n) {
        if ("".equals(num)) {
            return;
        }
        Log.e("onEvent", event + " value:" + num + "-- type:" + n);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A non-numeric num makes parseDouble or parseInt throw; the catch prints the
                // error, so only that one event is dropped.
                try {
                    if (n == 0) {
                        switch (event) {

                            case 1003:
                                UMGameAgent.startLevel(num);
                                break;
                            case 1004:
                                UMGameAgent.failLevel(num);
                                break;
                            case 1005:
                                UMGameAgent.finishLevel(num);
                                break;
                        }
                    } else if (n == 1) {
                        Log.e("虚拟币获得", "id=" + event + " --- num=" + num);
                        // Example: onEvent(7, "50", 1) calls UMGameAgent.pay(7, 50.0, 2).
                        UMGameAgent.pay(event, Double.parseDouble(num), 2);
                    } else if (n == 2) {
                        Log.e("额外奖励", "id=" + event + " --- num=" + num);
                        UMGameAgent.bonus(Double.parseDouble(num), event);
                    } else if (n == 3) {
                        Log.e("虚拟币消耗", "id=" + event + " --- num=" + num);
                        // The event id is turned into a string item name, and the count is always
                        // 1.
                        UMGameAgent.buy(event + "", 1, Double.parseDouble(num));
                    } else if (n == 4) {
                        Log.e("道具购买", "id=" + event + " --- num=" + num);
                    } else if (n == 5) {
                        UMGameAgent.setPlayerLevel(Integer.parseInt(num));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * value is "key,val" with an optional second pair. For example, "stage,3,mode,hard" gives two
     * map entries. A three-field string drops its third field. A lone key such as "stage" or
     * an empty value sends the event with an empty map.
     */
    public static void onEventNew(int order, String value) {
        Log.e("onEventNew", order + " value:" + value);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> map = new HashMap<String, String>();
                // split drops trailing empty strings, so "stage," yields just ["stage"] and adds
                // no map entry.
                String[] arr = value.split(",");
                // An empty key is skipped: ",3" splits to ["", "3"], so no entry is added.
                if (arr.length >= 2 && !arr[0].isEmpty()) {
                    map.put(arr[0], arr[1]);
                }
                if (arr.length >= 4) {
                    if (!arr[2].isEmpty()) {
                        map.put(arr[2], arr[3]);
                    }
                }

                // The numeric order is sent as the event id string, so order 12 becomes "12".
                UMGameAgent.onEvent(activity, "" + order, map);
            }
        });
    }

    /**
     * Parses sValue with the same rules as onEventNew, then sends the int value with the map. For
     * example, (12, 120, "level,5") sends event "12" with {level=5} and value 120.
     */
    public static void onEventNewValue(int order, int value, String sValue) {
        Log.e("onEventNewValue", order + "value:" + sValue);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> map = new HashMap<String, String>();
                String[] arr = sValue.split(",");
                if (arr.length >= 2 && !arr[0].isEmpty()) {
                    map.put(arr[0], arr[1]);
                }
                if (arr.length >= 4) {
                    if (!arr[2].isEmpty()) {
                        map.put(arr[2], arr[3]);
                    }
                }

                MobclickAgent.onEventValue(activity, "" + order, map, value);
            }
        });
    }

    /**
     * Unlike onPageStart and onPageEnd, this runs on the caller's thread instead of posting to the
     * UI thread.
     */
    public static void onUMPage(boolean isStart, String page) {
        if (isStart) {
            MobclickAgent.onPageStart(page);
        } else {
            MobclickAgent.onPageEnd(page);
        }

    }

    public static void httpUrl(String url) {
        NetService.httpUrl(url);
    }

    /**
     * Tells native code about the success on the GL thread, then reports the revenue on the UI
     * thread. The two posts are independent and may run in either order.
     */
    public static void paySucJni() {
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {

                paySuccess();
            }
        });
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Price for the pay id saved by toPay: payId 2 reads payPrice[1]. The string must
                // parse as a double, or the runnable throws on the UI thread.
                UMGameAgent.pay(Double.parseDouble(payPrice[payId - 1]), 1, 21);
            }
        });
    }

    public static void showAD(final int type, String arg) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Types 1 and 2 both show the banner, 3 the interstitial, and 4 and 5 the reward
                // video; any other type does nothing.
                if (type == 1 || type == 2) {
                    AdService.getInstance().showBanner();
                } else if (type == 3) {
                    AdService.getInstance().showIns();
                } else if (type == 4) {

                    AdService.getInstance().showRewardVideo();
                } else if (type == 5) {
                    AdService.getInstance().showRewardVideo();
                }


            }
        });

    }

    public static void closeAD(int type) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (type == 1) {

                } else {

                }
            }
        });

    }

    public static void onPageStart(String str) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MobclickAgent.onPageStart(str);
            }
        });
    }

    public static void onPageEnd(String str) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MobclickAgent.onPageEnd(str);
            }
        });
    }

    /**
     * Reads the UMENG_CHANNEL meta-data entry from the application manifest. If the lookup throws,
     * including when there is no meta-data bundle, the result stays the string "null"; if the key
     * is missing, getString returns a real null.
     */
    public static String queryChannelId() {
        String xmlTAG = "UMENG_CHANNEL";
        String value = "null";
        try {
            ApplicationInfo appInfo = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
            value = appInfo.metaData.getString(xmlTAG);
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return value;
    }

    public static String queryDeviceToken() {
        return deviceToken;
    }

    /**
     * closeLogo is an AppActivity method, so it runs on the UI thread.
     */
    public static void noticeCloseLogo() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                activity.closeLogo();
            }
        });
    }

    public static String getMyDeviceId() {
        return AppActivity.devideId;
    }

    public static String getSDKVersion() {
        // Concatenating with "" turns the static sdkVersion into its string form.
        return "" + AppActivity.sdkVersion;
    }

    /**
     * Returns "0" whatever key is passed.
     */
    public static String getRemoteConfigStringValue(String key) {
        return "0";
    }

    public static void Vibrate(int time) {
    }
}
