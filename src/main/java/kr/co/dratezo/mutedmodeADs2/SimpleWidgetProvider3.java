/*
 * Runs the third home-screen widget for the forced master mute, using the japan_widget layout and
 * a pair of cat drawables as its only visual state. updateWidgetViews picks the drawable from the
 * force-mute preference, where only "Y" means on, and pushes it to all instances of this provider
 * with a tap that broadcasts "myOnClickTagForWidgetProvide_Change" back here. onReceive toggles
 * the preference, the mute, the notification and a point fetch while the trial check passes,
 * forces mute off when it fails, and then calls MuteUtils.syncWidgets.
 */
package kr.co.dratezo.mutedmodeADs2;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.Toast;

import kr.co.dratezo.mutedmodeADs2.Util.Logger;
import kr.co.dratezo.mutedmodeADs2.Util.MuteUtils;
import kr.co.dratezo.mutedmodeADs2.Util.Prefs;

/** Simple Widget
 * --------------- don't forget to copy and paste to all widget providers. ---------------
 * 	1. onUpdate
 *  2. onReceive
 *  3. updateWidgetViews
 * --------------------------------------------------------------------------------------
 */
public class SimpleWidgetProvider3 extends AppWidgetProvider 
{
	//-------------------------------------- MEMBERZZZ --------------------------------------

	//-------------------------------------- FUNCTIONZZZ --------------------------------------
	//---------------------------------------------------------------------------------
	public void updateWidgetViews(Context context)
	{
		//---------------- DO NOT MODIFY THIS ----------------
		//------------------------ update this widget with image ------------------------
		AppWidgetManager 	appWidgetManager	= null;
		RemoteViews 		updateViews 	= null;
		ComponentName 		thisWidget		= null;
		Intent 				intent			= null;
		
		//------------------------ get all object ------------------------
		boolean isMuteChecked = false;
		// The state test matches exactly "Y"; an empty or any other stored value takes the unmuted
		// branch.
		if (Prefs.getInstance().getForceMuteOn().equals("Y"))	isMuteChecked = true;
		
		//------------------------ check between true - ON and false - OFF  ------------------------
		if (isMuteChecked)	//============================================= if previous status is Mute
		{
			appWidgetManager	= 	AppWidgetManager.getInstance(context);
			// Muted branch: with the preference at "Y", the drawable set below is japanesecat_off.
			updateViews 	= 	new RemoteViews(context.getPackageName(), R.layout.japan_widget);
			thisWidget 		= 	new ComponentName(context, SimpleWidgetProvider3.class);
			
			//------------------------ change 'ON' image ------------------------
			updateViews.setImageViewResource(R.id.imgWidgetIcon, R.drawable.japanesecat_off);
			
			//------------------------ when clicked, goes to this provider again. with action "-Change" ------------------------
			
			intent 			= 	new Intent(context, SimpleWidgetProvider3.class);
		}
		else	//========================================================= if previous status is Mute NOT
		{
			//------------------------ NORMAL ------------------------
			appWidgetManager	= 	AppWidgetManager.getInstance(context);
			// Unmuted branch, which sets the japanesecat_on drawable; no text label is set in
			// either branch.
			updateViews 	= 	new RemoteViews(context.getPackageName(), R.layout.japan_widget);
			thisWidget 		= 	new ComponentName(context, SimpleWidgetProvider3.class);
			
			//------------------------ change 'OFF' image ------------------------
			updateViews.setImageViewResource(R.id.imgWidgetIcon, R.drawable.japanesecat_on);
			
			//------------------------ when clicked, goes to this provider again. with action "-Change" ------------------------
			intent 			= 	new Intent(context, SimpleWidgetProvider3.class);
		}
		
		//------------------------ when widget is clicked, call "-Change" action in this provider ------------------------
		intent.setAction("myOnClickTagForWidgetProvide_Change");
		intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, thisWidget);

		//-- updateViews 중 R.id.layout_widget 를 클릭하면 위의 intent 실행 --
		updateViews.setOnClickPendingIntent(R.id.layout_widget, PendingIntent.getBroadcast(context, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT));

