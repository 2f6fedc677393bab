/*
 * A singleton of string settings. Each getter and setter goes through readPref and
 * writePrefIfChanged to one private preferences file, reached through MyApplication's static
 * context. init must run before getInstance returns anything other than null. loadStringList and
 * saveStringList instead keep string lists as JSON arrays in the default preferences of the
 * context passed in.
 */
package kr.co.dratezo.mutedmodeADs2.Util;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class Prefs {

	private static Prefs instance;

	public static void init() {
		if (instance == null)
			instance = new Prefs();
	}

	private String isVirgin = null;
	private String isForceMuteOn = null;
	private String isAutoMuteOn = null;
	private String isRouteOn = null;
	private String useToast = null;
	private String useNotification = null;
	private String sumPoint = null;
	private String installTime = null;
	
	public String getInstallTime() {
		// The field is used first. When it is null, the value comes from storage, which gives ""
		// for a key that was never saved.
		return readPref("installTime", this.installTime);
	}

	public ArrayList<String> loadStringList(Context context, String key) {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);
		// If the key is missing, or the JSON fails to parse, an empty list is returned.
		String jsonString = prefs.getString(key, null);
		ArrayList<String> parsedList = new ArrayList<String>();
		if (jsonString != null) {
			try {
				JSONArray jsonArray = new JSONArray(jsonString);
				for (int i = 0; i < jsonArray.length(); i++) {
					parsedList.add(jsonArray.optString(i));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return parsedList;
	}

	public void saveStringList(Context context, String preferenceName, ArrayList<String> list) {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = prefs.edit();
		JSONArray jsonArray = new JSONArray();
		for (int i = 0; i < list.size(); i++)
			jsonArray.put(list.get(i));
		// An empty list stores null, which removes the key, so the next load gives an empty list
		// again.
		if (!list.isEmpty()) {
			editor.putString(preferenceName, jsonArray.toString());
		} else {
			editor.putString(preferenceName, null);
		}
		editor.apply();
	}
	
	public void setInstallTime(String value) {
		writePrefIfChanged("installTime", this.installTime, value);
	}

	public String getAutoMuteOn() {
		return readPref("isAutoMuteOn", this.isAutoMuteOn);
	}

	public void setAutoMuteOn(String value) {
		writePrefIfChanged("isAutoMuteOn", this.isAutoMuteOn, value);
	}

	public String getForceMuteOn() {
		return readPref("isForceMuteOn", this.isForceMuteOn);
	}

	public void setForceMuteOn(String value) {
		writePrefIfChanged("isForceMuteOn", this.isForceMuteOn, value);
	}

	public String getRouteOn() {
		return readPref("isRouteOn", this.isRouteOn);
	}

	public void setRouteOn(String value) {
		writePrefIfChanged("isRouteOn", this.isRouteOn, value);
	}

	public String getVirgin() {
		return readPref("isVirgin", this.isVirgin);
	}

	public void setVirgin(String value) {
		writePrefIfChanged("isVirgin", this.isVirgin, value);
	}

	public String getSumPoint() {
		return readPref("sumPoint", this.sumPoint);
	}

	public void setSumPoint(String value) {
		writePrefIfChanged("sumPoint", this.sumPoint, value);
	}

	public String getUseNotification() {
		return readPref("useNotification", this.useNotification);
	}

	public void setUseNotification(String value) {
		writePrefIfChanged("useNotification", this.useNotification, value);
	}

	public String getUseToast() {
		return readPref("useToast", this.useToast);
	}

	public void setUseToast(String value) {
		writePrefIfChanged("useToast", this.useToast, value);
	}

	public static Prefs getInstance() {
		return instance;
	}

	private String readPref(String key, String value) {
		String sharedValue = value;
		if (sharedValue == null) {
			sharedValue = readSharedPref(key);
		}
		return sharedValue;
	}

	private void writePrefIfChanged(String key, String prefValue, String newValue) {
		// Storage is written when the field is null or different from the new value, and skipped
		// only when the field already equals it.
		if (prefValue == null) {
			writeSharedPref(key, newValue);
		} else if (!prefValue.equals(newValue)) {
			writeSharedPref(key, newValue);
		}
	}

	public static void writeSharedPref(String key, String value) {
		ContextWrapper contextWrapper = MyApplication.getInstance();
		if (contextWrapper != null) {
			// Mode 0 is MODE_PRIVATE. commit writes to disk before returning, unlike the apply
			// used in saveStringList.
			SharedPreferences prefs = contextWrapper.getSharedPreferences(
					"SharedPreferences", 0);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString(key, value);
			editor.commit();
		} else {
			Logger.logError("# commitSharedPreferences - ContextWrapper is null!!!");
		}
	}

	public static String readSharedPref(String key) {
		ContextWrapper contextWrapper = MyApplication.getInstance();
		if (contextWrapper != null) {
			SharedPreferences prefs = contextWrapper.getSharedPreferences(
					"SharedPreferences", 0);
			// "" is returned for a missing key and also when the application has not been created
			// yet, so callers cannot tell the two apart.
			String value = prefs.getString(key, "");
			return value;
		} else {
			Logger.logError("# getSharedPreferences - ContextWrapper is null!!!");
		}
		return "";
	}
}
