/*
 * Checks a launch from the splash: the bridge holds the new game activity, the pay tables hold
 * three products, and the logo shows until native code calls noticeCloseLogo.
 */
package com.elvario;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.elvario.service.JniService;
import com.hippogames.towerheros.AppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void splashOpensTheGameWithPayTablesAndLogo() throws Exception {
        AppActivity app = Start.launch().get();
        assertSame(app, JniService.activity);
        // The three tables are parallel: index 1 is id 1002, price 12 and 1300 coins, which
        // PayTest relies on.
        assertArrayEquals(new String[]{"6", "12", "30"}, JniService.payPrice);
        assertArrayEquals(new String[]{"1001", "1002", "1003"}, JniService.iapId);
        assertArrayEquals(new String[]{"600", "1300", "3500"}, JniService.coins);
        assertTrue(Start.logoShown(app));
    }

    @Test
    public void noticeCloseLogoRemovesTheLogo() throws Exception {
        AppActivity app = Start.launch().get();
        JniService.noticeCloseLogo();
        assertFalse(Start.logoShown(app));
    }
}
