package com.talvinix.ng.learnfante.model;

/**
 * One row of the learn table: an English word or phrase, its Fante ("bini") form, its category,
 * whether it is a favourite, and the name of its raw sound.
 */
public class Word {
    private int id;
    private String english;
    private String bini;
    private String type;
    private boolean favourite;
    private String sound;

    public Word(int id, String english, String bini, String type, boolean favourite, String sound) {
        this.id = id;
        this.english = english;
        this.bini = bini;
        this.type = type;
        this.favourite = favourite;
        this.sound = sound;
    }

    public int getId() {
        return id;
    }

    public String getEnglish() {
        return english;
    }

    public String getBini() {
        return bini;
    }

    public String getType() {
        return type;
    }

    public boolean getFavourite() {
        return favourite;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }

    public String getSound() {
        return sound;
    }
}
