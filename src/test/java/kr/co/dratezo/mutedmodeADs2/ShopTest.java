/*
 * Checks ShopActivity's points label, its store and ad-list buttons, and the delayed refresh that
 * asks TnkSession for points. The tests step the main looper by set amounts of time to check the
 * timing. By 3 seconds the stored sum already matches the fetched points, and the thank-you dialog
 * appears only in the next second, and only when points were found. A later MainActivity is
 * expected to hide its shop button once points exist. When the activity is recreated before the
 * delay ends, only the new screen may show the dialog.
 */
package kr.co.dratezo.mutedmodeADs2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.tnkfactory.ad.TnkSession;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kr.co.dratezo.mutedmodeADs2.Util.MuteUtils;
import kr.co.dratezo.mutedmodeADs2.Util.Prefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    /**
     * TnkSession keeps its points in a static field, so each test resets them to 0 for the next
     * one.
     */
    @After
    public void unpaid() {
        TnkSession.setPoints(0);
    }

    /**
     * Reads the text of the points label, which has the form "<prefix> : <n><suffix>".
     */
    private static String points(ShopActivity shop) {
        return ((TextView) shop.findViewById(R.id.txtPointsYouHave)).getText().toString();
    }

    @Test
    public void shopShowsThePointsAndOpensTheStoreAndTheAdList() {
        TestSupport.installed(TestSupport.today(), 0);
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class).setup().get();

        String zero = shop.getString(R.string.str_points_youhavenow) + " : 0" + shop.getString(R.string.str_points);
        assertEquals(zero, points(shop));
        // The how-to-shop text is expected to be formatted with the arguments "3" and "10".
        assertEquals(shop.getString(R.string.txt_description_howtoshop, "3", "10"),
                ((TextView) shop.findViewById(R.id.txtDescriptionHowToShop)).getText().toString());

        shop.findViewById(R.id.layout_GoToMarket).performClick();
        Intent store = shadowOf(shop).getNextStartedActivity();
        assertEquals("market://details?id=kr.co.dratezo.mutedmode", store.getDataString());
        // TnkSession.showAdList opens nothing, so this click starts no activity.
        shop.findViewById(R.id.layout_GoldShop).performClick();
        assertNull(shadowOf(shop).getNextStartedActivity());

        // Four seconds covers the whole delayed refresh. With 0 points the label stays the same,
        // the stored sum decodes to "0" and no dialog appears.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(zero, points(shop));
        assertEquals("0", MuteUtils.decodeBase64(Prefs.getInstance().getSumPoint()));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void tenPointsFetchedAfterResumeShowTheThankYouAndHideTheShopButton() {
        TestSupport.installed(TestSupport.today(), 0);
        TnkSession.setPoints(10);
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class).setup().get();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // At 3 seconds the sum is already stored but the dialog is still pending; one more second
        // shows it.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("10", MuteUtils.decodeBase64(Prefs.getInstance().getSumPoint()));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        AlertDialog thanks = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(thanks.isShowing());
        assertEquals(shop.getString(R.string.dialog_thankyou_free_desc), shadowOf(thanks).getMessage().toString());
        assertTrue(points(shop).contains(" : 10"));

        // Resetting the stored sum to "0" shows that MainActivity's own setup fetches the 10
        // points again and stores them.
        Prefs.getInstance().setSumPoint(MuteUtils.encodeBase64("0"));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("10", MuteUtils.decodeBase64(Prefs.getInstance().getSumPoint()));
        // The shop button is expected to hide after a pause and resume, with points stored.
        main.pause().resume();
        assertEquals(View.GONE, main.get().findViewById(R.id.btnGoToShop).getVisibility());
    }

    @Test
    public void rotatingBeforeTheDelayedRefreshShowsTheThankYouOnTheNewScreenOnly() {
        TestSupport.installed(TestSupport.today(), 0);
        TnkSession.setPoints(10);
        ActivityController<ShopActivity> shop = Robolectric.buildActivity(ShopActivity.class).setup();
        // After one second the delayed dialog has not appeared yet, so the recreate below happens
        // while the old activity's refresh is still pending.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        shop.recreate();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        assertEquals(1, shown.size());
        // A dialog's context is a wrapper around its activity. Its base context being the new
        // activity shows the old activity's pending refresh showed nothing.
        assertSame(shop.get(), ((ContextWrapper) shown.get(0).getContext()).getBaseContext());
    }
}
