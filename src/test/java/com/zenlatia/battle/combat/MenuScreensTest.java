/*
 * Checks the menu screens under Robolectric: which activity the launcher opens, which screen each
 * button starts, and whether the pressed screen finishes or stays behind it. Each helper builds a
 * new activity, so every click is checked on its own instance.
 */
package com.zenlatia.battle.combat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.Button;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {

    /**
     * Builds the screen through setup so its buttons exist, then clicks one of them.
     */
    private static Activity clicked(Class<? extends Activity> screen, int button) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        activity.findViewById(button).performClick();
        return activity;
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call checks one start.
     */
    private static void assertOpens(Activity activity, Class<?> screen, boolean finishes) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(finishes, activity.isFinishing());
    }

    @Test
    public void launcherShowsTheMenu() throws Exception {
        // The query is limited to this package and the first match is taken, so ActivityStart must
        // be the launcher entry.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        assertEquals(ActivityStart.class.getName(), found.get(0).activityInfo.name);

        // Builds the resolved class by name, then prints the label of each Button beside
        // btn_start_game; the labels are only listed, not asserted.
        Activity menu = Robolectric.buildActivity(Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class)).setup().get();
        LinearLayout buttons = (LinearLayout) menu.findViewById(R.id.btn_start_game).getParent();
        for (int i = 0; i < buttons.getChildCount(); i++) {
            if (buttons.getChildAt(i) instanceof Button) {
                System.out.println("[ " + ((Button) buttons.getChildAt(i)).getText() + " ]");
            }
        }
    }

    @Test
    public void menuButtonsOpenTheirScreens() {
        // Start game and how-to-play close the menu, while about and tips leave it open below.
        assertOpens(clicked(ActivityStart.class, R.id.btn_start_game), ActivityMain.class, true);
        assertOpens(clicked(ActivityStart.class, R.id.btn_how_to_play), ActivityHowPlay.class, true);
        assertOpens(clicked(ActivityStart.class, R.id.btn_about_us), ActivityAbout.class, false);
        assertOpens(clicked(ActivityStart.class, R.id.btn_tips_trick), ActivityTips.class, false);

        Activity start = clicked(ActivityStart.class, R.id.btn_paly_game);
        // peek leaves the intent queued, so assertOpens can still take it after the play_game
        // extra is read.
        assertTrue(shadowOf(start).peekNextStartedActivity().getBooleanExtra("play_game", false));
        assertOpens(start, ActivityMain.class, false);
    }

    @Test
    public void shareSendsTheStoreLink() {
        // Share wraps a plain-text ACTION_SEND in a chooser. The text must end with the store
        // query for this package id, and the subject must contain the app name.
        Activity start = clicked(ActivityStart.class, R.id.btn_share_friend);
        Intent chooser = shadowOf(start).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=com.zenlatia.battle.combat"));
        assertTrue(share.getStringExtra(Intent.EXTRA_SUBJECT).contains(start.getString(R.string.app_name)));
        assertFalse(start.isFinishing());
    }

    @Test
    public void howToPlayStartsTheGameScreenAndAboutOpens() {
        assertOpens(clicked(ActivityHowPlay.class, R.id.btn_start_game), ActivityMain.class, true);
        // About is only opened here, and it must not finish itself on start.
        assertFalse(Robolectric.buildActivity(ActivityAbout.class).setup().get().isFinishing());
    }
}
