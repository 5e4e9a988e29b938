/*
 * Launches MainActivity from the package's launcher intent, clicks each button in layout order and
 * checks that the started intent names the expected screen. Each screen is then built from that
 * same intent, to check that its action bar shows Up and that its parent activity intent leads
 * back to MainActivity.
 */
package br.com.ixroria.latlongconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each button of MainActivity opens its screen, whose toolbar has an Up to MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachButtonOpensItsScreenAndUpReturns() {
        // The manifest's launcher entry is MainActivity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("br.com.ixroria.latlongconverter");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // The buttons follow the toolbar in activity_main, in this order.
        ViewGroup buttons = (ViewGroup) main.findViewById(R.id.toolbar).getParent();
        Class<?>[] screens = {LaLo2LaLoActivity.class, Utm2UtmActivity.class, LL2UtmActivity.class,
                Utm2LLActivity.class, FileActivity.class, HelpActivity.class};
        for (int i = 0; i < screens.length; i++) {
            // Child 0 of the toolbar's parent is the toolbar, so button i is child i + 1; adding
            // or moving views in activity_main breaks this mapping.
            buttons.getChildAt(i + 1).performClick();
            // getNextStartedActivity consumes the intent, so each pass sees only the one its own
            // click started.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());

            AppCompatActivity screen = (AppCompatActivity) Robolectric
                    .buildActivity(screens[i].asSubclass(Activity.class), started).setup().get();
            ActionBar bar = screen.getSupportActionBar();
            // DISPLAY_HOME_AS_UP is checked as a bit, because other display options may be set
            // alongside it.
            assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

            // Up goes to the parent that the manifest gives.
            assertEquals(MainActivity.class.getName(),
                    screen.getSupportParentActivityIntent().getComponent().getClassName());
        }
    }
}
