package kr.co.dratezo.mutedmodeADs2;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kr.co.dratezo.mutedmodeADs2.Util.Logger;
import kr.co.dratezo.mutedmodeADs2.Util.MuteUtils;
import kr.co.dratezo.mutedmodeADs2.Util.Prefs;

@SuppressWarnings("deprecation")
public class MyReceiver extends BroadcastReceiver {

    @SuppressLint("NewApi")
    @SuppressWarnings("unused")
    @Override
    public void onReceive(Context context, Intent intent) {

        // Only this action is handled. It turns force mute off and unmutes.
        if (intent.getAction().equals("kr.co.dratezo.mutedmodeADs2.SEND_BROAD_CAST")) {
            Logger.logError("BroadcastReceiver :: kr.co.example.mutedmodeADs2.SEND_BROAD_CAST :: ");

            Prefs.getInstance().setForceMuteOn("N");
            MuteUtils.setMasterMute(context, false);
            MuteUtils.syncWidgets(context);

            try {
                // The instance is null if MainActivity has never been created or is destroyed. The
                // NullPointerException is caught, and only the preference and widgets get updated.
                MainActivity.getInstance().updateViews();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }
}
