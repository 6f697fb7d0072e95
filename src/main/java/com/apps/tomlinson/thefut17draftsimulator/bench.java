/*
 * Builds the bench area of a squad screen by looking up twelve small card views and two dividers
 * inside a given bench view. It sizes the cards from the screen dimensions according to
 * orientation and fills them from player strings. It then hides parts of the bench according to
 * the mode string in setType, which the constructor calls last.
 */
package com.apps.tomlinson.thefut17draftsimulator;

import android.view.View;

import com.apps.tomlinson.thefut17draftsimulator.playercards.smallCard;

public class bench {
    int width;
    int height;
    String type;
    public View Bench;
    public View div1;
    public View div2;
    public smallCard[] benchCards = new smallCard[12];
    boolean Portrait;
    /**
     * Slot i holds the player shown on benchCards[i]; slots whose input string is null or empty
     * stay null.
     */
    public Player[] Players = new Player[12];
    boolean sbc;
    boolean subs;

    /**
     * players must have at least twelve entries, or the loop throws
     * ArrayIndexOutOfBoundsException.
     */
    bench(int Width, int Height, String[] players, View theBench, String Type, boolean portrait){
        Bench = theBench;
        type = Type;
        benchCards[0] = Bench.findViewById(R.id.Bench1);
        benchCards[1] = Bench.findViewById(R.id.Bench2);
        benchCards[2] = Bench.findViewById(R.id.Bench3);
        benchCards[3] = Bench.findViewById(R.id.Bench4);
        benchCards[4] = Bench.findViewById(R.id.Bench5);
        benchCards[5] = Bench.findViewById(R.id.Bench6);
        benchCards[6] = Bench.findViewById(R.id.Bench7);
        benchCards[7] = Bench.findViewById(R.id.Bench8);
        benchCards[8] = Bench.findViewById(R.id.Bench9);
        benchCards[9] = Bench.findViewById(R.id.Bench10);
        benchCards[10] = Bench.findViewById(R.id.Bench11);
        benchCards[11] = Bench.findViewById(R.id.Bench12);
        div1 = Bench.findViewById(R.id.div1);
        div2 = Bench.findViewById(R.id.div2);
        Portrait = portrait;
        if(portrait){

            // Portrait sizes from a square of the shorter side: 1080x1920 gives width 1080, card
            // width 1080*95/600 = 171 and divider width 1080/24 = 45.
            if(Width>Height){
                width = Height;
                height = Height;
            } else {
                width = Width;
                height = Width;
            }
            for(int i = 0; i<12; i++){
                if(players[i] != null && !players[i].equals("")) {
                    Players[i] = new Player(players[i]);
                }
                benchCards[i].setWidth((width)*95/600);
                // A null Players[i] is still passed, so setCard receives the empty slots too.
                benchCards[i].setCard(Players[i],true);
                // Tags run from 11 to 22, index plus 11.
                benchCards[i].setTag(i+11);
            }
            div1.getLayoutParams().width = width/24;
            div2.getLayoutParams().width = width/24;

        } else {

            // Landscape fits the largest 7:5 box: 1920x1080 gives 9600 > 7560, so height 1080,
            // width 1512 and card width 1512*95/800 = 179; dividers keep their layout width here.
            if(Width*5>Height*7) {
                height = Height;
                width = Height * 7 / 5;
            } else {
                width = Width;
                height = Width*5/7;
            }
            for(int i = 0; i<12; i++){
                if(players[i] != null && !players[i].equals("")) {
                    Players[i] = new Player(players[i]);
                }
                benchCards[i].setWidth((width)*95/800);
                benchCards[i].setCard(Players[i],true);
                benchCards[i].setTag(i+11);
            }
        }

        setType();
    }

    public void setType(){
        // Any unlisted type falls through every branch, leaving all views visible and both flags
        // false.
        if(type.equals("draft")||type.equals("squadbuilder")||type.equals("totw")){
            // these types keep the full bench as laid out
        } else if(type.equals("sbc")){
            sbc = true;
            div1.setVisibility(View.GONE);
            div2.setVisibility(View.GONE);

        } else if(type.equals("substitutions")){
            subs = true;
            div1.setVisibility(View.GONE);
            // Substitutions keeps cards 0 to 6 and hides the last five.
            for(int i = 7; i<12; i++){
                benchCards[i].setVisibility(View.GONE);
            }
        }
    }
}
