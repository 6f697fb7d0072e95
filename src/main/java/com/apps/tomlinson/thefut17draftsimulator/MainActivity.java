/*
 * Builds the menu in code: a vertical LinearLayout with one button per type, and each button
 * starts SquadActivity.
 */
package com.apps.tomlinson.thefut17draftsimulator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * The menu: DRAFT and TOTW each start SquadActivity with that type.
 */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout menu = new LinearLayout(this);
        menu.setOrientation(LinearLayout.VERTICAL);
        for (String type : new String[]{"draft", "totw"}) {
            Button button = new Button(this);
            button.setText(type.toUpperCase());
            // Labels are uppercase, but the extra stays lowercase, which is the form SquadActivity
            // compares against; no "years" extra is sent, so SquadActivity's default applies.
            button.setOnClickListener(v -> startActivity(new Intent(this, SquadActivity.class).putExtra("type", type)));
            menu.addView(button);
        }
        setContentView(menu);
    }
}
