// Records the Umeng game analytics calls that the app makes, for tests.
package com.elvario.service;

import com.umeng.analytics.game.UMGameAgent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Extends the MobclickAgent shadow to reuse its recorder; these static methods stand for
 * UMGameAgent's own game calls.
 */
@Implements(UMGameAgent.class)
public class ShadowUMGameAgent extends ShadowMobclickAgent {
    @Implementation
    protected static void startLevel(String level) {
        call("startLevel " + level);
    }

    @Implementation
    protected static void failLevel(String level) {
        call("failLevel " + level);
    }

    @Implementation
    protected static void finishLevel(String level) {
        call("finishLevel " + level);
    }

    @Implementation
    protected static void pay(double money, double coin, int source) {
        // Doubles print with a .0, so pay(30, 1, 21) records pay 30.0,1.0,21 as the tests expect.
        call("pay " + money + "," + coin + "," + source);
    }

    @Implementation
    protected static void bonus(double coin, int trigger) {
        call("bonus " + coin + "," + trigger);
    }

    @Implementation
    protected static void buy(String item, int number, double price) {
        // Only the price is a double, so buy("9", 1, 5) records buy 9,1,5.0.
        call("buy " + item + "," + number + "," + price);
    }

    @Implementation
    protected static void setPlayerLevel(int level) {
        call("setPlayerLevel " + level);
    }
}
