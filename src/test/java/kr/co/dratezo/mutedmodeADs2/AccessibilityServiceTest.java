/*
 * Feeds window-change events straight to MyAccessibilityService and checks through Prefs and
 * notification id 0 whether sound was routed to mute. The list in Prefs holds one app and
 * auto-mute is on before each test. Later windows can then switch the state on or off.
 * TestSupport.installed sets the install date and points that gate the feature.
 */
package kr.co.dratezo.mutedmodeADs2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.view.accessibility.AccessibilityEvent;

import java.util.ArrayList;
import java.util.Arrays;

import kr.co.dratezo.mutedmodeADs2.Util.Prefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccessibilityServiceTest {

    private final Prefs prefs = Prefs.getInstance();
    private MyAccessibilityService service;
    private NotificationManager notifications;

    @Before
    public void listOneApp() {
        service = Robolectric.setupService(MyAccessibilityService.class);
        notifications = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // The stored list is what the service consults when a window opens; it is written before
        // any event is sent.
        prefs.saveStringList(service, "PreferenceApplist", new ArrayList<>(Arrays.asList("org.example.game")));
        prefs.setAutoMuteOn("Y");
    }

    private void windowOf(String packageName) {
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName(packageName);
        // Only the package name is varied; the class name just gives the event a plausible window.
        event.setClassName(packageName + ".Screen");
        service.onAccessibilityEvent(event);
    }

    private boolean muted() {
        // Both must hold: the route flag in Prefs and the ongoing notification under id 0.
        return "Y".equals(prefs.getRouteOn()) && shadowOf(notifications).getNotification(0) != null;
    }

    @Test
    public void listedAppMutesAndAnyOtherAppUnmutes() {
        TestSupport.installed(TestSupport.today(), 0);

        windowOf("org.example.game");
        assertTrue(muted());
        assertEquals(service.getString(R.string.str_toast_on), ShadowToast.getTextOfLatestToast());

        // Our own app, the system UI and the launcher keep the current state, so the mute survives
        // these windows.
        windowOf("kr.co.dratezo.mutedmodeADs2");
        windowOf("com.android.systemui");
        windowOf("com.google.android.apps.nexuslauncher");
        assertTrue(muted());

        // Any other app turns the route off and cancels the notification.
        windowOf("org.example.browser");
        assertEquals("N", prefs.getRouteOn());
        assertNull(shadowOf(notifications).getNotification(0));
    }

    @Test
    public void toastSwitchOffMutesWithoutToast() {
        TestSupport.installed(TestSupport.today(), 0);
        prefs.setUseToast("N");

        windowOf("org.example.game");
        assertTrue(muted());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void forceMuteOnOrAutoMuteOffLeavesTheSoundAlone() {
        TestSupport.installed(TestSupport.today(), 0);
        // With force mute on, a listed app does not set the route.
        prefs.setForceMuteOn("Y");
        windowOf("org.example.game");
        assertEquals("N", prefs.getRouteOn());

        prefs.setForceMuteOn("N");
        prefs.setAutoMuteOn("N");
        windowOf("org.example.game");
        assertEquals("N", prefs.getRouteOn());
    }

    @Test
    public void afterTheTrialWithoutPointsTheListedAppIsNotMuted() {
        // The route starts as Y, so the N afterwards shows the service actively switched it off.
        TestSupport.installed(TestSupport.LONG_AGO, 0);
        prefs.setRouteOn("Y");

        windowOf("org.example.game");
        assertEquals("N", prefs.getRouteOn());
        assertNull(shadowOf(notifications).getNotification(0));

        // Ten points after the trial are enough for the same window to mute again.
        TestSupport.installed(TestSupport.LONG_AGO, 10);
        windowOf("org.example.game");
        assertNotNull(shadowOf(notifications).getNotification(0));
    }
}
