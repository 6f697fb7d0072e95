/*
 * Holds the static card table and the team of the week as comma records, and each record is parsed
 * through Player whenever a field is needed. setDraftList must run before all or listOfPositions
 * is read. It first filters the table by edition into all. Then, for each of the 23 squad slots,
 * it keeps the cards whose position scores above zero in squad.chemistry for formation 0. The
 * pitch lists therefore depend on squad's chem tables, and the bench lists hold the whole pool.
 */
package com.apps.tomlinson.thefut17draftsimulator;

import java.util.ArrayList;

/**
 * The cards of the draft, one record each (Name,Rating,Position,cardName,face,Year), the lists
 * that the draft draws from and the team of the week.
 */
public class PositionLists {
    /**
     * Static and shared by every instance; each record needs six comma fields, since Player reads
     * parts[5], and a Year that is either 17 or one that setDraftList can index as years[Year -
     * 12].
     */
    static final String[] cards = {
        "Kai Gorin,71,GK,s_ra,0,17", "Vic Corby,72,GK,s_nr,1,17", "Sam Fenik,73,GK,s_ra,0,17", "Tom Corra,74,GK,s_nr,1,17",
        "Gil Corby,71,GK,s_ra,0,17", "Ned Salby,78,GK,g_nr,0,17", "Hal Dalra,79,GK,g_ra,1,17", "Ned Corro,76,GK,g_nr,0,17",
        "Dax Kelson,77,GK,g_ra,1,17", "Vic Corro,75,GK,g_nr,0,17", "Tom Rosan,78,GK,g_ra,1,17", "Hal Corra,80,GK,g_nr,0,17",
        "Eli Morin,82,GK,g_ra,1,17", "Eli Yorby,81,GK,g_nr,0,17", "Tom Morra,83,GK,g_ra,1,17", "Wes Halby,80,GK,g_nr,0,17",
        "Tom Jarik,82,GK,g_ra,1,17", "Dax Yorsy,84,GK,g_ra,1,17", "Cal Corro,85,GK,g_nr,1,17", "Gil Valson,86,GK,g_ra,1,17",
        "Sam Salik,87,GK,g_nr,1,17", "Oli Torik,88,GK,g_ra,1,17", "Jon Keldo,84,GK,g_nr,1,17", "Yan Kelby,71,LB,s_ra,0,17",
        "Pim Narsy,72,LWB,s_nr,1,17", "Oli Morro,73,LB,s_ra,0,17", "Cal Fenra,74,LWB,s_nr,1,17", "Ned Halik,71,LB,s_ra,0,17",
        "Eli Valin,78,LWB,g_nr,0,17", "Bo Dalra,79,LB,g_ra,1,17", "Tom Narik,76,LWB,g_nr,0,17", "Yan Pelro,77,LB,g_ra,1,17",
        "Pim Torby,75,LWB,g_nr,0,17", "Cal Lorot,78,LB,g_ra,1,17", "Yan Dalan,80,LWB,g_nr,0,17", "Zed Morson,82,LB,g_ra,1,17",
        "Tom Torez,81,LWB,g_nr,0,17", "Yan Rosson,83,LB,g_ra,1,17", "Leo Barot,80,LWB,g_nr,0,17", "Leo Halro,82,LB,g_ra,1,17",
        "Dax Valan,84,LWB,g_ra,1,17", "Gil Mordo,85,LB,g_nr,1,17", "Zed Kelin,86,LWB,g_ra,1,17", "Max Valby,87,LB,g_nr,1,17",
        "Finn Torin,88,LWB,g_ra,1,17", "Sam Lordo,84,LB,g_nr,1,17", "Ned Yorez,71,CB,s_ra,0,17", "Yan Salik,72,CB,s_nr,1,17",
        "Wes Rosen,73,CB,s_ra,0,17", "Eli Daldo,74,CB,s_nr,1,17", "Eli Kelson,71,CB,s_ra,0,17", "Hal Barot,78,CB,g_nr,0,17",
        "Tom Halez,79,CB,g_ra,1,17", "Jon Bardo,76,CB,g_nr,0,17", "Ned Yorik,77,CB,g_ra,1,17", "Ugo Nardo,75,CB,g_nr,0,17",
        "Yan Wenro,78,CB,g_ra,1,17", "Vic Corot,79,CB,g_nr,0,17", "Wes Yorin,76,CB,g_ra,1,17", "Max Rosin,80,CB,g_nr,0,17",
        "Dax Valson,82,CB,g_ra,1,17", "Max Coren,81,CB,g_nr,0,17", "Cal Jarot,83,CB,g_ra,1,17", "Finn Fenik,80,CB,g_nr,0,17",
        "Ugo Corby,82,CB,g_ra,1,17", "Ari Gorra,81,CB,g_nr,0,17", "Dax Pelro,83,CB,g_ra,1,17", "Ari Dalen,84,CB,g_ra,1,17",
        "Ugo Rosdo,85,CB,g_nr,1,17", "Vic Lorik,86,CB,g_ra,1,17", "Ugo Pelot,87,CB,g_nr,1,17", "Dax Fenot,88,CB,g_ra,1,17",
        "Oli Valot,84,CB,g_nr,1,17", "Jon Daldo,85,CB,g_ra,1,17", "Dax Narsy,86,CB,g_nr,1,17", "Ivo Valsy,71,RB,s_ra,0,17",
        "Finn Wenan,72,RWB,s_nr,1,17", "Gil Wenik,73,RB,s_ra,0,17", "Eli Yoran,74,RWB,s_nr,1,17", "Rui Morson,71,RB,s_ra,0,17",
        "Cal Lorra,78,RWB,g_nr,0,17", "Leo Halik,79,RB,g_ra,1,17", "Hal Yorra,76,RWB,g_nr,0,17", "Rui Narson,77,RB,g_ra,1,17",
        "Hal Jaren,75,RWB,g_nr,0,17", "Max Kelen,78,RB,g_ra,1,17", "Rui Valik,80,RWB,g_nr,0,17", "Zed Baran,82,RB,g_ra,1,17",
        "Ivo Valez,81,RWB,g_nr,0,17", "Gil Pelot,83,RB,g_ra,1,17", "Zed Pelik,80,RWB,g_nr,0,17", "Cal Kelby,82,RB,g_ra,1,17",
        "Hal Valen,84,RWB,g_ra,1,17", "Kai Jarot,85,RB,g_nr,1,17", "Ugo Barot,86,RWB,g_ra,1,17", "Vic Pelson,87,RB,g_nr,1,17",
        "Cal Fenin,88,RWB,g_ra,1,17", "Yan Jarot,84,RB,g_nr,1,17", "Finn Salson,71,LM,s_ra,0,17", "Kai Dalsy,72,LW,s_nr,1,17",
        "Max Torin,73,LM,s_ra,0,17", "Zed Dalsy,74,LW,s_nr,1,17", "Finn Haldo,71,LM,s_ra,0,17", "Ari Gorro,78,LW,g_nr,0,17",
        "Oli Gorro,79,LM,g_ra,1,17", "Ugo Valson,76,LW,g_nr,0,17", "Leo Gorra,77,LM,g_ra,1,17", "Sam Goran,75,LW,g_nr,0,17",
        "Ari Fenra,78,LM,g_ra,1,17", "Zed Gorin,80,LW,g_nr,0,17", "Gil Jaran,82,LM,g_ra,1,17", "Ivo Jarez,81,LW,g_nr,0,17",
        "Rui Kelro,83,LM,g_ra,1,17", "Kai Lorra,80,LW,g_nr,0,17", "Ned Goran,82,LM,g_ra,1,17", "Zed Pelot,84,LW,g_ra,1,17",
        "Wes Wenin,85,LM,g_nr,1,17", "Rui Gorra,86,LW,g_ra,1,17", "Eli Wenra,87,LM,g_nr,1,17", "Ari Tordo,88,LW,g_ra,1,17",
        "Ugo Bardo,84,LM,g_nr,1,17", "Finn Gorot,71,CM,s_ra,0,17", "Ugo Fenra,72,CDM,s_nr,1,17", "Bo Narson,73,CAM,s_ra,0,17",
        "Rui Wenra,74,CM,s_nr,1,17", "Pim Fenra,71,CDM,s_ra,0,17", "Bo Kelen,78,CAM,g_nr,0,17", "Ivo Corby,79,CM,g_ra,1,17",
        "Rui Torra,76,CDM,g_nr,0,17", "Ari Dalot,77,CAM,g_ra,1,17", "Kai Wenro,75,CM,g_nr,0,17", "Rui Jarsy,78,CDM,g_ra,1,17",
        "Ivo Torra,79,CAM,g_nr,0,17", "Sam Valra,76,CM,g_ra,1,17", "Hal Wenez,80,CDM,g_nr,0,17", "Sam Jarot,82,CAM,g_ra,1,17",
        "Eli Salby,81,CM,g_nr,0,17", "Max Torik,83,CDM,g_ra,1,17", "Cal Kelin,80,CAM,g_nr,0,17", "Cal Jarson,82,CM,g_ra,1,17",
        "Jon Fendo,81,CDM,g_nr,0,17", "Yan Peldo,83,CAM,g_ra,1,17", "Ivo Gorot,84,CM,g_ra,1,17", "Hal Fenin,85,CDM,g_nr,1,17",
        "Pim Halson,86,CAM,g_ra,1,17", "Hal Halsy,87,CM,g_nr,1,17", "Ned Wenin,88,CDM,g_ra,1,17", "Kai Salen,84,CAM,g_nr,1,17",
        "Leo Narby,85,CM,g_ra,1,17", "Zed Pelan,86,CDM,g_nr,1,17", "Kai Yorot,71,RM,s_ra,0,17", "Oli Barin,72,RW,s_nr,1,17",
        "Jon Wenby,73,RM,s_ra,0,17", "Dax Kelby,74,RW,s_nr,1,17", "Cal Lorez,71,RM,s_ra,0,17", "Bo Halez,78,RW,g_nr,0,17",
        "Eli Salson,79,RM,g_ra,1,17", "Ivo Rosdo,76,RW,g_nr,0,17", "Sam Wenro,77,RM,g_ra,1,17", "Pim Narby,75,RW,g_nr,0,17",
        "Ivo Corsy,78,RM,g_ra,1,17", "Finn Salby,80,RW,g_nr,0,17", "Ivo Barson,82,RM,g_ra,1,17", "Cal Lorby,81,RW,g_nr,0,17",
        "Ugo Kelby,83,RM,g_ra,1,17", "Ivo Fenot,80,RW,g_nr,0,17", "Ari Narra,82,RM,g_ra,1,17", "Ned Lorro,84,RW,g_ra,1,17",
        "Eli Corra,85,RM,g_nr,1,17", "Finn Loran,86,RW,g_ra,1,17", "Finn Jarez,87,RM,g_nr,1,17", "Vic Morra,88,RW,g_ra,1,17",
        "Gil Morot,84,RM,g_nr,1,17", "Rui Halez,71,ST,s_ra,0,17", "Leo Barez,72,CF,s_nr,1,17", "Bo Baran,73,ST,s_ra,0,17",
        "Zed Wenra,74,CF,s_nr,1,17", "Gil Wenot,71,ST,s_ra,0,17", "Hal Torby,78,CF,g_nr,0,17", "Wes Salson,79,ST,g_ra,1,17",
        "Pim Yorin,76,CF,g_nr,0,17", "Rui Morsy,77,ST,g_ra,1,17", "Gil Kelik,75,CF,g_nr,0,17", "Gil Gorin,78,ST,g_ra,1,17",
        "Leo Cordo,79,CF,g_nr,0,17", "Ari Dalson,76,ST,g_ra,1,17", "Zed Lorin,80,CF,g_nr,0,17", "Finn Corby,82,ST,g_ra,1,17",
        "Wes Rosra,81,CF,g_nr,0,17", "Wes Morro,83,ST,g_ra,1,17", "Hal Moran,80,CF,g_nr,0,17", "Oli Haldo,82,ST,g_ra,1,17",
        "Ivo Toran,81,CF,g_nr,0,17", "Ivo Pelik,83,ST,g_ra,1,17", "Sam Naren,84,CF,g_ra,1,17", "Bo Moren,85,ST,g_nr,1,17",
        "Leo Halan,86,CF,g_ra,1,17", "Kai Rosby,87,ST,g_nr,1,17", "Pim Lorra,88,CF,g_ra,1,17", "Vic Jaren,84,ST,g_nr,1,17",
        "Rui Barby,85,CF,g_ra,1,17", "Ivo Daldo,86,ST,g_nr,1,17", "Max Corin,89,CB,g_lg,1,17", "Ari Morez,90,CAM,g_lg,1,17",
        "Vic Kelby,88,ST,g_lg,1,17", "Tom Wendo,87,GK,g_lg,1,17", "Wes Rosik,86,LW,g_i1,1,17", "Zed Valdo,87,CDM,g_i2,1,17",
        "Jon Goran,88,RB,g_i3,1,17", "Yan Wenson,89,CF,g_i1,1,17", "Ned Wendo,84,CM,g_ra,1,12", "Rui Wenro,81,LB,g_ra,1,12",
        "Ari Kelby,85,ST,g_ra,1,13", "Ari Cordo,82,CB,g_ra,1,13",
    };
    /**
     * The team of the week: the 11 starters, then the 12 for the bench.
     */
    public String[] totw = {
        "Vic Pelby,88,ST,g_i2,1,17", "Oli Yoran,86,ST,g_i3,1,17", "Ari Yorson,84,LM,g_i1,1,17", "Pim Loran,87,CM,g_i2,1,17",
        "Cal Wenra,85,CM,g_i1,1,17", "Wes Wenby,83,RM,g_i3,1,17", "Zed Valez,82,LB,g_i1,1,17", "Ivo Kelsy,86,CB,g_i1,1,17",
        "Hal Torot,84,CB,g_i2,1,17", "Cal Valson,83,RB,g_i2,1,17", "Bo Jarby,85,GK,g_i3,1,17", "Eli Narez,81,GK,g_i3,1,17",
        "Zed Morro,80,LWB,g_i3,1,17", "Eli Barot,82,CB,g_i1,1,17", "Pim Lorson,79,RWB,g_i1,1,17", "Yan Jarson,83,CDM,g_i2,1,17",
        "Jon Wenez,84,CAM,g_i2,1,17", "Oli Torby,81,LW,g_i3,1,17", "Gil Morby,80,RW,g_i2,1,17", "Ari Morot,85,CF,g_i1,1,17",
        "Rui Torez,82,ST,g_i2,1,17", "Gil Jarby,78,CM,g_i3,1,17", "Cal Gorsy,80,CB,g_i3,1,17",
    };
    /**
     * Null until setDraftList runs; after that it holds the kept records in table order, rebuilt
     * from scratch on each call.
     */
    public String[] all;
    /**
     * Indexed [formation][slot]; only formation 0 exists, matching the single row of squad's chem
     * lists, and every slot array stays null until setDraftList fills it.
     */
    public String[][][] listOfPositions = new String[1][23][];

