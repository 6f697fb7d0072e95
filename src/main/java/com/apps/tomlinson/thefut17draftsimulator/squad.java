package com.apps.tomlinson.thefut17draftsimulator;

import android.view.View;
import android.widget.TextView;

import com.apps.tomlinson.thefut17draftsimulator.playercards.bigCard;

import java.util.Arrays;

/**
 * The 23 slots of the squad (0 to 10 the pitch of formation 0, 11 to 22 the bench), their
 * chemistry, and the taps that open the draft popup for an empty slot.
 */
public class squad {
    public Player[] Players = new Player[23];
    public int on;
    public bigCard[] cards = new bigCard[23];
    public View dimmer;
    public boolean front = true;
    public int formation = 0;
    public String[] formations_short = {"4-4-2"};
    // Per pitch slot: its position, then the nearer and the farther related positions.
    public static final String[][] chem1List = {{"GK", "LB", "CB", "CB", "RB", "LM", "CM", "CM", "RM", "ST", "ST"}};
    public static final String[][][] chem2List = {{{}, {"LWB"}, {}, {}, {"RWB"}, {"LW"}, {"CDM", "CAM"}, {"CDM", "CAM"}, {"RW"}, {"CF"}, {"CF"}}};
    public static final String[][][] chem3List = {{{}, {"LM"}, {"CDM"}, {"CDM"}, {"RM"}, {"LWB"}, {"LM", "RM"}, {"LM", "RM"}, {"RWB"}, {"LW", "RW"}, {"LW", "RW"}}};
    popups popups;
    TextView chem;
    View.OnClickListener tap = v -> {
        int slot = (Integer) v.getTag();
        if (Players[slot] == null) {
            on = slot;
            popups.setPopupSelection();
            popups.setPopUps();
        }
    };

    squad(View screen, int width, int height) {
        dimmer = screen.findViewById(R.id.dimmer);
        chem = screen.findViewById(R.id.chem);
        int[] ids = {R.id.GK, R.id.LB, R.id.CB1, R.id.CB2, R.id.RB, R.id.LM, R.id.CM1, R.id.CM2, R.id.RM, R.id.ST1, R.id.ST2};
        for (int i = 0; i < 11; i++) {
            cards[i] = screen.findViewById(ids[i]);
            cards[i].setWidth(Math.min(width, height) / 6);
            cards[i].setTag(i);
        }
        updateChem();
    }

    /**
     * A player scores 9 in his slot's own position, 6 in a nearer one, 3 in a farther one, else 0.
     */
    static int chemistry(int formation, int slot, String position) {
        if (chem1List[formation][slot].equals(position)) {
            return 9;
        } else if (Arrays.asList(chem2List[formation][slot]).contains(position)) {
            return 6;
        } else if (Arrays.asList(chem3List[formation][slot]).contains(position)) {
            return 3;
        }
        return 0;
    }

    public void updateChem() {
        int total = 0;
        for (int i = 0; i < 11; i++) {
            if (Players[i] != null) {
                total += chemistry(formation, i, Players[i].Position);
            }
        }
        chem.setText("CHEMISTRY " + total);
    }

    public void enableSquad() {
        for (bigCard card : cards) {
            card.setOnClickListener(tap);
        }
    }

    public void disableSquad() {
        for (bigCard card : cards) {
            card.setOnClickListener(null);
        }
    }
}
