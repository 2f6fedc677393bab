/*
 * Drives the main screen's force-mute toggle under Robolectric and checks the notification it
 * posts: its title, text, small icon, and a tap intent aimed at MyReceiver with the app's
 * SEND_BROAD_CAST action. Sending that tap intent is expected to store force mute as "N". The test
 * then toggles twice and expects no notification with id 0. After the notification checkbox is
 * clicked, turning force mute on stores "Y" but posts nothing at all.
 */
package kr.co.dratezo.mutedmodeADs2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import kr.co.dratezo.mutedmodeADs2.Util.MuteUtils;
import kr.co.dratezo.mutedmodeADs2.Util.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    @Test
    public void forceMutePostsTheNotificationWhoseTapUnmutes() throws Exception {
        // An install dated today with zero points is the in-trial state the other tests also start
        // from.
        TestSupport.installed(TestSupport.today(), 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);

        main.findViewById(R.id.layout_ForceMute).performClick();
        // The test reads id 0, so the force-mute notification is expected under that id.
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals(main.getString(R.string.app_name), shadowOf(notification).getContentTitle());
        assertEquals(main.getString(R.string.notification_description), shadowOf(notification).getContentText());
        assertEquals(MuteUtils.getNotificationIcon(), notification.getSmallIcon().getResId());
        // The saved intent shows where a tap would go without firing it; send() then fires it for
        // real.
        PendingIntent tap = notification.contentIntent;
        Intent sent = shadowOf(tap).getSavedIntent();
        assertEquals(MyReceiver.class.getName(), sent.getComponent().getClassName());
        assertEquals("kr.co.dratezo.mutedmodeADs2.SEND_BROAD_CAST", sent.getAction());

        tap.send();
        // The broadcast is only delivered once the main looper runs, so Prefs is read after
        // idling.
        ShadowLooper.idleMainLooper();
        assertEquals("N", Prefs.getInstance().getForceMuteOn());

        // Force mute is off after the tap, so the first click turns it on and the second turns it
        // off again, which must cancel the notification.
        main.findViewById(R.id.layout_ForceMute).performClick();
        main.findViewById(R.id.layout_ForceMute).performClick();
        assertNull(shadowOf(manager).getNotification(0));

        main.findViewById(R.id.imgCheck_Notification).performClick();
        main.findViewById(R.id.layout_ForceMute).performClick();
        assertEquals("Y", Prefs.getInstance().getForceMuteOn());
        assertEquals(0, shadowOf(manager).size());
    }
}
