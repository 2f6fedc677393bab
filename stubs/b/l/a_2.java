// Stand-in for the multidex installer under its shortened name: hands on to androidx.multidex.
package b.l;

import android.content.Context;

import androidx.multidex.MultiDex;

public final class a_2 {
    public static void c(Context context) {
        MultiDex.install(context);
    }
}
