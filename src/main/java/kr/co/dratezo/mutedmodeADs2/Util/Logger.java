/*
 * Writes debug and error lines to logcat under one tag, but only when MyApplication.debugMode is
 * set, and puts the calling file and method in front of each message.
 */
package kr.co.dratezo.mutedmodeADs2.Util;

import android.util.Log;

public class Logger {
	public static String formatMessage(String message) {
		StackTraceElement[] stack = Thread.currentThread().getStackTrace();
		// The fixed depth 4 only works when the call comes through logDebug or logError. A result
		// looks like "[AppListAdapter::onClick]imgClose ...".
		StackTraceElement logEntry = stack[4];
		String className = logEntry.getFileName().replace(".java", "");
		className = "[" + className + "::" + logEntry.getMethodName() + "]";
		return className + message;
	}

	public static final void logDebug(String message) {
		if (MyApplication.debugMode) {
			Log.d("sampleWare", formatMessage(message));
		} 
	}

	public static final void logError(String message) {
		if (MyApplication.debugMode) {
			Log.e("sampleWare", formatMessage(message));
		}
	}
}
