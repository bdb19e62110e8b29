/*
 * Shows a RecyclerView of category buttons, each a TextView with a title and a drawable above it,
 * and opens LearnDetails for the tapped category. Titles and images come from two lists passed to
 * the constructor and are paired by index, while the item count comes from the image list alone. A
 * tap maps the position to a fixed title, a type key and a subscription_required flag. The order
 * of the supplied lists must therefore follow the case order in the click handler. Font size and
 * face follow Splash.fontSizeChoice and Splash.fontTypeChoice on each bind.
 */
package com.talvinix.ng.learnfante.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvinix.ng.learnfante.R;
import com.talvinix.ng.learnfante.app.LearnDetails;
import com.talvinix.ng.learnfante.app.Splash;

import java.util.List;

/**
 * <p>
 * This is the adapter class for showing
 * the each categories containing the name and the image
 */

public class LearnCategoriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private int previousPosition = 0;
    private Context context;
    /**
     * Drawable resource ids, one per category; its size alone sets getItemCount.
     */
    private List<Integer> imgsList;
    /**
     * Read at the same index as imgsList, so it needs at least as many entries as that list.
     */
    private List<String> titlesList;

    public LearnCategoriesAdapter(Context context, List<Integer> imgsList, List<String> titlesList) {
        this.context = context;
        this.imgsList = imgsList;
        this.titlesList = titlesList;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes the parent so the XML layout params apply, but attachToRoot false, since the
        // RecyclerView adds the view itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.learncategroy_item, parent, false);
        MyViewHolder holder = new MyViewHolder(itemView);
        return holder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever returns MyViewHolder.
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        //loading the title and the image
        myViewHolder.categoryBtn.setText(titlesList.get(position));
        // The drawable goes in the top slot at its intrinsic size, so the image sits above the
        // title.
        myViewHolder.categoryBtn.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(imgsList.get(position)), null, null);

        /***set font size preference**/
        switch (Splash.fontSizeChoice) {
            // Sizes are in sp; a choice outside 0 to 2 leaves a recycled holder at its previous
            // size.
            case 0: myViewHolder.categoryBtn.setTextSize(15f);//small
                break;
            case 1: myViewHolder.categoryBtn.setTextSize(20f);//default
                break;
            case 2:myViewHolder.categoryBtn.setTextSize(25f);//large
                break;
            default: break;
        }
        /***
         * set font type preference
         * ***/
        switch (Splash.fontTypeChoice){
            // A choice outside 0 to 3 leaves whatever typeface the holder already had.
            case 0:myViewHolder.categoryBtn.setTypeface(Typeface.create("serif",Typeface.NORMAL));
                break;
            case 1:myViewHolder.categoryBtn.setTypeface(Typeface.create("monospace",Typeface.NORMAL));
                break;
            case 2: myViewHolder.categoryBtn.setTypeface(Typeface.create("cursive",Typeface.NORMAL));
                break;
            case 3:myViewHolder.categoryBtn.setTypeface(Typeface.create("casual",Typeface.NORMAL));
                break;
            default:break;
        }


        // A new listener is set on each bind and captures that bind's position, so a recycled
        // holder always opens its newest category.
        myViewHolder.categoryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, LearnDetails.class);
                // Positions 0 to 7 pass subscription_required false and 8 to 25 pass true. For
                // example, position 6 opens title Eating with type food_drinks, and position 12
                // opens Time and Date as gated. The title is display text and the type is the key
                // LearnDetails receives, so the two differ where the key uses underscores. A
                // position above 25 matches no case, so the intent carries no extras.
                switch (position) {
                    case 0:intent.putExtra("subscription_required",false);
                        intent.putExtra("title", "Greeting");
                        intent.putExtra("type", "greeting");
                        break;
                    case 1:intent.putExtra("subscription_required",false);
                        intent.putExtra("title", "General Conversation");
                        intent.putExtra("type", "general_conversation");
                        break;
                    case 2:intent.putExtra("subscription_required",false);
                        intent.putExtra("title", "Family");
                        intent.putExtra("type", "family");
                        break;
                    case 3:intent.putExtra("subscription_required",false);
                        intent.putExtra("title", "Emergency");
                        intent.putExtra("type", "emergency");
                        break;
                    case 4:intent.putExtra("subscription_required",false);
                        intent.putExtra("title", "Numbers");
                        intent.putExtra("type", "numbers");
                        break;
                    case 5:intent.putExtra("subscription_required",false);
                        intent.putExtra("title", "Fashion");
                        intent.putExtra("type", "fashion");
                        break;
                    case 6:intent.putExtra("subscription_required",false);
                        intent.putExtra("title", "Eating");
                        intent.putExtra("type", "food_drinks");
                        break;
                    case 7:intent.putExtra("subscription_required",false);
                        intent.putExtra("title", "Dating");
                        intent.putExtra("type", "dating");
                        break;
                    // Within a case the order of putExtra calls does not matter, since each key is
                    // set once.
                    case 8:intent.putExtra("title", "Shopping");
                        intent.putExtra("type", "shopping");
                        intent.putExtra("subscription_required",true);
                        break;
                    case 9:
                        intent.putExtra("title", "Cooking");
                        intent.putExtra("type", "cooking");
                        intent.putExtra("subscription_required",true);
                        break;
                    case 10:intent.putExtra("subscription_required",true);
                        intent.putExtra("title", "Directions");
                        intent.putExtra("type", "directions");
                        break;
                    case 11:intent.putExtra("subscription_required",true);
                        intent.putExtra("title", "Places");
                        intent.putExtra("type", "places");
                        break;
                    case 12:intent.putExtra("subscription_required",true);
                        intent.putExtra("title", "Time and Date");
                        // Type values go to LearnDetails unchanged, so this key must match the
                        // database's time_date.
                        intent.putExtra("type", "time_date");
                        break;
                    case 13:intent.putExtra("subscription_required",true);
                        intent.putExtra("title", "Colours");
                        intent.putExtra("type", "colours");
                        break;
                    case 14:intent.putExtra("subscription_required",true);
                        intent.putExtra("title", "Electronics");
                        intent.putExtra("type", "electronics");
                        break;
                    case 15:intent.putExtra("subscription_required",true);
                        intent.putExtra("title", "Transport");
                        intent.putExtra("type", "transport");
                        break;
                    case 16:intent.putExtra("subscription_required",true);
                        intent.putExtra("title", "Human Anatomy");
                        intent.putExtra("type", "human_anatomy");
                        break;
                    case 17:intent.putExtra("subscription_required",true);
                        intent.putExtra("title", "Well Being");
                        intent.putExtra("type", "well_being");
                        break;
                    case 18:intent.putExtra("subscription_required",true);
                        intent.putExtra("title", "Fruits and Nuts");
                        intent.putExtra("type", "fruits_nuts");
                        break;
                    case 19:intent.putExtra("subscription_required",true);
                        intent.putExtra("title", "Tourism");
                        intent.putExtra("type", "tourism");
                        break;
                    case 20:intent.putExtra("subscription_required",true);
                        intent.putExtra("title", "Animals");
                        intent.putExtra("type", "animals");
                        break;
                    case 21:intent.putExtra("subscription_required",true);
                        intent.putExtra("title", "Professions");
                        intent.putExtra("type", "professions");
                        break;
                    case 22:intent.putExtra("subscription_required",true);
                        intent.putExtra("title", "Subjects");
                        intent.putExtra("type", "subjects");
                        break;
                    case 23:intent.putExtra("subscription_required",true);
                        intent.putExtra("title", "Hobbies");
                        intent.putExtra("type", "hobbies");
                        break;
                    case 24:intent.putExtra("subscription_required",true);
                        intent.putExtra("title", "Housing");
                        intent.putExtra("type", "housing");
                        break;
                    case 25:intent.putExtra("subscription_required",true);
                        intent.putExtra("title", "Conjugation");
                        intent.putExtra("type", "conjugation");
                        break;
                }
                // Runs after the switch for every position, including one that matched no case.
                context.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        // Counts only imgsList, so a shorter titlesList makes onBindViewHolder throw
        // IndexOutOfBoundsException at the missing index.
        return imgsList.size();
    }

    /**
     * A static nested class, so it holds no reference to the adapter; ButterKnife fills
     * categoryBtn from the item view in the constructor.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.categoryBtn)
        TextView categoryBtn;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
