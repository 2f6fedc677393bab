/*
 * Starts SplashActivity in several install and point states and checks where it goes next. A first
 * launch writes the defaults to Prefs and opens MainActivity. A later launch opens MainActivity
 * directly inside the trial or with ten points; otherwise a dialog appears first. TnkSession's
 * points are static, so they are reset after every test.
 */
package kr.co.dratezo.mutedmodeADs2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.tnkfactory.ad.TnkSession;

import kr.co.dratezo.mutedmodeADs2.Util.MuteUtils;
import kr.co.dratezo.mutedmodeADs2.Util.Prefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @After
    public void unpaid() {
        // The points outlive a test, so they are cleared to keep one test's balance from leaking
        // into the next.
        TnkSession.setPoints(0);
    }

    @Test
    public void firstLaunchStoresTheInstallAndOpensMain() throws Exception {
        // A user name left from before should be cleared by the first launch.
        TnkSession.setUserName(null, "earlier");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Intent next = TestSupport.nextStartedActivity(splash);

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertNull(TnkSession.userName);
        Prefs prefs = Prefs.getInstance();
        assertEquals("N", prefs.getRouteOn());
        assertEquals("N", prefs.getVirgin());
        // Points and install time are stored Base64-encoded, so they are decoded before comparing.
        assertEquals("0", MuteUtils.decodeBase64(prefs.getSumPoint()));
        assertEquals(TestSupport.today(), MuteUtils.decodeBase64(prefs.getInstallTime()));
    }

    @Test
    public void laterLaunchOpensMainInsideTheTrialOrWithTenPoints() throws Exception {
        TestSupport.installed(TestSupport.today(), 0);
        SplashActivity inTrial = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), TestSupport.nextStartedActivity(inTrial).getComponent().getClassName());

        // Ten points open MainActivity even long after the trial, while nine points in the next
        // test get the dialog. The bar therefore sits between nine and ten.
        TestSupport.installed(TestSupport.LONG_AGO, 10);
        SplashActivity paid = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), TestSupport.nextStartedActivity(paid).getComponent().getClassName());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void afterTheTrialWithoutPointsTheDialogLeadsToMainAndTheStore() throws Exception {
        TestSupport.installed(TestSupport.LONG_AGO, 9);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The dialog is expected to appear asynchronously, so the test polls for it instead of
        // reading it once.
        AlertDialog dialog = awaitDialog();
        assertTrue(dialog.isShowing());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // the newest start comes first: the store page, opened over MainActivity
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=kr.co.dratezo.mutedmode", store.getDataString());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Clears the first dialog so that awaitDialog waits for the new activity's own dialog.
        ShadowDialog.reset();
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        awaitDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        // The negative button opens only MainActivity, with no store page.
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    private static AlertDialog awaitDialog() throws InterruptedException {
        // Tries up to 500 times, 20 ms apart, so it gives up after about 10 s and returns null.
        for (int i = 0; i < 500 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        return ShadowAlertDialog.getLatestAlertDialog();
    }
}
