/*
 * Offers three game buttons that each open LevelsActivity with extras for the game's id, its name
 * and whether it needs a subscription. The fragment is the click listener for all three buttons,
 * and onClick picks the extras from the clicked view's id.
 */
package com.talvinix.ng.learnfante.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvinix.ng.learnfante.R;
import com.talvinix.ng.learnfante.app.LevelsActivity;

public class Play extends Fragment implements View.OnClickListener {

    @BindView(R.id.listening) Button listening;
    @BindView(R.id.writing) Button writing;
    @BindView(R.id.pairing) Button pairing;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.play_fragment, container, false);

        ButterKnife.bind(this, view);

        listening.setOnClickListener(this);
        writing.setOnClickListener(this);
        pairing.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Created before the switch, so an id outside the three cases would still start
        // LevelsActivity, with no extras.
        Intent intent = new Intent(getActivity(), LevelsActivity.class);

        switch(id) {
            case R.id.listening:
                intent.putExtra("subscription_required", false); //free to play
                // gameID 1 to 3 tells LevelsActivity which game to run; only game 1 is marked as
                // not needing a subscription.
                intent.putExtra("gameID", 1);
                intent.putExtra("gameName", "Translation Game");
                break;
            case R.id.writing:
                intent.putExtra("subscription_required", true);
                intent.putExtra("gameID", 2);
                intent.putExtra("gameName", "Spelling Bee");
                break;
            case R.id.pairing:
                intent.putExtra("subscription_required", true);
                intent.putExtra("gameID", 3);
                // This is the last case, so falling out of the switch reaches startActivity.
                intent.putExtra("gameName", "Pairs Game");
        }
        startActivity(intent);
    }
}