		//--------------- update myself ---------------
		appWidgetManager.updateAppWidget(thisWidget, updateViews);
	}
	//-------------------------------------- USER DEFINED CALLBACKZZZ --------------------------------------
	//----------------------------------------------------------------------------------------------------------------
	@Override
	public void onEnabled(Context context) 
	{
		super.onEnabled(context);
		
		Logger.logError("onEnabled");
	}

	@Override
	public void onReceive(Context context, Intent intent) 
	{
		// An update broadcast with a non-empty id list reaches onUpdate through the base class
		// before the branch below redraws the state drawable over that bare layout.
		super.onReceive(context, intent);

		String action = intent.getAction();
		
		//---------------------------------------------------------------------------------
		if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action))
		{
			Logger.logError("ACTION_APPWIDGET_UPDATE");
			updateWidgetViews(context);
		}
		//---------------------------------------------------------------------------------
		else if (intent.getAction().equals("myOnClickTagForWidgetProvide_Change"))
		{
			Logger.logError("MyOnClick_Change");
		
			// When the trial check fails the tap does not toggle: the preference is forced to "N",
			// mute and notification are cleared and a toast appears.
			if (MuteUtils.checkTrialPeriod(context))
			{
				Logger.logError("still free");
				
				// Any value other than "Y", including an empty preference, counts as off, so that
				// tap turns mute on.
				if (!Prefs.getInstance().getForceMuteOn().equals("Y"))
				{
					//--------------- true --------------- 
					Prefs.getInstance().setForceMuteOn("Y");
					// The preference is written before the mute because updateWidgetViews decides
					// the drawable from the preference only.
					MuteUtils.setMasterMute(context, true);
					MuteUtils.showNotification(context, context.getString(R.string.app_name), context.getString(R.string.notification_description));
					// A point fetch is started only on the switch to muted.
					MuteUtils.fetchPointAsync(context);
				}
				else
				{
					//--------------- false --------------- 
					Prefs.getInstance().setForceMuteOn("N");
					MuteUtils.setMasterMute(context, false);
					MuteUtils.cancelNotification(context);
				}
			}
			else
			{
				Logger.logError("we need to purchase!!!");
				//--------------- we need purchase!!! --------------- 
				Prefs.getInstance().setForceMuteOn("N");
				MuteUtils.setMasterMute(context, false);
				MuteUtils.cancelNotification(context);
				Toast.makeText(context , context.getString(R.string.toast_needtopurchase), Toast.LENGTH_SHORT).show();
			}
			
			//---------------------------------------------------------------------------------
			
			//--------------- update both widgets ---------------
			MuteUtils.syncWidgets(context);
		}
		//---------------------------------------------------------------------------------
		else if (intent.getAction().equals("myOnClickTagForWidgetProvide_Sync"))
		{
			// Redraws this provider's instances from the current preference without changing any
			// state.
			Logger.logError("MyOnClick_Sync");
			
			//--------------- update this widget ---------------
			updateWidgetViews(context);
		}
	}

	//---------------------------------------------------------------------------------
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) 
	{
		// The new japan_widget layout per id carries only the click target; updateAppWidget
		// replaces the whole view, so the state drawable comes only from updateWidgetViews.
		Logger.logError("onUpdate");
		
		// -- attach the "-Change" click action to every widget instance --
		for (int widgetId : appWidgetIds) 
		{
			RemoteViews updateViews = new RemoteViews(context.getPackageName(),
					R.layout.japan_widget);
			
			Intent intent = new Intent(context, SimpleWidgetProvider3.class);
			intent.setAction("myOnClickTagForWidgetProvide_Change");
			intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
			
			// Request code 0 with the same component and action makes every instance share one
			// PendingIntent; FLAG_UPDATE_CURRENT only refreshes its extras.
			updateViews.setOnClickPendingIntent(R.id.layout_widget,
					PendingIntent.getBroadcast(context, 0, intent,
							PendingIntent.FLAG_UPDATE_CURRENT));

			appWidgetManager.updateAppWidget(widgetId, updateViews);
		}

	}
}
