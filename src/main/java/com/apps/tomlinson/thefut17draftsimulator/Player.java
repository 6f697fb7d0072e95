/*
 * Splits a record on commas into six fields in order; face is true only for exactly "1", and a
 * record with fewer than six fields throws ArrayIndexOutOfBoundsException.
 */
package com.apps.tomlinson.thefut17draftsimulator;

/**
 * One card, read from its record: Name,Rating,Position,cardName,face,Year.
 */
public class Player {
    public String Name;
    public String Rating;
    public String Position;
    public String cardName;
    public boolean face;
    public String Year;

    public Player(String record) {
        String[] parts = record.split(",");
        Name = parts[0];
        Rating = parts[1];
        Position = parts[2];
        cardName = parts[3];
        face = parts[4].equals("1");
        Year = parts[5];
    }
}
