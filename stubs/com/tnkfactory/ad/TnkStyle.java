// Stand-in for the ad-points service's ad-list style (an ad service, not rebuilt here): there is
// no style to clear.
package com.tnkfactory.ad;

public class TnkStyle {
    public static void clear() {
    }
}
