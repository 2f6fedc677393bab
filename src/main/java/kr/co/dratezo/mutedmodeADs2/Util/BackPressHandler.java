/*
 * Handles press-back-twice-to-exit: the first press shows a toast and records the time, and a
 * second press within two seconds finishes the activity.
 */
package kr.co.dratezo.mutedmodeADs2.Util;

import android.app.Activity;
import android.text.format.DateUtils;
import android.widget.Toast;

import kr.co.dratezo.mutedmodeADs2.R;

public class BackPressHandler {
	
	private long lastBackPressTime = 0;
	private Activity activity;
	private Toast toast;

	public BackPressHandler(Activity activity) {
		this.activity = activity;
	}

	private void showExitToast() {
		toast = Toast.makeText(activity, R.string.str_BackKey,
				Toast.LENGTH_SHORT);
		toast.show();
	}

	public void handleBackPress() {
		long currentBackPressTime = System.currentTimeMillis();
		
		// The two flags are exact opposites. lastBackPressTime starts at 0, so the first call
		// always shows the toast, and toast is set before the finish branch can ever run.
		boolean timeEnough = currentBackPressTime > (lastBackPressTime + DateUtils.SECOND_IN_MILLIS * 2);
		boolean timeWithin = currentBackPressTime <= (lastBackPressTime + DateUtils.SECOND_IN_MILLIS * 2);

		if (timeEnough) {
			lastBackPressTime = currentBackPressTime;
			showExitToast();
			return;
		}

		if (timeWithin) {
			activity.finish();
			toast.cancel();
		}

	}
}
