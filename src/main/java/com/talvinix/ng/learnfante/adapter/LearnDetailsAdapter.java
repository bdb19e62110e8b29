/*
 * Feeds an expandable list of Word entries for a learning category. Each group shows the English
 * text, and its single child shows the Bini text with a heart toggle. A group row shows a premium
 * icon when subscribedUser is false and BaseActivity.isSubscriptionRequiredForLearn flags the
 * word's type against the subscription category array. The heart mirrors each Word's favourite
 * flag. A tap writes the change to the database and to the same Word object, so the row stays in
 * step without a list refresh. Font size and face follow Splash's static choices on each bind.
 */
package com.talvinix.ng.learnfante.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvinix.ng.learnfante.R;
import com.talvinix.ng.learnfante.app.BaseActivity;
import com.talvinix.ng.learnfante.app.Splash;
import com.talvinix.ng.learnfante.database.DatabaseHelper;
import com.talvinix.ng.learnfante.model.Word;

import java.util.Arrays;
import java.util.List;

public class LearnDetailsAdapter extends BaseExpandableListAdapter {

    private Context _context;
    /**
     * Held by reference; the heart toggle changes the favourite flag in place on these Word
     * objects.
     */
    private List<Word> wordList;
    private DatabaseHelper mDBHelper;
    private List<String> subscriptionCategory;
    /**
     * Starts false until setSubscribedUser is called, so the premium check first runs as for a
     * non-subscriber.
     */
    private boolean subscribedUser;

    public LearnDetailsAdapter(Context context, List<Word> wordList) {
        this._context = context;
        this.wordList = wordList;
        mDBHelper = new DatabaseHelper(context);
        String [] temp = context.getResources().getStringArray(R.array.subscription_learn_category);
        subscriptionCategory = Arrays.asList(temp);
    }

    public boolean isSubscribedUser() {
        return subscribedUser;
    }

    public void setSubscribedUser(boolean subscribedUser) {
        this.subscribedUser = subscribedUser;
    }

    @Override
    public int getGroupCount() {
        return wordList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each word has exactly one child, so childPosition never selects anything.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return wordList.get(groupPosition).getEnglish();
    }

    /**
     * Supplies the type string used by the premium check in getGroupView.
     */
    public String getType(int groupPosition){
        return wordList.get(groupPosition).getType();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return wordList.get(groupPosition).getBini();
    }



    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Inflates only when no recycled row is given; a reused row keeps its previous icon and
        // text until they are set below.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.learn_details_list_english, null);
        }
        TextView lblListHeader = convertView.findViewById(R.id.word);
        ImageView ivPremium = convertView.findViewById(R.id.iv_premium);
        // This bold is replaced by the font-type switch for choices 0 to 3.
        lblListHeader.setTypeface(null, Typeface.BOLD);
        String type = String.valueOf(getType(groupPosition));
        // The GONE branch is needed because a recycled row may still show the icon from an earlier
        // word.
        if(!subscribedUser && BaseActivity.isSubscriptionRequiredForLearn(subscriptionCategory,type)){
            ivPremium.setVisibility(View.VISIBLE);
        }else{
            ivPremium.setVisibility(View.GONE);
        }

        String group = String.valueOf(getGroup(groupPosition));
        lblListHeader.setText(group);

        /***set font size preference**/
        switch (Splash.fontSizeChoice) {
            // 0 gives 15sp, 1 gives 20sp and 2 gives 25sp; any other value keeps the row's
            // previous size.
            case 0: lblListHeader.setTextSize(15f);//small
                break;
            case 1: lblListHeader.setTextSize(20f);//default
                break;
            case 2:lblListHeader.setTextSize(25f);//large
                break;
            default: break;
        }
        /***
         * set font type preference
         * ***/
        switch (Splash.fontTypeChoice){
            // Any value outside 0 to 3 keeps the bold typeface set earlier.
            case 0:lblListHeader.setTypeface(Typeface.create("serif",Typeface.NORMAL));
                break;
            case 1:lblListHeader.setTypeface(Typeface.create("monospace",Typeface.NORMAL));
                break;
            case 2: lblListHeader.setTypeface(Typeface.create("cursive",Typeface.NORMAL));
                break;
            case 3:lblListHeader.setTypeface(Typeface.create("casual",Typeface.NORMAL));
                break;
            default:break;
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.learn_details_list_bini, null);
        }

        TextView txtListChild =  convertView.findViewById(R.id.meaning);
        // Declared final so the click listener can change this same view's drawable.
        final ImageView fav =  convertView.findViewById(R.id.fav);

        // Set on every bind, because a recycled child row may still show the heart of an earlier
        // word.
        if (wordList.get(groupPosition).getFavourite()){
            fav.setImageDrawable(_context.getResources().getDrawable(R.drawable.filled_heart));
        }else{
            fav.setImageDrawable(_context.getResources().getDrawable(R.drawable.empty_heart));
        }

        //toggle favourite
        fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the Word's flag at click time, not at bind time, so taps alternate: an
                // unfavourited word is added on the first tap and removed on the next. The icon
                // and flag update at once without notifyDataSetChanged.
                if(wordList.get(groupPosition).getFavourite()) {
                    //remove from favourite
                    mDBHelper.remove_favourite(wordList.get(groupPosition).getId());
                    fav.setImageDrawable(_context.getResources().getDrawable(R.drawable.empty_heart));
                    wordList.get(groupPosition).setFavourite(false);
                }
                else{
                    mDBHelper.add_favourite(wordList.get(groupPosition).getId());
                    fav.setImageDrawable(_context.getResources().getDrawable(R.drawable.filled_heart));
                    wordList.get(groupPosition).setFavourite(true);
                }

            }
        });


        // String.valueOf shows "null" if the Word has no Bini text.
        txtListChild.setText(String.valueOf(getChild(groupPosition,childPosition)));

        /***set font size preference**/
        switch (Splash.fontSizeChoice) {
            // The child row uses the same size mapping as its group.
            case 0: txtListChild.setTextSize(15f);//small
                break;
            case 1: txtListChild.setTextSize(20f);//default
                break;
            case 2:txtListChild.setTextSize(25f);//large
                break;
            default: break;
        }
        /***
         * set font type preference
         * ***/
        switch (Splash.fontTypeChoice){
            // Unlike the group row, the child has no bold fallback, so values outside 0 to 3 keep
            // its previous typeface.
            case 0:txtListChild.setTypeface(Typeface.create("serif",Typeface.NORMAL));
                break;
            case 1:txtListChild.setTypeface(Typeface.create("monospace",Typeface.NORMAL));
                break;
            case 2: txtListChild.setTypeface(Typeface.create("cursive",Typeface.NORMAL));
                break;
            case 3:txtListChild.setTypeface(Typeface.create("casual",Typeface.NORMAL));
                break;
            default:break;
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are selectable, so taps on the row can reach a child-click listener as well as
        // the heart.
        return true;
    }


}
