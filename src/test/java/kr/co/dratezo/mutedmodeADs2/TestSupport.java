package kr.co.dratezo.mutedmodeADs2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import kr.co.dratezo.mutedmodeADs2.Util.MuteUtils;
import kr.co.dratezo.mutedmodeADs2.Util.Prefs;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

final class TestSupport {

    static final String LONG_AGO = "20200101";

    static String today() {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    /** The state that SplashActivity's first run leaves, installed on the given day with the given points. */
    static void installed(String yyyyMMdd, int points) {
        Prefs.getInstance().setVirgin("N");
        Prefs.getInstance().setRouteOn("N");
        Prefs.getInstance().setInstallTime(MuteUtils.encodeBase64(yyyyMMdd));
        Prefs.getInstance().setSumPoint(MuteUtils.encodeBase64("" + points));
    }

    /** Lets background tasks and the main looper run until the activity starts another one. */
    static Intent nextStartedActivity(Activity activity) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        return null;
    }

    /** The providers that the widget sync broadcasts sent so far went to, in order. */
    static List<String> widgetSyncs() {
        List<String> providers = new ArrayList<>();
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("myOnClickTagForWidgetProvide_Sync".equals(intent.getAction())) {
                providers.add(intent.getComponent().getShortClassName());
            }
        }
        return providers;
    }
}
