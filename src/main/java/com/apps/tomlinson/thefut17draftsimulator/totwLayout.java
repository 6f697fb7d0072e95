/*
 * Fills a team-of-the-week panel. The constructor forces the panel to the given width, sizes
 * eleven card views to one fifth of it, sets the title text and shows a Player built from each of
 * the first eleven strings, front side up.
 */
package com.apps.tomlinson.thefut17draftsimulator;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apps.tomlinson.thefut17draftsimulator.playercards.bigCard;

public class totwLayout extends Thread {

    LinearLayout mLayout;
    String[] Players;
    Context mContext;
    int width, height;

    /**
     * players needs at least eleven entries: Players[0] goes to totw1, and so on up to Players[10]
     * on totw11.
     */
    totwLayout(Context context, String[] players, LinearLayout layout, int mWidth, int mHeight, String title) {
        mContext = context;
        Players = players;
        mLayout = layout;
        // Five cards fit across the width, so a 1080-pixel panel gives 216 per card.
        width = mWidth / 5;
        // Multiplying before dividing keeps precision: an mHeight of 1800 gives 9000 / 18 = 500.
        height = (mHeight * 5) / 18;
        // The panel is set to the full given width before the cards are sized from it.
        mLayout.getLayoutParams().width = mWidth;
        System.out.println("CHECK MATE");
        ((bigCard) mLayout.findViewById(R.id.totw1)).setWidth(width);
        ((bigCard) mLayout.findViewById(R.id.totw2)).setWidth(width);
        ((bigCard) mLayout.findViewById(R.id.totw3)).setWidth(width);
        ((bigCard) mLayout.findViewById(R.id.totw4)).setWidth(width);
        ((bigCard) mLayout.findViewById(R.id.totw5)).setWidth(width);
        ((bigCard) mLayout.findViewById(R.id.totw6)).setWidth(width);
        ((bigCard) mLayout.findViewById(R.id.totw7)).setWidth(width);
        ((bigCard) mLayout.findViewById(R.id.totw8)).setWidth(width);
        ((bigCard) mLayout.findViewById(R.id.totw9)).setWidth(width);
        ((bigCard) mLayout.findViewById(R.id.totw10)).setWidth(width);
        ((bigCard) mLayout.findViewById(R.id.totw11)).setWidth(width);
        ((TextView) mLayout.findViewById(R.id.TOTW_text)).setText(title);
        ((bigCard) mLayout.findViewById(R.id.totw1)).setCard(new Player(Players[0]),true);
        ((bigCard) mLayout.findViewById(R.id.totw2)).setCard(new Player(Players[1]),true);
        ((bigCard) mLayout.findViewById(R.id.totw3)).setCard(new Player(Players[2]),true);
        ((bigCard) mLayout.findViewById(R.id.totw4)).setCard(new Player(Players[3]),true);
        ((bigCard) mLayout.findViewById(R.id.totw5)).setCard(new Player(Players[4]),true);
        ((bigCard) mLayout.findViewById(R.id.totw6)).setCard(new Player(Players[5]),true);
        ((bigCard) mLayout.findViewById(R.id.totw7)).setCard(new Player(Players[6]),true);
        ((bigCard) mLayout.findViewById(R.id.totw8)).setCard(new Player(Players[7]),true);
        ((bigCard) mLayout.findViewById(R.id.totw9)).setCard(new Player(Players[8]),true);
        ((bigCard) mLayout.findViewById(R.id.totw10)).setCard(new Player(Players[9]),true);
        ((bigCard) mLayout.findViewById(R.id.totw11)).setCard(new Player(Players[10]),true);
    }
}
