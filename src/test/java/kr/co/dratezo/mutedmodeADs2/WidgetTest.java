/*
 * Places one widget for each of the three providers on a shadowed home screen, then reads each
 * widget's drawn view for its icon resource and label. Updates sent for a whole provider are
 * routed to each placed widget, so the views always show the latest RemoteViews. During the trial,
 * a tap on any widget toggles force mute and is expected to redraw all three. After the trial,
 * with no points, a tap is expected to force mute off and show the purchase toast.
 */
package kr.co.dratezo.mutedmodeADs2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import kr.co.dratezo.mutedmodeADs2.Util.MuteUtils;
import kr.co.dratezo.mutedmodeADs2.Util.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetTest.ShadowHomeScreen.class)
public class WidgetTest {

    /** The home screen: an update for a provider redraws each of its placed widgets. */
    @Implements(AppWidgetManager.class)
    public static class ShadowHomeScreen extends ShadowAppWidgetManager {
        /**
         * Routes the update for a whole provider to the update by id, using every widget id placed
         * for that provider, so getViewFor shows the new views.
         */
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    private final Context app = RuntimeEnvironment.getApplication();
    private final ShadowHomeScreen home = Shadow.extract(AppWidgetManager.getInstance(app));
    /**
     * Each createWidget places one widget and returns its id. The fields are set again for each
     * test instance, so every test starts with fresh widgets.
     */
    private final int simple = home.createWidget(SimpleWidgetProvider.class, R.layout.simple_widget);
    private final int small = home.createWidget(SimpleWidgetProvider2.class, R.layout.small_widget);
    private final int japan = home.createWidget(SimpleWidgetProvider3.class, R.layout.japan_widget);

    private int icon(int widget) {
        ImageView image = home.getViewFor(widget).findViewById(R.id.imgWidgetIcon);
        // getCreatedFromResId gives the drawable resource the shown bitmap was decoded from.
        return shadowOf(((BitmapDrawable) image.getDrawable()).getBitmap()).getCreatedFromResId();
    }

    private String label() {
        return ((TextView) home.getViewFor(simple).findViewById(R.id.txtRefresh)).getText().toString();
    }

    /**
     * Clicking the root layout fires the widget's click intent; idling the looper lets the
     * resulting broadcast be handled.
     */
    private void tap(int widget) {
        View target = home.getViewFor(widget).findViewById(R.id.layout_widget);
        target.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * The japan widget uses inverted art: japanesecat_on stands for force mute off, while the
     * other two show widget_normal. The off label has a trailing space.
     */
    private void assertOff() {
        assertEquals(R.drawable.widget_normal, icon(simple));
        assertEquals(app.getString(R.string.str_widget_off) + " ", label());
        assertEquals(R.drawable.widget_normal, icon(small));
        assertEquals(R.drawable.japanesecat_on, icon(japan));
    }

    @Test
    public void tapInsideTheTrialTogglesForceMuteOnEveryWidget() {
        TestSupport.installed(TestSupport.today(), 0);
        MuteUtils.syncWidgets(app);
        ShadowLooper.idleMainLooper();
        assertOff();
        // Every broadcast sent so far is expected to carry exactly the widget ids placed for the
        // provider it is addressed to.
        for (Intent sync : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            assertArrayEquals(AppWidgetManager.getInstance(app).getAppWidgetIds(sync.getComponent()),
                    sync.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS));
        }

        // A tap on one widget is expected to redraw all three, not only the one tapped.
        tap(small);
        assertEquals("Y", Prefs.getInstance().getForceMuteOn());
        assertEquals(R.drawable.widget_selected, icon(simple));
        assertEquals(app.getString(R.string.str_widget_on) + " ", label());
        assertEquals(R.drawable.widget_selected, icon(small));
        assertEquals(R.drawable.japanesecat_off, icon(japan));

        tap(japan);
        assertEquals("N", Prefs.getInstance().getForceMuteOn());
        assertOff();
    }

    @Test
    public void tapAfterTheTrialWithoutPointsForcesMuteOff() {
        // An old install date with zero points is the after-trial state. Force mute is stored as
        // "Y" before the japan widget is updated.
        TestSupport.installed(TestSupport.LONG_AGO, 0);
        Prefs.getInstance().setForceMuteOn("Y");
        Intent update = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(app, SimpleWidgetProvider3.class);
        // This update is sent only to the japan widget, with its id, so only that view is drawn
        // here; japanesecat_off is its on state.
        app.sendBroadcast(update.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {japan}));
        ShadowLooper.idleMainLooper();
        assertEquals(R.drawable.japanesecat_off, icon(japan));

        // The tap is expected to store "N", show the need-to-purchase toast and redraw every
        // widget as off.
        tap(simple);
        assertEquals("N", Prefs.getInstance().getForceMuteOn());
        assertEquals(app.getString(R.string.toast_needtopurchase), ShadowToast.getTextOfLatestToast());
        assertOff();
    }
}
