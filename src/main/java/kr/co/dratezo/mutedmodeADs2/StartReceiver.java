/*
 * After a boot, reapplies the saved forced-mute state: "Y" mutes and shows the notification,
 * anything else unmutes and clears it, and then the widgets are synced.
 */
package kr.co.dratezo.mutedmodeADs2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kr.co.dratezo.mutedmodeADs2.Util.Logger;
import kr.co.dratezo.mutedmodeADs2.Util.MuteUtils;
import kr.co.dratezo.mutedmodeADs2.Util.Prefs;

public class StartReceiver extends BroadcastReceiver
{
	//--------------------------------------------------------------------------------
	@Override
	public void onReceive(Context context, Intent intent)
	{
		String action = intent.getAction();
		// QUICKBOOT_POWERON is matched as a literal string next to the standard boot action, so
		// either broadcast takes this path.
		if (action.equals(Intent.ACTION_BOOT_COMPLETED) || action.equals("android.intent.action.QUICKBOOT_POWERON"))
		{
			// Any value other than "Y", including empty, is rewritten as "N", so afterwards the
			// preference holds "Y" or "N".
			Logger.logError("MY_PACKAGENAME_FOR_REBOOT");
			
			//--------------------------------------------------------------------------------
			if (Prefs.getInstance().getForceMuteOn().equals("Y"))
			{
				//--------- true -------
				Prefs.getInstance().setForceMuteOn("Y");
				MuteUtils.setMasterMute(context, true);
				MuteUtils.showNotification(context, context.getString(R.string.app_name), context.getString(R.string.notification_description));
			}
			else
			{
				//--------- false -------
				Prefs.getInstance().setForceMuteOn("N");
				MuteUtils.setMasterMute(context, false);
				MuteUtils.cancelNotification(context);
			}
			
			MuteUtils.syncWidgets(context);
		}	
	}
}
