/*
 * Sets up one screen from the intent. The team-of-the-week type returns early. Other types build
 * squad and bench and link the bench views into the squad. Only the draft type builds the popups,
 * so later callbacks check popups for null.
 */
package com.apps.tomlinson.thefut17draftsimulator;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;

import java.util.Arrays;

/**
 * Each screen's start: the team of the week for "totw", else the pitch and the bench, with the
 * draft popup for "draft".
 */
public class SquadActivity extends Activity {
    /**
     * Left null on the team-of-the-week screen; popups is null for every type but "draft".
     */
    squad Squad;
    bench Bench;
    popups popups;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String type = getIntent().getStringExtra("type");
        if (type == null) {
            type = "draft";
        }
        // Passed on to the popups; with no extra, both flags are true.
        boolean[] years = getIntent().getBooleanArrayExtra("years");
        if (years == null) {
            years = new boolean[]{true, true};
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        boolean portrait = getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
        if (type.equals("totw")) {
            setContentView(R.layout.totw);
            String[] totw = new PositionLists().totw;
            new totwLayout(this, totw, findViewById(R.id.totw), width, height, getString(R.string.totw));
            // Entries 11 to 22 of the team of the week fill the 12 bench cards.
            Bench = new bench(width, height, Arrays.copyOfRange(totw, 11, 23), findViewById(R.id.bench), type, portrait);
            return;
        }
        setContentView(R.layout.squad);
        Squad = new squad(findViewById(android.R.id.content), width, height);
        Bench = new bench(width, height, new String[12], findViewById(R.id.bench), type, portrait);
        // The squad constructor fills only cards 0 to 10, so the 12 bench views are copied into
        // slots 11 to 22. enableSquad walks all 23 cards and would hit a null without this copy.
        System.arraycopy(Bench.benchCards, 0, Squad.cards, 11, 12);
        if (type.equals("draft")) {
            popups = new popups(this, findViewById(R.id.popup), years);
            popups.Squad = Squad;
            Squad.popups = popups;
            // The two objects are linked both ways before the first popup is set up.
            popups.setPopupCaptains();
            popups.setPopUps();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (popups != null && popups.open) {
            popups.rotatePopups();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (popups != null) {
            popups.destroy();
        }
    }
}