    /**
     * Keeps every card of Year 17 and those of each older edition whose flag is on (years[i]
     * for Year 12+i). Pitch slots get the cards that fit their chem lists, the bench all.
     */
    public void setDraftList(boolean[] years) {
        // Collected in a list first, because how many cards survive the year filter is known only
        // after the pass.
        ArrayList<String> draft = new ArrayList<>();
        for (String card : cards) {
            // Builds a whole Player just to read the sixth field; a Year that isn't an integer
            // throws NumberFormatException here.
            int year = Integer.parseInt(new Player(card).Year);
            // The year 17 test short-circuits, so current cards never index years. An older card
            // reads years[Year - 12]: Year 12 reads years[0] and Year 13 reads years[1]. So years
            // needs an entry for every older Year in the table, or this line throws.
            if (year == 17 || years[year - 12]) {
                draft.add(card);
            }
        }
        // toArray with an empty array sizes the result to the list and keeps table order.
        all = draft.toArray(new String[0]);
        // Slots 0 to 10 are the pitch positions of formation 0 and slots 11 to 22 the bench, as in
        // squad's slot numbering.
        for (int slot = 0; slot < 23; slot++) {
            ArrayList<String> list = new ArrayList<>();
            for (String card : all) {
                // slot > 10 is tested first, so squad.chemistry, whose lists hold only 11 entries,
                // is never called with a bench slot. A pitch slot keeps a card when its position
                // is the slot's own, a nearer or a farther one. Example: slot 1 keeps LB (9), LWB
                // (6) and LM (3) cards, but drops a CB, which scores 0.
                if (slot > 10 || squad.chemistry(0, slot, new Player(card).Position) > 0) {
                    list.add(card);
                }
            }
            // Each pitch list keeps the order of all; each bench slot gets its own array holding
            // the same cards as all.
            listOfPositions[0][slot] = list.toArray(new String[0]);
        }
    }
}
