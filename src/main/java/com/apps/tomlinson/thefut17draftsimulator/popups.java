/*
 * Drives the five-card pick popup of a draft. It draws five candidate players under rating and
 * card-type rules, shows them with a staggered animation, and writes the one the user taps into
 * the shared squad's current slot. The captain round comes from setPopupCaptains. Later rounds
 * come from setPopupSelection, whose strictness for each round is read from the order array that
 * getOrder builds once, indexed by currentOrder. A quick tap on a card commits the pick, while a
 * hold of more than 400 ms hides the popup and previews that candidate in the squad until release.
 * Squad is never assigned here except to null in destroy, so it must be set from outside before
 * any card is touched or a selection is drawn.
 */
package com.apps.tomlinson.thefut17draftsimulator;

import android.content.Context;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apps.tomlinson.thefut17draftsimulator.playercards.bigCard;

import java.util.Arrays;
import java.util.Random;

public class popups {

    squad Squad;
    /**
     * Card views and their backing layouts share indexes 0 to 4 with players, so card i shows
     * players[i].
     */
    bigCard[] cards = new bigCard[5];
    Player[] players = new Player[5];
    /**
     * Rounds dealt so far: setPopupCaptains moves it from 0 to 1, each setPopupSelection reads
     * order[currentOrder] and then advances it, and the value 1 marks the captain round in the
     * touch code.
     */
    int currentOrder = 0;
    /**
     * One tier code per round, replaced in the constructor by getOrder; codes 0 and 1 demand the
     * strongest candidates and 5 the weakest.
     */
    int[] order = new int[23];
    Handler handler = new Handler();
    RelativeLayout[] backs = new RelativeLayout[5];
    Random rand = new Random();
    TextView header;
    public PositionLists pl = new PositionLists();
    Runnable runnable;
    boolean open = false;
    Context context;
    LinearLayout Popups;
    /**
     * Pixels in one density-independent pixel, truncated to an int.
     */
    int dp;
    /**
     * Pressed highlight colour; white1 and white2 are the resting colours restored on release,
     * white2 for cards 1 and 3 and white1 for cards 0, 2 and 4.
     */
    int blue19;
    int white1;
    int white2;


