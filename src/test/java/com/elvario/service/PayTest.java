package com.elvario.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.elvario.Start;
import com.hippogames.towerheros.AppActivity;
import com.mt.util.MtPay;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import cn.uc.gamesdk.UCGameSdk;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
    @After
    public void unpaid() {
        MtPay.setPaid(false);
        UCGameSdk.setPaid(false);
    }

    @Test
    public void mtPayUnpaidReportsPayFail() throws Exception {
        Start.launch();
        JniService.toPay(2);
        assertEquals(List.of("pay 1002 unpaid"), Start.logs("MtPay"));
        assertEquals(List.of("payFail"), ShadowJniService.calls);
    }

    @Test
    public void mtPayPaidReportsSuccessAndPrice() throws Exception {
        Start.launch();
        MtPay.setPaid(true);
        JniService.toPay(3);
        assertEquals(List.of("pay 1003 paid"), Start.logs("MtPay"));
        assertEquals(List.of("paySuccess"), ShadowJniService.calls);
        // Both paths report coin 1.0 and source 21; only the price changes with the product.
        assertEquals(List.of("pay 30.0,1.0,21"), ShadowMobclickAgent.calls);
    }

    @Test
    public void ucUnpaidReportsPayFail() throws Exception {
        Start.launch();
        UCService.getInstance().doPay("1001");
        assertEquals(List.of("payFail"), ShadowJniService.calls);
    }

    @Test
    public void ucPaidReportsSuccess() throws Exception {
        Start.launch();
        JniService.toPay(1); // paySucJni prices the purchase by the pay id that toPay stored
        // Drops the payFail from the unpaid MtPay call so only the UC result is checked.
        ShadowJniService.calls.clear();
        UCGameSdk.setPaid(true);
        UCService.getInstance().doPay("1001");
        assertEquals(List.of("paySuccess"), ShadowJniService.calls);
        assertEquals(List.of("pay 6.0,1.0,21"), ShadowMobclickAgent.calls);
    }

    @Test
    public void exitDialogCancelKeepsTheGame() throws Exception {
        AppActivity app = Start.launch().get();
        JniService.exitGame();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the queued main-looper work so the dismissal after the click takes effect.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(app.isFinishing());
        // A cancel sends no analytics call, in particular no onKillProcess.
        assertTrue(ShadowMobclickAgent.calls.isEmpty());
    }
}
