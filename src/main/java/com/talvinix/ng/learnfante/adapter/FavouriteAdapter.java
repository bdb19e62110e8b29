/*
 * Feeds an expandable list of favourite Word entries. Each group shows a word's English text, and
 * its single child shows the Bini text with a remove button. A group row shows a premium icon when
 * subscribedUser is false and BaseActivity.isSubscriptionRequiredForLearn flags the word's type
 * against the category array loaded from resources. Both row kinds apply Splash.fontSizeChoice and
 * Splash.fontTypeChoice on every bind, so changes to those statics show once rows are redrawn.
 * Removing a favourite deletes it from the database and from the shared list, then refreshes the
 * view.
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

public class FavouriteAdapter extends BaseExpandableListAdapter {

    private Context _context;
    /**
     * Held by reference, so the removals in getChildView also change the list the caller passed
     * in.
     */
    private List<Word> favouriteList;
    /**
     * Used only by the remove button in child rows, to delete a favourite by word id.
     */
    private DatabaseHelper mDBHelper;
    /**
     * Category names from R.array.subscription_learn_category; Arrays.asList gives a fixed-size
     * view backed by that array.
     */
    private List<String> subscriptionCategory;
    /**
     * Starts false until setSubscribedUser is called, so until then the premium check runs as for
     * a non-subscriber.
     */
    private boolean subscribedUser;

    public boolean isSubscribedUser() {
        return subscribedUser;
    }

    /**
     * Affects only rows bound after the call; visible rows keep their icon until they are rebound.
     */
    public void setSubscribedUser(boolean subscribedUser) {
        this.subscribedUser = subscribedUser;
    }

    public FavouriteAdapter(Context context, List<Word> favouriteList) {
        this._context = context;
        this.favouriteList = favouriteList;
        mDBHelper = new DatabaseHelper(context);
        String [] temp = context.getResources().getStringArray(R.array.subscription_learn_category);
        subscriptionCategory = Arrays.asList(temp);

    }

    @Override
    public int getGroupCount() {
        return favouriteList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every word has exactly one child, its Bini text, so groupPosition alone selects the data
        // and childPosition is ignored.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return favouriteList.get(groupPosition).getEnglish();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return favouriteList.get(groupPosition).getBini();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions; hasStableIds returns false, so the list does not match rows by
        // id across data changes.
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
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given and inflates only when there is none; with a
        // null root the XML root's layout params are not applied.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) _context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.learn_details_list_english, null);
        }

        TextView lblListHeader = convertView.findViewById(R.id.word);
        // Bold is overwritten by the font-type switch below for choices 0 to 3, so it only remains
        // for other values.
        lblListHeader.setTypeface(null, Typeface.BOLD);
        lblListHeader.setText(String.valueOf(getGroup(groupPosition)));
        ImageView ivPremium = convertView.findViewById(R.id.iv_premium);

        // String.valueOf turns a null type into the text "null" rather than passing null to the
        // check.
        String type = String.valueOf(getType(groupPosition));
        // The else branch must reset the icon to GONE, because a recycled row may still show it
        // from an earlier word.
        if(!subscribedUser && BaseActivity.isSubscriptionRequiredForLearn(subscriptionCategory,type)){
            ivPremium.setVisibility(View.VISIBLE);
        }else{
            ivPremium.setVisibility(View.GONE);
        }
        /***set font size preference**/
        switch (Splash.fontSizeChoice) {
            // setTextSize(float) uses sp; a choice outside 0 to 2 leaves whatever size the row
            // already had, which on a recycled row is its last applied size.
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
            // Each case builds a NORMAL style from a family name; a choice outside 0 to 3 keeps
            // the bold typeface set above.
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

        // Same reuse rule as the group row, but with the favourite child layout that holds the
        // remove button.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.favourite_list_bini, null);
        }

        TextView txtListChild =  convertView.findViewById(R.id.meaning);


        txtListChild.setText(String.valueOf(getChild(groupPosition,childPosition)));

        /******* remove from favourites *****/
        ImageView remove_fav = convertView.findViewById(R.id.remove_fav);
        // A new listener replaces the previous one on each bind and captures groupPosition as it
        // was at bind time.
        remove_fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletes by id in the database, then drops the item at that position in memory,
                // and notifyDataSetChanged rebinds every row; e.g. removing group 2 of 5 leaves 4
                // groups, and the old group 3 rebinds as group 2.
                mDBHelper.remove_favourite(favouriteList.get(groupPosition).getId());
                favouriteList.remove(groupPosition);
                notifyDataSetChanged();
            }
        });


        // Same size mapping as the group row: 0 gives 15sp, 1 gives 20sp, 2 gives 25sp.
        switch (Splash.fontSizeChoice) {
            case 0: txtListChild.setTextSize(15f);//small
                break;
            case 1: txtListChild.setTextSize(20f);//default
                break;
            case 2:txtListChild.setTextSize(25f);//large
                break;
            default: break;
        }

        // Child text takes the same face as its group, but without the bold fallback.
        switch (Splash.fontTypeChoice){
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
        return true;
    }

    /**
     * Supplies the word's type string that getGroupView checks for the premium icon.
     */
    public String getType(int groupPosition){
        return favouriteList.get(groupPosition).getType();
    }

}
