/*
 * Robolectric tests of the PositionLists edition filter and slot lists, and of how a bigCard shows
 * a player's fields and face.
 */
package com.apps.tomlinson.thefut17draftsimulator;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;

import com.apps.tomlinson.thefut17draftsimulator.playercards.bigCard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CardsTest {
    @Test
    public void yearsLeftOutNeverReachTheDraft() {
        PositionLists lists = new PositionLists();
        // Flags are read as years[Year - 12], so Year 12 is left out and Year 13 is kept.
        lists.setDraftList(new boolean[]{false, true});
        assertTrue(Arrays.stream(lists.all).noneMatch(card -> new Player(card).Year.equals("12")));
        assertTrue(Arrays.stream(lists.all).anyMatch(card -> new Player(card).Year.equals("13")));
        // Every record except those ending in ",12" must survive, so all the Year 17 and Year 13
        // cards are kept.
        assertEquals(Arrays.stream(PositionLists.cards).filter(card -> !card.endsWith(",12")).count(), lists.all.length);
    }

    @Test
    public void slotListsFollowTheChemLists() {
        PositionLists lists = new PositionLists();
        lists.setDraftList(new boolean[]{true, true});
        for (int slot = 0; slot < 11; slot++) {
            for (String card : lists.all) {
                String position = new Player(card).Position;
                // Recomputes by hand the own, nearer or farther membership that a chemistry score
                // above zero stands for.
                boolean fits = squad.chem1List[0][slot].equals(position) || Arrays.asList(squad.chem2List[0][slot]).contains(position)
                        || Arrays.asList(squad.chem3List[0][slot]).contains(position);
                assertEquals(fits, Arrays.asList(lists.listOfPositions[0][slot]).contains(card));
            }
        }
        // Slot 22, a bench slot, gets every card of all, in the same order.
        assertArrayEquals(lists.all, lists.listOfPositions[0][22]);
    }

    @Test
    public void cardShowsPlayerFaceOnlyWhereHeHasOne() {
        // The draft screen's goalkeeper card, reached through the menu.
        bigCard card = DraftTest.start("DRAFT").get().findViewById(R.id.GK);
        card.setCard(new Player("Tom Hale,84,CB,g_ra,1,17"), true);
        assertEquals("84 CB Tom Hale", text(card));
        assertEquals(View.VISIBLE, card.findViewById(R.id.face).getVisibility());
        card.setCard(new Player("Bo Ash,77,GK,g_nr,0,17"), true);
        assertEquals("77 GK Bo Ash", text(card));
        assertEquals(View.INVISIBLE, card.findViewById(R.id.face).getVisibility());
        card.setCard(new Player("Tom Hale,84,CB,g_ra,1,17"), false);
        // Face down, the three texts are empty, so text joins the two separators into two spaces.
        assertEquals("  ", text(card));
        assertEquals(View.INVISIBLE, card.findViewById(R.id.face).getVisibility());
        card.setCard(null, true);
        // A null player shows the empty slot, with the same blank texts.
        assertEquals("  ", text(card));
    }

    /**
     * Joins rating, position and name with single spaces, the form the tests compare against.
     */
    static String text(View card) {
        return ((TextView) card.findViewById(R.id.rating)).getText() + " " + ((TextView) card.findViewById(R.id.position)).getText()
                + " " + ((TextView) card.findViewById(R.id.name)).getText();
    }
}
