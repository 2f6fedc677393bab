package kr.co.dratezo.mutedmodeADs2;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.os.Build;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Toast;

import java.util.ArrayList;

import kr.co.dratezo.mutedmodeADs2.Util.Logger;
import kr.co.dratezo.mutedmodeADs2.Util.MuteUtils;
import kr.co.dratezo.mutedmodeADs2.Util.Prefs;

/**
 * Watches foreground window changes. It mutes master audio when the new window belongs to a listed
 * package and auto-mute is on, and unmutes otherwise.
 */
@SuppressLint("NewApi")
public class MyAccessibilityService extends AccessibilityService {

    @SuppressLint("NewApi")
    @SuppressWarnings("deprecation")
    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        Logger.logError("onAccessibilityEvent()");

        if (event.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
            Logger.logError("TYPE_WINDOW_STATE_CHANGED");

            if (MuteUtils.checkTrialPeriod(this)) {
                Logger.logError("still free");

                // Events without a package or class name are ignored, which leaves the current
                // mute state untouched.
                if (event.getPackageName() == null || event.getClassName() == null) {
                    return;
                }
                // Our own screens, and the system, overlay and launcher packages below, are
                // skipped. Their windows therefore neither mute nor unmute. The system matches are
                // by substring.
                if(event.getPackageName().equals(getApplicationContext().getPackageName())) {
                    return;
                }
                if(event.getPackageName().toString().contains("com.android.systemui")) {
                    return;
                }
                if(event.getPackageName().toString().contains("cocktailbarservice")) {
                    return;
                }
                if(event.getPackageName().toString().contains("app.aodservice")) {
                    return;
                }
                if(event.getPackageName().toString().contains("com.lge.signboard")) {
                    return;
                }
                if(event.getPackageName().toString().contains("com.google.android.apps.nexuslauncher")) {
                    return;
                }

                ComponentName componentName = new ComponentName(event.getPackageName().toString(), event.getClassName().toString());

                // While force mute is on, audio is left as it is. While auto-mute is off, the
                // method also returns without unmuting.
                if (Prefs.getInstance().getForceMuteOn().equals("Y") || !Prefs.getInstance().getAutoMuteOn().equals("Y"))
                    return;

                Logger.logError("componentName.getPackageName() = " + componentName.getPackageName());
                ArrayList<String> mutedPackages = Prefs.getInstance().loadStringList(MyAccessibilityService.this, "PreferenceApplist");

                // Matching uses only the package name. The class name plays no part.
                if(mutedPackages.contains(componentName.getPackageName())) {
                    Logger.logError("MUTED");
                    MuteUtils.setMasterMute(this, true);
                    MuteUtils.showNotification(this, getString(R.string.app_name), getString(R.string.notification_description));

                    if (!Prefs.getInstance().getUseToast().equals("N")) {
                        Toast.makeText(this, getString(R.string.str_toast_on), Toast.LENGTH_SHORT).show();
                    }

                    MuteUtils.fetchPointInThread(getApplicationContext());

                    // Returning here skips the unmute block below.
                    return;
                }
            }
            else {
                Logger.logError("we need to purchase!!!");
            }

            {
                // Reached when the trial check fails or the foreground package is not listed.
                // Audio is unmuted and the notification cancelled.
                Logger.logError("NORMAL");
                MuteUtils.setMasterMute(this, false);
                MuteUtils.cancelNotification(this);
            }
        }
    }

    @Override
    public void onInterrupt() {
        Logger.logError("onInterrupt()");
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        Logger.logError("onServiceConnected()");

        AccessibilityServiceInfo config = new AccessibilityServiceInfo();

        // Only window state changes are delivered, which matches the single event type handled in
        // onAccessibilityEvent.
        config.eventTypes = AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED;
        config.feedbackType = AccessibilityServiceInfo.FEEDBACK_GENERIC;

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            config.flags = AccessibilityServiceInfo.FLAG_INCLUDE_NOT_IMPORTANT_VIEWS;
        }

        setServiceInfo(config);
    }
}
