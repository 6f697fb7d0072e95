/*
 * Robolectric tests of the draft flow, each starting from the menu. They cover the captain reveal,
 * filling every slot by taps, press-and-hold preview, rotation and teardown, the tier windows with
 * the tier plan, and slot choice with chemistry. Timed behaviour runs by advancing the paused main
 * looper.
 */
package com.apps.tomlinson.thefut17draftsimulator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DraftTest {
    /** Taps the menu button with that text and returns the intent it started. */
    static Intent tap(Activity menu, String text) {
        // Child 0 of the content frame is the LinearLayout that MainActivity sets as its content
        // view.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            if (((TextView) buttons.getChildAt(i)).getText().equals(text)) {
                buttons.getChildAt(i).performClick();
            }
        }
        return shadowOf(menu).getNextStartedActivity();
    }

    static ActivityController<SquadActivity> start(String text) {
        // Returns the controller rather than the activity, so tests can rotate or destroy it.
        return Robolectric.buildActivity(SquadActivity.class, tap(Robolectric.setupActivity(MainActivity.class), text)).setup();
    }

    static void touch(View card, int action) {
        // An event at the origin with zero down and event times and no meta state; only the action
        // varies.
        card.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    static void idle(long ms) {
        // Advances the main looper's clock by ms and runs the delayed tasks that fall due within
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static int w(Player p) {
        int w = Integer.valueOf(p.Rating);
        // Ratings count as they stand for cardNames ending in ra or nr and gain 3 otherwise; for
        // example, a g_lg card rated 89 weighs 92, while a g_ra card rated 84 weighs 84.
        return p.cardName.matches("..(ra|nr)") ? w : w + 3;
    }

    /** The window of each tier, as setPopupSelection draws it. */
    static boolean fits(int tier, Player p) {
        boolean special = !p.cardName.matches("..(ra|nr)");
        // Tier 5 tests the raw rating rather than w. In tier 3, a g_i1 card rated 80 weighs 83 and
        // fits, while one rated 81 weighs 84 and does not.
        switch (tier) {
            case 0: return w(p) >= 82 && p.face;
            case 1: return w(p) >= 82 && p.face && !special;
            case 2: return w(p) >= 80 && w(p) <= 88;
            case 3: return w(p) >= 78 && w(p) <= 83;
            case 4: return w(p) >= 75 && !special;
            default: return Integer.valueOf(p.Rating) >= 71 && Integer.valueOf(p.Rating) <= 74;
        }
    }

    @Test
    public void captainRoundRevealsFiveStrongCaptains() {
        popups popups = start("DRAFT").get().popups;
        assertEquals(View.VISIBLE, popups.Popups.getVisibility());
        assertEquals("CHOOSE CAPTAIN", popups.header.getText().toString());
        assertEquals(View.VISIBLE, popups.cards[0].getVisibility());
        // Right after setup only the first captain card shows; the rest appear once the looper
        // advances 1600 ms.
        assertEquals(View.INVISIBLE, popups.cards[1].getVisibility());
        idle(1600);
        int total = 0;
        for (int i = 0; i < 5; i++) {
            assertEquals(View.VISIBLE, popups.cards[i].getVisibility());
            assertTrue(Integer.valueOf(popups.players[i].Rating) >= 83 && popups.players[i].face);
            total += Integer.valueOf(popups.players[i].Rating);
        }
        assertTrue(total >= 435);
    }

    @Test
    public void tapsFillAllTwentyThreeSlots() {
        popups popups = start("DRAFT").get().popups;
        squad squad = popups.Squad;
        Player captain = popups.players[2];
        touch(popups.cards[2], MotionEvent.ACTION_DOWN);
        // A down followed by an up on one card picks it and hides the popup.
        touch(popups.cards[2], MotionEvent.ACTION_UP);
        assertEquals(View.INVISIBLE, popups.Popups.getVisibility());
        popups.setSquadOn(captain);
        assertSame(captain, squad.Players[squad.on]);
        assertNotEquals("CHEMISTRY 0", squad.chem.getText().toString());
        for (int slot = 0; slot < 23; slot++) {
            if (squad.Players[slot] != null) {
                continue;
            }
            // Tapping an empty slot makes it the on slot and opens the player choice; filled slots
            // are skipped.
            squad.cards[slot].performClick();
            assertEquals(slot, squad.on);
            assertEquals("CHOOSE PLAYER", popups.header.getText().toString());
            assertEquals(View.VISIBLE, popups.Popups.getVisibility());
            for (Player p : popups.players) {
                assertTrue(Arrays.stream(popups.pl.listOfPositions[0][slot]).anyMatch(card -> card.startsWith(p.Name + ",")));
                // currentOrder - 1 is taken as the tier this selection used.
                assertTrue(fits(popups.order[popups.currentOrder - 1], p));
                for (Player q : squad.Players) {
                    // No offered player may share a name with anyone already in the squad.
                    assertTrue(q == null || !q.Name.equals(p.Name));
                }
            }
            touch(popups.cards[0], MotionEvent.ACTION_DOWN);
            touch(popups.cards[0], MotionEvent.ACTION_UP);
            assertSame(popups.players[0], squad.Players[slot]);
        }
        squad.cards[0].performClick();
        assertEquals(View.INVISIBLE, popups.Popups.getVisibility());
    }

    @Test
    public void holdingPreviewsAndReleaseBringsPopupBack() throws InterruptedException {
        popups popups = start("DRAFT").get().popups;
        squad squad = popups.Squad;
        idle(1600);
        touch(popups.cards[1], MotionEvent.ACTION_DOWN);
        Thread.sleep(450);
        // About 450 ms of real time passes before the next looper task runs, so the press counts
        // as a hold: the held player is previewed in the on slot and the popup hides.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(View.INVISIBLE, popups.Popups.getVisibility());
        assertSame(popups.players[1], squad.Players[squad.on]);
        assertEquals(popups.players[1].Name, ((TextView) squad.cards[squad.on].findViewById(R.id.name)).getText().toString());
        touch(popups.cards[1], MotionEvent.ACTION_UP);
        assertEquals(View.VISIBLE, popups.Popups.getVisibility());
        assertNull(squad.Players[squad.on]);
        assertEquals("", ((TextView) squad.cards[squad.on].findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void rotationRedrawsFaceUpAndLeavingReleases() {
        ActivityController<SquadActivity> controller = start("DRAFT");
        popups popups = controller.get().popups;
        popups.cards[3].setCard(popups.players[3], false);
        RuntimeEnvironment.setQualifiers("+land");
        // Card 3 was turned face down before the rotation; afterwards it shows the name again.
        controller.configurationChange();
        assertEquals(View.VISIBLE, popups.Popups.getVisibility());
        assertEquals(popups.players[3].Name, ((TextView) popups.cards[3].findViewById(R.id.name)).getText().toString());
        touch(popups.cards[0], MotionEvent.ACTION_DOWN);
        controller.pause().stop().destroy();
        // Destroyed while a card is still pressed; idling 2000 ms lets any pending task run, and
        // popups.Squad must be null afterwards.
        idle(2000);
        assertNull(popups.Squad);
    }

    @Test
    public void tierWindowsAndPlan() {
        popups popups = start("DRAFT").get().popups;
        for (int tier = 0; tier < 6; tier++) {
            popups.order[popups.currentOrder] = tier;
            // Slot 11 is a bench slot, whose list holds every kept card, so only the tier limits
            // the choice.
            popups.Squad.on = 11;
            popups.setPopupSelection();
            int total = 0;
            for (Player p : popups.players) {
                assertTrue(fits(tier, p));
                total += w(p);
            }
            // Only tiers 0 and 1 carry a floor on the total weight: 420 across the offered
            // players.
            assertTrue(tier > 1 || total >= 420);
            popups.currentOrder = 1;
        }
        for (int plan = 0; plan < 100; plan++) {
            // Checked over 100 calls: each plan starts with tier 0, holds only tiers 0 to 5, and
            // contains tier 5 at most once.
            int[] order = popups.getOrder();
            assertEquals(0, order[0]);
            assertTrue(Arrays.stream(order).allMatch(t -> t >= 0 && t <= 5));
            assertTrue(Arrays.stream(order).filter(t -> t == 5).count() <= 1);
        }
    }

    @Test
    public void squadOnAndChemistry() {
        popups popups = start("DRAFT").get().popups;
        squad squad = popups.Squad;
        // Each pair is a position and the slot that setSquadOn must pick as the on slot, from CB
        // at 2 through the unknown XX at bench slot 17.
        String[][] slots = {{"CB", "2"}, {"CDM", "6"}, {"LWB", "1"}, {"RW", "8"}, {"LW", "5"}, {"XX", "17"}};
        for (String[] slot : slots) {
            popups.setSquadOn(new Player("A," + 80 + "," + slot[0] + ",g_ra,1,17"));
            assertEquals(Integer.parseInt(slot[1]), squad.on);
        }
        String[] positions = {"GK", "LWB", "CDM", "ST"};
        for (int i = 0; i < 4; i++) {
            squad.Players[i] = new Player("P" + i + ",80," + positions[i] + ",g_ra,1,17");
        }
        squad.updateChem();
        // Slots 0 to 3 give 9 for GK in the GK slot, 6 for LWB in the LB slot, 3 for CDM in a CB
        // slot and 0 for ST in a CB slot, which is 18 in total.
        assertEquals("CHEMISTRY 18", squad.chem.getText().toString());
    }
}
