/*
 * Callback through which the app list reports the AppEntry whose close image was tapped.
 */
package kr.co.dratezo.mutedmodeADs2;

import kr.co.dratezo.mutedmodeADs2.model.AppEntry;

public interface OnCloseListener {
	void onItemClose(AppEntry item);
}
