/*
 * Static helpers for the mute feature. setMasterMute mutes or unmutes audio, and showNotification
 * and cancelNotification manage the one status notification, always under id 0. The accessibility
 * checks test whether the app's service is switched on. The point and trial checks decide access
 * from two Prefs values stored as Base64: the point total filled in by fetchPointAsync or
 * fetchPointInThread, and the install time. syncWidgets sends a sync broadcast to each of the
 * three widget providers. Most values come from the Prefs singleton, so Prefs.init must already
 * have run.
 */
package kr.co.dratezo.mutedmodeADs2.Util;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.view.accessibility.AccessibilityManager;

import androidx.core.app.NotificationCompat;

import com.tnkfactory.ad.ServiceCallback;
import com.tnkfactory.ad.TnkSession;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.Collator;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import kr.co.dratezo.mutedmodeADs2.MyAccessibilityService;
import kr.co.dratezo.mutedmodeADs2.MyReceiver;
import kr.co.dratezo.mutedmodeADs2.R;
import kr.co.dratezo.mutedmodeADs2.SimpleWidgetProvider;
import kr.co.dratezo.mutedmodeADs2.SimpleWidgetProvider2;
import kr.co.dratezo.mutedmodeADs2.SimpleWidgetProvider3;
import kr.co.dratezo.mutedmodeADs2.model.AppInfo;

public class MuteUtils {
	/**
	 * Sorts AppInfo by app name using the default locale's collation rules rather than raw
	 * character codes.
	 */
	public static Comparator<AppInfo> NAME_COMPARATOR = new Comparator<AppInfo>() {
		private final Collator collator = Collator.getInstance();

		@Override
		public int compare(AppInfo object1, AppInfo object2) {
			return collator.compare(object1.getAppName(), object2.getAppName());
		}
	};
	
	public static int getNotificationIcon() {
		// From API 21 the small icon must be a silhouette, so the launcher icon is used only on
		// older releases.
		boolean whiteIcon = (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP);
		return whiteIcon ? R.mipmap.icon_silhouette : R.mipmap.ic_launcher;
	}
	
	public static String decodeBase64(String s) {
		// Decodes with the platform default charset, the same one encodeBase64 uses, so a round
		// trip gives back the original text.
		byte[] data = Base64.decode(s, Base64.DEFAULT);
		String text = new String(data);
		return text;
	}

	public static String encodeBase64(String s) {
		// Base64.DEFAULT wraps the output and ends it with a newline; decodeBase64 accepts that.
		// For example, 25 points are saved as the Base64 of the text "25", and getPoint turns that
		// back into 25.
		byte[] data = s.getBytes();
		String base64 = Base64.encodeToString(data, Base64.DEFAULT);
		return base64;
	}

	public static void cancelNotification(Context context) {
		NotificationManager mNotificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// Id 0 is the same id that showNotification posts under.
		mNotificationManager.cancel(0);
	}