    public popups(Context Mcontext, LinearLayout thePopups, boolean[] years) {

        context = Mcontext;
        dp = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics()));
        blue19 = ContextCompat.getColor(context, R.color.blue19);
        white1 = ContextCompat.getColor(context, R.color.white);
        white2 = ContextCompat.getColor(context, R.color.backing1);
        pl.setDraftList(years);
        Popups = thePopups;
        header = Popups.findViewById(R.id.header);
        order = getOrder();
        cards[0] = Popups.findViewById(R.id.card1);
        cards[1] = Popups.findViewById(R.id.card2);
        cards[2] = Popups.findViewById(R.id.card3);
        cards[3] = Popups.findViewById(R.id.card4);
        cards[4] = Popups.findViewById(R.id.card5);
        backs[0] = Popups.findViewById(R.id.back1);
        backs[1] = Popups.findViewById(R.id.back2);
        backs[2] = Popups.findViewById(R.id.back3);
        backs[3] = Popups.findViewById(R.id.back4);
        backs[4] = Popups.findViewById(R.id.back5);
        // Polls on the UI thread by reposting itself on every pass while a card is held. Once the
        // hold passes 400 ms it hides the popup and puts the pressed candidate into the squad
        // slot, so the squad and its chemistry show with that player. The loop ends only when
        // ACTION_UP removes it.
        runnable = new Runnable() {
            @Override
            public void run() {
                if (System.currentTimeMillis() - start > 400) {
                    hidePopups();
                    // In the captain round, setSquadOn first moves the target slot to one matching
                    // the captain's position.
                    if (currentOrder == 1) {
                        setSquadOn(players[k]);
                    }
                    Squad.Players[Squad.on] = players[k];
                    Squad.dimmer.setVisibility(View.INVISIBLE);
                    Squad.cards[Squad.on].setCard(Squad.Players[Squad.on], Squad.front);
                    Squad.updateChem();
                }
                handler.post(runnable);
            }
        };
        for (int i = 0; i < 5; i++) {
            // Copied into an effectively final local so each listener keeps its own index.
            int cardIndex = i;
            cards[i].setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // k is shared with the runnable, so it names the most recently touched card.
                    k = cardIndex;
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            backs[k].setBackgroundColor(blue19);
                            start = System.currentTimeMillis();
                            // start records when the press began, which both the poll and the
                            // release compare against.
                            handler.post(runnable);
                            break;
                        case MotionEvent.ACTION_UP:
                            // Stopping the poll first keeps it from reapplying the preview after
                            // the release is handled.
                            handler.removeCallbacks(runnable);
                            if (k == 1 || k == 3) {
                                backs[k].setBackgroundColor(white2);
                            } else {
                                backs[k].setBackgroundColor(white1);
                            }
                            // Release after a hold undoes the preview: the popup comes back and
                            // the squad slot is emptied, so no pick is made.
                            if (System.currentTimeMillis() - start > 400) {
                                showPopups();
                                Squad.dimmer.setVisibility(View.VISIBLE);
                                Squad.Players[Squad.on] = null;
                                Squad.cards[Squad.on].setEmpty();
                                Squad.updateChem();
                            } else {
                                // Release within 400 ms commits the pick. For example, a press at
                                // 1000 ms released at 1300 ms gives 300, which is not above 400,
                                // so the popup closes, the squad is re-enabled and the candidate
                                // is written into Squad.on.
                                hidePopups();
                                handler.removeCallbacksAndMessages(null);
                                open = false;
                                Squad.enableSquad();
                                if (currentOrder == 1) {
                                    setSquadOn(players[k]);
                                }
                                handler.removeCallbacksAndMessages(null);
                                Squad.dimmer.setVisibility(View.INVISIBLE);
                                Squad.Players[Squad.on] = players[k];
                                Squad.cards[Squad.on].setCard(Squad.Players[Squad.on], Squad.front);
                                Squad.updateChem();
                            }
                            break;
                    }
                    // Returning true consumes ACTION_DOWN, which Android requires before it
                    // delivers the later ACTION_UP to this view.
                    return true;
                }
            });
        }
    }

    /**
     * Written by the touch listener and read by the runnable; as fields, they can be changed from
     * inside both anonymous classes.
     */
    int k;
    long start;

    /**
     * Draws five captain candidates from pl.all. Each needs a Rating of at least 83, face set and
     * a name not yet drawn, and a card whose cardName starts with one of the four listed prefixes
     * is thrown back half the time. The whole set is redrawn until the ratings add up to 435 or
     * more: 83, 84, 85, 86 and 87 total 425 and force a redraw, while five 87s total exactly 435
     * and pass.
     */
    public void setPopupCaptains() {
        String[] array = pl.all;
        currentOrder++;
        int total = 0;
        // total starts at 0, so at least one set is drawn.
        while (total < 435) {
            total = 0;
            Player[] returned = new Player[5];
            String[] picked = new String[5];
            for (int i = 0; i < 5; i++) {
                Player p = new Player(array[rand.nextInt(array.length)]);
                while (Integer.valueOf(p.Rating) < 83 || !p.face || Arrays.asList(picked).contains(p.Name)
                        || ((p.cardName.substring(0, 4).equals("g_lg") || p.cardName.substring(0, 4).equals("g_i1") || p.cardName.substring(0, 4).equals("g_i2") || p.cardName.substring(0, 4).equals("g_i3")) && rand.nextBoolean())) {
                    p = new Player(array[rand.nextInt(array.length)]);
                }
                returned[i] = p;
                picked[i] = p.Name;
                total += Integer.valueOf(p.Rating);
            }
            players = returned;
        }
    }


    public void setPopupSelection() {
        // Candidates come from the list for the current formation and slot Squad.on.
        String[] array = pl.listOfPositions[Squad.formation][Squad.on];
        Player[] squadPlayers = Squad.Players;
        int weight = order[currentOrder];
        currentOrder++;
        int total = 0;
        // Names already in the squad's 23 slots, used to refuse duplicates; empty slots leave null
        // entries.
        String[] names = new String[23];
        String[] picked = new String[5];
        Player[] returned;
        int i;
        for (i = 0; i < 23; i++) {
            if (squadPlayers[i] != null) {
                names[i] = squadPlayers[i].Name;
            }
        }
        returned = new Player[5];
        // Tier 0: each candidate needs a score w of at least 82, face set and a name not in the
        // squad or this set, and if the five w values total under 420 the set is redrawn. w is
        // Rating plus 3 unless characters 2 and 3 of cardName are "ra" or "nr". So a 79 with
        // another code scores 82 and passes, while a 79 with "ra" scores 79 and is refused.
        if (weight == 0) {
            total = 0;
            while (total < 420) {
                total = 0;
                picked = new String[5];
                returned = new Player[5];
                for (i = 0; i < 5; i++) {
                    Player p = new Player(array[rand.nextInt(array.length)]);
                    int w = Integer.valueOf(p.Rating);
                    if (!p.cardName.substring(2, 4).equals("ra") && !p.cardName.substring(2, 4).equals("nr")) {
                        w = w + 3;
                    }
                    boolean icon;
                    // Decided once per slot, before the retry loop: when nextInt(5) returns 4, a 1
                    // in 5 chance, cards with the four listed prefixes are refused for this slot.
                    if (rand.nextInt(5) > 3) {
                        icon = true;
                    } else {
                        icon = false;
                    }
                    while (w < 82 || !p.face || Arrays.asList(names).contains(p.Name) || Arrays.asList(picked).contains(p.Name) || ((p.cardName.substring(0, 4).equals("g_lg") || p.cardName.substring(0, 4).equals("g_i1") || p.cardName.substring(0, 4).equals("g_i2") || p.cardName.substring(0, 4).equals("g_i3")) && icon)) {
                        p = new Player(array[rand.nextInt(array.length)]);
                        w = Integer.valueOf(p.Rating);
                        if (!p.cardName.substring(2, 4).equals("ra") && !p.cardName.substring(2, 4).equals("nr")) {
                            w = w + 3;
                        }
                    }
                    returned[i] = p;
                    picked[i] = p.Name;
                    total += w;
                }
            }
        }
        // Tier 1 matches tier 0, except that cards with the four listed prefixes are always
        // refused.
        if (weight == 1) {
            total = 0;
            while (total < 420) {
                total = 0;
                picked = new String[5];
                returned = new Player[5];
                for (i = 0; i < 5; i++) {
                    Player p = new Player(array[rand.nextInt(array.length)]);
                    int w = Integer.valueOf(p.Rating);
                    if (!p.cardName.substring(2, 4).equals("ra") && !p.cardName.substring(2, 4).equals("nr")) {
                        w = w + 3;
                    }
                    while (w < 82 || !p.face || (p.cardName.substring(0, 4).equals("g_lg") || p.cardName.substring(0, 4).equals("g_i1") || p.cardName.substring(0, 4).equals("g_i2") || p.cardName.substring(0, 4).equals("g_i3"))
                            || Arrays.asList(names).contains(p.Name) || Arrays.asList(picked).contains(p.Name)) {
                        p = new Player(array[rand.nextInt(array.length)]);
                        w = Integer.valueOf(p.Rating);
                        if (!p.cardName.substring(2, 4).equals("ra") && !p.cardName.substring(2, 4).equals("nr")) {
                            w = w + 3;
                        }
                    }
                    returned[i] = p;
                    picked[i] = p.Name;
                    total += w;
                }
            }
        }
        // Tier 2: w must lie from 80 to 88 inclusive. face is not checked and no total is
        // required, so the first five accepted draws are kept.
        if (weight == 2) {
            for (i = 0; i < 5; i++) {
                Player p = new Player(array[rand.nextInt(array.length)]);
                int w = Integer.valueOf(p.Rating);
                if (!p.cardName.substring(2, 4).equals("ra") && !p.cardName.substring(2, 4).equals("nr")) {
                    w = w + 3;
                }
                while ((w < 80 || w > 88) || Arrays.asList(names).contains(p.Name) || Arrays.asList(picked).contains(p.Name)) {
                    p = new Player(array[rand.nextInt(array.length)]);
                    w = Integer.valueOf(p.Rating);
                    if (!p.cardName.substring(2, 4).equals("ra") && !p.cardName.substring(2, 4).equals("nr")) {
                        w = w + 3;
                    }
                }
                returned[i] = p;
                picked[i] = p.Name;
            }
        }
        // Tier 3 has the same shape as tier 2, with w from 78 to 83 inclusive.
        if (weight == 3) {
            for (i = 0; i < 5; i++) {
                Player p = new Player(array[rand.nextInt(array.length)]);
                int w = Integer.valueOf(p.Rating);
                if (!p.cardName.substring(2, 4).equals("ra") && !p.cardName.substring(2, 4).equals("nr")) {
                    w = w + 3;
                }
                while ((w < 78 || w > 83) || Arrays.asList(names).contains(p.Name) || Arrays.asList(picked).contains(p.Name)) {
                    p = new Player(array[rand.nextInt(array.length)]);
                    w = Integer.valueOf(p.Rating);
                    if (!p.cardName.substring(2, 4).equals("ra") && !p.cardName.substring(2, 4).equals("nr")) {
                        w = w + 3;
                    }
                }
                returned[i] = p;
                picked[i] = p.Name;
            }
        }
        // Tier 4: w must be at least 75, and the four listed prefixes are always refused. A draw
        // with w above 79 survives only when nextInt(5) returns 0, about 1 time in 5.
        if (weight == 4) {
            for (i = 0; i < 5; i++) {
                Player p = new Player(array[rand.nextInt(array.length)]);
                int w = Integer.valueOf(p.Rating);
                if (!p.cardName.substring(2, 4).equals("ra") && !p.cardName.substring(2, 4).equals("nr")) {
                    w = w + 3;
                }
                while (w < 75 || ((w > 79 && rand.nextInt(5) != 0) || (p.cardName.substring(0, 4).equals("g_lg") || p.cardName.substring(0, 4).equals("g_i1") || p.cardName.substring(0, 4).equals("g_i2") || p.cardName.substring(0, 4).equals("g_i3")))
                        || Arrays.asList(names).contains(p.Name) || Arrays.asList(picked).contains(p.Name)) {
                    p = new Player(array[rand.nextInt(array.length)]);
                    w = Integer.valueOf(p.Rating);
                    if (!p.cardName.substring(2, 4).equals("ra") && !p.cardName.substring(2, 4).equals("nr")) {
                        w = w + 3;
                    }
                }
                returned[i] = p;
                picked[i] = p.Name;
            }
        }
        // Tier 5 checks the raw Rating, with no +3, from 71 to 74 inclusive; getOrder issues this
        // tier at most once per order.
        if (weight == 5) {
            for (i = 0; i < 5; i++) {
                Player p = new Player(array[rand.nextInt(array.length)]);
                while (Integer.valueOf(p.Rating) < 71 || Integer.valueOf(p.Rating) > 74 || Arrays.asList(names).contains(p.Name) || Arrays.asList(picked).contains(p.Name)) {
                    p = new Player(array[rand.nextInt(array.length)]);
                }
                returned[i] = p;
                picked[i] = p.Name;
            }
        }
        players = returned;
    }

    /**
     * Fills the five cards and reveals them one at a time: card i gets the popupexpand animation
     * after i*400 ms, so the fifth appears 1600 ms after the first. Every card starts invisible so
     * none shows before its turn.
     */
    public void setPopUps() {
        showPopups();
        open = true;
        for (int i = 0; i < 5; i++) {
            cards[i].setCard(players[i], Squad.front);
            cards[i].setVisibility(View.INVISIBLE);
            // Cards whose Year is "13" or "12" also get the formation's short name, with a
            // trailing space in the "12" case.
            if (players[i].Year.equals("13")) {
                cards[i].formation.setText(Squad.formations_short[Squad.formation]);
            }
            if (players[i].Year.equals("12")) {
                cards[i].formation.setText(Squad.formations_short[Squad.formation] + " ");
            }
        }
        Squad.dimmer.setVisibility(View.VISIBLE);
        for (int i = 0; i < 5; i++) {
            int index = i;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Animation popupexpand = AnimationUtils.loadAnimation(context, R.anim.popupexpand);
                    cards[index].startAnimation(popupexpand);
                    cards[index].setVisibility(View.VISIBLE);
                }
            }, i * 400);
        }
    }

    /**
     * Redraws every card with true as the second setCard argument, in place of Squad.front, then
     * shows the popup again.
     */
    public void rotatePopups() {
        for (int i = 0; i < 5; i++) {
            cards[i].setCard(players[i], true);
        }
        showPopups();
    }

    public void hidePopups() {
        Popups.setVisibility(View.INVISIBLE);
    }

    public void showPopups() {
        // The header text stays as it is while currentOrder is 0 or 1.
        if (currentOrder > 1) {
            header.setText("CHOOSE PLAYER");
        }
        // Opening the popup disables squad input; in this class only the quick-tap commit calls
        // enableSquad again.
        Squad.disableSquad();
        Popups.setVisibility(View.VISIBLE);
    }

    /**
     * Slot 0 is fixed at tier 0. Each of the other 22 slots draws an index from 0 to 44: 0–12
     * gives tier 4 (13 in 45), 13–31 gives tier 3 (19), 32–40 gives tier 2 (9), 41–42 gives tier 1
     * (2), 44 gives tier 0 (1), and 43 gives tier 5 the first time and tier 3 after that.
     */
    public int[] getOrder() {
        int[] returned = new int[23];
        boolean silver = false;
        returned[0] = 0;
        for (int i = 1; i < 23; i++) {
            int index = rand.nextInt(45);
            if (index <= 12) {
                returned[i] = 4;
            }
            if (index > 12 && index <= 31) {
                returned[i] = 3;

            }
            if (index > 31 && index <= 40) {
                returned[i] = 2;
            }
            if (index > 40 && index <= 42) {
                returned[i] = 1;
            }
            if (index > 42 && index <= 43) {
                // silver caps tier 5 at one slot per order.
                if (!silver) {
                    returned[i] = 5;
                    silver = true;
                } else {
                    returned[i] = 3;
                }
            }
            if (index > 43) {
                returned[i] = 0;
            }
        }
        return returned;
    }

    /**
     * Releases the views, the handler and the squad reference; the other methods dereference these
     * fields, so the object cannot be used after this.
     */
    public void destroy() {
        Squad = null;
        for(int i=0;i<5;i++){
            if(cards[i]!=null){
            cards[i].destroy();}
        }
        cards=null;
        handler.removeCallbacksAndMessages(null);
        handler = null;
        backs = null;
        context=null;
        runnable = null;
        Popups.removeAllViews();
        Popups = null;
    }
    /**
     * Moves Squad.on to the first of the 11 formation slots whose chem1List entry equals the
     * player's position, then falls back to the first slot listing it in chem2List, then
     * chem3List. If nothing matches, Squad.on stays 17.
     */
    public void setSquadOn(Player player){
        Squad.on=17;
        for(int i=0;i<11;i++){
            if(Squad.chem1List[Squad.formation][i].equals(player.Position)){
                Squad.on=i;
                return;
            }
        }
        for(int i=0;i<11;i++){
            for(int j=0;j<Squad.chem2List[Squad.formation][i].length;j++){
                if(Squad.chem2List[Squad.formation][i][j].equals(player.Position)){
                    Squad.on=i;
                    return;
                }
            }
        }
        for(int i=0;i<11;i++){
            for(int j=0;j<Squad.chem3List[Squad.formation][i].length;j++){
                if(Squad.chem3List[Squad.formation][i][j].equals(player.Position)){
                    Squad.on=i;
                    return;
                }
            }
        }
    }
}
