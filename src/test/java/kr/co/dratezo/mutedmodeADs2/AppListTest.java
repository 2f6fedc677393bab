/*
 * Drives MainActivity's app picking through the package manager. Three apps are installed, but
 * only two have a launcher activity. pick taps "get app list", builds AppChooseActivity from the
 * intent MainActivity started, taps a row and hands the chooser's result back by hand. The tests
 * then compare the stored package list in Prefs with the names the auto-mute list shows.
 */
package kr.co.dratezo.mutedmodeADs2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kr.co.dratezo.mutedmodeADs2.Util.Prefs;
import kr.co.dratezo.mutedmodeADs2.model.AppInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppListTest {

    private final Prefs prefs = Prefs.getInstance();

    @Before
    public void installApps() {
        // An install dated today keeps the trial open, so nothing blocks the screens.
        TestSupport.installed(TestSupport.today(), 0);
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        install(packages, "org.example.zeta", "Zeta Player", true);
        install(packages, "org.example.alpha", "Alpha Radio", true);
        // Without a launcher intent filter, this app must not be offered.
        install(packages, "org.example.service", "Hidden Service", false);
    }

    private static void install(ShadowPackageManager packages, String name, String label, boolean launchable) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.nonLocalizedLabel = label;
        packages.installPackage(info);
        // The MAIN/LAUNCHER filter is what makes an app count as launchable for the picker.
        if (launchable) {
            ComponentName launcher = new ComponentName(name, name + ".Main");
            packages.addActivityIfNotPresent(launcher);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            packages.addIntentFilterForActivity(launcher, filter);
        }
    }

    /** Taps "get app list", lets the load run, and taps the named app in the picker. */
    private static void pick(MainActivity main, String label) throws Exception {
        main.findViewById(R.id.layout_GetAppList).performClick();
        // The list load runs before the start, so the request already carries the offered apps.
        Intent request = TestSupport.nextStartedActivity(main);
        assertEquals(AppChooseActivity.class.getName(), request.getComponent().getClassName());
        AppChooseActivity chooser = Robolectric.buildActivity(AppChooseActivity.class, request).setup().get();
        // The offered apps travel as AppInfo parcelables under the key mAppList.
        ArrayList<AppInfo> offered = request.getParcelableArrayListExtra("mAppList");
        List<String> names = new ArrayList<>();
        for (AppInfo app : offered) {
            names.add(app.getAppName());
        }
        // Alpha Radio must sit before Zeta Player although Zeta was installed first, so the list
        // is expected sorted by label. The next line rules out both being missing, since -1 < -1
        // fails anyway.
        assertTrue(names.indexOf("Alpha Radio") < names.indexOf("Zeta Player"));
        assertTrue(names.indexOf("Alpha Radio") >= 0);
        assertFalse(names.contains("Hidden Service"));

        ListView list = chooser.findViewById(R.id.listMain);
        int position = names.indexOf(label);
        // The row is built with getView and clicked directly, since nothing lays the list out
        // here.
        list.getAdapter().getView(position, null, list).performClick();
        assertTrue(chooser.isFinishing());
        // Robolectric does not route the chooser's result back on its own, so the request, code
        // and intent are delivered to MainActivity here.
        shadowOf(main).receiveResult(request, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }

    private static List<String> shownNames(MainActivity main) {
        ListView list = main.findViewById(R.id.listAutoMute);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row's txtAppName shows the label, not the package.
            names.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.txtAppName)).getText().toString());
        }
        return names;
    }

    @Test
    public void pickedAppsAreStoredAndShownOnceEach() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        pick(main, "Zeta Player");
        pick(main, "Alpha Radio");
        // Packages are stored in the order picked, not in label order.
        assertEquals(Arrays.asList("org.example.zeta", "org.example.alpha"), prefs.loadStringList(main, "PreferenceApplist"));
        assertEquals(Arrays.asList("Zeta Player", "Alpha Radio"), shownNames(main));

        // Picking an app already listed shows a toast and changes neither the store nor the rows.
        pick(main, "Zeta Player");
        assertEquals(main.getString(R.string.str_already_selected), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("org.example.zeta", "org.example.alpha"), prefs.loadStringList(main, "PreferenceApplist"));
        assertEquals(2, shownNames(main).size());
    }

    @Test
    public void closeButtonRemovesTheAppFromListAndStore() {
        // The list is stored before MainActivity starts so that it builds its rows from it.
        prefs.saveStringList(RuntimeEnvironment.getApplication(), "PreferenceApplist",
                new ArrayList<>(Arrays.asList("org.example.zeta", "org.example.alpha")));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = main.findViewById(R.id.listAutoMute);

        // Closing row 0 drops Zeta from both the view and the store and keeps Alpha.
        list.getAdapter().getView(0, null, list).findViewById(R.id.imgClose).performClick();
        assertEquals(Arrays.asList("Alpha Radio"), shownNames(main));
        assertEquals(Arrays.asList("org.example.alpha"), prefs.loadStringList(main, "PreferenceApplist"));
    }
}
