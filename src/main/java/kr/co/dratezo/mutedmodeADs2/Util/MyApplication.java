/*
 * The Application subclass. It keeps a static reference to itself, which Prefs uses for its
 * storage, creates the Prefs singleton, and sets the debugMode flag that switches Logger output on
 * or off. Until onCreate runs, getInstance returns null, Prefs reads give "", and Prefs writes are
 * skipped.
 */
package kr.co.dratezo.mutedmodeADs2.Util;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.util.Log;

import androidx.multidex.MultiDex;

public class MyApplication extends Application {

	private static ContextWrapper instance;
	/**
	 * This stays false until onCreate ends, so log calls before then write nothing.
	 */
	public static boolean debugMode = false;

	public static ContextWrapper getInstance() {
		return instance;
	}

	private boolean isDebuggable(Context context) {
		boolean debuggable = false;

		PackageManager pm = context.getPackageManager();
		try {
			ApplicationInfo appinfo = pm.getApplicationInfo(
					context.getPackageName(), 0);
			// This is true only when the installed package has the debuggable flag set.
			debuggable = (0 != (appinfo.flags & ApplicationInfo.FLAG_DEBUGGABLE));
		} catch (PackageManager.NameNotFoundException e) {
			// debuggable variable will remain false
		}

		return debuggable;
	}

	private void initPrefs() {
		Prefs.init();
	}

	private void releaseResources() {
		Logger.logDebug("# releaseAllResources");
	}

	@Override
	protected void attachBaseContext(Context newBase) {
		super.attachBaseContext(newBase);
		// MultiDex is installed here, before onCreate, so classes from secondary dex files can
		// load when onCreate runs.
		MultiDex.install(this);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		instance = this;

	}

	@Override
	public void onCreate() {
		super.onCreate();
		Log.d("[SampleWare]",
				"\n"
						+ "####################################\n"
						+ "# EglueApplication onCreate!!!\n"
						+ "####################################\n");
		instance = this;
		// initPrefs runs after instance is set, because Prefs reads and writes get their context
		// through getInstance.
		initPrefs();
		debugMode = isDebuggable(this);
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		releaseResources();
		instance = this;
	}

	@SuppressLint("NewApi")
	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		// Resources are released only at the most severe trim level; the other levels only reset
		// instance.
		if (level == TRIM_MEMORY_COMPLETE) {
			releaseResources();
		}
		instance = this;
	}

}
