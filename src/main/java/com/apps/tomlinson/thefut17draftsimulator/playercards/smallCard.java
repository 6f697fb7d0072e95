package com.apps.tomlinson.thefut17draftsimulator.playercards;

import android.content.Context;
import android.util.AttributeSet;

import com.apps.tomlinson.thefut17draftsimulator.R;

/**
 * The bench card: a bigCard on a smaller layout.
 */
public class smallCard extends bigCard {
    public smallCard(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.smallcard);
    }
}
