package com.talvinix.ng.learnfante.model;

/**
 * The style that the game screens set before they inflate their layouts.
 */
public class Theme {
    private int theme_ref;

    public Theme(int theme_ref) {
        this.theme_ref = theme_ref;
    }

    public int getTheme_ref() {
        return theme_ref;
    }
}