	public static void showNotification(Context context, String boldTitle,
			String schedule) {
		Prefs pref = Prefs.getInstance();
		// Only the exact value "N" turns notifications off. A value never saved reads as "", so
		// the notification shows by default.
		if (pref.getUseNotification().equals("N")) {
			return;
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			Logger.logError("-------------------Oreo---------------");
			CharSequence name = context.getString(R.string.app_name);
			NotificationManager mNotificationManager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
			String CHANNEL_ID = "perfect mute id";
			// The channel is registered again under the same id on every call before the
			// notification is posted.
			NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID,
					name, NotificationManager.IMPORTANCE_LOW);// The user-visible
																// name of the
																// channel.

			long[] vibrate = { 0 };
			mChannel.setVibrationPattern(vibrate);
			mChannel.enableVibration(true);
			mNotificationManager.createNotificationChannel(mChannel);

			NotificationCompat.Builder builder = new NotificationCompat.Builder(context.getApplicationContext(),
					CHANNEL_ID);

			// On this path the tap goes to MyReceiver through an explicit intent. The older path
			// below sends a broadcast that carries only the action.
			Intent broadcastIntent = new Intent(context, MyReceiver.class);
			broadcastIntent
					.setAction("kr.co.dratezo.mutedmodeADs2.SEND_BROAD_CAST");

			// create the intent that will be fired
			PendingIntent pendingIntent = PendingIntent.getBroadcast(context,
					0, broadcastIntent, 0);

			builder.setContentTitle(boldTitle);

			builder.setContentText(schedule);

			// It stays until the user taps it, which unmutes through MyReceiver.
			builder.setOngoing(true);

			builder.setAutoCancel(true);
			builder.setOnlyAlertOnce(true);
			builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
			builder.setSmallIcon(getNotificationIcon());
			
			builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));

			builder.setContentIntent(pendingIntent);

			// Posting under id 0 again replaces any earlier notification, so at most one is shown.
			mNotificationManager.notify(0, builder.build());
		} else {
			Intent resultIntent = new Intent("kr.co.dratezo.mutedmodeADs2.SEND_BROAD_CAST");
			PendingIntent resultPendingIntent = PendingIntent.getBroadcast(
					context, 0, resultIntent, PendingIntent.FLAG_CANCEL_CURRENT);
			NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
			mBuilder.setSmallIcon(getNotificationIcon());
			mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
			mBuilder.setContentTitle(boldTitle);
			mBuilder.setContentText(schedule);
			mBuilder.setAutoCancel(true);
			mBuilder.setOnlyAlertOnce(true);
			mBuilder.setOngoing(true);
			mBuilder.setDefaults(NotificationCompat.DEFAULT_SOUND);
			mBuilder.setContentIntent(resultPendingIntent);
			
			NotificationManager mNotifyMgr =
			        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			// Builds the notification and issues it.
			mNotifyMgr.notify(0, mBuilder.build());
		}
	}

	public static void setMasterMute(Context context, boolean isMuteOn) {
		// Locking on the class makes calls from different threads run one after another, so two
		// toggles cannot overlap.
		synchronized (MuteUtils.class) {
			AudioManager am = (AudioManager) context
					.getSystemService(Context.AUDIO_SERVICE);

			// hidden platform API, reached through reflection
			try {
				Method setMasterMute = am.getClass().getMethod("setMasterMute", boolean.class,
						int.class);
				// Flags 0 is passed. Any failure is only printed, and the next attempt below still
				// runs.
				setMasterMute.invoke(am, isMuteOn, 0);

			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}

			try {
				Class<?> audioSystem = Class.forName("android.media.AudioSystem");

				Method method = audioSystem.getMethod("setMasterMute",
						boolean.class);
				// This setMasterMute is looked up as a static method, so the am argument is
				// ignored by reflection.
				method.invoke(am, isMuteOn);

			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}

			// From Android 10 the stored route setting is also applied through
			// WiredDeviceConnection, together with the mute state.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
				Logger.logError("Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q");
				String routeOn = Prefs.getInstance().getRouteOn();
				new WiredDeviceConnection(context).setRoute(routeOn, isMuteOn);
			}

		}
	}

	public static boolean isAccessibilityServiceEnabled(Context context, String id) {
		Logger.logError("id = " + id);
		
		AccessibilityManager accessibilityManager = (AccessibilityManager) context
				.getSystemService(Context.ACCESSIBILITY_SERVICE);
		// Every enabled service is listed, whatever its feedback type.
		List<AccessibilityServiceInfo> enabledServices = accessibilityManager
				.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK);

		for (AccessibilityServiceInfo service : enabledServices) {
			Logger.logError("service.getId() = " + service.getId());
			// This is a substring match on the service id. If nothing matches, the check falls
			// back to isAccessibilityEnabled, which looks only for MyAccessibilityService,
			// whatever id was passed.
			if (service.getId().contains(id)) {
				return true;
			}
		}
		
		return isAccessibilityEnabled(context);
	}

	public static int getPoint(Context context) {
		int point = Integer
				.parseInt(MuteUtils.decodeBase64(Prefs.getInstance()
						.getSumPoint()));
		return point;
	}

	public static boolean isAccessibilityEnabled(Context context) {
		// This is the "package/class" form used in the enabled-services setting, for example
		// "pkg/pkg.MyAccessibilityService".
		String accessibilityService = context.getPackageName() + "/" + MyAccessibilityService.class.getCanonicalName();
		// This stays 0 if the setting is missing, so a missing setting counts as disabled.
		int accessibilityEnabled = 0;
		try {
			accessibilityEnabled = Settings.Secure.getInt(
					context.getApplicationContext().getContentResolver(),
					android.provider.Settings.Secure.ACCESSIBILITY_ENABLED);
			Logger.logError("accessibilityEnabled = " + accessibilityEnabled);
		} catch (Settings.SettingNotFoundException e) {
			Logger.logError(
					"Error finding setting, default accessibility to not found: "
							+ e.getMessage());
		}
		TextUtils.SimpleStringSplitter mStringColonSplitter = new TextUtils.SimpleStringSplitter(
				':');

		if (accessibilityEnabled == 1) {
			Logger.logError("***ACCESSIBILITY IS ENABLED*** -----------------");
			String settingValue = Settings.Secure.getString(context
					.getApplicationContext().getContentResolver(),
					Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
			if (settingValue != null) {
				mStringColonSplitter.setString(settingValue);
				// The setting is a colon-separated list of services, and each entry is compared
				// without regard to case.
				while (mStringColonSplitter.hasNext()) {
					String accessibilityService2 = mStringColonSplitter.next();
					Logger.logError("-------------- > accessibilityService :: " + accessibilityService2 + " " + accessibilityService);
					if (accessibilityService2
							.equalsIgnoreCase(accessibilityService)) {
						Logger.logError("We've found the correct setting - accessibility is switched on!");
						return true;
					}
				}
			}
		} else {
			Logger.logError("***ACCESSIBILITY IS DISABLED***");
		}

		return false;
	}

	public static boolean hasEnoughPoint(Context context) {
		int point = Integer.parseInt(decodeBase64(Prefs.getInstance().getSumPoint()));
		// The threshold is 10 points, so 9 fails and 10 passes.
		return point >= 10;
	}
	
	public static boolean checkTrialPeriod(Context context) {
		// if 3days OR hasEnoughPoint --> maintain the functions
		Logger.logError("isTrialAvailable");
		String decodedInstallTime = decodeBase64(Prefs.getInstance().getInstallTime());
		Logger.logError("decodedInstallTime = " + decodedInstallTime);
		
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
		formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
		String currentAsString = formatter.format(new Date());
		
		int installedTime = Integer.parseInt(decodedInstallTime);
		int currentTime = Integer.parseInt(currentAsString);
		
		// Both values are yyyyMMdd numbers, so within one month the gap is a count of days. For
		// example, an install on day 5 gives 3 on day 8, which is still free, and 4 on day 9,
		// which needs points.
		int timeGap = (currentTime - installedTime);
		Logger.logError("installedTime=" + installedTime
				+"/currentTime=" + currentTime
				+ "/timeGap=" + timeGap);
		
		// A gap from 0 to 3 inclusive is free. A negative gap, where today is earlier than the
		// install date, falls through to the point check.
		if (timeGap >= 0 && timeGap <= 3) {
			// still free
			Logger.logError("still free");
			return true;
		} else {
			// time to pay
			Logger.logError("we need to purchase!!!");
			if (!hasEnoughPoint(context)) {
				Logger.logError("not enough point... please purchase!!!");
				return false;
			} else {
				Logger.logError("point is enough free");
				return true;
			}
		}
	}
	
	public static void syncWidgets(Context context) {
		syncSimpleWidget(context);
		syncSimpleWidget2(context);
		syncSimpleWidget3(context);
	}
	
	public static void syncSimpleWidget(Context context) {
		Logger.logError("updateMyWidgetProvider");
		AppWidgetManager appWidgetManager = AppWidgetManager
				.getInstance(context);
		int[] allWidgetIds = appWidgetManager
				.getAppWidgetIds(new ComponentName(context,
						SimpleWidgetProvider.class));
		
		Intent sync = new Intent(context, SimpleWidgetProvider.class);
		// Each provider gets the same custom action, along with the ids of all its widgets placed
		// on screen; the list may be empty.
		sync.setAction("myOnClickTagForWidgetProvide_Sync");
		sync.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, allWidgetIds);
		context.sendBroadcast(sync);
	}

	public static void syncSimpleWidget2(Context context) {
		Logger.logError("updateMyWidgetProvider");
		AppWidgetManager appWidgetManager = AppWidgetManager
				.getInstance(context);
		int[] allWidgetIds = appWidgetManager
				.getAppWidgetIds(new ComponentName(context,
						SimpleWidgetProvider2.class));
		
		Intent sync = new Intent(context, SimpleWidgetProvider2.class);
		sync.setAction("myOnClickTagForWidgetProvide_Sync");
		sync.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, allWidgetIds);
		context.sendBroadcast(sync);
	}

	public static void syncSimpleWidget3(Context context) {
		Logger.logError("updateMyWidgetProvider");
		AppWidgetManager appWidgetManager = AppWidgetManager
				.getInstance(context);
		int[] allWidgetIds = appWidgetManager
				.getAppWidgetIds(new ComponentName(context,
						SimpleWidgetProvider3.class));
		
		Intent sync = new Intent(context, SimpleWidgetProvider3.class);
		sync.setAction("myOnClickTagForWidgetProvide_Sync");
		sync.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, allWidgetIds);
		context.sendBroadcast(sync);
	}
	
	public static void fetchPointAsync(Context context) {
		// The result arrives in the callback. It is stored in the same Base64 form that getPoint
		// and hasEnoughPoint read.
		TnkSession.queryPoint(context, false, new ServiceCallback() {
			@Override
			public void onReturn(Context context, Object retobj) {
				Integer points = (Integer) retobj;
				Logger.logError("----point = " + points);
				String sumPoint = encodeBase64("" + points);
				Prefs.getInstance().setSumPoint(sumPoint);
			}
		});
	}
	
	public static void fetchPointInThread(Context context) {
		new Thread() {
			@Override
			public void run() {
				// This overload returns the total directly, so it runs on its own thread instead
				// of on the caller's.
				int points = TnkSession.queryPoint(context);
				Logger.logError("----point = " + points);
				String sumPoint = encodeBase64(points + "");
				Prefs.getInstance().setSumPoint(sumPoint);
			}
		}.start();
	}
}
