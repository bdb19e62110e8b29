package com.talvinix.ng.learnfante.app;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.talvinix.ng.learnfante.R;

/**
 * The history card's page: a short text about the Fante people.
 */
public class BeninDetails extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_benin_details);
        setTitle(R.string.history_title);
    }
}
