// Stand-in for the ad-points service's callback (an ad service, not rebuilt here): TnkSession
// hands it the result of a query.
package com.tnkfactory.ad;

import android.content.Context;

public abstract class ServiceCallback {
    public abstract void onReturn(Context context, Object result);
}
