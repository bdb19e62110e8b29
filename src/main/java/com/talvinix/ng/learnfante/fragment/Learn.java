/*
 * Shows the word categories as a two-column grid of images with titles. onCreateView builds two
 * parallel lists, one of drawable ids and one of display titles, and passes both to
 * LearnCategoriesAdapter. Entry i of each list describes the same category. Their 26 entries
 * follow the order that Home's getDataList uses for its category indexes 0 to 25.
 */
package com.talvinix.ng.learnfante.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvinix.ng.learnfante.R;
import com.talvinix.ng.learnfante.adapter.LearnCategoriesAdapter;

import java.util.ArrayList;
import java.util.List;

public class Learn extends Fragment {
    /**
     * Display titles; index i matches categoriesImgs index i.
     */
    List<String> categoriesTitles;
    /**
     * Drawable resource ids, kept in step with categoriesTitles.
     */
    List<Integer> categoriesImgs;
    @BindView(R.id.learnCategories_recyclerview) RecyclerView recyclerView;
    LearnCategoriesAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.learn_fragment, container, false);

        //butter knife library binding
        ButterKnife.bind(this, view);

        // To add, remove or move a category, change both lists at the same index, or tiles will
        // pair the wrong image and title.
        categoriesImgs = new ArrayList<>();
        categoriesImgs.add(R.drawable.greeting);
        categoriesImgs.add(R.drawable.general_conversation);
        categoriesImgs.add(R.drawable.family);
        categoriesImgs.add(R.drawable.emergency);
        categoriesImgs.add(R.drawable.numbers);
        categoriesImgs.add(R.drawable.fashion);
        categoriesImgs.add(R.drawable.food_drinks);
        categoriesImgs.add(R.drawable.dating);
        categoriesImgs.add(R.drawable.shopping);
        categoriesImgs.add(R.drawable.cooking);
        categoriesImgs.add(R.drawable.direction);
        categoriesImgs.add(R.drawable.places);
        categoriesImgs.add(R.drawable.timendate);
        categoriesImgs.add(R.drawable.colours);
        categoriesImgs.add(R.drawable.electronics);
        categoriesImgs.add(R.drawable.transport);
        categoriesImgs.add(R.drawable.human_anatomy);
        categoriesImgs.add(R.drawable.wellbeing);
        categoriesImgs.add(R.drawable.fruitsnnuts);
        categoriesImgs.add(R.drawable.tourism);
        categoriesImgs.add(R.drawable.animals);
        categoriesImgs.add(R.drawable.profession);
        categoriesImgs.add(R.drawable.subject);
        categoriesImgs.add(R.drawable.hobbies);
        categoriesImgs.add(R.drawable.housing);
        categoriesImgs.add(R.drawable._con);


        //categories names
        categoriesTitles = new ArrayList<>();
        // Titles can differ from the drawable and query names. For example, index 6 shows "Eating"
        // for the food and drinks category.
        categoriesTitles.add("Greeting");
        categoriesTitles.add("Conversation");
        categoriesTitles.add("Family");
        categoriesTitles.add("Emergency");
        categoriesTitles.add("Numbers");
        categoriesTitles.add("Fashion");
        categoriesTitles.add("Eating");
        categoriesTitles.add("Dating");
        categoriesTitles.add("Shopping");
        categoriesTitles.add("Cooking");
        categoriesTitles.add("Directions");
        categoriesTitles.add("Places");
        categoriesTitles.add("Time and Date");
        categoriesTitles.add("Colours");
        categoriesTitles.add("Electronics");
        categoriesTitles.add("Transport");
        categoriesTitles.add("Human Anatomy");
        categoriesTitles.add("Well Being");
        categoriesTitles.add("Fruits and Nuts");
        categoriesTitles.add("Tourism");
        categoriesTitles.add("Animals");
        categoriesTitles.add("Professions");
        categoriesTitles.add("Subjects");
        categoriesTitles.add("Hobbies");
        categoriesTitles.add("Housing");
        categoriesTitles.add("Conjugation");

        //setting the adapter
        adapter = new LearnCategoriesAdapter(getActivity(), categoriesImgs, categoriesTitles);
        // A span count of 2 lays the 26 tiles out in 13 rows.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        return view;
    }

}
