/*
 * Robolectric tests of the team-of-the-week screen and of the bench under several types, including
 * the bench's card size in landscape.
 */
package com.apps.tomlinson.thefut17draftsimulator;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.apps.tomlinson.thefut17draftsimulator.playercards.bigCard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class BenchTest {
    /**
     * Builds SquadActivity directly with a type extra and skips the menu, so types without a menu
     * button can be started; setup runs create, start and resume.
     */
    static SquadActivity start(String type) {
        return Robolectric.buildActivity(SquadActivity.class, new Intent().putExtra("type", type)).setup().get();
    }

    @Test
    public void teamOfTheWeekShowsStartersThenBench() {
        // Goes through the menu: the button labelled TOTW sends the lowercase "totw" type.
        SquadActivity activity = DraftTest.start("TOTW").get();
        String[] totw = new PositionLists().totw;
        View layout = activity.findViewById(R.id.totw);
        assertEquals("TEAM OF THE WEEK", ((TextView) layout.findViewById(R.id.TOTW_text)).getText().toString());
        int[] ids = {R.id.totw1, R.id.totw2, R.id.totw3, R.id.totw4, R.id.totw5, R.id.totw6, R.id.totw7, R.id.totw8, R.id.totw9, R.id.totw10, R.id.totw11};
        for (int i = 0; i < 23; i++) {
            // Starters come from the 11 layout ids and bench entries from benchCards at i - 11,
            // matching totw's order of 11 starters, then 12.
            bigCard card = i < 11 ? layout.findViewById(ids[i]) : activity.Bench.benchCards[i - 11];
            Player p = new Player(totw[i]);
            assertEquals(p.Rating + " " + p.Position + " " + p.Name, CardsTest.text(card));
            // Only starters are sized here: each must be one fifth of the screen width.
            assertTrue(i >= 11 || card.getWidth() == activity.getResources().getDisplayMetrics().widthPixels / 5);
        }
    }

    @Test
    public void sbcAndSubstitutionsHideWhatSetTypeHides() {
        SquadActivity sbc = start("sbc");
        // Only the draft type builds popups, so for "sbc" the field stays null.
        assertNull(sbc.popups);
        assertEquals(View.INVISIBLE, sbc.findViewById(R.id.popup).getVisibility());
        assertEquals(View.GONE, sbc.Bench.div1.getVisibility());
        assertEquals(View.GONE, sbc.Bench.div2.getVisibility());
        bench subs = start("substitutions").Bench;
        assertEquals(View.GONE, subs.div1.getVisibility());
        assertEquals(View.VISIBLE, subs.div2.getVisibility());
        for (int i = 0; i < 12; i++) {
            // Substitutions show the first 7 bench cards and hide the other 5.
            assertEquals(i < 7 ? View.VISIBLE : View.GONE, subs.benchCards[i].getVisibility());
        }
        assertEquals(View.VISIBLE, start("squadbuilder").Bench.div1.getVisibility());
    }

    @Test
    @Config(qualifiers = "w470dp-h320dp-land")
    public void landscapeSizesTheBenchBy800ths() {
        // 470x320: the 7:5 box is 448 wide, so each card is 448 * 95 / 800 = 53.
        assertEquals(53, start("draft").Bench.benchCards[0].getLayoutParams().width);
        // 400x300 is narrower than 7:5, so the box takes the whole width: 400 * 95 / 800 = 47.
        RuntimeEnvironment.setQualifiers("w400dp-h300dp-land");
        assertEquals(47, start("draft").Bench.benchCards[0].getLayoutParams().width);
    }
}
