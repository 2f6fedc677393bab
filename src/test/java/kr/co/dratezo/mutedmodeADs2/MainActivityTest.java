/*
 * Builds MainActivity and clicks its rows, menu items and back key, checking Prefs, notification
 * id 0, widget syncs, started intents and the view states. Each test first sets the install date
 * and points through TestSupport, because force mute refuses after the trial without points.
 * ShadowRouting records wired-device connection states in a static map, so the map is shared by
 * all instances and must be cleared before use. enableAccessibilityService writes the secure
 * settings that make the service count as enabled.
 */
package kr.co.dratezo.mutedmodeADs2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.provider.Settings;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;

import androidx.drawerlayout.widget.DrawerLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kr.co.dratezo.mutedmodeADs2.Util.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final Prefs prefs = Prefs.getInstance();

    private MainActivity open() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    static void enableAccessibilityService(Context context) {
        Settings.Secure.putInt(context.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        // The enabled-services setting holds component names; this one names
        // MyAccessibilityService in this app.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                "kr.co.dratezo.mutedmodeADs2/kr.co.dratezo.mutedmodeADs2.MyAccessibilityService");
    }

    @Test
    public void forceMuteRowTogglesMuteNotificationWidgetsAndCheck() {
        TestSupport.installed(TestSupport.today(), 0);
        MainActivity main = open();
        View row = main.findViewById(R.id.layout_ForceMute);
        ImageView check = main.findViewById(R.id.imgMutedChecked);
        assertFalse(check.isSelected());

        row.performClick();
        assertEquals("Y", prefs.getForceMuteOn());
        assertEquals("Y", prefs.getRouteOn());
        assertTrue(check.isSelected());
        assertNotNull(shadowOf(notifications()).getNotification(0));
        // One toggle syncs each of the three widget providers once, in this order.
        assertEquals(List.of(".SimpleWidgetProvider", ".SimpleWidgetProvider2", ".SimpleWidgetProvider3"), TestSupport.widgetSyncs());

        row.performClick();
        assertEquals("N", prefs.getForceMuteOn());
        assertEquals("N", prefs.getRouteOn());
        assertFalse(check.isSelected());
        assertNull(shadowOf(notifications()).getNotification(0));
        // The count accumulates: a second toggle adds three more, giving six.
        assertEquals(6, TestSupport.widgetSyncs().size());
    }

    /** Keeps the last connection state that the routing set for each output. */
    @Implements(AudioManager.class)
    public static class ShadowRouting extends ShadowAudioManager {
        /**
         * Each call overwrites its device's entry, so only the last state per output is kept.
         */
        static final Map<Integer, Integer> states = new HashMap<>();

        @Implementation
        protected void setWiredDeviceConnectionState(int device, int state, String address, String name) {
            states.put(device, state);
        }
    }

    @Test
    @Config(shadows = ShadowRouting.class)
    public void unmuteLeavesThePresentOutputsConnected() {
        TestSupport.installed(TestSupport.today(), 0);
        ShadowRouting.states.clear();
        // Registers three present output devices; the unmute expectation later holds three more
        // entries than muting produced.
        shadowOf(app.getSystemService(AudioManager.class)).setOutputDevices(List.of(
                AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_WIRED_HEADSET).build(),
                AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BLUETOOTH_A2DP).build(),
                AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BLUETOOTH_SCO).build()));
        View row = open().findViewById(R.id.layout_ForceMute);

        row.performClick();
        // Muting sets one output disconnected (0) and another connected (1).
        assertEquals(Map.of(0x2, 0, 0x8000, 1), ShadowRouting.states);
        row.performClick();
        // Unmuting reverses the first two states and marks three more outputs connected.
        assertEquals(Map.of(0x2, 1, 0x4, 1, 0x80, 1, 0x10, 1, 0x8000, 0), ShadowRouting.states);
    }

    @Test
    public void forceMuteAfterTheTrialWithoutPointsIsForcedOff() {
        TestSupport.installed(TestSupport.LONG_AGO, 9);
        // Force mute is stored as on, so the click tests that it is turned off rather than on.
        prefs.setForceMuteOn("Y");
        MainActivity main = open();
        // Opening the activity may already toast, so toasts are cleared before the click.
        ShadowToast.reset();

        main.findViewById(R.id.layout_ForceMute).performClick();
        assertEquals("N", prefs.getForceMuteOn());
        assertFalse(main.findViewById(R.id.imgMutedChecked).isSelected());
        assertEquals(main.getString(R.string.toast_needtopurchase), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void autoMuteRowNeedsTheAccessibilityService() {
        TestSupport.installed(TestSupport.today(), 0);
        MainActivity main = open();
        View row = main.findViewById(R.id.layout_AutoMute);
        View list = main.findViewById(R.id.layout_AutoMuteList);

        row.performClick();
        // The service is not yet enabled, so the click shows a dialog instead of switching.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        // Declining to switch keeps the app list hidden.
        assertEquals(View.GONE, list.getVisibility());

        enableAccessibilityService(main);
        row.performClick();
        assertEquals("Y", prefs.getAutoMuteOn());
        assertTrue(main.findViewById(R.id.imgAutoMutedChecked).isSelected());
        assertEquals(View.VISIBLE, list.getVisibility());
        row.performClick();
        assertEquals("N", prefs.getAutoMuteOn());
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void settingsItemOpensTheAccessibilitySettingsAndShowsTheServiceState() {
        TestSupport.installed(TestSupport.today(), 0);
        prefs.setAutoMuteOn("Y");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Auto-mute was stored on, but after setup and idling it reads N and the icon is normal,
        // because the service is off.
        ShadowLooper.idleMainLooper();
        assertEquals(R.drawable.settings_normal, settingsIcon(main));
        assertEquals("N", prefs.getAutoMuteOn());

        assertTrue(shadowOf(main).clickMenuItem(R.id.action_settings));
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        enableAccessibilityService(main);
        // Pausing and resuming re-checks the service, and the icon turns to pressed.
        controller.pause().resume();
        assertEquals(R.drawable.settings_pressed, settingsIcon(main));
    }

    private static int settingsIcon(MainActivity main) {
        // The options menu is read from the activity's private field menu.
        Menu menu = ReflectionHelpers.getField(main, "menu");
        BitmapDrawable icon = (BitmapDrawable) menu.findItem(R.id.action_settings).getIcon();
        // The icon's bitmap reports its source resource, which tells which drawable was set.
        return shadowOf(icon.getBitmap()).getCreatedFromResId();
    }

    @Test
    public void toastAndNotificationSwitchesToggle() {
        TestSupport.installed(TestSupport.today(), 0);
        MainActivity main = open();
        View toast = main.findViewById(R.id.imgCheck_Toast);
        View notification = main.findViewById(R.id.imgCheck_Notification);

        // The first pass checks the untouched state: the prefs are empty and both switches still
        // show selected. Each later pass clicks once, giving N and then Y.
        for (String state : new String[] {"", "N", "Y"}) {
            if (!state.isEmpty()) {
                toast.performClick();
                notification.performClick();
            }
            assertEquals(state, prefs.getUseToast());
            assertEquals(state, prefs.getUseNotification());
            // Only N clears the check; an empty value counts as on.
            assertEquals(!state.equals("N"), toast.isSelected());
            assertEquals(!state.equals("N"), notification.isSelected());
        }
    }

    @Test
    public void privacyPolicyRowAndShopButtonOpenTheirPages() {
        TestSupport.installed(TestSupport.today(), 0);
        MainActivity main = open();

        main.findViewById(R.id.layout_PrivacyPolicy).performClick();
        Intent policy = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https://policy.example/usage-terms-and-privacy-policy/", policy.getDataString());

        View shop = main.findViewById(R.id.btnGoToShop);
        // The shop button is visible while the trial lasts.
        assertEquals(View.VISIBLE, shop.getVisibility());
        shop.performClick();
        assertEquals(ShopActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeOpensAndClosesTheDrawerAndBackClosesIt() {
        TestSupport.installed(TestSupport.today(), 0);
        MainActivity main = open();
        DrawerLayout drawer = main.findViewById(R.id.mDrawerLayout);
        View menu = main.findViewById(R.id.layout_drawerMenu);

        // The home item toggles the drawer, so two taps open and close it.
        shadowOf(main).clickMenuItem(android.R.id.home);
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(menu));
        shadowOf(main).clickMenuItem(android.R.id.home);
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(menu));

        shadowOf(main).clickMenuItem(android.R.id.home);
        settle(drawer);
        // With the drawer open, back closes it without finishing the activity.
        main.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(menu));
        assertFalse(main.isFinishing());
    }

    /** Runs the drawer's slide: nothing draws here, so its scroll is computed frame by frame. */
    private static void settle(DrawerLayout drawer) {
        // 60 frames of 16 ms each give the drawer about a second to finish sliding.
        for (int frame = 0; frame < 60; frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws Exception {
        TestSupport.installed(TestSupport.today(), 0);
        MainActivity main = open();

        main.onBackPressed();
        assertEquals(main.getString(R.string.str_BackKey), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // Waiting past two seconds makes the next press count as a first one again.
        Thread.sleep(2100);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // A second press within two seconds of the last one finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
