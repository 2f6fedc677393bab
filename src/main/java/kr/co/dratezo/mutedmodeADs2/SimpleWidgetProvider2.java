/*
 * Runs the small home-screen widget for the forced master mute, using the small_widget layout with
 * an icon and no text label. updateWidgetViews chooses the icon from the force-mute preference,
 * where only "Y" means on, and pushes it to all instances of this provider with a tap that
 * broadcasts "myOnClickTagForWidgetProvide_Change" back here. onReceive toggles the preference,
 * the mute, the notification and a point fetch while the trial check passes, forces mute off when
 * it fails, and then calls MuteUtils.syncWidgets. A "myOnClickTagForWidgetProvide_Sync" broadcast
 * only redraws.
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
public class SimpleWidgetProvider2 extends AppWidgetProvider 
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
		// Exactly "Y" selects the muted icon; an empty preference or any other value selects the
		// normal one.
		if (Prefs.getInstance().getForceMuteOn().equals("Y"))	isMuteChecked = true;
		
		//------------------------ check between true - ON and false - OFF  ------------------------
		if (isMuteChecked)	//============================================= if previous status is Mute
		{
			appWidgetManager	= 	AppWidgetManager.getInstance(context);
			updateViews 	= 	new RemoteViews(context.getPackageName(), R.layout.small_widget);
			// Addressing the provider class rather than a single id makes the final
			// updateAppWidget redraw every placed instance at once.
			thisWidget 		= 	new ComponentName(context, SimpleWidgetProvider2.class);
			
			//------------------------ change 'ON' image ------------------------
			updateViews.setImageViewResource(R.id.imgWidgetIcon, R.drawable.widget_selected);
			
			//------------------------ when clicked, goes to this provider again. with action "-Change" ------------------------
			
			intent 			= 	new Intent(context, SimpleWidgetProvider2.class);
		}
		else	//========================================================= if previous status is Mute NOT
		{
			//------------------------ NORMAL ------------------------
			appWidgetManager	= 	AppWidgetManager.getInstance(context);
			// Unlike the larger widget, neither branch sets a text label; only the icon changes
			// with the state.
			updateViews 	= 	new RemoteViews(context.getPackageName(), R.layout.small_widget);
			thisWidget 		= 	new ComponentName(context, SimpleWidgetProvider2.class);
			
			//------------------------ change 'OFF' image ------------------------
			updateViews.setImageViewResource(R.id.imgWidgetIcon, R.drawable.widget_normal);
			
			//------------------------ when clicked, goes to this provider again. with action "-Change" ------------------------
			intent 			= 	new Intent(context, SimpleWidgetProvider2.class);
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
		// The base class dispatches an update broadcast carrying a non-empty id list to onUpdate
		// first, so the update branch below then overwrites that bare layout with the state-based
		// icon.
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
		
			// A failed trial check overrides the toggle: mute is forced off and a toast shown even
			// if it was already off.
			if (MuteUtils.checkTrialPeriod(context))
			{
				Logger.logError("still free");
				
				// The toggle reads the state before writing it; any value other than "Y" is
				// treated as off, so a tap with an empty preference mutes.
				if (!Prefs.getInstance().getForceMuteOn().equals("Y"))
				{
					//--------------- true --------------- 
					Prefs.getInstance().setForceMuteOn("Y");
					// updateWidgetViews reads only the preference, which is why it is written
					// before the mute, notification and widget sync.
					MuteUtils.setMasterMute(context, true);
					MuteUtils.showNotification(context, context.getString(R.string.app_name), context.getString(R.string.notification_description));
					// Points are fetched only on the switch to muted.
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
			// A redraw without any change to the preference or the mute.
			Logger.logError("MyOnClick_Sync");
			
			//--------------- update this widget ---------------
			updateWidgetViews(context);
		}
	}

	//---------------------------------------------------------------------------------
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) 
	{
		// Each instance gets a new small_widget layout holding just the click target;
		// updateAppWidget replaces the whole view, so the icon reflecting the mute state is set
		// only in updateWidgetViews.
		Logger.logError("onUpdate");
		
		// -- attach the "-Change" click action to every widget instance --
		for (int widgetId : appWidgetIds) 
		{
			RemoteViews updateViews = new RemoteViews(
					context.getPackageName(), R.layout.small_widget);
			
			Intent intent = new Intent(context, SimpleWidgetProvider2.class);
			intent.setAction("myOnClickTagForWidgetProvide_Change");
			intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);

			// All instances share one PendingIntent, because the component, action and request
			// code 0 match; FLAG_UPDATE_CURRENT only replaces its extras.
			updateViews.setOnClickPendingIntent(R.id.layout_widget,
					PendingIntent.getBroadcast(context, 0, intent,
							PendingIntent.FLAG_UPDATE_CURRENT));
			
			appWidgetManager.updateAppWidget(widgetId, updateViews);
		}

	}

	
}
