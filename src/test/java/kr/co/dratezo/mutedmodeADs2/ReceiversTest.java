/*
 * Sends broadcasts straight to the app and checks what its receivers leave behind in Prefs, on the
 * main screen, in the notification list and in the widget sync broadcasts. The first test covers
 * the app's own SEND_BROAD_CAST action, which is expected to turn force mute and route off and
 * refresh an open MainActivity. The second covers the two boot actions, which are expected to
 * apply the stored force-mute value again. Both tests share the application context and the Prefs
 * singleton held in the fields below.
 */
package kr.co.dratezo.mutedmodeADs2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import kr.co.dratezo.mutedmodeADs2.Util.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {

    /**
     * Both fields are the same objects the app itself uses, so writes made by the receivers show
     * up here directly.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private final Prefs prefs = Prefs.getInstance();

    @Test
    public void sendBroadcastTurnsForceMuteOffAndRefreshesMain() {
        TestSupport.installed(TestSupport.today(), 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The click turns force mute on first, and route is set to "Y", so the receiver has both
        // values to turn off.
        main.findViewById(R.id.layout_ForceMute).performClick();
        prefs.setRouteOn("Y");
        // Counting the sync broadcasts sent so far means only the ones caused by the receiver are
        // compared below.
        int syncs = TestSupport.widgetSyncs().size();

        app.sendBroadcast(new Intent("kr.co.dratezo.mutedmodeADs2.SEND_BROAD_CAST"));
        ShadowLooper.idleMainLooper();
        assertEquals("N", prefs.getForceMuteOn());
        assertEquals("N", prefs.getRouteOn());
        // The open main screen is expected to redraw, leaving the muted check unselected.
        assertFalse(main.findViewById(R.id.imgMutedChecked).isSelected());
        // The receiver is expected to send three more widget sync broadcasts.
        assertEquals(syncs + 3, TestSupport.widgetSyncs().size());
    }

    @Test
    public void bootReappliesTheStoredForceMute() {
        TestSupport.installed(TestSupport.today(), 0);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // With "Y" stored before boot, the boot receiver is expected to set route to "Y", post the
        // notification and send three syncs.
        prefs.setForceMuteOn("Y");

        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowLooper.idleMainLooper();
        assertEquals("Y", prefs.getRouteOn());
        assertNotNull(shadowOf(manager).getNotification(0));
        assertEquals(3, TestSupport.widgetSyncs().size());

        // An empty stored value is treated as off: after QUICKBOOT_POWERON both values become "N"
        // and the notification posted by the first boot is gone.
        prefs.setForceMuteOn("");
        app.sendBroadcast(new Intent("android.intent.action.QUICKBOOT_POWERON"));
        ShadowLooper.idleMainLooper();
        assertEquals("N", prefs.getForceMuteOn());
        assertEquals("N", prefs.getRouteOn());
        assertNull(shadowOf(manager).getNotification(0));
    }
}
