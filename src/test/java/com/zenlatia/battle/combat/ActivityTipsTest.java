/*
 * Opens the tips screen and checks that its list shows each tip of ApplicationData in order, with
 * an ad card before, between and after the tips.
 */
package com.zenlatia.battle.combat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.android.gms.ads.NativeExpressAdView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityTipsTest {

    @Test
    public void listShowsEveryTipInOrderBetweenAdCards() throws Exception {
        ActivityTips activity = Robolectric.buildActivity(ActivityTips.class).setup().get();
        // Running queued main-thread work lets the list lay out and bind its rows before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        JSONArray tips = new JSONObject(ApplicationData.application_data).getJSONArray("list_tips");
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // n tips and n + 1 ads give 2n + 1 rows; with the four tips that is 9.
        assertEquals(2 * tips.length() + 1, list.getAdapter().getItemCount());
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.getLayoutManager().findViewByPosition(i);
            if (i % ActivityTips.ITEMS_PER_AD == 0) {
                assertEquals(R.id.ad_card_view, row.getId());
                assertTrue(((ViewGroup) row).getChildAt(0) instanceof NativeExpressAdView);
            } else {
                // Integer division maps row i to tip i / ITEMS_PER_AD, so with a step of 2, rows 1
                // and 3 show tips 0 and 1.
                String tip = tips.getJSONObject(i / ActivityTips.ITEMS_PER_AD).getString("list_data_content");
                assertEquals(tip, shadowOf((WebView) row).getLastLoadData().data);
            }
        }
    }
}
