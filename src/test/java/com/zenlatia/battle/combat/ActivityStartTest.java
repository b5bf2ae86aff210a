package com.zenlatia.battle.combat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityStartTest {

    @Test
    public void startOpensDownloadScreenAndFinishes() {
        ActivityStart activity = Robolectric.setupActivity(ActivityStart.class);
        activity.findViewById(R.id.btn_start_game).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityMain.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        System.out.println(((Button) activity.findViewById(R.id.btn_start_game)).getText());
    }
}
