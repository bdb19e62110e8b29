/*
 * Lists the user's favourite words in an expandable list and plays a word's sound when its group
 * is expanded. onCreateView loads the favourites once. Only if that list is non-null does it build
 * the adapter, the player and the expand listener. onStart copies the activity's subscription flag
 * into the adapter and refreshes it, and onDestroyView releases the player.
 */
package com.talvinix.ng.learnfante.fragment;

import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvinix.ng.learnfante.R;
import com.talvinix.ng.learnfante.adapter.FavouriteAdapter;
import com.talvinix.ng.learnfante.app.MainActivity;
import com.talvinix.ng.learnfante.database.DatabaseHelper;
import com.talvinix.ng.learnfante.model.Word;

import java.util.List;

public class Favorites extends Fragment {
    @BindView(R.id.lvExp_Favourite) ExpandableListView expandableListView;
    /**
     * Kept as a field so the expand listener can look up the word at the expanded group position.
     */
    List<Word> favouriteList;
    private DatabaseHelper mDBHelper;
    private Toast toast;
    /**
     * Starts empty so the first expand can stop and release it before creating one for the word's
     * sound.
     */
    private MediaPlayer mp;
    private FavouriteAdapter adapter;
    private boolean subscribedUser = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.favorites_fragment, container, false);
        ButterKnife.bind(this, view);

        //init database & get list
        mDBHelper = new DatabaseHelper(getActivity());
        // A null result leaves adapter, player and listener unset, so the list stays empty.
        favouriteList = mDBHelper.getFavouriteList();

        if(favouriteList != null) {
           adapter = new FavouriteAdapter(getActivity(), favouriteList);
            expandableListView.setAdapter(adapter);
            mp = new MediaPlayer();
            expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                @Override
                public void onGroupExpand(int i) {
                    // i is the group position, which indexes favouriteList because the adapter was
                    // built from this same list.
                    String sound_name = favouriteList.get(i).getSound();
                    if(sound_name != null) {
                        Resources res = getResources();
                        // getIdentifier returns 0 when no raw resource has this name; then nothing
                        // plays and the current player is kept.
                        int soundId = res.getIdentifier(sound_name, "raw", getActivity().getPackageName());
                        if (soundId != 0) {
                            // The old player is stopped and released first, so only one clip
                            // sounds at a time.
                            mp.stop();
                            mp.release();
                            mp = MediaPlayer.create(getActivity(), soundId);
                            mp.start();
                        }
                    }
                }
            });
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mp stays null only when the favourites list was null.
        if (mp != null) mp.release();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The cast needs MainActivity as host. The flag is read on every start, so a change shows
        // when the user comes back.
        subscribedUser = ((MainActivity)getActivity()).isSubscribedUser();
        if (adapter != null) {
            adapter.setSubscribedUser(subscribedUser);
            adapter.notifyDataSetChanged();
        }
    }

}
