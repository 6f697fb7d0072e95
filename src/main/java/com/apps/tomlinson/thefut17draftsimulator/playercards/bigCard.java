package com.apps.tomlinson.thefut17draftsimulator.playercards;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apps.tomlinson.thefut17draftsimulator.Player;
import com.apps.tomlinson.thefut17draftsimulator.R;

/**
 * A player's card: the art of its kind as background, his rating, position, name and face, and
 * the formation label that older editions show.
 */
public class bigCard extends RelativeLayout {
    TextView rating;
    TextView position;
    TextView name;
    ImageView face;
    public TextView formation;

    public bigCard(Context context, AttributeSet attrs) {
        this(context, attrs, R.layout.bigcard);
    }

    bigCard(Context context, AttributeSet attrs, int layout) {
        super(context, attrs);
        inflate(context, layout, this);
        rating = findViewById(R.id.rating);
        position = findViewById(R.id.position);
        name = findViewById(R.id.name);
        face = findViewById(R.id.face);
        formation = findViewById(R.id.formation);
        setEmpty();
    }

    /**
     * Width in pixels; the height follows at 7:5.
     */
    public void setWidth(int width) {
        getLayoutParams().width = width;
        getLayoutParams().height = width * 7 / 5;
        requestLayout();
    }

    /**
     * A null player shows the empty slot; the back (front false) shows the art alone.
     */
    public void setCard(Player p, boolean front) {
        if (p == null) {
            setEmpty();
            return;
        }
        setBackgroundResource(getResources().getIdentifier(p.cardName.substring(0, 4), "drawable", getContext().getPackageName()));
        show(front ? p.Rating : "", front ? p.Position : "", front ? p.Name : "", front && p.face);
    }

    public void setEmpty() {
        setBackgroundResource(R.drawable.empty);
        show("", "", "", false);
    }

    void show(String theRating, String thePosition, String theName, boolean hasFace) {
        rating.setText(theRating);
        position.setText(thePosition);
        name.setText(theName);
        face.setVisibility(hasFace ? VISIBLE : INVISIBLE);
        formation.setText("");
    }

    public void destroy() {
        removeAllViews();
        rating = null;
        position = null;
        name = null;
        face = null;
        formation = null;
    }
}
